/*
 * Connects a WyCoinDetailActivity to its inflated layout: the constructor looks up each required
 * view in source, stores typed references on the activity's fields, and attaches debounced click
 * listeners that call onViewClicked, onHeaderClick or onRuleClick with the clicked view. The views
 * that carry listeners are also kept in this binding's own fields so unbind can detach them.
 * unbind works once: it clears the activity's view fields and the listeners so the views stop
 * calling into the activity, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class WyCoinDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind call is detected.
   */
  public WyCoinDetailActivity target;

  /**
   * References to the views that received click listeners, kept only so unbind can remove them;
   * optionalView holds the cl_rule view.
   */
  public View tvBtnSelView;
  public View backView;
  public View optionalView;
  public View headerView1;
  public View headerView2;
  public View ruleView1;
  public View ruleView2;

  @UiThread
  public WyCoinDetailActivity_ViewBinding(WyCoinDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the quoted text names
    // the field in that error, so the layout must contain every id used below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'mTvMoney1'", TextView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'mTvMoney2'", TextView.class);
    // tv_btn_sel is both a field and a click target, so it is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_sel, "field 'tvBtnSel' and method 'onViewClicked'");
    target.tvBtnSel = Utils.castView(view, R.id.tv_btn_sel, "field 'tvBtnSel'", TextView.class);
    tvBtnSelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mClHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'mClHeader'", ConstraintLayout.class);
    target.mTvRenewWyCoin = Utils.findRequiredViewAsType(source, R.id.tv_renew_wy_coin, "field 'mTvRenewWyCoin'", TextView.class);
    target.mTvRenewWySubsidy = Utils.findRequiredViewAsType(source, R.id.tv_renew_wy_subsidy, "field 'mTvRenewWySubsidy'", TextView.class);
    // back, cl_rule and tv_btn_sel all route to onViewClicked, which must tell them apart by the
    // view it is passed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_rule, "method 'onViewClicked'");
    optionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_wy_coin and tv_wy_subsidy share onHeaderClick; the handler receives the clicked view to
    // distinguish them.
    view = Utils.findRequiredView(source, R.id.tv_wy_coin, "method 'onHeaderClick'");
    headerView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_wy_subsidy, "method 'onHeaderClick'");
    headerView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick(v);
      }
    });
    // iv_rule_1 and iv_rule_2 likewise share onRuleClick and differ only in the view passed.
    view = Utils.findRequiredView(source, R.id.iv_rule_1, "method 'onRuleClick'");
    ruleView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRuleClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_rule_2, "method 'onRuleClick'");
    ruleView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRuleClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be nulled first while the view fields are still
    // reset through the local.
    WyCoinDetailActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvMoney1 = null;
    target.mTvMoney2 = null;
    target.tvBtnSel = null;
    target.mRecycler = null;
    target.mRlNoData = null;
    target.mClHeader = null;
    target.mTvRenewWyCoin = null;
    target.mTvRenewWySubsidy = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity; these fields are non-null whenever the constructor has completed.
    tvBtnSelView.setOnClickListener(null);
    tvBtnSelView = null;
    backView.setOnClickListener(null);
    backView = null;
    optionalView.setOnClickListener(null);
    optionalView = null;
    headerView1.setOnClickListener(null);
    headerView1 = null;
    headerView2.setOnClickListener(null);
    headerView2 = null;
    ruleView1.setOnClickListener(null);
    ruleView1 = null;
    ruleView2.setOnClickListener(null);
    ruleView2 = null;
  }
}
