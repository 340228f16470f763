/*
 * Wires the views of one purchase-card row into a VipTramAdapter.VipInfoHolder. The constructor
 * looks up each view by its resource id inside the row and stores it in the holder's public
 * fields, and unbind later sets those same fields back to null. ButterKnife.bind in the holder's
 * constructor finds this class by name, so the class name must match the holder's binary name with
 * the binding suffix added. The constructor runs once per holder, and unbind may run at most once
 * after it.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipTramAdapter$VipInfoHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  public VipTramAdapter.VipInfoHolder target;

  /**
   * Must run on the UI thread because it reads the view tree of the inflated row.
   */
  @UiThread
  public VipTramAdapter$VipInfoHolder_ViewBinding(VipTramAdapter.VipInfoHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view there is not of the given class. The
    // quoted field name is only used in that error message.
    target.mClItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'mClItem'", ConstraintLayout.class);
    target.mIvTramTitle = Utils.findRequiredViewAsType(source, R.id.iv_tram_title, "field 'mIvTramTitle'", ImageView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    target.mTvBuyTram = Utils.findRequiredViewAsType(source, R.id.tv_buy_tram, "field 'mTvBuyTram'", TextView.class);
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", CheckBox.class);
    target.mBtnTramRule = Utils.findRequiredViewAsType(source, R.id.btn_tram_rule, "field 'mBtnTramRule'", TextView.class);
    target.mTvBuyDate1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_date1, "field 'mTvBuyDate1'", TextView.class);
    target.mTvBuyDate2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_date2, "field 'mTvBuyDate2'", TextView.class);
    target.mTvRenewTram = Utils.findRequiredViewAsType(source, R.id.tv_renew_tram, "field 'mTvRenewTram'", TextView.class);
    target.mGrBuy = Utils.findRequiredViewAsType(source, R.id.gr_buy, "field 'mGrBuy'", Group.class);
    target.mGrRenew = Utils.findRequiredViewAsType(source, R.id.gr_renew, "field 'mGrRenew'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after the member reference is
    // nulled.
    VipTramAdapter.VipInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call hits the check above
    // and throws instead of silently running twice.
    this.target = null;

    target.mClItem = null;
    target.mIvTramTitle = null;
    target.mTvSlogan = null;
    target.mTvBuyTram = null;
    target.mBtnCheck = null;
    target.mBtnTramRule = null;
    target.mTvBuyDate1 = null;
    target.mTvBuyDate2 = null;
    target.mTvRenewTram = null;
    target.mGrBuy = null;
    target.mGrRenew = null;
  }
}
