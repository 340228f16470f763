// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): RationaleListener.
package com.yanzhenjie.permission;

/** Asked to explain a permission the user refused before; must end in rationale.resume/cancel. */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
