/*
 * Binds VipCompareFeeActivity's fields to views in the given layout and attaches the click
 * handlers. The constructor looks up each required view, stores it on the target and wires
 * tv_check and iv_back to the two onViewClicked overloads. unbind clears those fields and
 * listeners, and it can run once only.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MarqueeTextView;

public class VipCompareFeeActivity_ViewBinding implements Unbinder {
  public VipCompareFeeActivity target;

  public View viewTvCheck;

  public View viewIvBack;

  @UiThread
  public VipCompareFeeActivity_ViewBinding(final VipCompareFeeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException if the id is missing or the view has
    // another type, so a layout without these ids fails here.
    target.mLlItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1
        , "field 'mLlItem1'", LinearLayout.class);
    target.mLlItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2
        , "field 'mLlItem2'", LinearLayout.class);
    target.mTvLeftMoney = Utils.findRequiredViewAsType(source,
        R.id.tv_left_money, "field 'mTvLeftMoney'", TextView.class);
    target.mTvRightMoney = Utils.findRequiredViewAsType(source,
        R.id.tv_right_money, "field 'mTvRightMoney'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    target.mTvCheck = Utils.castView(view,
        R.id.tv_check, "field 'mTvCheck'", TextView.class);
    // Kept so unbind can detach the listener even after the target's field is nulled.
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Goes to the View overload, which opens the personal fee check screen.
        target.onViewClicked(clickedView);
      }
    });
    target.mLlNotification = Utils.findRequiredViewAsType(source,
        R.id.ll_notification, "field 'mLlNotification'", LinearLayout.class);
    target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee
        , "field 'mTvMarquee'", MarqueeTextView.class);
    view = Utils.findRequiredView(source,
        R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Goes to the no-argument overload, which finishes the activity.
        target.onViewClicked();
      }
    });

    // Resolved from the source view's context at bind time; unbind does not reset this int.
    target.mYel = ContextCompat.getColor(source.getContext(), R.color.color_yel);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCompareFeeActivity target = this.target;
    // A second unbind call lands here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlItem1 = null;
    target.mLlItem2 = null;
    target.mTvLeftMoney = null;
    target.mTvRightMoney = null;
    target.mTvCheck = null;
    target.mLlNotification = null;
    target.mTvMarquee = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
