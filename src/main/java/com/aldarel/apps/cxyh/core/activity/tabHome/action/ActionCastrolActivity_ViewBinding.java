/*
 * Ties an ActionCastrolActivity to its layout. The constructor fills the activity's image and text
 * fields by resource id, installs click listeners that forward to onEquityClick, onItemClick or
 * onViewClicked, and reads two colors into int fields. Five button views share onEquityClick and
 * four views share onItemClick, so those handlers get the clicked view and must tell the sources
 * apart from it. unbind undoes the view fields and listeners exactly once.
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

public class ActionCastrolActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which uses the null to detect a
   * second call.
   */
  public ActionCastrolActivity target;

  /**
   * One View per click source, kept so unbind can remove each listener. The back icon, title row,
   * level tag and cover have no activity field and are reachable only through these.
   */
  public View viewWashBtn;

  public View viewByBtn;

  public View viewXjBtn;

  public View viewXcBtn;

  public View viewCjBtn;

  public View viewBtnBuy;

  public View viewBack;

  public View viewItemCommTitle;

  public View viewLevelTag;

  public View viewGlobalCover;

  @UiThread
  public ActionCastrolActivity_ViewBinding(final ActionCastrolActivity target, View source) {
    this.target = target;

    View view;
    target.mIvWashBg = Utils.findRequiredViewAsType(source, R.id.iv_wash_bg, "field 'mIvWashBg'", ImageView.class);
    // A view that is both a field and a click source is found once as a plain View and then cast.
    // castView fails with the quoted description if the view is not a TextView, and the uncast
    // View is what gets stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_wash_btn, "field 'mTvWashBtn' and method 'onEquityClick'");
    target.mTvWashBtn = Utils.castView(view, R.id.tv_wash_btn, "field 'mTvWashBtn'", TextView.class);
    viewWashBtn = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onEquityClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mIvGiftBg = Utils.findRequiredViewAsType(source, R.id.iv_gift_bg, "field 'mIvGiftBg'", ImageView.class);
    target.mIvByBg = Utils.findRequiredViewAsType(source, R.id.iv_by_bg, "field 'mIvByBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_by_btn, "field 'mTvByBtn' and method 'onEquityClick'");
    target.mTvByBtn = Utils.castView(view, R.id.tv_by_btn, "field 'mTvByBtn'", TextView.class);
    viewByBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mIvXjBg = Utils.findRequiredViewAsType(source, R.id.iv_xj_bg, "field 'mIvXjBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_xj_btn, "field 'mTvXjBtn' and method 'onEquityClick'");
    target.mTvXjBtn = Utils.castView(view, R.id.tv_xj_btn, "field 'mTvXjBtn'", TextView.class);
    viewXjBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mIvXcBg = Utils.findRequiredViewAsType(source, R.id.iv_xc_bg, "field 'mIvXcBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_xc_btn, "field 'mTvXcBtn' and method 'onEquityClick'");
    target.mTvXcBtn = Utils.castView(view, R.id.tv_xc_btn, "field 'mTvXcBtn'", TextView.class);
    viewXcBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    target.mIvCjBg = Utils.findRequiredViewAsType(source, R.id.iv_cj_bg, "field 'mIvCjBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cj_btn, "field 'mTvCjBtn' and method 'onEquityClick'");
    target.mTvCjBtn = Utils.castView(view, R.id.tv_cj_btn, "field 'mTvCjBtn'", TextView.class);
    viewCjBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEquityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'mTvBtnBuy' and method 'onItemClick'");
    target.mTvBtnBuy = Utils.castView(view, R.id.tv_btn_buy, "field 'mTvBtnBuy'", TextView.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    // The back icon calls onViewClicked with no argument, unlike every other handler in this
    // class.
    view = Utils.findRequiredView(source, R.id.iv_action_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The title row, level tag and cover share onItemClick with the buy button, so the handler can
    // only separate them by the view it is passed.
    view = Utils.findRequiredView(source, R.id.rl_item_comm_title, "method 'onItemClick'");
    viewItemCommTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_tag, "method 'onItemClick'");
    viewLevelTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_global_cover, "method 'onItemClick'");
    viewGlobalCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });

    // Colors are resolved once from the layout's context at bind time, so the ints keep the values
    // in force then. ContextCompat.getColor picks the right resource call for the running API
    // level.
    Context context = source.getContext();
    target.mBlack = ContextCompat.getColor(context, R.color.black_33);
    target.mWhite = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionCastrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw at the check above instead
    // of reaching the already-null view fields below.
    this.target = null;

    // Nulling these releases the activity's references to the layout's views. mBlack and mWhite
    // are ints and hold no view, so they are left as they are.
    target.mIvWashBg = null;
    target.mTvWashBtn = null;
    target.mIvGiftBg = null;
    target.mIvByBg = null;
    target.mTvByBtn = null;
    target.mIvXjBg = null;
    target.mTvXjBtn = null;
    target.mIvXcBg = null;
    target.mTvXcBtn = null;
    target.mIvCjBg = null;
    target.mTvCjBtn = null;
    target.mTvBtnBuy = null;

    // Each anonymous listener still holds the activity, so it is removed before the stored view is
    // dropped.
    viewWashBtn.setOnClickListener(null);
    viewWashBtn = null;
    viewByBtn.setOnClickListener(null);
    viewByBtn = null;
    viewXjBtn.setOnClickListener(null);
    viewXjBtn = null;
    viewXcBtn.setOnClickListener(null);
    viewXcBtn = null;
    viewCjBtn.setOnClickListener(null);
    viewCjBtn = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewItemCommTitle.setOnClickListener(null);
    viewItemCommTitle = null;
    viewLevelTag.setOnClickListener(null);
    viewLevelTag = null;
    viewGlobalCover.setOnClickListener(null);
    viewGlobalCover = null;
  }
}
