/*
 * Wires ActionHyActivity to its layout. It finds 34 views under the source view, stores 30 of them
 * in the activity's fields, attaches debounced click listeners to 11, and reads two colors into
 * int fields. Seven listeners forward to the activity's onUseClick and four to onBindClick, so
 * each of those methods must tell its callers apart by the View it receives. The constructor must
 * run before the activity touches any of these fields. unbind, which may run only once, nulls the
 * view fields and detaches every listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

public class ActionHyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which marks this binding as spent.
   */
  public ActionHyActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  public View oilBtn1View;

  public View oilBtn2View;

  public View equity2BtnView;

  public View equity3BtnView;

  public View equity4BtnView;

  public View equity5BtnView;

  public View payBtnView;

  /**
   * bindBtn1 to bindBtn4 have no activity field at all, so these fields are the only references
   * this class keeps for removing their listeners.
   */
  public View bindBtn1;

  public View bindBtn2;

  public View bindBtn3;

  public View bindBtn4;

  @UiThread
  public ActionHyActivity_ViewBinding(ActionHyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the given field text, if the id
    // is missing from the layout or the view has another type. A layout lacking any of these ids
    // therefore fails here rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvItemOilMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_item_oil_money1, "field 'mTvItemOilMoney1'", TextView.class);
    target.mTvItemOilTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_oil_title1, "field 'mTvItemOilTitle1'", TextView.class);
    target.mTvItemOilHint1 = Utils.findRequiredViewAsType(source, R.id.tv_item_oil_hint1, "field 'mTvItemOilHint1'", TextView.class);
    // Scratch holder reused for each clickable view: the view is found once, cast for its field,
    // saved for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_item_oil_btn1, "field 'mTvItemOilBtn1' and method 'onUseClick'");
    // castView checks the type of the view already found. The description names both the field and
    // the method because both depend on this id.
    target.mTvItemOilBtn1 = Utils.castView(view, R.id.tv_item_oil_btn1, "field 'mTvItemOilBtn1'", TextView.class);
    oilBtn1View = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is pending, so a
    // fast double tap on these views reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener holds the activity, which is why unbind removes it from each
        // view.
        target.onUseClick(v);
      }
    });
    target.mTvItemOilMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_item_oil_money2, "field 'mTvItemOilMoney2'", TextView.class);
    target.mTvItemOilTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_item_oil_title2, "field 'mTvItemOilTitle2'", TextView.class);
    target.mTvItemOilHint2 = Utils.findRequiredViewAsType(source, R.id.tv_item_oil_hint2, "field 'mTvItemOilHint2'", TextView.class);
    // Same steps as the first oil button. onUseClick receives whichever view was tapped and must
    // tell the seven apart by it.
    view = Utils.findRequiredView(source, R.id.tv_item_oil_btn2, "field 'mTvItemOilBtn2' and method 'onUseClick'");
    target.mTvItemOilBtn2 = Utils.castView(view, R.id.tv_item_oil_btn2, "field 'mTvItemOilBtn2'", TextView.class);
    oilBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseClick(v);
      }
    });
    target.mTvItemEquity2Title = Utils.findRequiredViewAsType(source, R.id.tv_item_equity2_title, "field 'mTvItemEquity2Title'", TextView.class);
    target.mTvItemEquity2Money1 = Utils.findRequiredViewAsType(source, R.id.tv_item_equity2_money1, "field 'mTvItemEquity2Money1'", TextView.class);
    target.mTvItemEquity2Money2 = Utils.findRequiredViewAsType(source, R.id.tv_item_equity2_money2, "field 'mTvItemEquity2Money2'", TextView.class);
    target.mTvItemEquity2Money3 = Utils.findRequiredViewAsType(source, R.id.tv_item_equity2_money3, "field 'mTvItemEquity2Money3'", TextView.class);
    target.mTvItemEquity2Name1 = Utils.findRequiredViewAsType(source, R.id.tv_item_equity2_name1, "field 'mTvItemEquity2Name1'", TextView.class);
    target.mTvItemEquity2Name2 = Utils.findRequiredViewAsType(source, R.id.tv_item_equity2_name2, "field 'mTvItemEquity2Name2'", TextView.class);
    target.mTvItemEquity2Name3 = Utils.findRequiredViewAsType(source, R.id.tv_item_equity2_name3, "field 'mTvItemEquity2Name3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_equity2_btn, "field 'mTvItemEquity2Btn' and method 'onUseClick'");
    target.mTvItemEquity2Btn = Utils.castView(view, R.id.tv_item_equity2_btn, "field 'mTvItemEquity2Btn'", TextView.class);
    equity2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseClick(v);
      }
    });
    target.mTvItemEquity3Money = Utils.findRequiredViewAsType(source, R.id.tv_item_equity3_money, "field 'mTvItemEquity3Money'", TextView.class);
    target.mTvItemEquity3Title = Utils.findRequiredViewAsType(source, R.id.tv_item_equity3_title, "field 'mTvItemEquity3Title'", TextView.class);
    target.mTvItemEquity3Hint = Utils.findRequiredViewAsType(source, R.id.tv_item_equity3_hint, "field 'mTvItemEquity3Hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_equity3_btn, "field 'mTvItemEquity3Btn' and method 'onUseClick'");
    target.mTvItemEquity3Btn = Utils.castView(view, R.id.tv_item_equity3_btn, "field 'mTvItemEquity3Btn'", TextView.class);
    equity3BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseClick(v);
      }
    });
    target.mTvItemEquity3BotHint = Utils.findRequiredViewAsType(source, R.id.tv_item_equity3_bot_hint, "field 'mTvItemEquity3BotHint'", TextView.class);
    target.mTvItemEquity4Title = Utils.findRequiredViewAsType(source, R.id.tv_item_equity4_title, "field 'mTvItemEquity4Title'", TextView.class);
    target.mTvItemEquity4Hint = Utils.findRequiredViewAsType(source, R.id.tv_item_equity4_hint, "field 'mTvItemEquity4Hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_equity4_btn, "field 'mTvItemEquity4Btn' and method 'onUseClick'");
    target.mTvItemEquity4Btn = Utils.castView(view, R.id.tv_item_equity4_btn, "field 'mTvItemEquity4Btn'", TextView.class);
    equity4BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseClick(v);
      }
    });
    target.mTvItemEquity5Title = Utils.findRequiredViewAsType(source, R.id.tv_item_equity5_title, "field 'mTvItemEquity5Title'", TextView.class);
    target.mTvItemEquity5Hint = Utils.findRequiredViewAsType(source, R.id.tv_item_equity5_hint, "field 'mTvItemEquity5Hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_equity5_btn, "field 'mTvItemEquity5Btn' and method 'onUseClick'");
    target.mTvItemEquity5Btn = Utils.castView(view, R.id.tv_item_equity5_btn, "field 'mTvItemEquity5Btn'", TextView.class);
    equity5BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseClick(v);
      }
    });
    // The pay button is cast to ImageView, unlike the other six onUseClick views, which are
    // TextViews.
    view = Utils.findRequiredView(source, R.id.iv_btn_pay, "field 'mIvBtnPay' and method 'onUseClick'");
    target.mIvBtnPay = Utils.castView(view, R.id.iv_btn_pay, "field 'mIvBtnPay'", ImageView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUseClick(v);
      }
    });
    // Only the FluidLayout type is checked here; no listener is attached.
    target.mFlBotWy = Utils.findRequiredViewAsType(source, R.id.fl_bot_wy, "field 'mFlBotWy'", FluidLayout.class);
    // The description names only the method because no activity field receives this view. ll_back,
    // tv_btn_share, tv_activity_rule and tv_btn_service all route to onBindClick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBindClick'");
    bindBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onBindClick'");
    bindBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_rule, "method 'onBindClick'");
    bindBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_service, "method 'onBindClick'");
    bindBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });

    // The colors are resolved once from the source view's context. ContextCompat.getColor works
    // across API levels, and a missing color id throws Resources.NotFoundException.
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.tabHistory_dynamic_red);
    // mRed and mGray are ints, so unbind leaves them as they are.
    target.mGray = ContextCompat.getColor(context, R.color.service_install_equityContentColor);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionHyActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them from the activity
    // throws NullPointerException.
    target.mTvTitle = null;
    target.mTvItemOilMoney1 = null;
    target.mTvItemOilTitle1 = null;
    target.mTvItemOilHint1 = null;
    target.mTvItemOilBtn1 = null;
    target.mTvItemOilMoney2 = null;
    target.mTvItemOilTitle2 = null;
    target.mTvItemOilHint2 = null;
    target.mTvItemOilBtn2 = null;
    target.mTvItemEquity2Title = null;
    target.mTvItemEquity2Money1 = null;
    target.mTvItemEquity2Money2 = null;
    target.mTvItemEquity2Money3 = null;
    target.mTvItemEquity2Name1 = null;
    target.mTvItemEquity2Name2 = null;
    target.mTvItemEquity2Name3 = null;
    target.mTvItemEquity2Btn = null;
    target.mTvItemEquity3Money = null;
    target.mTvItemEquity3Title = null;
    target.mTvItemEquity3Hint = null;
    target.mTvItemEquity3Btn = null;
    target.mTvItemEquity3BotHint = null;
    target.mTvItemEquity4Title = null;
    target.mTvItemEquity4Hint = null;
    target.mTvItemEquity4Btn = null;
    target.mTvItemEquity5Title = null;
    target.mTvItemEquity5Hint = null;
    target.mTvItemEquity5Btn = null;
    target.mIvBtnPay = null;
    target.mFlBotWy = null;

    // Each listener is removed before its field is nulled, because the field is the only way to
    // reach the view. Removing the listener frees the activity that the view's listener captured.
    oilBtn1View.setOnClickListener(null);
    oilBtn1View = null;
    oilBtn2View.setOnClickListener(null);
    oilBtn2View = null;
    equity2BtnView.setOnClickListener(null);
    equity2BtnView = null;
    equity3BtnView.setOnClickListener(null);
    equity3BtnView = null;
    equity4BtnView.setOnClickListener(null);
    equity4BtnView = null;
    equity5BtnView.setOnClickListener(null);
    equity5BtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    bindBtn1.setOnClickListener(null);
    bindBtn1 = null;
    bindBtn2.setOnClickListener(null);
    bindBtn2 = null;
    bindBtn3.setOnClickListener(null);
    bindBtn3 = null;
    // Last of the four onBindClick views. Like the others, the view stays in the layout; only its
    // listener is gone.
    bindBtn4.setOnClickListener(null);
    bindBtn4 = null;
  }
}
