/*
 * Finds the invite row's views in an inflated item layout and stores them in the fields of an
 * InviteListAdapter.viewHolder, then reads four colors from resources into the holder's int
 * fields. The adapter's status badge takes its text colors from these ints. unbind can run only
 * once, and it clears just the view references.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteListAdapter$viewHolder_ViewBinding implements Unbinder {
  public InviteListAdapter.viewHolder target;

  @UiThread
  public InviteListAdapter$viewHolder_ViewBinding(InviteListAdapter.viewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that error message, so a layout change fails here
    // rather than later with a null field.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_cardbtn, "field 'mTvCheckStatus'", TextView.class);
    target.mTvInvitePeople = Utils.findRequiredViewAsType(source, R.id.tv_invite_people, "field 'mTvInvitePeople'", TextView.class);
    // The colors are read through the row view's own context, so they follow that context's
    // resources and theme.
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.baseRed);
    target.mGreen = ContextCompat.getColor(context, R.color.baseGreen);
    target.mOran = ContextCompat.getColor(context, R.color.baseOran);
    target.mGray = ContextCompat.getColor(context, R.color.gray2);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteListAdapter.viewHolder target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four color ints are left in place; only the view fields are cleared.
    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mTvVipName = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvCheckStatus = null;
    target.mTvInvitePeople = null;
  }
}
