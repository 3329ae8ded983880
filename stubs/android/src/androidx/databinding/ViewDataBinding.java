// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings. Only view references are supported (no variables or observed
 * fields), so a rebind runs at once on the calling thread.
 */
public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /** Include data of a layout; the app's layouts have no includes, so it is always null. */
  public static class IncludedLayouts {
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  protected void requestRebind() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  public View getRoot() {
    return mRoot;
  }

  /** Called by the generated bindings; nothing looks a binding up by its root here. */
  protected void setRootTag(View view) {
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
