// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): Rationale.
package com.yanzhenjie.permission;

/** After the user has read why the permissions are needed: go on asking, or give up. */
public interface Rationale {
    void cancel();

    void resume();
}
