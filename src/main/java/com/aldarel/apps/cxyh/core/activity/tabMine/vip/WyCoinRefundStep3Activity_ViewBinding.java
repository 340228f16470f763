/*
 * Wires WyCoinRefundStep3Activity to its layout. The constructor looks up seven views by id and
 * assigns them to the activity's fields. It also attaches debounced click listeners that send taps
 * on the close, submit and back views to onViewClicked, and it resolves the three status colours.
 * unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MyGridView;

public class WyCoinRefundStep3Activity_ViewBinding implements Unbinder {
  public WyCoinRefundStep3Activity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  public View viewClose;

  public View viewSubmit;

  public View viewBack;

  @UiThread
  public WyCoinRefundStep3Activity_ViewBinding(final WyCoinRefundStep3Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    target.mVStatus = Utils.findRequiredViewAsType(source, R.id.v_status, "field 'mVStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mGvMore = Utils.findRequiredViewAsType(source, R.id.gv_more, "field 'mGvMore'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
    viewClose = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession before onViewClicked
    // applies its own interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The colours are resolved once from the source view's context; showRefundStatus then reads
    // mYel, mGreen and mRed.
    Context context = source.getContext();
    target.mYel = ContextCompat.getColor(context, R.color.color_5);
    target.mGreen = ContextCompat.getColor(context, R.color.cologreen);
    target.mRed = ContextCompat.getColor(context, R.color.colorOrange2);
  }

  @Override
  @CallSuper
  public void unbind() {
    WyCoinRefundStep3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw above instead of running
    // again.
    this.target = null;

    target.tvTitle = null;
    target.tvTitleHint = null;
    target.mVStatus = null;
    target.mTvStatus = null;
    target.mLlStatus = null;
    target.mContainer = null;
    target.mGvMore = null;

    // Removing the listeners stops the views from holding references to the activity through this
    // binding.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
