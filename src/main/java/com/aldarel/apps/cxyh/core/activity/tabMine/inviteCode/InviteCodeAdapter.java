/*
 * Shows invited users in a RecyclerView, one row per InviteCodeBean.InviteListBean.
 * onCreateViewHolder inflates the row layout. onBindViewHolder fills the avatar, phone, invite
 * count, a membership label chosen from the item's type code, the registration date, a coloured
 * check-status badge and a reward line, and a row click opens InviteSecListActivity for that
 * user's id. The list arrives only through setInviteList, which keeps the caller's list object
 * itself, so whatever the caller later puts in it is what the adapter draws after
 * notifyDataSetChanged. Before any list is set, the adapter reports zero items.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteCodeBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteCodeAdapter extends RecyclerView.Adapter<InviteCodeAdapter.viewHolder> {

    public Context context;
    public final LayoutInflater inflater;
    /**
     * Null until setInviteList runs; getItemCount returns 0 while it is null, so onBindViewHolder
     * is only reached once it is set.
     */
    public List<InviteCodeBean.InviteListBean> inviteList;

    public InviteCodeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public InviteCodeAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row layout's own LayoutParams apply.
        view = inflater.inflate(R.layout.item_invite_code, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        // An empty or null avatar URL skips Glide and sets the placeholder directly, which also
        // replaces any image left from a recycled row.
        if (!TextUtils.isEmpty(inviteList.get(position).getAvatar())) {
            GlideUtil.loadPlaceholder(context, inviteList.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.ic_portrait_placeholder);
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_portrait_placeholder);
        }
        holder.mTvInvitePeople.setText(String.format("邀请用户：%d人", inviteList.get(position).getInviteCount()));
        // Empty text is set explicitly so a recycled row never keeps the previous user's phone.
        if (!TextUtils.isEmpty(inviteList.get(position).getMobile())) {
            holder.mTvPhone.setText(inviteList.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("");
        }

        String reward = TTUtil.formatPrice(inviteList.get(position).getEarnings());
        String otherRewards = inviteList.get(position).getOtherRewards();
        int ttGold = inviteList.get(position).getTtGold();

        // Codes 36, 38 and 39 share one label and 40 and 41 share another; any code outside 34 to
        // 42 falls to the default label.
        switch (inviteList.get(position).getType()) {
            case 34:
                holder.mTvVipName.setText("一路通会员");
                break;
            case 35:
                holder.mTvVipName.setText("路路通会员");
                break;
            case 36:
                holder.mTvVipName.setText("无忧车主用户");
                break;
            case 37:
                holder.mTvVipName.setText("月享无忧用户");
                break;
            case 38:
                holder.mTvVipName.setText("无忧车主用户");
                break;
            case 39:
                holder.mTvVipName.setText("无忧车主用户");
                break;
            case 40:
                holder.mTvVipName.setText("电车帮用户");
                break;
            case 41:
                holder.mTvVipName.setText("电车帮用户");
                break;
            case 42:
                holder.mTvVipName.setText("龙腾套餐用户");
                break;
            default:
                holder.mTvVipName.setText("注册用户");
                break;
        }

        // A dash is shown when the registration date is null or empty.
        if (!TextUtils.isEmpty(inviteList.get(position).getRegDate())) {
            holder.mTvTime.setText(inviteList.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("-");
        }

        int checkStatus = inviteList.get(position).getCheckStatus();
        // Status 0, 1 and 2 pick red, orange and green text with matching backgrounds; any other
        // value, including a negative one, gets the gray failed style. Colour and background are
        // both set in every branch, so a recycled row never keeps an earlier style.
        switch (checkStatus) {
            case 0:
                holder.mTvCheckStatus.setText("证件未上传");
                holder.mTvCheckStatus.setTextColor(holder.mRed);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_red);
                break;
            case 1:
                holder.mTvCheckStatus.setText("证件已上传");
                holder.mTvCheckStatus.setTextColor(holder.mOran);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_yellow);
                break;
            case 2:
                holder.mTvCheckStatus.setText("证件已通过");
                holder.mTvCheckStatus.setTextColor(holder.mGreen);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_green);
                break;
            default:
                holder.mTvCheckStatus.setText("证件未通过");
                holder.mTvCheckStatus.setTextColor(holder.mGray);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.bg_check_status_failed);
                break;
        }
        // A positive cash reward wins, prefixed by the other-rewards text and a tab when that is
        // present; for example, reward "5.00" with otherRewards "X" shows "X\t¥5.00". Without a
        // positive reward, otherRewards is shown alone, then a coin count when ttGold is nonzero,
        // else empty text. A reward string of "0.00" parses to 0 and counts as no reward.
        if (!TextUtils.isEmpty(reward) && Double.parseDouble(reward) > 0) {
            holder.mTvType.setText(TextUtils.isEmpty(otherRewards) ? String.format("¥%s", reward) : String.format("%s\t¥%s", otherRewards, reward));
        } else {
            if (!TextUtils.isEmpty(otherRewards)) {
                holder.mTvType.setText(String.format("%s", otherRewards));
            } else if(ttGold != 0) {
                holder.mTvType.setText(String.format("+%d个替替币", ttGold));
            } else {
                holder.mTvType.setText("");
            }
        }
        // The listener is replaced on every bind and uses the position captured at bind time to
        // read the id when clicked; clicks that fail Util.checkClickInterval are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            Intent intent = new Intent(context, InviteSecListActivity.class);
            // The numeric id is sent as a string extra under "uid" by concatenating it with an
            // empty string.
            intent.putExtra("uid", "" + inviteList.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return inviteList == null ? 0 : inviteList.size();
    }

    /**
     * Stores the given list reference and redraws all rows; passing null makes the list show no
     * rows.
     */
    public void setInviteList(List<InviteCodeBean.InviteListBean> inviteList) {
        this.inviteList = inviteList;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching binding class; the four ints hold
     * resolved colours for the status badge.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mIvAvatar;
        public TextView mTvPhone;
        public TextView mTvVipName;
        public TextView mTvType;
        public TextView mTvTime;
        public TextView mTvCheckStatus;
        public TextView mTvInvitePeople;
        public int mRed, mGreen, mOran, mGray;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
