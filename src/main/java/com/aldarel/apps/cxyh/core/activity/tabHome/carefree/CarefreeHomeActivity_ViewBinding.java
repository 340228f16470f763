/*
 * Binds CarefreeHomeActivity to its layout. The constructor assigns thirteen view fields on the
 * activity and puts debouncing click listeners on six views, each forwarding the tapped view to
 * target.onViewClicked. The six clickable views are kept in this binding's own fields because
 * three of them (back, title score, open event) are never stored on the activity, and unbind needs
 * all six to detach their listeners. unbind is valid once after construction; a second call
 * throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.fragment.pager.CarefreePager;
import com.google.android.material.tabs.TabLayout;

public class CarefreeHomeActivity_ViewBinding implements Unbinder {
  public CarefreeHomeActivity target;

  /**
   * Each of these six fields holds a clickable view only so unbind can remove its listener.
   */
  public View locationView;

  public View openVipView;

  public View orderDetailView;

  public View backView;

  public View titleScoreView;

  public View openEventView;

  @UiThread
  public CarefreeHomeActivity_ViewBinding(final CarefreeHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. findRequiredView fetches the view and castView then checks
    // its type, so one object serves as both field value and listener host.
    View view;
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    // The description names both the field and the method, so a missing id produces an error
    // message that points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    locationView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured through the final constructor parameter; all six listeners call this
        // same method with the tapped view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'mTvVipHint'", TextView.class);
    target.mTvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'mTvFlag1'", TextView.class);
    target.mTvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'mTvFlag2'", TextView.class);
    target.mTvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'mTvFlag3'", TextView.class);
    target.mLlItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'mLlItem1'", LinearLayout.class);
    target.mLlItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'mLlItem2'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    // The view under this id must be a CarefreePager, otherwise the typed lookup throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CarefreePager.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'mTvOrderDetail' and method 'onViewClicked'");
    target.mTvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlOrder = Utils.findRequiredViewAsType(source, R.id.fl_order_detail, "field 'mFlOrder'", FrameLayout.class);
    // This is a method-only binding: the view gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_score, "method 'onViewClicked'");
    titleScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_event, "method 'onViewClicked'");
    openEventView = view;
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
    CarefreeHomeActivity target = this.target;
    // Guards against a second unbind, when target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding view references after unbind.
    target.mTvScore = null;
    target.mTvLocation = null;
    target.mTvOpenVip = null;
    target.mTvVipHint = null;
    target.mTvFlag1 = null;
    target.mTvFlag2 = null;
    target.mTvFlag3 = null;
    target.mLlItem1 = null;
    target.mLlItem2 = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvOrderDetail = null;
    target.mFlOrder = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    locationView.setOnClickListener(null);
    locationView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleScoreView.setOnClickListener(null);
    titleScoreView = null;
    openEventView.setOnClickListener(null);
    openEventView = null;
  }
}
