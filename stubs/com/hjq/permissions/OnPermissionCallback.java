// Stand-in for XXPermissions (com.hjq.permissions): result of a permission request: onGranted with the
// granted permissions (all = every requested one), onDenied with the refused ones (never = refused for
// good, the system will not ask again).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
