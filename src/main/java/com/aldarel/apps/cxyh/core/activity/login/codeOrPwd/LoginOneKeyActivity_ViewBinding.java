/*
 * Binds LoginOneKeyActivity to its layout. Two text views are looked up and cast in one step into
 * the activity's fields. Five clickable views get listeners that all call onViewClicked, which
 * tells them apart by id. unbind clears the two fields and removes the five listeners, and it may
 * run only once.
 */
package com.aldarel.apps.cxyh.core.activity.login.codeOrPwd;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class LoginOneKeyActivity_ViewBinding implements Unbinder {
  public LoginOneKeyActivity target;

  public View closeView;

  public View protocolView;

  public View otherLoginView;

  public View userProtocolView;

  public View privacyPolicyView;

  @UiThread
  public LoginOneKeyActivity_ViewBinding(final LoginOneKeyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast, and it fails with the quoted field
    // name if the id is missing or the view has a different type.
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvServiceHint = Utils.findRequiredViewAsType(source, R.id.tv_service_hint, "field 'mTvServiceHint'", TextView.class);
    // These five views are kept here only so unbind can detach their listeners later; the activity
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener suppresses repeated taps before onViewClicked applies its own
    // interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'onViewClicked'");
    otherLoginView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOneKeyActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, any later use of the two text views fails instead of touching
    // detached views.
    target.mTvPhoneNumber = null;
    target.mTvServiceHint = null;

    // Removing each listener stops the views from calling back into an activity whose bound fields
    // are now null.
    closeView.setOnClickListener(null);
    closeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    otherLoginView.setOnClickListener(null);
    otherLoginView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
