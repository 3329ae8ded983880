// Stands in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which is not served.
// PermissionX's own dialog bindings look their views up through it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
  private ViewBindings() {}

  /** The view with that id below rootView (rootView itself is not matched), or null. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}
