/*
 * Binds WyFragment's views and colours from its inflated layout, and releases them again. The
 * constructor looks up each required view by id and stores it in the fragment's field. It wires
 * the two tabs and the share and service buttons to onBindClick through debouncing listeners, and
 * resolves four colours from the source view's context. unbind may run once; it nulls each field
 * and clears each listener set here.
 */
package com.aldarel.apps.cxyh.core.fragment.orderfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  public WyFragment target;

  /**
   * The clickable views are also kept here so unbind can clear their listeners after the target's
   * fields are nulled.
   */
  public View viewPersonalTab;

  public View viewCompanyTab;

  public View viewShare;

  public View viewService;

  @UiThread
  public WyFragment_ViewBinding(final WyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvBgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_tab, "field 'mTvPersonalTab' and method 'onBindClick'");
    target.mTvPersonalTab = Utils.castView(view, R.id.tv_personal_tab, "field 'mTvPersonalTab'", TextView.class);
    viewPersonalTab = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // before onBindClick applies its own interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_tab, "field 'mTvCompanyTab' and method 'onBindClick'");
    target.mTvCompanyTab = Utils.castView(view, R.id.tv_company_tab, "field 'mTvCompanyTab'", TextView.class);
    viewCompanyTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onBindClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onBindClick'");
    target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mVPersonalIndication = Utils.findRequiredView(source, R.id.v_personal_indication, "field 'mVPersonalIndication'");
    target.mVCompanyIndication = Utils.findRequiredView(source, R.id.v_company_indication, "field 'mVCompanyIndication'");
    target.mGroupTab = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'mGroupTab'", Group.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    Context context = source.getContext();
    // Colours are resolved once, with the layout's context, and stored as ints for selectTab and
    // the layout-building methods.
    target.mYelFec = ContextCompat.getColor(context, R.color.theme_yel_fec);
    target.mYelF2d = ContextCompat.getColor(context, R.color.theme_yel_f2d);
    target.mBgBlue = ContextCompat.getColor(context, R.color.bg_blue);
    target.mBgBlack = ContextCompat.getColor(context, R.color.bg_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    WyFragment target = this.target;
    // A second call throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBgTop = null;
    target.mTvPersonalTab = null;
    target.mTvCompanyTab = null;
    target.mIvShare = null;
    target.mIvService = null;
    target.mVPersonalIndication = null;
    target.mVCompanyIndication = null;
    target.mGroupTab = null;
    target.mLlContainer = null;

    // Clearing the listeners stops the views from keeping a reference back to the fragment.
    viewPersonalTab.setOnClickListener(null);
    viewPersonalTab = null;
    viewCompanyTab.setOnClickListener(null);
    viewCompanyTab = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
