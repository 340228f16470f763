package com.calbemex.apps.cxlp.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * App-wide helpers for the mini-program modules.
 */
public class AppUtils {
    private static final String PREFS = "lab_app_utils";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * An ID made once per installation and kept in the app's preferences, so it stays the same
     * across starts and is gone after a reinstall or a data wipe.
     */
    public static synchronized String getUniqueID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }
}
