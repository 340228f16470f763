/*
 * Binds the buy-member screen's views into fields of the target activity and routes five clicks to
 * its handler methods, then undoes both in unbind. The constructor looks each view up under the
 * source root, resolving two colors as well. For each clickable view it installs a ButterKnife
 * debouncing listener that calls the matching no-argument method on the activity. Clickable views
 * are kept in fields here so unbind can detach their listeners. The constructor runs once on the
 * UI thread, and unbind may be called only once after it.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyMemberYxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and so marks the binding as
   * cleared.
   */
  public BuyMemberYxActivity target;

  /**
   * Only views that got a click listener are kept here; unbind needs them to remove those
   * listeners.
   */
  public View aliPayView;

  public View buyView;

  public View weiXinPayView;

  public View backView;

  public View couponsView;

  @UiThread
  public BuyMemberYxActivity_ViewBinding(final BuyMemberYxActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a widget of another type makes the Utils call throw IllegalStateException,
    // naming the quoted field, so binding fails at once instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'ivAliPay'", ImageView.class);
    target.ivWeiXinPay = Utils.findRequiredViewAsType(source, R.id.iv_wei_xin_pay, "field 'ivWeiXinPay'", ImageView.class);
    // Views wired only to a method are found without a cast, and the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // The listener captures the final target, not this binding. The debouncing base ignores a
    // click that comes while an earlier debounced click's re-enable is still pending on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ali, "method 'selectAliPay'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_weixin, "method 'selectWeiXinPAY'");
    weiXinPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWeiXinPAY();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_buy, "method 'buyCard'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_select_coupons, "method 'selectCouponsUse'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCouponsUse();
      }
    });

    // Colors are resolved once from the root view's context; they are ints, so unbind leaves them
    // in place.
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.cl_F14940);
    target.mGray = ContextCompat.getColor(context, R.color.cl_666666);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMemberYxActivity target = this.target;
    // A second call stops here because the first call cleared target; otherwise the listener
    // fields below, already null, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDiscount = null;
    target.tvCanUse = null;
    target.tvPrice = null;
    target.tvVipName = null;
    target.ivAliPay = null;
    target.ivWeiXinPay = null;

    // Removing each listener breaks the chain from view through anonymous listener to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    weiXinPayView.setOnClickListener(null);
    weiXinPayView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
  }
}
