/*
 * Connects one invite-list row's views and colours to an InviteCodeAdapter.viewHolder for
 * ButterKnife. The constructor looks up each required child view of the row by id and stores it in
 * the holder. It then resolves four colour resources from the row's context into the holder's int
 * fields. The holder's constructor calls ButterKnife.bind, which runs this constructor, so the
 * fields are set before onBindViewHolder reads them. unbind clears the view fields and drops the
 * holder reference, so a second call throws.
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

public class InviteCodeAdapter$viewHolder_ViewBinding implements Unbinder {
  public InviteCodeAdapter.viewHolder target;

  @UiThread
  public InviteCodeAdapter$viewHolder_ViewBinding(InviteCodeAdapter.viewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class; the quoted field name only appears in that error message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'mTvCheckStatus'", TextView.class);
    target.mTvInvitePeople = Utils.findRequiredViewAsType(source, R.id.tv_invite_people, "field 'mTvInvitePeople'", TextView.class);
    // Colours are resolved once per holder here rather than on every bind.
    Context context = source.getContext();
    target.mRed = ContextCompat.getColor(context, R.color.red);
    target.mGreen = ContextCompat.getColor(context, R.color.green);
    target.mOran = ContextCompat.getColor(context, R.color.oran);
    target.mGray = ContextCompat.getColor(context, R.color.gray_4);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the null check above catches any repeated
    // call; the colour ints are left alone since they hold no view.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mTvVipName = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvCheckStatus = null;
    target.mTvInvitePeople = null;
  }
}
