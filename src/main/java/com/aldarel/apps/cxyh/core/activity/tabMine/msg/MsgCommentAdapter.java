/*
 * Shows a user's comment and reply notifications in a RecyclerView list. setMessages stores the
 * list and refreshes it, and onCreateViewHolder inflates item_msg_comment rows whose views Butter
 * Knife binds. onBindViewHolder clears each reused row, then fills it from the message at its
 * position. A message type containing report_comment is drawn from the message's comment part, and
 * any other non-empty type from its reply part. The row shows avatar, name, an action line with
 * time and region, a cover image or description, and the quoted comment. Taps open a profile, call
 * the registered OnItemListener, or open the report detail screen.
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
import com.aldarel.apps.cxyh.bean.MsgCommentAndReplyBean;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * messages is null until setMessages is called; getItemCount then reports zero, so binding never
 * reads a null list.
 */
public class MsgCommentAdapter extends RecyclerView.Adapter<MsgCommentAdapter.MsgDetailViewHolder> {

    public final LayoutInflater inflater;
    public Context context;
    /**
     * The caller's list, read by position on every bind and again inside every click handler at
     * tap time, so changing it changes what a later tap acts on.
     */
    public List<MsgCommentAndReplyBean.resultBean> messages ;

    /**
     * Receives report and read events; while it is null those taps do nothing past the
     * click-interval check.
     */
    public OnItemListener listener;

