/*
 * Binds `VipTramActivity`'s views from its layout and wires the rules icon and the close view to
 * debounced click handlers. It also resolves the two tab colours. `unbind` reverses these steps
 * and clears the activity's view fields.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

public class VipTramActivity_ViewBinding implements Unbinder {
  public VipTramActivity target;

  public View ivEquityRuleView;

  public View closeView;

  @UiThread
  public VipTramActivity_ViewBinding(final VipTramActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvEquityTitle = Utils.findRequiredViewAsType(source, R.id.tv_equity_title, "field 'mTvEquityTitle'", TextView.class);
    View view;
    // One lookup serves both the `mIvEquityRule` field and the click target. It is kept in
    // `ivEquityRuleView` so `unbind` can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_equity_rule, "field 'mIvEquityRule' and method 'onEquityClicked'");
    target.mIvEquityRule = Utils.castView(view, R.id.iv_equity_rule, "field 'mIvEquityRule'", ImageView.class);
    ivEquityRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEquityClicked(p0);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // The close view goes into no activity field. It is kept only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colours are resolved with the source view's context.
    Context context = source.getContext();
    target.mOran824 = ContextCompat.getColor(context, R.color.orange_824);
    target.mGray666 = ContextCompat.getColor(context, R.color.gray_666);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first call cleared `target`.
    VipTramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRecycler = null;
    target.mTvEquityTitle = null;
    target.mIvEquityRule = null;
    target.mFlContainer = null;

    ivEquityRuleView.setOnClickListener(null);
    ivEquityRuleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
