/*
 * Lets the user choose whether anyone was hurt. initData sets the status bar, the title and the
 * SERVICE_ID from the intent. Each choice then opens SomeOneHurtActivity or NoOneHurtActivity and
 * passes the same SERVICE_ID along.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

public class AnyOneHurtActivity extends BaseActivity {

    public TextView tvTitle;
    public String serviceId;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anyone_hurt;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.button_accidentGuide));
        Intent intent = getIntent();
        if (intent != null) {
            // serviceId stays null if there is no intent or the extra is missing, and it is then
            // forwarded as null. NoOneHurtActivity makes no request in that case.
            serviceId = intent.getStringExtra("SERVICE_ID");
        }
    }

    @Override
    public void initEvent() {

    }


    public void back() {
        finish();
    }

    public void toSomeOneHurtActivity() {
        // The id is passed under the same "SERVICE_ID" key that the target screens read.
        Intent intent = new Intent(this, SomeOneHurtActivity.class);
        intent.putExtra("SERVICE_ID", serviceId);
        startActivity(intent);
    }

    public void toNoOneHurtActivity() {
        Intent intent = new Intent(this, NoOneHurtActivity.class);
        intent.putExtra("SERVICE_ID", serviceId);
        startActivity(intent);
    }
}
