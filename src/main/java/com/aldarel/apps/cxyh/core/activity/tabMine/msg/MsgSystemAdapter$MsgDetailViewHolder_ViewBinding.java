/*
 * Fills the view fields of a MsgSystemAdapter row holder from the row's root view by id. unbind
 * clears those fields and the target, and only one call is allowed. The holder's constructor
 * reaches this class through ButterKnife.bind, so every id used here must exist in
 * item_notify_system.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MsgSystemAdapter$MsgDetailViewHolder_ViewBinding implements Unbinder {
  public MsgSystemAdapter.MsgDetailViewHolder target;

  @UiThread
  public MsgSystemAdapter$MsgDetailViewHolder_ViewBinding(MsgSystemAdapter.MsgDetailViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The read-status view is bound as a plain View with no type check. Every other field is cast
    // to its declared type and fails if the view does not match.
    target.mVReadStatus = Utils.findRequiredView(source, R.id.v_read_status, "field 'mVReadStatus'");
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    // The field is named like a TextView but holds a ConstraintLayout Group, so the cast here is
    // to Group.
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSystemAdapter.MsgDetailViewHolder target = this.target;
    // Once cleared, the binding can't be reused, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mVReadStatus = null;
    target.mIvLogo = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDetail = null;
    target.mTvGroup = null;
  }
}
