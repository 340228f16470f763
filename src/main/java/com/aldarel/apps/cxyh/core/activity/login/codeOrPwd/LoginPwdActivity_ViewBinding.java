/*
 * Wires LoginPwdActivity to its inflated layout: the constructor looks up each required view by
 * id, assigns the typed ones to the activity's public fields, attaches listeners that forward to
 * the activity's handlers, and resolves two colors. The views that carry listeners and the phone
 * text watcher are kept in this object's fields, so unbind can detach exactly what was attached.
 * The constructor must run before the activity uses its view fields, and unbind works only once.
 */
package com.aldarel.apps.cxyh.core.activity.login.codeOrPwd;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  public LoginPwdActivity target;

  public View cellNumberView;

  public TextWatcher cellNumberTextWatcher;

  public View loginButtonView;

  public View checkView;

  public View backView;

  public View forgetPwdView;

  public View userAgreementView;

  public View privatePolicyView;

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so a missing id fails with a readable
    // message.
    view = Utils.findRequiredView(source, R.id.et_login_cell_number, "field 'mEtLoginCellNumber' and method 'afterTextNumber'");
    target.mEtLoginCellNumber = Utils.castView(view, R.id.et_login_cell_number, "field 'mEtLoginCellNumber'", CleanableEditText.class);
    cellNumberView = view;
    // Only afterTextChanged forwards, so the activity sees the full edited text once per change;
    // the other two callbacks are empty.
    cellNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextNumber(editable);
      }
    };
    ((TextView) view).addTextChangedListener(cellNumberTextWatcher);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'mTvBtnLogin' and method 'onViewClicked'");
    target.mTvBtnLogin = Utils.castView(view, R.id.tv_btn_login, "field 'mTvBtnLogin'", TextView.class);
    loginButtonView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox listener passes only the new state, so onCheckedChanged restyles the login
    // button on each toggle; setting the listener does not report the initial state.
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onCheckedChanged'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
    checkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    // The back, forget-password, agreement and privacy views get no field on the activity; they
    // share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_policy, "method 'onViewClicked'");
    privatePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colors are resolved once from the source view's context and cached as ints on the activity.
    Context context = source.getContext();
    target.mGrayC5 = ContextCompat.getColor(context, R.color.text_color_c5);
    target.mWhite = ContextCompat.getColor(context, R.color.text_white);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Activity fields are nulled and every listener is removed before the stored views are
    // dropped, so these callbacks no longer reach the activity.
    target.mEtLoginCellNumber = null;
    target.mEtLoginPwd = null;
    target.mTvBtnLogin = null;
    target.mBtnCheck = null;

    ((TextView) cellNumberView).removeTextChangedListener(cellNumberTextWatcher);
    cellNumberTextWatcher = null;
    cellNumberView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ((CompoundButton) checkView).setOnCheckedChangeListener(null);
    checkView = null;
    backView.setOnClickListener(null);
    backView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privatePolicyView.setOnClickListener(null);
    privatePolicyView = null;
  }
}
