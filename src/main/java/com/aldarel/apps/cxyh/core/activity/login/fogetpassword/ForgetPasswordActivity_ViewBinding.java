/*
 * Wires ForgetPasswordActivity to its layout. The constructor assigns the title, four inputs and
 * the get-code button to the activity's fields, then attaches debouncing click listeners that call
 * getVerificationCode, back and completeSetting. The three clickable views are kept here so unbind
 * can remove their listeners. unbind also nulls the activity fields, and it throws if the bindings
 * were already cleared.
 */
package com.aldarel.apps.cxyh.core.activity.login.fogetpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  public View getCodeView;

  public View backView;

  public View completeSettingView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etInputVarCode = Utils.findRequiredViewAsType(source, R.id.et_input_var_code, "field 'etInputVarCode'", EditText.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    target.etInputAPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_input_a_password_again, "field 'etInputAPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register_get_code, "field 'btRegisterGetCode' and method 'getVerificationCode'");
    target.btRegisterGetCode = Utils.castView(view, R.id.bt_register_get_code, "field 'btRegisterGetCode'", Button.class);
    getCodeView = view;
    // The get-code button is both a field and a click target; its clicks call getVerificationCode
    // without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerificationCode();
      }
    });
    // The back icon and the complete button have no field on the activity; only their listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.up_icon, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete_setting, "method 'completeSetting'");
    completeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.completeSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.etPhoneNum = null;
    target.etInputVarCode = null;
    target.etInputPassword = null;
    target.etInputAPasswordAgain = null;
    target.btRegisterGetCode = null;

    // Listeners are removed before the view references are dropped, so the layout no longer calls
    // into the cleared activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    completeSettingView.setOnClickListener(null);
    completeSettingView = null;
  }
}
