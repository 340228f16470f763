/*
 * Shows an older, deprecated one-tap login screen that fills two text views with fixed text and
 * otherwise routes elsewhere. The close button finishes the screen, and the other-login link opens
 * LoginCodeActivity with the same LOGIN_TYPE. The two protocol links open ActionActivity with a
 * title extra. It reads LOGIN_TYPE and shows the expiry dialog for "OVERDUE_TOKEN" just as
 * LoginCodeActivity does, and its views and click listeners come from
 * LoginOneKeyActivity_ViewBinding.
 */
package com.aldarel.apps.cxyh.core.activity.login.codeOrPwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.OverDueDialog;

@Deprecated
public class LoginOneKeyActivity extends BaseActivity {

  public TextView mTvPhoneNumber;
  public TextView mTvServiceHint;
  public String loginType;
  public OverDueDialog overDueDialog;


  @Override
  public int getLayoutId() {
    return R.layout.activity_login_onekey;
  }

  @Override
  public boolean useImmersionBar() {
    return true;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    //状态栏字体颜色
    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
  }

  @Override
  public void initEvent() {
    Intent intent = getIntent();
    if (intent != null) {
      loginType = intent.getStringExtra("LOGIN_TYPE");
      if (loginType.equals("OVERDUE_TOKEN")) {
        // Only one dialog instance is built, and any later call reuses it.
        if (overDueDialog == null) {
          overDueDialog = new OverDueDialog(this);
        }
        overDueDialog.showDialog();
      }
    }
    // These texts are fixed strings set here, not read from the device or a server.
    mTvPhoneNumber.setText("138****0000");
    mTvServiceHint.setText("认证服务由中国联通提供");
  }

  public void onViewClicked(View view) {
    // Taps that come too soon after the previous one are ignored.
    if (!Util.checkClickInterval())
      return;
    switch (view.getId()) {
      case R.id.iv_close:
        finish();
        break;
      case R.id.tv_protocol:
        // Tapping this view takes no action.
        break;
      case R.id.tv_other_login:
        Intent intent = new Intent(LoginOneKeyActivity.this, LoginCodeActivity.class);
        // Passing loginType on lets the code-login screen pick the same destination after a
        // successful login.
        intent.putExtra("LOGIN_TYPE", loginType);
        startActivity(intent);
        break;
      case R.id.user_protocol_title:
        Intent intent1 = new Intent(LoginOneKeyActivity.this, ActionActivity.class);
        intent1.putExtra("top_title", "");
        intent1.putExtra("isUrl", false);
        intent1.putExtra("extra_title", "替替车主注册协议");
        startActivity(intent1);
        break;
      case R.id.privacy_policy_title:
        Intent intent2 = new Intent(LoginOneKeyActivity.this, ActionActivity.class);
        intent2.putExtra("top_title", "");
        intent2.putExtra("isUrl", false);
        intent2.putExtra("extra_title", "替替车主隐私协议");
        startActivity(intent2);
        break;
      default:
        break;
    }
  }


}
