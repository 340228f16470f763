/*
 * Runs the SMS-code login screen: the user enters a phone number, requests a code from the server,
 * types the code, ticks an agreement box and confirms an agreement dialog before the login request
 * is sent. LoginCodeActivity_ViewBinding fills the view fields and colour ints, and its listeners
 * call afterTextNumber, afterTextCode, onCheckedChanged and onViewClicked. A Handler-driven
 * countdown locks the get-code label for about sixty seconds after each request. The LOGIN_TYPE
 * extra read in initEvent decides where jumpAfterLogin goes on success.
 */
package com.aldarel.apps.cxyh.core.activity.login.codeOrPwd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.LoginBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VerificationCodeBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.aldarel.apps.cxyh.wediget.dialog.OverDueDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginCodeActivity extends BaseActivity {

    /**
     * The view fields and the three colour ints are assigned by the binding class from the layout
     * and colour resources, so they are null until that binding has run and again after it is
     * unbound.
     */
    public EditText mEtLoginCellNumber;
    public TextView mTvGetCode;
    public CleanableEditText mEtInputVerificationCode;
    public TextView mTvBtnLogin;
    public CheckBox mBtnCheck;
    public int mBlue;
    public int mGray;
    public int mWhite;
    /**
     * Copied from the LOGIN_TYPE extra in initEvent. "OVERDUE_TOKEN" shows the expiry dialog when
     * the screen opens, and "LOGIN_FROM_TO_CURRENT" makes a successful login close this screen
     * instead of opening MainActivity.
     */
    public String loginType;
    public OverDueDialog overDueDialog;

    /**
     * Stores loginType under the same "LOGIN_TYPE" key that initEvent reads back, so callers need
     * not know the key.
     */
    public static void start(Context activity, String loginType) {
        Intent intent = new Intent(activity, LoginCodeActivity.class);
        intent.putExtra("LOGIN_TYPE", loginType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_code;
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
                // The dialog is built only on first need and reused by any later call.
                if (overDueDialog == null) {
                    overDueDialog = new OverDueDialog(this);
                }
                overDueDialog.showDialog();
            }
        }
    }

    /**
     * 获取验证码倒计时
     */
    public int countdown = 60;
    /**
     * Created during construction on the main thread, so the posted runnable runs there and may
     * update views directly.
     */
    public Handler handler = new Handler();
    /**
     * Each run takes one second off and posts itself again. Starting at 60, the label reads 59s,
     * 58s and so on down to 0s; the next run, about sixty seconds after the first, restores the
     * original text, resets the count and makes the label tappable again.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                mTvGetCode.setText(countdown + "s");
                handler.postDelayed(this, 1000);
                // Disabling clicks on every tick keeps a second code request from being sent while
                // the countdown is running.
                mTvGetCode.setClickable(false);
            } else {
                mTvGetCode.setText(getResources().getString(R.string.login_txt_getcode));
                // Resetting here lets the next getCode start again from a full 60; the loop ends
                // because this branch does not post itself again.
                countdown = 60;
                mTvGetCode.removeCallbacks(this);
                mTvGetCode.setClickable(true);

            }
        }
    };

    /**
     * Called after every edit of the phone field. An entry of exactly 11 trimmed characters moves
     * focus to the code field. The get-code label turns blue for any non-empty text and gray when
     * empty, but the colour is only a hint, since getCode validates the number again.
     */
    public void afterTextNumber(Editable editable) {
        if (editable.toString().trim().length() == 11) {
            mEtInputVerificationCode.requestFocus();
        }
        if (editable.toString().trim().length() > 0) {
            mTvGetCode.setTextColor(mBlue);
        } else {
            mTvGetCode.setTextColor(mGray);
        }
    }

    /**
     * Once the code reaches exactly four trimmed characters the soft keyboard is closed. The
     * window-token check skips this when the field is not attached to a window, because hiding the
     * keyboard needs that token.
     */
    public void afterTextCode(Editable editable) {
        if (editable.toString().trim().length() == 4) {
            if (mEtInputVerificationCode.getWindowToken() != null) {
                //自动隐藏键盘
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(mEtInputVerificationCode.getWindowToken(), 0);
            }
        }
    }

    /**
     * 获取验证码
     */
    public final void getCode() {
        //验证手机号
        if (!isPhoneNumberValid())
            return;
        // The countdown starts before the request is sent. On error it is stopped and the label
        // unlocked again.
        startCountdown();
        // The number is read after the validity check above, so the request sends the same text
        // that passed isPhoneNumberValid.
        String cellNumber = TTUtil.getInputText(mEtLoginCellNumber);
        retrofitLoader.getRegisterCode(cellNumber, new RxCallBack<VerificationCodeBean>() {
            @Override
            public void onNext(VerificationCodeBean s) {
                // Only success shows a toast here, and the countdown that already started keeps
                // running.
                ToastUtil.showToastWithDuration(LoginCodeActivity.this, getResources().getString(R.string.login_txt_send_success), ToastUtil.duration);
            }

            @Override
            public void onError(Throwable err) {
                handler.removeCallbacks(countdownRunnable);
                countdown = 60;
                mTvGetCode.setText(getResources().getString(R.string.login_txt_getcode));
                mTvGetCode.setClickable(true);
                // Errors other than ApiException still reset the label but show no message.
                if (err instanceof ApiException) {
                    ApiException e = (ApiException) err;
                    ToastUtil.showToastWithDuration(LoginCodeActivity.this, e.getMsg(), ToastUtil.duration);
                }
            }
        });

    }

    /**
     * 是否同意user协议
     */
    public final boolean isAgreementChecked() {
        // Returns false with a toast when the box is unchecked, so onLoginClicked stops before the
        // dialog is shown.
        if (!mBtnCheck.isChecked()) {
            ToastUtil.showToastWithDuration(LoginCodeActivity.this, getResources().getString(R.string.login_txt_on_protocol), ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * Empty input and a malformed number get separate toasts. The format rule itself is
     * TTUtil.isMobileNumber.
     */
    public boolean isPhoneNumberValid() {
        String phoneNumber = TTUtil.getInputText(mEtLoginCellNumber);
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToastWithDuration(LoginCodeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT);
            return false;
        }
        if (!TTUtil.isMobileNumber(phoneNumber)) {
            ToastUtil.showToastWithDuration(LoginCodeActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * 验证码是否输入
     */

    public boolean isCodeValid() {
        // Only emptiness is checked here; the code's length and format are left to the server.
        if (TextUtils.isEmpty(TTUtil.getInputText(mEtInputVerificationCode))) {
            ToastUtil.showToastWithDuration(LoginCodeActivity.this, getResources().getString(R.string.login_txt_code_is_null), ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * 免责协议dialog
     */
    @SuppressLint("CheckResult")
    public final void showAgreementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = View.inflate(this, R.layout.dialog_login_agreement, null);
        // Neither Back nor an outside touch closes the dialog, so the user has to pick one of its
        // buttons.
        builder.setCancelable(false);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //Dialog宽高
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView mDialogNoService = dialogView.findViewById(R.id.dialog_no_service);
        TextView mDialogOkService = dialogView.findViewById(R.id.dialog_ok_service);
        TextView mUserProtocol = dialogView.findViewById(R.id.user_protocol_title);
        TextView mProtocolTitle = dialogView.findViewById(R.id.privacy_policy_title);
        // Confirming starts the login request and closes the dialog. Declining only closes it and
        // leaves the form filled in.
        mDialogOkService.setOnClickListener(v -> {
            doLogin();
            dialog.dismiss();
        });
        mDialogNoService.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Both links open ActionActivity with isUrl false and a title extra, the same extras
        // onViewClicked uses for the links on the main layout.
        mUserProtocol.setOnClickListener(v -> {
            Intent intent = new Intent(LoginCodeActivity.this, ActionActivity.class);
            intent.putExtra("top_title", "");
            intent.putExtra("isUrl", false);
            intent.putExtra("extra_title", "替替车主注册协议");
            startActivity(intent);
        });
        mProtocolTitle.setOnClickListener(v -> {
            Intent intent = new Intent(LoginCodeActivity.this, ActionActivity.class);
            intent.putExtra("top_title", "");
            intent.putExtra("isUrl", false);
            intent.putExtra("extra_title", "替替车主隐私协议");
            startActivity(intent);
        });
    }

    public void onCheckedChanged(boolean checked) {
        // Only the button background changes here; whether login may go ahead is still decided by
        // isAgreementChecked when the button is tapped.
        mTvBtnLogin.setBackgroundResource(checked ? R.drawable.login_login_btn_on_bg : R.drawable.login_login_btn_off_bg);
    }

    public final void doLogin() {
        // The loading indicator is dismissed in both callbacks, so every outcome of the request
        // removes it.
        showLoading();
        String verificationCode = TTUtil.getInputText(mEtInputVerificationCode);
        String cellNumber = TTUtil.getInputText(mEtLoginCellNumber);

        retrofitLoader.loginByCode(this, cellNumber, verificationCode, new RxCallBack<LoginBean>() {
            @Override
            public void onNext(LoginBean s) {
                dismissLoading();
                // saveUserInfo is inherited from BaseActivity and receives the token and profile
                // fields before jumpAfterLogin navigates away.
                saveUserInfo(s.getToken(), s.getMobile(), s.getUserName(), s.getUserId(), s.getAvatar(), s.getVipMemberStatus(), s.getIsCertificateComplete());
                jumpAfterLogin();
            }

            @Override
            public void onError(Throwable err) {
                dismissLoading();
                // As in getCode, only ApiException errors produce a toast.
                if (err instanceof ApiException) {
                    ApiException e = (ApiException) err;
                    ToastUtil.showToastWithDuration(LoginCodeActivity.this, e.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public final void startCountdown() {
        // The first tick runs after 200 ms, so the label changes to 59s almost at once, and later
        // ticks follow every second.
        handler.postDelayed(countdownRunnable, 200);
    }

    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are dropped here, in addition to the
        // debouncing listener the binding installs.
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // getCode and onLoginClicked do their own validation and show a toast when it fails.
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_btn_login:
                onLoginClicked();
                break;
            case R.id.user_protocol_title:
                Intent intent = new Intent(LoginCodeActivity.this, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "替替车主注册协议");
                startActivity(intent);
                break;
            case R.id.privacy_policy_title:
                Intent intent1 = new Intent(LoginCodeActivity.this, ActionActivity.class);
                intent1.putExtra("top_title", "");
                intent1.putExtra("isUrl", false);
                intent1.putExtra("extra_title", "替替车主隐私协议");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    public final void onLoginClicked() {
        // The checks run in order and stop at the first failure, so only one toast appears: phone
        // number first, then code, then agreement box. All three must pass before the agreement
        // dialog opens.
        if (isPhoneNumberValid() && isCodeValid() && isAgreementChecked()) {
            showAgreementDialog();
        }
    }

    /**
     * 登录成功后跳转页面
     */
    public final void jumpAfterLogin() {
        // For "LOGIN_FROM_TO_CURRENT", a MessageEvent with code 9997 is posted on the default
        // EventBus before this screen closes, so subscribers elsewhere can react to the login. Any
        // other type is passed on to MainActivity.
        if (loginType.equals("LOGIN_FROM_TO_CURRENT")) {
            EventBus.getDefault().post(new MessageEvent(9997));
            finish();
        } else {
            MainActivity.startWithLoginType(this, loginType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so the runnable cannot run after the activity is destroyed and
        // touch its views.
        if (handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }
}
