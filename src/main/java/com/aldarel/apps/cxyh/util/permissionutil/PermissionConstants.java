/*
 * Maps a permission group name to the manifest permissions asked for it, so callers can request a
 * whole group through one name. A group with no case of its own comes back unchanged as a
 * one-element array, so a single manifest permission name passes straight through. A null group
 * throws NullPointerException from the string switch.
 */
package com.aldarel.apps.cxyh.util.permissionutil;

import android.Manifest;

/**
 * The permissions of each permission group the app asks for.
 */
public class PermissionConstants {
    /**
     * Platform permission-group names, used here only as switch keys.
     */
    public static final String CAMERA = "android.permission-group.CAMERA";
    public static final String LOCATION = "android.permission-group.LOCATION";
    public static final String MICROPHONE = "android.permission-group.MICROPHONE";
    public static final String PHONE = "android.permission-group.PHONE";
    public static final String STORAGE = "android.permission-group.STORAGE";

    public static String[] getPermissions(String group) {
        switch (group) {
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case LOCATION:
                // Fine and coarse location are asked together, so a grant of only one of them
                // still counts as refused by PermissionHelper.
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case MICROPHONE:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case PHONE:
                return new String[]{Manifest.permission.CALL_PHONE};
            case STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[]{group};
        }
    }
}
