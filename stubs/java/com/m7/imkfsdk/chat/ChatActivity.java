// Stand-in for the 7moor chat module (com.m7.imkfsdk.chat): the chat screen. There is no chat
// server; it shows who is chatting and the details the app attached, and that no agent is online.
package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moor.imkf.IMChatManager;

import org.json.JSONObject;

import java.util.Iterator;

public class ChatActivity extends Activity {
    public static final String EXTRA_ACCESS_ID = "accessId";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_USER_ID = "userId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        addText(root, "在线客服");
        addText(root, "用户：" + getIntent().getStringExtra(EXTRA_USER_NAME));
        JSONObject info = IMChatManager.getInstance().getCustomField();
        if (info != null) {
            for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
                String k = keys.next();
                addText(root, k + "：" + info.opt(k));
            }
        }
        addText(root, "暂无客服在线");
        setContentView(root);
    }

    private void addText(LinearLayout root, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        root.addView(tv);
    }
}
