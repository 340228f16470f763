/*
 * Lists invited users in a RecyclerView; each row shows an avatar, a phone number and a membership
 * label chosen from the user's type. The whole list arrives through setInviteList and is read
 * again on every bind. Rows are inflated from item_invite_code and bound through ButterKnife in
 * viewHolder.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteCodeBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class InviteCodeAdapter extends RecyclerView.Adapter<InviteCodeAdapter.viewHolder> {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Null until setInviteList is called; getItemCount then returns 0, so onBindViewHolder never
     * reads a null list.
     */
    public List<InviteCodeBean.InviteListBean> inviteList;

    public InviteCodeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setInviteList(List<InviteCodeBean.InviteListBean> inviteList) {
        this.inviteList = inviteList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invite_code, parent, false);
        return new viewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Every branch sets its view, fallbacks included, so a recycled holder never keeps the
        // previous row's avatar or phone.
        if (!TextUtils.isEmpty(inviteList.get(position).getAvatar()))
            GlideUtil.loadRoundedSized(context, inviteList.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.code_logo, DensityUtil.dp2px(2));
        else holder.mIvAvatar.setImageResource(R.mipmap.code_logo);
        if (!TextUtils.isEmpty(inviteList.get(position).getMobile()))
            holder.mTvPhone.setText(inviteList.get(position).getMobile());
        else holder.mTvPhone.setText("");
        // Types 34 and 35 each get their own label; any other value, for example 0, gets the
        // ordinary member label.
        if (inviteList.get(position).getType() == 34)
            holder.mTvType.setText("一路通会员");
        else if (inviteList.get(position).getType() == 35)
            holder.mTvType.setText("路路通会员");
        else
            holder.mTvType.setText("普通会员");
    }

    @Override
    public int getItemCount() {
        return inviteList == null ? 0 : inviteList.size();
    }


    public static class viewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvAvatar;
        public TextView mTvPhone;
        public TextView mTvType;

        public viewHolder(View itemView) {
            super(itemView);
            // Fills mIvAvatar, mTvPhone and mTvType from itemView, which is why the fields need no
            // lookup here.
            ButterKnife.bind(this, itemView);
        }
    }

}
