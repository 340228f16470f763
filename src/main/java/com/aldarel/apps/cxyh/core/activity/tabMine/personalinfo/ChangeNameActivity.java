/*
 * Edits the user's name. initData shows the current name from the USER_NAME extra as a hint, and
 * change(), bound to the save view, sends the trimmed input through retrofitLoader.changeName. On
 * success, the name the server returns is written to SpManager under USER_NAME. The same name is
 * also returned to the caller as a RESULT_OK extra under that key, and then the screen closes.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.ChangeNameBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;

public class ChangeNameActivity extends BaseActivity {

    public TextView tvTitle;
    public EditText etChangeName;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.change_name));
        Intent intent = getIntent();
        String userName = null;
        if (intent != null) {
            userName = intent.getStringExtra("USER_NAME");
            // Set as the hint, not the text, so the field starts empty; saving without typing hits
            // the empty check in change().
            etChangeName.setHint(userName);
        }
    }

    @Override
    public void initEvent() {
    }

    public void back() {
        finish();
    }

    public void change() {
        // Input made only of whitespace trims to empty and is rejected with a toast.
        String userName = etChangeName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToastWithDuration(TTCFApplication.instance.appContext, getResources().getString(R.string.changed_name_isempty), ToastUtil.duration);
            return;
        } else {
            //提交姓名到后台
            retrofitLoader.changeName(this, userName, new RxCallBack<ChangeNameBean>() {
                @Override
                public void onNext(ChangeNameBean result) {
                    // The name returned by the server, not the typed text, is what gets cached and
                    // passed back.
                    notifyNameChanged(ChangeNameActivity.this, result.getCardCategoryId(), result.getName());
                    Intent data = new Intent();
                    data.putExtra("USER_NAME", result.getName());
                    // setResult runs before finish so that the result travels with the closing
                    // activity.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Forwards to cacheUserName on the given activity, which stores only the name.
     */
    public static void notifyNameChanged(ChangeNameActivity activity, int userId, String userName) {
        activity.cacheUserName(userId, userName);
    }

    public final void cacheUserName(int userId, String userName) {
        // The preference key is the same as the intent extra key used for the result.
        SpManager.getInstance(this).put("USER_NAME", userName);
    }
}
