/*
 * Renders invited users in InviteListActivity's recycler, one row per entry of the list the
 * activity passes to setInvites. A row shows a rounded avatar or a default image, the mobile
 * number, and one of three labels chosen by the entry's type. When a row is recycled, its pending
 * image load is cleared.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InviteListBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.viewHolder> {

    public final LayoutInflater inflater;
    /**
     * Held by reference, not copied, and null until setInvites is first called.
     */
    public List<InviteListBean.InviteBean> invites;
    public Context context;

    public InviteListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // A missing or empty avatar URL sets the default image directly, which also replaces any
        // image left in a reused row.
        if (!TextUtils.isEmpty(invites.get(position).getAvatar())) {
            GlideUtil.loadRoundedSized(context, invites.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.ic_avatar_default, DensityUtil.dp2px(2));
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_avatar_default);
        }
        // With no mobile the text is cleared, so a reused row cannot show the previous row's
        // number.
        if (!TextUtils.isEmpty(invites.get(position).getMobile())) {
            holder.mTvPhone.setText(invites.get(position).getMobile());
        } else {
            holder.mTvPhone.setText("");
        }
        // Types 34 and 35 each pick their own label; every other value, including 0, gets the
        // third.
        if (invites.get(position).getType() == 34) {
            holder.mTvType.setText("一路通会员");
        } else if (invites.get(position).getType() == 35) {
            holder.mTvType.setText("路路通会员");
        } else {
            holder.mTvType.setText("普通会员");
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero items before setInvites, so onBindViewHolder never reads a null list.
        return invites == null ? 0 : invites.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_invite, parent, false);
        return new viewHolder(view);
    }

    public void setInvites(List<InviteListBean.InviteBean> invites) {
        this.invites = invites;
        // Every change redraws all rows; there is no per-item notification.
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull viewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide request stops a load that finishes late from writing an old avatar
        // into a rebound view.
        if (holder.mIvAvatar != null && context != null) {
            Glide.with(context).clear(holder.mIvAvatar);
        }
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mIvAvatar)
        public ImageView mIvAvatar;
        @BindView(R.id.mTvPhone)
        public TextView mTvPhone;
        @BindView(R.id.mTvType)
        public TextView mTvType;

        public viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
