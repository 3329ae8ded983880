// Stands in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which is not served.
// PermissionX's own dialog bindings implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