    /**
     * Both callbacks have empty default bodies, so a listener implements only the ones it needs.
     */
    public interface OnItemListener {
        /**
         * Called from either report button with the comment id, its author's id, the main comment
         * id and the report id, in that order.
         */
        default void onReportClick(int commentId,int commentUserId,int mainCommentId,int reportId) {

        }
        /**
         * Called with the message id when an unread row, one with status 0, is tapped.
         */
        default void onMessageRead(int id){}
    }
    public MsgCommentAdapter(Context context) {
        this.context = context;
        // The inflater comes from the given context and is reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MsgDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while layout params
        // still come from parent.
        View view = inflater.inflate(R.layout.item_msg_comment, parent, false);
        return new MsgDetailViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MsgDetailViewHolder holder, int position) {
        // The row is cleared first. With an empty or null messageType no row fields are set
        // here; only the item click listener below is assigned.
        clearRow(holder);
        if (!TextUtils.isEmpty(messages.get(position).getMessageType())) {

            // Status 0 means unread and makes the dot VISIBLE. Any other status, such as 1, makes
            // it INVISIBLE, which keeps its space in the layout.
            int isRead = messages.get(position).getStatus();
            holder.mVReadStatus.setVisibility(isRead == 0 ? View.VISIBLE : View.INVISIBLE);


            // This is a substring test. Any type containing report_comment takes the comment
            // branch, and every other non-empty type is treated as a reply.
            if (messages.get(position).getMessageType().contains("report_comment")) {//评论
                // In this branch the separator line, the quoted parent comment and the second
                // button stay hidden.
                holder.mVLine.setVisibility(View.GONE);
                holder.mTvUserComment.setVisibility(View.GONE);
                holder.mTvReportBtn2.setVisibility(View.GONE);
                // Without both comment levels, binding of this row ends here, before any listener
                // is set, so the cleared row has no click action.
                if (messages.get(position).getComment() == null) {
                    return;
                }
                if (messages.get(position).getComment().getComment() == null) {
                    return;
                }
                // A report id of 0 means the report is gone. The deleted-report notice then
                // replaces the content and no report button shows.
                if (messages.get(position).getComment().getReportId() != 0) {
                    // A comment id of 0 means the comment itself is gone; only a nonzero id shows
                    // the first report button.
                    if (messages.get(position).getComment().getComment().getCommentId() != 0) {
                        holder.mTvReportBtn1.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCommentContent())) {
                            holder.mTvReportContent.setText(messages.get(position).getComment().getComment().getCommentContent());
                        }

                    } else {
                        holder.mTvReportBtn1.setVisibility(View.GONE);
                        holder.mTvReportContent.setText("该评论已删除");
                    }
                } else {
                    holder.mTvReportBtn1.setVisibility(View.GONE);
                    holder.mTvReportContent.setText("该V报已删除");
                }

                // The avatar falls back to the placeholder when no URL is given.
                if (!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCommentUserAvatar())) {
                    GlideUtil.loadWithPlaceholder(context, messages.get(position).getComment().getComment().getCommentUserAvatar(), holder.mIvAvatar
                            , R.mipmap.ic_portrait_placeholder);
                } else {
                    holder.mIvAvatar.setImageResource(R.mipmap.ic_portrait_placeholder);
                }
                if (!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCommentUserName())) {
                    holder.mTvName.setText(messages.get(position).getComment().getComment().getCommentUserName());
                } else {
                    holder.mTvName.setText("该用户已注销");
                }
                // Example: with time T and region R the line reads as the action phrase, two tabs,
                // then "T · R". Without a region only the time follows, and without a time only
                // the phrase is shown.
                if (!TextUtils.isEmpty(messages.get(position).getComment().getComment().getCreateTime())) {
                    if (!TextUtils.isEmpty(messages.get(position).getComment().getComment().getIpRegion())) {
                        holder.mTvTime.setText(String.format("评论了你的v报\t\t%s · %s", messages.get(position).getComment().getComment().getCreateTime(), messages.get(position).getComment().getComment().getIpRegion()));
                    } else {
                        holder.mTvTime.setText(String.format("评论了你的v报\t\t%s", messages.get(position).getComment().getComment().getCreateTime()));
                    }
                } else {
                    holder.mTvTime.setText("评论了你的v报");
                }

                // The report's first image goes to the cover. With no image the description is
                // shown instead, and the cover keeps the null drawable set by clearRow.
                if (messages.get(position).getComment().getImagesList().size() > 0) {
                    GlideUtil.loadPlain(context, messages.get(position).getComment().getImagesList().get(0), holder.mIvCover);
                } else {
                    if (!TextUtils.isEmpty(messages.get(position).getComment().getDescription())) {
                        holder.mTvVContent.setText(messages.get(position).getComment().getDescription());
                    } else {
                        holder.mTvVContent.setText("");
                    }
                }
                // Each listener looks the message up again when tapped rather than keeping the
                // values seen during bind.
                holder.mIvAvatar.setOnClickListener(view -> {
                    // Clicks refused by Util.checkClickInterval are dropped.
                    if (!Util.checkClickInterval()) return;
                    // A user id of 0 stands for a removed account, so a toast is shown instead of
                    // opening the profile.
                    if (messages.get(position).getComment().getComment().getCommentUserId() == 0) {
                        ToastUtil.showToastWithDuration(context, "该用户已注销", ToastUtil.duration);
                        return;
                    }
                    Intent intent1 = new Intent(context, PersonalCenterActivity.class);
                    intent1.putExtra("USER_UID", messages.get(position).getComment().getComment().getCommentUserId());
                    context.startActivity(intent1);
                });
                // For a comment, the comment's own id is passed both as the first argument and as
                // the main comment id.
                holder.mTvReportBtn1.setOnClickListener(view -> {
                    if (!Util.checkClickInterval()) return;
                    if (listener != null) {
                        listener.onReportClick(messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getComment().getCommentUserId(),
                                messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getReportId());
                    }
                });
                // Sends the same arguments as the first button.
                holder.mTvReportBtn2.setOnClickListener(view -> {
                    if (!Util.checkClickInterval()) return;
                    if (listener != null) {
                        listener.onReportClick(messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getComment().getCommentUserId(),
                                messages.get(position).getComment().getComment().getCommentId(),
                                messages.get(position).getComment().getReportId());
                    }
                });

            } else {//回复

                // As in the comment branch, a missing reply part ends binding before any listener
                // is set.
                if (messages.get(position).getReply() == null) {
                    return;
                }
                if (messages.get(position).getReply().getReply() == null) {
                    return;
                }
                // Example with report 5 and reply 7: if the parent comment id is 3, the line, the
                // quoted parent and the second button show. A parent id of 0 shows only the first
                // button, and a reply id of 0 shows the deleted-comment notice with both buttons
                // hidden.
                if (messages.get(position).getReply().getReportId() != 0) {
                    if (messages.get(position).getReply().getReply().getReplyCommentId() != 0 && messages.get(position).getReply().getParentComment().getCommentId() != 0) {
                        holder.mVLine.setVisibility(View.VISIBLE);
                        holder.mTvUserComment.setVisibility(View.VISIBLE);
                        holder.mTvReportBtn1.setVisibility(View.GONE);
                        holder.mTvReportBtn2.setVisibility(View.VISIBLE);

                        // Text is set only when non-empty; otherwise the field stays blank from
                        // clearRow.
                        if (!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentContent())) {
                            holder.mTvReportContent.setText(messages.get(position).getReply().getReply().getReplyCommentContent());
                        }
                        if (!TextUtils.isEmpty(messages.get(position).getReply().getParentComment().getCommentContent())) {
                            holder.mTvUserComment.setText(messages.get(position).getReply().getParentComment().getCommentContent());
                        }


                    }else {
                        if (messages.get(position).getReply().getReply().getReplyCommentId() != 0 && messages.get(position).getReply().getParentComment().getCommentId() == 0) {
                            holder.mVLine.setVisibility(View.GONE);
                            holder.mTvUserComment.setVisibility(View.GONE);
                            holder.mTvReportBtn1.setVisibility(View.VISIBLE);
                            holder.mTvReportBtn2.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentContent())) {
                                holder.mTvReportContent.setText(messages.get(position).getReply().getReply().getReplyCommentContent());
                            }
                        }else {
                            holder.mVLine.setVisibility(View.GONE);
                            holder.mTvUserComment.setVisibility(View.GONE);
                            holder.mTvReportBtn1.setVisibility(View.GONE);
                            holder.mTvReportBtn2.setVisibility(View.GONE);
                            holder.mTvReportContent.setText("该评论已删除");
                        }


                    }
                } else {
                    // With report id 0, every optional part is hidden and the deleted-report
                    // notice is shown.
                    holder.mVLine.setVisibility(View.GONE);
                    holder.mTvUserComment.setVisibility(View.GONE);
                    holder.mTvReportBtn1.setVisibility(View.GONE);
                    holder.mTvReportBtn2.setVisibility(View.GONE);
                    holder.mTvReportContent.setText("该V报已删除");
                }

                // Avatar, name and action line follow the comment branch's rules but read the
                // reply's author and use the reply phrase.
                if (!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentUserAvatar())) {
                    GlideUtil.loadWithPlaceholder(context, messages.get(position).getReply().getReply().getReplyCommentUserAvatar(), holder.mIvAvatar
                            , R.mipmap.ic_portrait_placeholder);
                } else {
                    holder.mIvAvatar.setImageResource(R.mipmap.ic_portrait_placeholder);
                }
                if (!TextUtils.isEmpty(messages.get(position).getReply().getReply().getReplyCommentUserName())) {
                    holder.mTvName.setText(messages.get(position).getReply().getReply().getReplyCommentUserName());
                } else {
                    holder.mTvName.setText("该用户已注销");
                }

                if (!TextUtils.isEmpty(messages.get(position).getReply().getReply().getCreateTime())) {
                    if (!TextUtils.isEmpty(messages.get(position).getReply().getReply().getIpRegion())) {
                        holder.mTvTime.setText(String.format("回复了你的评论\t\t%s · %s", messages.get(position).getReply().getReply().getCreateTime(), messages.get(position).getReply().getReply().getIpRegion()));
                    } else {
                        holder.mTvTime.setText(String.format("回复了你的评论\t\t%s", messages.get(position).getReply().getReply().getCreateTime()));
                    }
                } else {
                    holder.mTvTime.setText("回复了你的评论");
                }


                // Cover or description is chosen from the report's images, as in the comment
                // branch.
                if (messages.get(position).getReply().getImagesList().size() > 0) {
                    GlideUtil.loadPlain(context, messages.get(position).getReply().getImagesList().get(0), holder.mIvCover);
                } else {
                    if (!TextUtils.isEmpty(messages.get(position).getReply().getDescription())) {
                        holder.mTvVContent.setText(messages.get(position).getReply().getDescription());
                    } else {
                        holder.mTvVContent.setText("");
                    }
                }
                // Opens the reply author's profile, passing the id under USER_UID; an id of 0
                // gives the removed-account toast instead.
                holder.mIvAvatar.setOnClickListener(view -> {
                    if (!Util.checkClickInterval()) return;
                    if (messages.get(position).getReply().getReply().getReplyCommentUserId() == 0) {
                        ToastUtil.showToastWithDuration(context, "该用户已注销", ToastUtil.duration);
                        return;
                    }
                    Intent intent1 = new Intent(context, PersonalCenterActivity.class);
                    intent1.putExtra("USER_UID", messages.get(position).getReply().getReply().getReplyCommentUserId());
                    context.startActivity(intent1);
                });
                holder.mTvReportBtn1.setOnClickListener(view -> {
                    if (!Util.checkClickInterval()) return;
                    if (listener != null) {
                        // A reply report sends the reply id, the reply's author, the parent
                        // comment id as the main comment id, and the report id.
                        listener.onReportClick(messages.get(position).getReply().getReply().getReplyCommentId(),
                                messages.get(position).getReply().getReply().getReplyCommentUserId(),
                                messages.get(position).getReply().getParentComment().getCommentId(),
                                messages.get(position).getReply().getReportId());
                    }
                });
                holder.mTvReportBtn2.setOnClickListener(view -> {
                    if (!Util.checkClickInterval()) return;
                    if (listener != null) {
                        listener.onReportClick(messages.get(position).getReply().getReply().getReplyCommentId(),
                                messages.get(position).getReply().getReply().getReplyCommentUserId(),
                                messages.get(position).getReply().getParentComment().getCommentId(),
                                messages.get(position).getReply().getReportId());
                    }
                });
            }
        }


        // The row tap is set for every row that is not left by an early return above, including
        // rows with an empty type.
        holder.itemView.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) return;
            if (listener != null) {
                // The read notice is sent before any type or report check, so a tap on a deleted
                // report still reports the message as read. The status field itself is not changed
                // here.
                if (messages.get(position).getStatus()==0) {
                    listener.onMessageRead(messages.get(position).getId());
                }
            }
            // With an empty type, only the read notice is sent and nothing is opened.
            if (TextUtils.isEmpty(messages.get(position).getMessageType())) return;
            if (messages.get(position).getMessageType().contains("report_comment")) {
                // A report id of 0 gives a toast instead of opening the detail screen.
                if (messages.get(position).getComment().getReportId()==0) {
                    ToastUtil.showToastWithDuration(context, "该V报已删除", ToastUtil.duration);
                    return;
                }
            }else {
                if (messages.get(position).getReply().getReportId()==0) {
                    ToastUtil.showToastWithDuration(context, "该V报已删除", ToastUtil.duration);
                    return;
                }
            }
            // The detail screen gets the report id under the key "id". The id comes from the
            // comment or reply part, chosen by the same type test as in binding.
            Intent intent = new Intent(context, VNewsDetailActivity.class);
            if (messages.get(position).getMessageType().contains("report_comment")) {
                intent.putExtra("id", messages.get(position).getComment().getReportId());
            }else {
                intent.putExtra("id", messages.get(position).getReply().getReportId());
            }

            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages ==null?0: messages.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row. Later changes to that list appear
     * only after another notify call.
     */
    public void setMessages(List<MsgCommentAndReplyBean.resultBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }
    /**
     * Its fields are set by ButterKnife.bind in the constructor, through the generated binding
     * class.
     */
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

        public MsgDetailViewHolder(View view) {
            super(view);
            // Binding happens here because onBindViewHolder and clearRow use these fields as soon
            // as the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the report and read callbacks.
     */
    public void setOnItemListener(OnItemListener l) {
        listener = l;
    }

    /**
     * Resets the texts, images, report buttons and listeners left from a reused row's previous
     * message before the new one is applied.
     */
    private void clearRow(MsgDetailViewHolder holder) {
        holder.mTvName.setText("");
        holder.mTvTime.setText("");
        holder.mTvVContent.setText("");
        holder.mTvReportContent.setText("");
        holder.mTvUserComment.setText("");
        holder.mIvAvatar.setImageResource(R.mipmap.ic_portrait_placeholder);
        // A null drawable leaves the cover empty when the new message has no image.
        holder.mIvCover.setImageDrawable(null);
        holder.mTvReportBtn1.setVisibility(View.GONE);
        holder.mTvReportBtn2.setVisibility(View.GONE);
        // Removing the old listeners stops taps on a reused row from acting for its previous
        // binding when the new bind returns early.
        holder.mIvAvatar.setOnClickListener(null);
        holder.mTvReportBtn1.setOnClickListener(null);
        holder.mTvReportBtn2.setOnClickListener(null);
        holder.itemView.setOnClickListener(null);
    }

}
