/*
 * Feeds a RecyclerView with rows for users in a praise list, each showing an avatar, a name and a
 * signature. Items arrive through setItems, which replaces the list and refreshes every row; until
 * then the count is zero. onCreateViewHolder inflates a row, and onBindViewHolder fills it from
 * the item at that position. Empty avatars get a placeholder image and empty signatures get a
 * fallback string. Tapping the avatar, if the click-interval check passes, opens
 * PersonalCenterActivity with the user's id under the USER_UID extra.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VNewsPraiseListBean;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VNewsPraiseListAdapter extends RecyclerView.Adapter<VNewsPraiseListAdapter.VNewsReportDetailViewHolder> {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Null until setItems is called. getItemCount reports zero for null, so the RecyclerView does
     * not bind rows before a list exists.
     */
    public List<VNewsPraiseListBean.ResultBean> items;

    public VNewsPraiseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(VNewsReportDetailViewHolder holder, int position) {
        // An empty name clears the text and an empty avatar shows the placeholder, so a recycled
        // row never keeps an earlier user's values.
        if(!TextUtils.isEmpty(items.get(position).getName())){
            holder.mTvName.setText(items.get(position).getName());
        }else {
            holder.mTvName.setText("");
        }
        if(!TextUtils.isEmpty(items.get(position).getAvatar())){
            GlideUtil.loadPlaceholder(context, items.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.ic_avatar_placeholder);
        }else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_avatar_placeholder);
        }
        if(!TextUtils.isEmpty(items.get(position).getSignature())){
            holder.mTvContent.setText(items.get(position).getSignature());
        }else {
            // An empty signature shows a resource string instead of blank text.
            holder.mTvContent.setText(context.getResources().getString(R.string.signature_empty_other));
        }
        // The position is captured at bind time, and items is read when the tap happens. If the
        // list is replaced before a rebind, the tap resolves against the current list at that
        // index.
        holder.mIvAvatar.setOnClickListener(v -> {
            // When Util.checkClickInterval returns false, the tap is dropped and no activity is
            // opened.
            if (!Util.checkClickInterval()) {
                return;
            }
            Intent intent = new Intent(context, PersonalCenterActivity.class);
            // The receiving activity reads the user's id under the key USER_UID, so the key must
            // match what it expects.
            intent.putExtra("USER_UID", items.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public VNewsReportDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = this.inflater.inflate(R.layout.item_v_news_praise_list, parent, false);
        return new VNewsReportDetailViewHolder(view);
    }

    public void setItems(List<VNewsPraiseListBean.ResultBean> items) {
        this.items = items;
        // Every visible row is rebound after a swap, because no finer-grained change is reported.
        notifyDataSetChanged();
    }


    /**
     * Holds the avatar, name and signature views of one row. ButterKnife fills the fields when the
     * holder is built, so each row looks up its views by id only once.
     */
    public static class VNewsReportDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        public CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_signature)
        public TextView mTvContent;


        public VNewsReportDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
