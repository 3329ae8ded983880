// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings. Only view references are supported (no variables or observed
 * fields), so a rebind runs at once on the calling thread.
 */
public abstract class ViewDataBinding {
  private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

  private final View mRoot;
  private final DataBindingComponent mBindingComponent;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
  }

  /** Include data of a layout; the app's layouts have no includes, so it is always null. */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public void executePendingBindings() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  protected void requestRebind() {
    executePendingBindings();
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
  }

  public void unbind() {
  }

  public View getRoot() {
    return mRoot;
  }

  protected void setRootTag(View view) {
    synchronized (BINDINGS) {
      BINDINGS.put(view, this);
    }
  }

  static ViewDataBinding getBinding(View view) {
    synchronized (BINDINGS) {
      return view == null ? null : BINDINGS.get(view);
    }
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  /** Puts the root in slot 0 and each view whose id is in viewsWithIds into its slot. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    if (viewsWithIds != null && root instanceof ViewGroup) {
      mapChildren((ViewGroup) root, bindings, viewsWithIds);
    }
    return bindings;
  }

  private static void mapChildren(ViewGroup parent, Object[] bindings, SparseIntArray viewsWithIds) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int index = child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
      if (index > 0 && bindings[index] == null) {
        bindings[index] = child;
      }
      if (child instanceof ViewGroup) {
        mapChildren((ViewGroup) child, bindings, viewsWithIds);
      }
    }
  }
}
