// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): no chat server. It keeps
// the options and the user, and opens ServiceMessageActivity for a chat.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

public final class Unicorn {
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    private Unicorn() {}

    /** The in-process stand-in is always there to take a chat. */
    public static boolean isServiceAvailable() {
        return true;
    }

    public static void updateOptions(YSFOptions newOptions) {
        options = newOptions;
    }

    /** null logs the user out of the chat. */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class)
                .putExtra(ServiceMessageActivity.EXTRA_TITLE, title)
                .putExtra(ServiceMessageActivity.EXTRA_SOURCE, source)
                .putExtra(ServiceMessageActivity.EXTRA_USER_ID, userInfo == null ? null : userInfo.userId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void logout() {
        userInfo = null;
    }
}
