/*
 * Wires the invoice-request screen's views into an IssueInvoiceActivity under ButterKnife's
 * Unbinder contract. The constructor looks up each required view in the source hierarchy and
 * stores it on the activity. It also attaches listeners that forward radio check changes, text
 * edits and clicks to the activity's handler methods. Every view that gets a listener is also kept
 * on this object, so unbind can later detach exactly those listeners. unbind clears the activity's
 * fields and listeners and can succeed only once, because it nulls target and a second call then
 * throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class IssueInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and unbind also uses that
   * null as its already-cleared flag.
   */
  public IssueInvoiceActivity target;

  /**
   * These views are held only so unbind can reach them to remove their listeners. The watcher
   * fields keep the exact TextWatcher instances, since removeTextChangedListener needs the same
   * object that was added.
   */
  public View companyRadioView;
  public View personalRadioView;
  public View invoiceTitleView;
  public TextWatcher invoiceTitleWatcher;
  public View dutyNumberView;
  public TextWatcher dutyNumberWatcher;
  public View emailAddressView;
  public TextWatcher emailAddressWatcher;
  public View postButtonView;
  public View backView;

  /**
   * Each findRequiredView lookup fails with an error naming the field or method if the id is
   * absent from source. The inflated layout must therefore contain every id used below.
   */
  @UiThread
  public IssueInvoiceActivity_ViewBinding(IssueInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'mTvTopHint'", TextView.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    // The view is looked up as a plain View first. The same reference can then be cast to
    // RadioButton for the activity field and to CompoundButton for the listener.
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'mRbCompany' and method 'onRadioSexSel'");
    target.mRbCompany = Utils.castView(view, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    companyRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Both radio buttons route to the same onRadioSexSel handler, passing the button and its new
      // checked state. A state change in either direction triggers the call, so the handler runs
      // for checking and for unchecking.
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioSexSel(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'mRbPersonal' and method 'onRadioSexSel'");
    target.mRbPersonal = Utils.castView(view, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    personalRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioSexSel(p0, p1);
      }
    });
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.et_invoice_title, "field 'mEtInvoiceTitle' and method 'afterTextTitle'");
    target.mEtInvoiceTitle = Utils.castView(view, R.id.et_invoice_title, "field 'mEtInvoiceTitle'", CleanableEditText.class);
    invoiceTitleView = view;
    // Only afterTextChanged forwards anything, and the other two callbacks are empty. The activity
    // therefore receives the full Editable once per edit, after the change is applied.
    invoiceTitleWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextTitle(p0);
      }
    };
    ((TextView) view).addTextChangedListener(invoiceTitleWatcher);
    // The duty number field follows the same pattern as the title field, forwarding finished edits
    // to afterTextNumber.
    view = Utils.findRequiredView(source, R.id.et_duty_number, "field 'mEtDutyNumber' and method 'afterTextNumber'");
    target.mEtDutyNumber = Utils.castView(view, R.id.et_duty_number, "field 'mEtDutyNumber'", CleanableEditText.class);
    dutyNumberView = view;
    dutyNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextNumber(p0);
      }
    };
    ((TextView) view).addTextChangedListener(dutyNumberWatcher);
    // The duty frame is bound without a listener, so unbind only nulls the activity field and
    // keeps no view reference for it here.
    target.mFlDuty = Utils.findRequiredViewAsType(source, R.id.fl_duty, "field 'mFlDuty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.et_email_address, "field 'mEtEmailAddress' and method 'afterTextAddress'");
    target.mEtEmailAddress = Utils.castView(view, R.id.et_email_address, "field 'mEtEmailAddress'", CleanableEditText.class);
    emailAddressView = view;
    emailAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextAddress(p0);
      }
    };
    ((TextView) view).addTextChangedListener(emailAddressWatcher);
    // DebouncingOnClickListener suppresses a rapid repeat click before the activity's onBindClick
    // runs.
    view = Utils.findRequiredView(source, R.id.tv_btn_post, "field 'mTvBtnPost' and method 'onBindClick'");
    target.mTvBtnPost = Utils.castView(view, R.id.tv_btn_post, "field 'mTvBtnPost'", TextView.class);
    postButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The back area has no field on the activity. It shares onBindClick with the post button, and
    // the handler receives the clicked view so the two can be told apart.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is nulled. The rest of the method can still
    // use it, while a repeat call sees null and throws.
    IssueInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view hierarchy once
    // bindings end.
    target.mTvTitle = null;
    target.mTvTopHint = null;
    target.mTvOrderTitle = null;
    target.mTvOrderNumber = null;
    target.mTvOrderMoney = null;
    target.mRbCompany = null;
    target.mRbPersonal = null;
    target.mRgGroup = null;
    target.mEtInvoiceTitle = null;
    target.mEtDutyNumber = null;
    target.mFlDuty = null;
    target.mEtEmailAddress = null;
    target.mTvBtnPost = null;

    ((CompoundButton) companyRadioView).setOnCheckedChangeListener(null);
    companyRadioView = null;
    ((CompoundButton) personalRadioView).setOnCheckedChangeListener(null);
    personalRadioView = null;
    ((TextView) invoiceTitleView).removeTextChangedListener(invoiceTitleWatcher);
    // The watcher is removed before its reference is dropped, because removal must be given the
    // very instance that was added.
    invoiceTitleWatcher = null;
    invoiceTitleView = null;
    ((TextView) dutyNumberView).removeTextChangedListener(dutyNumberWatcher);
    dutyNumberWatcher = null;
    dutyNumberView = null;
    ((TextView) emailAddressView).removeTextChangedListener(emailAddressWatcher);
    emailAddressWatcher = null;
    emailAddressView = null;

    postButtonView.setOnClickListener(null);
    postButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
