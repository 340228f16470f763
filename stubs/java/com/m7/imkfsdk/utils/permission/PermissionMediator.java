// Stand-in for the PermissionX copy in the 7moor chat module (com.m7.imkfsdk.utils.permission):
// names the permissions to ask for.
package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

public class PermissionMediator {
    private final FragmentActivity activity;

    PermissionMediator(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder permissions(String... permissions) {
        return new PermissionBuilder(activity, Arrays.asList(permissions));
    }
}
