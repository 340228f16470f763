// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.ui.activity): the chat screen.
// There is no chat server; it shows the title, the page the chat started from and the user, and
// that no agent is online.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.api.ConsultSource;

public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_USER_ID = "userId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        addText(root, getIntent().getStringExtra(EXTRA_TITLE));
        ConsultSource source = (ConsultSource) getIntent().getSerializableExtra(EXTRA_SOURCE);
        if (source != null) addText(root, "来源：" + source.title);
        String user = getIntent().getStringExtra(EXTRA_USER_ID);
        addText(root, user != null ? "用户：" + user : "访客");
        addText(root, "暂无客服在线");
        setContentView(root);
    }

    private void addText(LinearLayout root, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        root.addView(tv);
    }
}
