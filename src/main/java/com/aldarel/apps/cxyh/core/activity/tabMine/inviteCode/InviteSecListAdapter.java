/*
 * Shows invited users in a RecyclerView. setInvites swaps in the whole list and redraws it, and
 * onCreateViewHolder inflates one row per holder with the inflater built in the constructor.
 * onBindViewHolder fills each row from the bean at that position: avatar, phone, membership label,
 * registration time, document-check badge and reward text. The holder's views and colour ints are
 * filled through ButterKnife.bind in the holder constructor. When a row is recycled, its avatar
 * image request is cleared.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteListBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteSecListAdapter extends RecyclerView.Adapter<InviteSecListAdapter.viewHolder> {

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        //头像
        if (!TextUtils.isEmpty(invites.get(position).getAvatar())){
            // Rows without an avatar get the same placeholder set directly, so a reused holder
            // never keeps the previous user's picture.
            GlideUtil.loadWithPlaceholder(context, invites.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.ic_portrait_placeholder);
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_portrait_placeholder);
        }

        //手机号
        if (!TextUtils.isEmpty(invites.get(position).getMobile())){
            holder.mTvPhone.setText(invites.get(position).getMobile());
        }else{
            // Cleared on purpose: a recycled holder would otherwise still show the previous row's
            // number.
            holder.mTvPhone.setText("");
        }
        //金额
        String earnings = TTUtil.formatPrice(invites.get(position).getEarnings());
        String otherRewards = invites.get(position).getOtherRewards();
        int ttGold = invites.get(position).getTtGold();//替替币数量
        //会员类型
        switch (invites.get(position).getType()){
            case 34:
                holder.mTvVipName.setText("一路通会员");
                break;
            case 35:
                holder.mTvVipName.setText("路路通会员");
                break;
            case 36:
            case 38:
            case 39:
                holder.mTvVipName.setText("无忧车主用户");
                break;
            case 37:
                holder.mTvVipName.setText("月享无忧用户");
                break;
            case 40:
            case 41:
                holder.mTvVipName.setText("电车帮用户");
                break;
            case 42:
                holder.mTvVipName.setText("龙腾套餐用户");
                break;
            default://注册用户
                holder.mTvVipName.setText("注册用户");
        }
        //注册时间
        if (!TextUtils.isEmpty(invites.get(position).getRegDate())){
            holder.mTvTime.setText(invites.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("-");
        }
        //验证进度
        switch (invites.get(position).getCheckStatus()) {
            case 0://证件未上传
                holder.mTvCheckStatus.setText("证件未上传");
                holder.mTvCheckStatus.setTextColor(holder.mRed);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_status_not_uploaded);
                break;
            case 1://证件已上传
                holder.mTvCheckStatus.setText("证件已上传");
                holder.mTvCheckStatus.setTextColor(holder.mOran);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_status_uploaded);
                break;
            case 2://证件通过
                holder.mTvCheckStatus.setText("证件已通过");
                holder.mTvCheckStatus.setTextColor(holder.mGreen);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_status_passed);
                break;
            default://证件未通过
                holder.mTvCheckStatus.setText("证件未通过");
                holder.mTvCheckStatus.setTextColor(holder.mGray);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_status_failed);
        }
        //类型（金额）
        if (!TextUtils.isEmpty(earnings) && Double.parseDouble(earnings) > 0) {
            holder.mTvType.setText(String.format("%s\t¥%s",TextUtils.isEmpty(otherRewards) ? "" : otherRewards,earnings));
        } else if (!TextUtils.isEmpty(otherRewards)){
            holder.mTvType.setText(String.format("%s",otherRewards));
        } else if (ttGold!=0){
            holder.mTvType.setText(String.format("+%d个替替币",ttGold));
        } else {
            holder.mTvType.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setInvites is first
        // called.
        return invites == null ? 0 : invites.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent lets the
        // row's layout params be resolved against it.
        View view = inflater.inflate(R.layout.item_invite_sec_list, parent, false);
        return new viewHolder(view);
    }

    public Context context;
    public List<InviteListBean.InviteBean> invites;
    public final LayoutInflater inflater;

    /**
     * Stores the caller's list reference itself, so later changes the caller makes appear on the
     * next bind; notifyDataSetChanged redraws every row.
     */
    public void setInvites(List<InviteListBean.InviteBean> invites) {
        this.invites = invites;
        notifyDataSetChanged();
    }

    public InviteSecListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mIvAvatar;
        public TextView mTvPhone;
        public TextView mTvVipName;
        public TextView mTvType;
        public TextView mTvTime;
        public TextView mTvCheckStatus;

        //颜色
        public int mRed;
        public int mGreen;
        public int mOran;
        public int mGray;


        public viewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {
        super.onViewRecycled(holder);
        // Clears any running or finished avatar request so a late load cannot land on the row
        // after it is rebound for another invite.
        if (holder.mIvAvatar != null && context != null) {
            Glide.with(context).clear(holder.mIvAvatar);
        }
    }
}
