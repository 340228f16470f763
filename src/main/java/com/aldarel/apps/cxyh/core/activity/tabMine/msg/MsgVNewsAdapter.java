/*
 * Shows a list of message entries about the user's reports (comments, replies and praise) as rows
 * of a RecyclerView. onCreateViewHolder inflates the item layout, and the holder's constructor
 * binds its views. onBindViewHolder chooses the row content by checking the message type for
 * substrings, then wires click listeners. These open a user profile or the report detail screen,
 * or pass ids to an optional OnItemListener. setMessages swaps the whole list and redraws every
 * row, and getItemCount treats a null list as empty.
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
import com.aldarel.apps.cxyh.bean.MsgVNewsBean;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MsgVNewsAdapter extends RecyclerView.Adapter<MsgVNewsAdapter.MsgDetailViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row in onCreateViewHolder.
     */
    public final LayoutInflater inflater;
    public Context context;
    public OnItemListener onItemListener;
    /**
     * Null until setMessages runs. onBindViewHolder reads it without a null check, which works
     * because getItemCount reports 0 rows while it is null.
     */
    public List<MsgVNewsBean.resultBean> messages;

    public MsgVNewsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Each of the three branches below is chosen with contains, not equals, so a type containing
     * several of the substrings runs several branches in order, each overwriting the views the
     * previous one set. Example: "report_reply" runs only the reply branch, while a type holding
     * both "report_comment" and "report_praise" ends with the praise layout.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(final MsgDetailViewHolder holder, final int position) {
        // Cleared first because the early returns inside the branches leave the method before the
        // row listener is set again at the end, so such rows get no row click rather than the one
        // from the holder's previous item.
        holder.itemView.setOnClickListener(null);
        // With an empty message type none of the three branches run, so the holder keeps the text,
        // images and visibility of the item it last showed; name, time and avatar are reset below.
        if(!TextUtils.isEmpty(messages.get(position).getMessageType())){
            //v报评论
            if(messages.get(position).getMessageType().contains("report_comment")){
                // Returns in this branch happen after the visibility changes but before any text,
                // image or listener is set, so the holder keeps whatever name, time, avatar and
                // cover it already showed.
                holder.mVLine.setVisibility(View.GONE);
                holder.mTvUserComment.setVisibility(View.GONE);
                holder.mTvReportBtn2.setVisibility(View.GONE);
                holder.mTvReportContent.setVisibility(View.VISIBLE);
                if(messages.get(position).getComment() == null){
                    return;
                }
                if(messages.get(position).getComment().getComment() == null){
                    return;
                }
                //已删除的V报
                if(messages.get(position).getComment().getReportId() == 0){
                    holder.mTvReportBtn1.setVisibility(View.GONE);
                    holder.mTvReportContent.setText("该V报已删除");
                }else{
                    //已删除的评论
                    if(messages.get(position).getComment().getComment().getCommentId() == 0) {
                        holder.mTvReportBtn1.setVisibility(View.GONE);
                        holder.mTvReportContent.setText("该评论已删除");
                    }else {
                        holder.mTvReportBtn1.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCommentContent())){
                            holder.mTvReportContent.setText(messages.get(position).getComment().getComment().getCommentContent());
                        }else{
                            holder.mTvReportContent.setText("");
                        }
                    }
                }
                //获取头像
                if(!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCommentUserAvatar())){
                    GlideUtil.loadPlaceholder(context, messages.get(position).getComment().getComment().getCommentUserAvatar(), holder.mIvAvatar, R.mipmap.ic_default_avatar);
                }else{
                    holder.mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
                }
                //获取name
                if(!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCommentUserName())){
                    holder.mTvName.setText(messages.get(position).getComment().getComment().getCommentUserName());
                }else{
                    holder.mTvName.setText("该用户已注销");
                }
                //获取时间
                if(!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCreateTime())){
                    if(!TextUtils.isEmpty(messages.get(position).getComment().getComment().getIpRegion())){
                        holder.mTvTime.setText(String.format("评论了你的v报\t\t%s · %s",
                                messages.get(position).getComment().getComment().getCreateTime(),
                                messages.get(position).getComment().getComment().getIpRegion()));
                    }else{
                        holder.mTvTime.setText(String.format("评论了你的v报\t\t%s",
                                messages.get(position).getComment().getComment().getCreateTime()));
                    }
                }else{
                    holder.mTvTime.setText("评论了你的v报");
                }
                //获取V报图片
                if(messages.get(position).getComment().getImagesList().size() > 0){
                    GlideUtil.loadPlain(context, messages.get(position).getComment().getImagesList().get(0), holder.mIvCover);
                    holder.mTvVContent.setText("");
                }else{
                    holder.mIvCover.setImageDrawable(null);
                    if (!TextUtils.isEmpty(messages.get(position).getComment().getDescription())) {
                        holder.mTvVContent.setText(messages.get(position).getComment().getDescription());
                    } else {
                        holder.mTvVContent.setText("");
                    }
                }
                // A user id of 0 means an account that no longer exists: a toast is shown and
                // nothing opens. Any other id is passed to the profile screen under USER_UID. Each
                // listener here first asks Util.checkClickInterval and drops the click when it
                // returns false.
                holder.mIvAvatar.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) {
                        return;
                    }
                    if(messages.get(position).getComment().getComment().getCommentUserId() == 0){
                        ToastUtil.showToastWithDuration(context,"该用户已注销",ToastUtil.duration);
                        return;
                    }
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", messages.get(position).getComment().getComment().getCommentUserId());
                    context.startActivity(intent);
                });
                // Sends the comment id as both the first and the third argument, the comment's
                // user id second and the report id fourth. Nothing happens if no listener has been
                // set.
                holder.mTvReportBtn1.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) {
                        return;
                    }
                    if (onItemListener != null) {
                        onItemListener.onReport(
                                messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getComment().getCommentUserId(),
                                messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getReportId());
                    }
                });
                holder.mTvReportBtn2.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) {
                        return;
                    }
                    if (onItemListener != null) {
                        onItemListener.onReport(
                                messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getComment().getCommentUserId(),
                                //评论id
                                messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getReportId());
                    }
                });
            }

            //v报回复
            if(messages.get(position).getMessageType().contains("report_reply")){
                // The line, quoted comment and both buttons are hidden before the null checks and
                // set again inside the deletion branches below.
                holder.mVLine.setVisibility(View.GONE);
                holder.mTvUserComment.setVisibility(View.GONE);
                holder.mTvReportBtn1.setVisibility(View.GONE);
                holder.mTvReportBtn2.setVisibility(View.GONE);
                holder.mTvReportContent.setVisibility(View.VISIBLE);
                if(messages.get(position).getReply() == null){
                    return;
                }
                if(messages.get(position).getReply().getReply() == null){
                    return;
                }
                //已删除的V报
                if(messages.get(position).getReply().getReportId() == 0){
                    holder.mVLine.setVisibility(View.GONE);
                    holder.mTvUserComment.setVisibility(View.GONE);
                    holder.mTvReportBtn1.setVisibility(View.GONE);
                    holder.mTvReportBtn2.setVisibility(View.GONE);
                    holder.mTvReportContent.setText("该V报已删除");
                }else{
                    //有评论
                    if(messages.get(position).getReply().getReply().getReplyCommentId() != 0 && messages.get(position).getReply().getParentComment().getCommentId() != 0) {
                        holder.mVLine.setVisibility(View.VISIBLE);
                        holder.mTvUserComment.setVisibility(View.VISIBLE);
                        holder.mTvReportBtn1.setVisibility(View.GONE);
                        holder.mTvReportBtn2.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentContent())){
                            holder.mTvReportContent.setText(messages.get(position).getReply().getReply().getReplyCommentContent());
                        }else{
                            holder.mTvReportContent.setText("");
                        }
                        // Set only when non-empty, so an empty parent text leaves whatever this
                        // TextView showed for an earlier item.
                        if(!TextUtils.isEmpty(messages.get(position).getReply().getParentComment().getCommentContent())){
                            holder.mTvUserComment.setText(messages.get(position).getReply().getParentComment().getCommentContent());
                        }
                    }else if(messages.get(position).getReply().getReply().getReplyCommentId() != 0 && messages.get(position).getReply().getParentComment().getCommentId() == 0){
                        //已删除的评论
                        holder.mVLine.setVisibility(View.GONE);
                        holder.mTvUserComment.setVisibility(View.GONE);
                        holder.mTvReportBtn1.setVisibility(View.VISIBLE);
                        holder.mTvReportBtn2.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentContent())){
                            holder.mTvReportContent.setText(messages.get(position).getReply().getReply().getReplyCommentContent());
                        }else{
                            holder.mTvReportContent.setText("");
                        }
                    }else{
                        holder.mVLine.setVisibility(View.GONE);
                        holder.mTvUserComment.setVisibility(View.GONE);
                        holder.mTvReportBtn1.setVisibility(View.GONE);
                        holder.mTvReportBtn2.setVisibility(View.GONE);
                        holder.mTvReportContent.setText("该评论已删除");
                    }
                }
                //获取头像
                if(!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentUserAvatar())){
                    GlideUtil.loadPlaceholder(context, messages.get(position).getReply().getReply().getReplyCommentUserAvatar(), holder.mIvAvatar, R.mipmap.ic_default_avatar);
                }else{
                    holder.mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
                }
                //获取name
                if(!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentUserName())){
                    holder.mTvName.setText(messages.get(position).getReply().getReply().getReplyCommentUserName());
                }else{
                    holder.mTvName.setText("该用户已注销");
                }
                //获取时间
                if(!TextUtils.isEmpty(messages.get(position).getReply().getReply().getCreateTime())){
                    if(!TextUtils.isEmpty(messages.get(position).getReply().getReply().getIpRegion())){
                        holder.mTvTime.setText(String.format("回复了你的评论\t\t%s · %s",
                                messages.get(position).getReply().getReply().getCreateTime(),
                                messages.get(position).getReply().getReply().getIpRegion()));
                    }else{
                        holder.mTvTime.setText(String.format("回复了你的评论\t\t%s",
                                messages.get(position).getReply().getReply().getCreateTime()));
                    }
                }else{
                    holder.mTvTime.setText("回复了你的评论");
                }
                //获取V报图片
                if(messages.get(position).getReply().getImagesList().size() > 0){
                    GlideUtil.loadPlain(context, messages.get(position).getReply().getImagesList().get(0), holder.mIvCover);
                    holder.mTvVContent.setText("");
                }else{
                    holder.mIvCover.setImageDrawable(null);
                    if(!TextUtils.isEmpty(messages.get(position).getReply().getDescription())){
                        holder.mTvVContent.setText(messages.get(position).getReply().getDescription());
                    }else{
                        holder.mTvVContent.setText("");
                    }
                }
                holder.mIvAvatar.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) {
                        return;
                    }
                    if(messages.get(position).getReply().getReply().getReplyCommentUserId() == 0){
                        ToastUtil.showToastWithDuration(context,"该用户已注销",ToastUtil.duration);
                        return;
                    }
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", messages.get(position).getReply().getReply().getReplyCommentUserId());
                    context.startActivity(intent);
                });
                // Both buttons in this branch send the same four values: reply comment id, reply
                // user id, parent comment id and report id.
                holder.mTvReportBtn1.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) {
                        return;
                    }
                    if (onItemListener != null) {
                        onItemListener.onReport(
                                messages.get(position).getReply().getReply().getReplyCommentId(),
                                messages.get(position).getReply().getReply().getReplyCommentUserId(),
                                //评论id
                                messages.get(position).getReply().getParentComment().getCommentId(),
                                messages.get(position).getReply().getReportId());
                    }
                });
                holder.mTvReportBtn2.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) {
                        return;
                    }
                    if (onItemListener != null) {
                        onItemListener.onReport(
                                messages.get(position).getReply().getReply().getReplyCommentId(),
                                messages.get(position).getReply().getReply().getReplyCommentUserId(),
                                //评论id
                                messages.get(position).getReply().getParentComment().getCommentId(),
                                messages.get(position).getReply().getReportId());
                    }
                });
            }

            //v报点赞
            if(messages.get(position).getMessageType().contains("report_praise")){
                // Praise rows show no reply content, line, quoted comment or buttons. A null
                // praise object returns before any text or listener is set.
                holder.mVLine.setVisibility(View.GONE);
                holder.mTvUserComment.setVisibility(View.GONE);
                holder.mTvReportBtn1.setVisibility(View.GONE);
                holder.mTvReportBtn2.setVisibility(View.GONE);
                holder.mTvReportContent.setVisibility(View.GONE);
                if(messages.get(position).getPraise() == null){
                    return;
                }
                //获取头像
                if(!TextUtils.isEmpty(messages.get(position).getPraise().getPraiseUserAvatar())){
                    GlideUtil.loadPlaceholder(context, messages.get(position).getPraise().getPraiseUserAvatar(), holder.mIvAvatar, R.mipmap.ic_default_avatar);
                }else{
                    holder.mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
                }
                //获取name
                if(!TextUtils.isEmpty(messages.get(position).getPraise().getPraiseUserName())){
                    holder.mTvName.setText(messages.get(position).getPraise().getPraiseUserName());
                }else{
                    holder.mTvName.setText("该用户已注销");
                }
                //获取时间
                if(!TextUtils.isEmpty(messages.get(position).getPraise().getCreateTime())){
                    holder.mTvTime.setText(String.format("赞了你的V报\t\t%s", messages.get(position).getPraise().getCreateTime()));
                }else{
                    holder.mTvTime.setText("赞了你的V报");
                }
                //获取V报图片
                if(messages.get(position).getPraise().getImagesList().size() > 0){
                    GlideUtil.loadPlain(context, messages.get(position).getPraise().getImagesList().get(0), holder.mIvCover);
                    holder.mTvVContent.setText("");
                }else{
                    holder.mIvCover.setImageDrawable(null);
                    if(!TextUtils.isEmpty(messages.get(position).getPraise().getDescription())){
                        holder.mTvVContent.setText(messages.get(position).getPraise().getDescription());
                    }else{
                        holder.mTvVContent.setText("");
                    }
                }
                // Only the avatar gets a listener in this branch; mTvReportBtn1 and mTvReportBtn2
                // keep any listener from an earlier binding but stay hidden.
                holder.mIvAvatar.setOnClickListener(v -> {
                    if (!Util.checkClickInterval()) {
                        return;
                    }
                    if(messages.get(position).getPraise().getPraiseUserId() == 0){
                        ToastUtil.showToastWithDuration(context,"该用户已注销",ToastUtil.duration);
                        return;
                    }
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", messages.get(position).getPraise().getPraiseUserId());
                    context.startActivity(intent);
                });
            }
        }else{
            // This also covers a null type, since TextUtils.isEmpty treats null as empty.
            holder.mTvName.setText("");
            holder.mTvTime.setText("");
            holder.mIvAvatar.setImageResource(R.mipmap.ic_default_avatar);
            holder.mIvAvatar.setOnClickListener(null);
        }

        // Unlike the binding code, this reads the matching sub-object without a null check, so it
        // expects it to be present. A report id of 0 shows a toast and stops before any navigation.
        holder.itemView.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Only null stops here. An empty type passes, matches none of the contains checks and
            // opens the detail screen with no id extra.
            if(messages.get(position).getMessageType() == null){
                return;
            }
            if(messages.get(position).getMessageType().contains("report_comment")){
                //v报被删除
                if(messages.get(position).getComment().getReportId() == 0){
                    ToastUtil.showToastWithDuration(context,"该V报已删除",ToastUtil.duration);
                    return;
                }
            }
            if(messages.get(position).getMessageType().contains("report_reply")){
                //v报被删除
                if(messages.get(position).getReply().getReportId() == 0){
                    ToastUtil.showToastWithDuration(context,"该V报已删除",ToastUtil.duration);
                    return;
                }
            }
            if(messages.get(position).getMessageType().contains("report_praise")){
                //v报被删除
                if(messages.get(position).getPraise().getReportId() == 0){
                    ToastUtil.showToastWithDuration(context,"该V报已删除",ToastUtil.duration);
                    return;
                }
            }
            // The id extra comes from the sub-object matching the type. If several substrings
            // match, the later putExtra replaces the earlier one, so praise's id wins. Only praise
            // rows add index 1.
            Intent intent = new Intent(context, VNewsDetailActivity.class);
            if(messages.get(position).getMessageType().contains("report_comment")){
                intent.putExtra("id", messages.get(position).getComment().getReportId());
            }
            if(messages.get(position).getMessageType().contains("report_reply")){
                intent.putExtra("id", messages.get(position).getReply().getReportId());
            }
            if(messages.get(position).getMessageType().contains("report_praise")) {
                intent.putExtra("id", messages.get(position).getPraise().getReportId());
                intent.putExtra("index", 1);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding runs before setMessages.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public MsgDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. false leaves attaching to RecyclerView,
        // which adds the view itself.
        View inflate = inflater.inflate(R.layout.item_msg_v_news, parent, false);
        return new MsgDetailViewHolder(inflate);
    }

    /**
     * Keeps the given list by reference and redraws every row. Later changes made to that same
     * list show up only after another notify call.
     */
    public void setMessages(List<MsgVNewsBean.resultBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public static class MsgDetailViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mIvAvatar;
        public View mVReadStatus;
        public TextView mTvName;
        public TextView mTvTime;
        public TextView mTvVContent;
        public ImageView mIvCover;
        public TextView mTvReportContent;
        public View mVLine;
        public TextView mTvUserComment;
        public TextView mTvReportBtn1;
        public TextView mTvReportBtn2;

        public MsgDetailViewHolder(View itemView) {
            super(itemView);
            // Fills every view field from itemView; the returned Unbinder is not stored, so the
            // holder never clears its bindings.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May be null, in which case report-button clicks are dropped after the interval check.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        /**
         * Every call in this adapter passes four ints in the order: item comment id, that
         * comment's user id, comment id, report id.
         */
        void onReport(int receiverUid, int receiverCommentId, int commendId, int reportId);
    }
}
