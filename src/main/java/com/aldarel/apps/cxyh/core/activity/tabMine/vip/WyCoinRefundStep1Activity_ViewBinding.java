/*
 * Connects WyCoinRefundStep1Activity to its inflated layout. The constructor looks up each
 * required view, stores it in the activity's public fields, and routes clicks on the four
 * clickable views to onViewClicked through debouncing listeners. References to those clickable
 * views are kept here so unbind can detach their listeners and clear the activity fields. unbind
 * can run only once per binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WyCoinRefundStep1Activity_ViewBinding implements Unbinder {
  public WyCoinRefundStep1Activity target;

  public View ruleAgreementView;

  public View backView;

  public View closeView;

  public View nextView;

  @UiThread
  public WyCoinRefundStep1Activity_ViewBinding(WyCoinRefundStep1Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeduct = Utils.findRequiredViewAsType(source, R.id.tv_deduct, "field 'tvDeduct'", TextView.class);
    target.tvAllSum = Utils.findRequiredViewAsType(source, R.id.tv_all_sum, "field 'tvAllSum'", TextView.class);
    View view;
    // The agreement text is both a field and a click target, so it is looked up once, cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_rule_agreement, "field 'tvRuleAgreement' and method 'onViewClicked'");
    target.tvRuleAgreement = Utils.castView(view, R.id.tv_rule_agreement, "field 'tvRuleAgreement'", TextView.class);
    ruleAgreementView = view;
    // Every listener forwards to the single onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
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
    WyCoinRefundStep1Activity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDeduct = null;
    target.tvAllSum = null;
    target.tvRuleAgreement = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ruleAgreementView.setOnClickListener(null);
    ruleAgreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
