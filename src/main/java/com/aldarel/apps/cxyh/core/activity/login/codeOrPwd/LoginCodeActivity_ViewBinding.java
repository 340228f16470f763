/*
 * Connects LoginCodeActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's fields. It then attaches listeners that forward text changes, clicks and check
 * changes to the activity's methods, and reads three colours into mBlue, mGray and mWhite. unbind
 * undoes all of this once, clearing the activity's fields and removing every listener; the binding
 * keeps the views and watchers in its own fields so that it can do this.
 */
package com.aldarel.apps.cxyh.core.activity.login.codeOrPwd;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  public LoginCodeActivity target;

  public View cellNumberView;

  /**
   * The watcher instance is kept because removeTextChangedListener removes only the same object
   * that was added.
   */
  public TextWatcher cellNumberTextWatcher;

  public View getCodeView;

  public View verificationCodeView;

  public TextWatcher verificationCodeTextWatcher;

  public View loginButtonView;

  public View checkBoxView;

  public View closeView;

  public View userProtocolView;

  public View privacyPolicyView;

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method so the failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.et_login_cell_number, "field 'mEtLoginCellNumber' and method 'afterTextNumber'");
    target.mEtLoginCellNumber = Utils.castView(view, R.id.et_login_cell_number, "field 'mEtLoginCellNumber'", EditText.class);
    cellNumberView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the activity
    // sees each edit once it is complete.
    cellNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextNumber(s);
      }
    };
    ((TextView) view).addTextChangedListener(cellNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // Clicks on get-code, login, close and both protocol links all go to the single onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input_verification_code, "field 'mEtInputVerificationCode' and method 'afterTextCode'");
    target.mEtInputVerificationCode = Utils.castView(view, R.id.et_input_verification_code, "field 'mEtInputVerificationCode'", CleanableEditText.class);
    verificationCodeView = view;
    verificationCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextCode(s);
      }
    };
    ((TextView) view).addTextChangedListener(verificationCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'mTvBtnLogin' and method 'onViewClicked'");
    target.mTvBtnLogin = Utils.castView(view, R.id.tv_btn_login, "field 'mTvBtnLogin'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Forwards only the new checked state to onCheckedChanged and drops the button argument.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
    checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    // The close view and the two protocol links are looked up only to attach click listeners and
    // are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol_title, "method 'onViewClicked'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_title, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colours are read through the source view's context with ContextCompat, which resolves them
    // the same way across API levels.
    Context context = source.getContext();
    target.mBlue = ContextCompat.getColor(context, R.color.accent_color);
    target.mGray = ContextCompat.getColor(context, R.color.text_color_hint);
    target.mWhite = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so any later use of them fails instead of
    // acting on detached views.
    target.mEtLoginCellNumber = null;
    target.mTvGetCode = null;
    target.mEtInputVerificationCode = null;
    target.mTvBtnLogin = null;
    target.mBtnCheck = null;

    ((TextView) cellNumberView).removeTextChangedListener(cellNumberTextWatcher);
    cellNumberTextWatcher = null;
    cellNumberView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    ((TextView) verificationCodeView).removeTextChangedListener(verificationCodeTextWatcher);
    verificationCodeTextWatcher = null;
    verificationCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
    checkBoxView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
