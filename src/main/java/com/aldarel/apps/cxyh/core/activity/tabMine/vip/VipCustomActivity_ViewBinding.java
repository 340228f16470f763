/*
 * Binds VipCustomActivity's layout into the activity. The constructor looks up each required view
 * in source, stores it on the target's fields, wires eight views to the target's single
 * onViewClicked(View) handler, and resolves nine theme-aware colors into int fields. Each
 * clickable view is also kept in a field here so unbind() can detach its listener. unbind() must
 * run once, after the constructor, and clears both the target's view fields and this binder's own
 * references.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class VipCustomActivity_ViewBinding<T extends VipCustomActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  public T target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; the other View fields
   * below follow the same pattern.
   */
  public View viewCarMoney;

  public View viewCarType;

  public View viewCarAge;

  public View viewCarDisplacement;

  public View viewCarBill;

  public View viewUpload;

  public View viewFooter;

  public View viewCarAsk;

  @UiThread
  public VipCustomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout change shows up here rather than as a later null field. The quoted
    // string is only used in that error message.
    target.mTvYearTimes = Utils.findRequiredViewAsType(source, R.id.tv_year_times, "field 'mTvYearTimes'", TextView.class);
    // Looked up as a plain View first because the same instance is both cast into the target field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_carv_money, "field 'mTvCarMoney' and method 'onViewClicked'");
    target.mTvCarMoney = Utils.castView(view, R.id.tv_carv_money, "field 'mTvCarMoney'", TextView.class);
    viewCarMoney = view;
    // Every listener forwards to the same onViewClicked(v), so the target must tell the clicked
    // views apart by v's id. The debouncing base class drops a click that arrives while a previous
    // click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carv_type, "field 'mTvCarType' and method 'onViewClicked'");
    target.mTvCarType = Utils.castView(view, R.id.tv_carv_type, "field 'mTvCarType'", TextView.class);
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carv_age, "field 'mTvCarAge' and method 'onViewClicked'");
    target.mTvCarAge = Utils.castView(view, R.id.tv_carv_age, "field 'mTvCarAge'", TextView.class);
    viewCarAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carv_number, "field 'mTvCarDisplacement' and method 'onViewClicked'");
    target.mTvCarDisplacement = Utils.castView(view, R.id.tv_carv_number, "field 'mTvCarDisplacement'", TextView.class);
    viewCarDisplacement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carv_bill, "field 'mTvCarBill' and method 'onViewClicked'");
    target.mTvCarBill = Utils.castView(view, R.id.tv_carv_bill, "field 'mTvCarBill'", TextView.class);
    viewCarBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCarVersionInput = Utils.findRequiredViewAsType(source, R.id.et_carV_input, "field 'mEtCarVersionInput'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_upload_car_info, "field 'mLlUpload' and method 'onViewClicked'");
    target.mLlUpload = Utils.castView(view, R.id.ll_upload_car_info, "field 'mLlUpload'", LinearLayout.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // The footer and the help icon get no target field because they are bound for clicks only, so
    // the stored View is this binder's only reference to them.
    view = Utils.findRequiredView(source, R.id.rl_footer, "method 'onViewClicked'");
    viewFooter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_carv_ask, "method 'onViewClicked'");
    viewCarAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Colors are read with the source view's own context and theme, so themed color resources
    // resolve the same way the layout did.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mBlack1c1 = Utils.getColor(res, theme, R.color.black_1c1);
    target.mBrown712 = Utils.getColor(res, theme, R.color.brown_712);
    target.mBrown732 = Utils.getColor(res, theme, R.color.brown_732);
    target.mBrown6e2 = Utils.getColor(res, theme, R.color.brown_6e2);
    target.mBrown8c6 = Utils.getColor(res, theme, R.color.brown_8c6);
    target.mYelB98 = Utils.getColor(res, theme, R.color.color_yellow);
    target.mGray6e6 = Utils.getColor(res, theme, R.color.gray_6e6);
    target.mGrayA1a = Utils.getColor(res, theme, R.color.gray_a1a);
    target.mWhite = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvYearTimes = null;
    target.mTvCarMoney = null;
    target.mTvCarType = null;
    target.mTvCarAge = null;
    target.mTvCarDisplacement = null;
    target.mTvCarBill = null;
    target.mEtCarVersionInput = null;
    target.mLlUpload = null;
    target.mLlContainer = null;

    // Listeners are removed because each anonymous listener captures target; leaving them set
    // would keep the activity reachable from these views after unbinding.
    viewCarMoney.setOnClickListener(null);
    viewCarMoney = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewCarAge.setOnClickListener(null);
    viewCarAge = null;
    viewCarDisplacement.setOnClickListener(null);
    viewCarDisplacement = null;
    viewCarBill.setOnClickListener(null);
    viewCarBill = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewFooter.setOnClickListener(null);
    viewFooter = null;
    viewCarAsk.setOnClickListener(null);
    viewCarAsk = null;

    // Cleared last so the guard above trips on any further unbind().
    this.target = null;
  }
}
