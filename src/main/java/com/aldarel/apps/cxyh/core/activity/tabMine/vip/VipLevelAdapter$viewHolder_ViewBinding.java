/*
 * Fills a VipLevelAdapter.viewHolder from its row view. It binds five child views by id and
 * resolves two colour ints from the row's context, which onBindViewHolder later uses to stripe the
 * rows.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipLevelAdapter$viewHolder_ViewBinding implements Unbinder {
  public VipLevelAdapter.viewHolder target;

  @UiThread
  public VipLevelAdapter$viewHolder_ViewBinding(VipLevelAdapter.viewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvYiLu = Utils.findRequiredViewAsType(source, R.id.mTvYiLu, "field 'mTvYiLu'", TextView.class);
    target.mTvLuLu = Utils.findRequiredViewAsType(source, R.id.mTvLuLu, "field 'mTvLuLu'", TextView.class);
    target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.mTvCommon, "field 'mTvCommon'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.mLlContent, "field 'mLlContent'", LinearLayout.class);
    // The colours are resolved once per holder, when it is created, rather than on every bind.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.gray_7);
    target.mWhite = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLevelAdapter.viewHolder target = this.target;
    // A repeated call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mGray and mWhite are ints and cannot be nulled, so they keep their values after unbind; only
    // the view references are dropped.
    target.mTvTitle = null;
    target.mTvYiLu = null;
    target.mTvLuLu = null;
    target.mTvCommon = null;
    target.mLlContent = null;
  }
}
