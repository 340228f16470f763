/*
 * Connects BindUserActivity to its layout. The constructor finds each required view, fills the
 * activity's fields and routes taps on the get-code, back and bind views to getCode(), back() and
 * bindUser(). unbind reverses this and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.login.binduser;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class BindUserActivity_ViewBinding implements Unbinder {
  public BindUserActivity target;

  public View getCodeView;

  public View backView;

  public View bindUserView;

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etCode'", EditText.class);
    // This one view serves both as the tvRegisterGetCode field and as the getCode click target, so
    // it is found once and cast with castView, which fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_register_getcode, "field 'tvRegisterGetCode' and method 'getCode'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_getcode, "field 'tvRegisterGetCode'", TextView.class);
    getCodeView = view;
    // Debounced listeners ignore a tap that follows another too quickly, guarding getCode and
    // bindUser against double requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_user, "method 'bindUser'");
    bindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhoneNumber = null;
    target.etCode = null;
    target.tvRegisterGetCode = null;

    // Removing the listeners drops their references to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    bindUserView.setOnClickListener(null);
    bindUserView = null;
  }
}
