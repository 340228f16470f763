// Stand-in for the 7moor chat module (com.m7.imkfsdk): starts a customer-service chat by opening
// ChatActivity over the current activity that YKFUtils tracks.
package com.m7.imkfsdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.m7.imkfsdk.chat.ChatActivity;
import com.moor.imkf.utils.YKFUtils;

public class KfStartHelper {
    private static final KfStartHelper INSTANCE = new KfStartHelper();

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Activity activity = YKFUtils.getInstance().getCurrentActivity();
        if (activity == null) {
            Log.w("KfStartHelper", "initSdkChat: no current activity (YKFUtils.init not called?)");
            return;
        }
        activity.startActivity(new Intent(activity, ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_ACCESS_ID, accessId)
                .putExtra(ChatActivity.EXTRA_USER_NAME, userName)
                .putExtra(ChatActivity.EXTRA_USER_ID, userId));
    }
}
