/*
 * Fills a RecyclerView with invited users. Each row shows the avatar, mobile number, a label
 * chosen from the item's type code, the registration date, a colored badge for the document check
 * status, and a reward text. Tapping a row opens InviteSecListActivity, passing the item's id as
 * "uid". setInviteList replaces the backing list and redraws every row, and a null list counts as
 * empty. Each recycled row has its pending avatar load cleared.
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
import com.aldarel.apps.cxyh.bean.InviteListBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.viewHolder> {
    /**
     * Only the reference is stored, so later changes to this list show up only after setInviteList
     * or another notify call.
     */
    public List<InviteListBean.InviteBean> inviteList;
    public final LayoutInflater inflater;
    public Context context;

    public InviteListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mIvAvatar;
        public TextView mTvPhone;
        public TextView mTvVipName;
        public TextView mTvType;
        public TextView mTvTime;
        public TextView mTvCheckStatus;
        public TextView mTvInvitePeople;
        // Colors are filled in by the view binding
        public int mRed;
        public int mGreen;
        public int mOran;
        public int mGray;

        public viewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching viewHolder binding, which sets the view fields
            // and the four color ints used by onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.item_invitelist, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // Every branch below writes every view, because a recycled holder still shows the previous
        // row. Here, an empty avatar URL sets the placeholder directly, so the old image does not
        // stay.
        if (!TextUtils.isEmpty(inviteList.get(position).getAvatar())) {
            GlideUtil.loadPlaceholder(context, inviteList.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.temp_avatar);
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.temp_avatar);
        }

        // Uses String.format with the default locale, so the digits follow the device locale.
        holder.mTvInvitePeople.setText(String.format("邀请用户：%d人", inviteList.get(position).getInviteCount()));
        if (!TextUtils.isEmpty(inviteList.get(position).getMobile())) {
            holder.mTvPhone.setText(inviteList.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("");
        }

        String earnings = TTUtil.formatPrice(inviteList.get(position).getEarnings());

        String otherRewards = inviteList.get(position).getOtherRewards();

        int ttGold = inviteList.get(position).getTtGold();
        // The type codes map to labels. 36, 38 and 39 give the same label, 40 and 41 fall through
        // to one case, and any other code gets the registered-user label.
        switch (inviteList.get(position).getType()) {
            case 34:
                holder.mTvVipName.setText("一路通会员");
                break;
            case 42:
                // 龙腾套餐
                holder.mTvVipName.setText("龙腾套餐用户");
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
            case 41:
                // 电车帮
                holder.mTvVipName.setText("电车帮用户");
                break;
            default:
                holder.mTvVipName.setText("注册用户");
                break;
        }

        if (!TextUtils.isEmpty(inviteList.get(position).getRegDate())) {
            holder.mTvTime.setText(inviteList.get(position).getRegDate());
        } else {
            holder.mTvTime.setText("-");
        }

        // Check status 0, 1 and 2 give red, orange and green text with a matching frame. Any other
        // value, negatives included, gets the gray "not passed" style.
        switch (inviteList.get(position).getCheckStatus()) {
            case 0:
                holder.mTvCheckStatus.setText("证件未上传");
                holder.mTvCheckStatus.setTextColor(holder.mRed);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.text_view_frame_red);
                break;
            case 1:
                holder.mTvCheckStatus.setText("证件已上传");
                holder.mTvCheckStatus.setTextColor(holder.mOran);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.text_view_frame_oran);
                break;
            case 2:
                holder.mTvCheckStatus.setText("证件已通过");
                holder.mTvCheckStatus.setTextColor(holder.mGreen);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.text_view_frame_green);
                break;
            default:
                holder.mTvCheckStatus.setText("证件未通过");
                holder.mTvCheckStatus.setTextColor(holder.mGray);
                holder.mTvCheckStatus.setBackgroundResource(R.drawable.text_view_frame_gray);
                break;
        }

        // The reward text is chosen in order: positive earnings first (prefixed by otherRewards
        // and a tab when present), then otherRewards alone, then a non-zero ttGold as "+N" coins,
        // otherwise empty. For example, earnings "12.50" with otherRewards "A" gives "A\t¥12.50".
        // parseDouble throws if formatPrice returns non-numeric text.
        if (!TextUtils.isEmpty(earnings) && Double.parseDouble(earnings) > 0) {
            holder.mTvType.setText(TextUtils.isEmpty(otherRewards) ? String.format("¥%s", earnings) : String.format("%s\t¥%s", otherRewards, earnings));
        } else if (!TextUtils.isEmpty(otherRewards)) {
            holder.mTvType.setText(String.format("%s", otherRewards));
        } else if (ttGold != 0) {
            holder.mTvType.setText(String.format("+%d个替替币", ttGold));
        } else {
            holder.mTvType.setText("");
        }

        // checkClickInterval drops rapid repeat taps. The id is turned into a string because
        // InviteSecListActivity reads "uid" with getStringExtra.
        holder.itemView.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            Intent intent = new Intent(context, InviteSecListActivity.class);
            intent.putExtra("uid", "" + inviteList.get(position).getId());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setInviteList supplies a list, so the onBindViewHolder lookups never run
        // against a null list.
        return inviteList == null ? 0 : inviteList.size();
    }

    public void setInviteList(List<InviteListBean.InviteBean> inviteList) {
        this.inviteList = inviteList;
        // notifyDataSetChanged rebinds all rows, since there is no diff between the old list and
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull InviteListAdapter.viewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request cancels a pending load, so a slow response cannot draw an old
        // avatar into this holder after it is reused for another row.
        if (holder.mIvAvatar != null && context != null) {
            Glide.with(context).clear(holder.mIvAvatar);
        }
    }
}
