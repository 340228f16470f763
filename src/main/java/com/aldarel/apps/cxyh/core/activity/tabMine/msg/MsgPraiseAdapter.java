/*
 * Binds praise messages to rows of item_msg_praise. setItems keeps the caller's list itself rather
 * than a copy and notifies a full data change; the activity passes its own praiseList. Each row
 * shows an unread dot when status is 0, the praiser's avatar and name, the time, and either the
 * first cover image or the description. Clicking the avatar opens the praiser's profile. Clicking
 * the row first reports the message as read through OnItemListener, then opens the praised report.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MsgPraiseListBean;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MsgPraiseAdapter extends RecyclerView.Adapter<MsgPraiseAdapter.MsgDetailViewHolder> {

    public final LayoutInflater inflater;
    public List<MsgPraiseListBean.resultBean> items;
    public OnItemListener onItemListener;
    /**
     * context is used both to load images and to start activities from the click listeners.
     */
    public Context context;

    public MsgPraiseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Both listeners look up items.get(position) at click time using the position from binding,
     * while status is read once when the row is bound.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(final MsgDetailViewHolder holder, final int position) {
        // Rows without praise data clear the holder's content and click listeners, then return.
        if (items.get(position).getPraise() == null) {
            holder.mTvName.setText("");
            holder.mTvTime.setText("");
            holder.mTvVContent.setText("");
            holder.mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
            holder.mIvCover.setImageDrawable(null);
            holder.mIvAvatar.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        final int status = items.get(position).getStatus();
        // A status of 0 marks an unread message; any other value hides the dot with INVISIBLE,
        // which keeps its space in the row.
        holder.mVReadStatus.setVisibility(status == 0 ? View.VISIBLE : View.INVISIBLE);
        // An empty or null avatar URL sets the default avatar directly; otherwise the default is
        // also passed to GlideUtil as the placeholder.
        if (!TextUtils.isEmpty(items.get(position).getPraise().getPraiseUserAvatar())) {
            GlideUtil.loadPlaceholder(context, items.get(position).getPraise().getPraiseUserAvatar(),
                    holder.mIvAvatar, R.mipmap.ic_default_avatar);
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
        }
        if (!TextUtils.isEmpty(items.get(position).getPraise().getPraiseUserName())) {
            holder.mTvName.setText(items.get(position).getPraise().getPraiseUserName());
        } else {
            // An empty name is replaced with a fixed notice text.
            holder.mTvName.setText("该用户已注销");
        }
        if (!TextUtils.isEmpty(items.get(position).getPraise().getCreateTime())) {
            // With a createTime, the text is the fixed label, two tabs and then the time; without
            // one, the label appears alone.
            holder.mTvTime.setText(String.format("赞了你的V报\t\t%s", items.get(position).getPraise().getCreateTime()));
        } else {
            holder.mTvTime.setText("赞了你的V报");
        }
        // When there is a cover, the cover is loaded and mTvVContent is cleared. Without one,
        // the cover is cleared and the text is set.
        if (items.get(position).getPraise().getImagesList().size() > 0) {
            GlideUtil.loadPlain(context, items.get(position).getPraise().getImagesList().get(0), holder.mIvCover);
            holder.mTvVContent.setText("");
        } else {
            holder.mIvCover.setImageDrawable(null);
            if (!TextUtils.isEmpty(items.get(position).getPraise().getDescription())) {
                holder.mTvVContent.setText(items.get(position).getPraise().getDescription());
            } else {
                holder.mTvVContent.setText("");
            }
        }

        //查看个人用户主页
        holder.mIvAvatar.setOnClickListener(v -> {
            // In both listeners, a click does something only when Util.checkClickInterval()
            // returns true.
            if (!Util.checkClickInterval()){
                return;
            }
            // A praiser id of 0 shows a notice instead of opening PersonalCenterActivity.
            if (items.get(position).getPraise().getPraiseUserId()==0){
                ToastUtil.showToastWithDuration(context, "该用户已注销", ToastUtil.duration);
                return;
            }
            Intent intent = new Intent(context, PersonalCenterActivity.class);
            intent.putExtra("USER_UID", items.get(position).getPraise().getPraiseUserId());
            context.startActivity(intent);
        });

        //条目点击
        holder.itemView.setOnClickListener(v -> {
            if (!Util.checkClickInterval()){
                return;
            }
            //标记未读消息为已读
            if (onItemListener != null && status == 0) {
                onItemListener.onItemRead(items.get(position).getId());
            }
            //跳转到V报详情
            if (items.get(position).getPraise().getReportId()==0){
                ToastUtil.showToastWithDuration(context, "该V报已删除", ToastUtil.duration);
                return;
            }
            Intent intent = new Intent(context, VNewsDetailActivity.class);
            intent.putExtra("id", items.get(position).getPraise().getReportId());
            intent.putExtra("index",1);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Before the first setItems, items is null and the list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public MsgDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.item_msg_praise, parent, false);
        return new MsgDetailViewHolder(itemView);
    }

    public void setItems(List<MsgPraiseListBean.resultBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * 条目点击监听
     */
    public interface OnItemListener {
        void onItemRead(int msgId);
    }

    public static class MsgDetailViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mIvAvatar;
        public View mVReadStatus;
        public TextView mTvName;
        public TextView mTvTime;
        public TextView mTvVContent;
        public ImageView mIvCover;

        public MsgDetailViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the six fields through
            // MsgPraiseAdapter$MsgDetailViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
