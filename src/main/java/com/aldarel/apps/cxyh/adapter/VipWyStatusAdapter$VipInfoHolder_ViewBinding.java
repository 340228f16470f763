/*
 * Attaches a VipInfoHolder to its inflated item layout. The constructor looks up five required
 * views in the source view and stores them in the holder's fields, then reads four color resources
 * through the source's context into the holder's int fields. unbind releases the view references
 * and the stored target, so it can run only once per binding.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipWyStatusAdapter$VipInfoHolder_ViewBinding implements Unbinder {
  public VipWyStatusAdapter.VipInfoHolder target;

  @UiThread
  public VipWyStatusAdapter$VipInfoHolder_ViewBinding(VipWyStatusAdapter.VipInfoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change surfaces at bind time.
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    target.mIvCarefree = Utils.findRequiredViewAsType(source, R.id.iv_carefree, "field 'mIvCarefree'", ImageView.class);
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    target.mTvBuyVip = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);

    // Colors are resolved once per holder here, so bind code can apply plain ints without looking
    // up resources again.
    Context context = source.getContext();
    target.mPurpleC48 = ContextCompat.getColor(context, R.color.c48);
    target.mOranE78 = ContextCompat.getColor(context, R.color.e78);
    target.mOranC57 = ContextCompat.getColor(context, R.color.c57);
    target.mWhite = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWyStatusAdapter.VipInfoHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the color ints stay on the holder.
    target.mRlItem = null;
    target.mIvCarefree = null;
    target.mTvSlogan = null;
    target.mTvBuyVip = null;
    target.mTvDate = null;
  }
}
