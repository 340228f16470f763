/*
 * Connects InviteOrderDetailActivity to its layout with ButterKnife. The constructor finds each
 * required view by id and stores it in the activity's public fields. It wires the back control to
 * onViewClicked through a debouncing listener and reads three colours from resources. unbind
 * reverses this by clearing the view fields and the listener, and it may run only once per
 * binding. Utils.findRequiredView throws with an exception naming the field when an id is missing,
 * so every id used here must exist in the inflated layout.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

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

public class InviteOrderDetailActivity_ViewBinding
  implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  public InviteOrderDetailActivity target;
  /**
   * Kept only so unbind can detach its click listener.
   */
  public View backView;

  @UiThread
  public InviteOrderDetailActivity_ViewBinding(InviteOrderDetailActivity activity, View view) {
    this.target = activity;
    activity.mTvTime1 = Utils.findRequiredViewAsType(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    activity.mTvTime2 = Utils.findRequiredViewAsType(view, R.id.tv_time2, "field 'mTvTime2'", TextView.class);
    activity.mTvTime3 = Utils.findRequiredViewAsType(view, R.id.tv_time3, "field 'mTvTime3'", TextView.class);
    activity.mLlSuc = Utils.findRequiredViewAsType(view, R.id.ll_suc, "field 'mLlSuc'", LinearLayout.class);
    activity.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name_2, "field 'mTvName'", TextView.class);
    activity.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    activity.mTvOrder = Utils.findRequiredViewAsType(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_2, "field 'tvTitle'", TextView.class);
    activity.mTvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    activity.mTvMsg = Utils.findRequiredViewAsType(view, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    activity.mTvStepHint1 = Utils.findRequiredViewAsType(view, R.id.tv_step_hint1, "field 'mTvStepHint1'", TextView.class);
    activity.mTvStepHint2 = Utils.findRequiredViewAsType(view, R.id.tv_step_hint2, "field 'mTvStepHint2'", TextView.class);
    activity.mTvStepHint3 = Utils.findRequiredViewAsType(view, R.id.tv_step_hint3, "field 'mTvStepHint3'", TextView.class);
    // Looked up as a plain View, since only its background colour is ever set.
    activity.mVLine = Utils.findRequiredView(view, R.id.v_line, "field 'mVLine'");
    activity.mIvStepSuc = Utils.findRequiredViewAsType(view, R.id.iv_step_suc, "field 'mIvStepSuc'", ImageView.class);
    // The quoted description appears in the exception message if the view is missing.
    View clickView = Utils.findRequiredView(view, R.id.tv_back_return, "method 'onViewClicked'");
    this.backView = clickView;
    // DebouncingOnClickListener drops clicks fired in quick succession, in addition to the
    // activity's own Util.checkClickInterval() check.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Colours are resolved once, at bind time, from the view's context and cached as ints in the
    // activity.
    Context context = view.getContext();
    activity.mGray = ContextCompat.getColor(context, R.color.gray_6);
    activity.mBlue = ContextCompat.getColor(context, R.color.blue_2);
    activity.mBlack = ContextCompat.getColor(context, R.color.black_2);
  }

  /**
   * Throws if called a second time. Otherwise it nulls target first, so a repeat call is caught,
   * then clears each view field. mGray, mBlue and mBlack stay set because they are plain ints.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteOrderDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mLlSuc = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvOrder = null;
    target.tvTitle = null;
    target.mTvMoney = null;
    target.mTvMsg = null;
    target.mTvStepHint1 = null;
    target.mTvStepHint2 = null;
    target.mTvStepHint3 = null;
    target.mVLine = null;
    target.mIvStepSuc = null;
    // Removing the listener stops a late click from reaching the activity after its fields are
    // cleared.
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
