/*
 * Binds a QueryListAdapter.QueryDetailViewHolder to its row: the constructor looks up seven views
 * by id into the holder's fields and throws if one is absent or of another type. It also resolves
 * two color resources into mRed and mBlue. unbind() clears the view fields and this object's link
 * to the holder, and throws if called a second time.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class QueryListAdapter$QueryDetailViewHolder_ViewBinding implements Unbinder {
  public QueryListAdapter.QueryDetailViewHolder target;

  @UiThread
  public QueryListAdapter$QueryDetailViewHolder_ViewBinding(
      QueryListAdapter.QueryDetailViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mIvDeal = Utils.findRequiredViewAsType(source, R.id.iv_deal, "field 'mIvDeal'", ImageView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);

    Context context = source.getContext();
    // Resolved once per holder, so binding a row only chooses between these two ints.
    target.mRed = ContextCompat.getColor(context, R.color.colorRed);
    target.mBlue = ContextCompat.getColor(context, R.color.deeplightBlue);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryListAdapter.QueryDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mRed and mBlue are ints and keep their values.
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvScore = null;
    target.mTvMoney = null;
    target.mIvDeal = null;
    target.mLlItem = null;
  }
}
