// Stand-in for the PermissionX copy in the 7moor chat module (com.m7.imkfsdk.utils.permission):
// hears the outcome of a permission request.
package com.m7.imkfsdk.utils.permission;

import java.util.List;

public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
