/*
 * Shows a list of child comments in a RecyclerView, one row each with avatar, name, time line and
 * content. setComments replaces the list and redraws the rows, and onBindViewHolder reads the
 * row's bean by position to build styled text with clickable spans. Clicks on the row, on the
 * content after a reply prefix, or on the trailing reply word of the time line all go to the
 * single OnItemListener. Clicks on the avatar or on the replied-to name open
 * PersonalCenterActivity with a user id.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VNewsAllReportBean;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VNewsAllReportListAdapter extends RecyclerView.Adapter<VNewsAllReportListAdapter.VNewsReportDetailViewHolder> {

    public final LayoutInflater inflater;
    public OnItemListener onItemListener;
    /**
     * Null until setComments is called. The adapter keeps the caller's list reference, so later
     * changes to that list show only after another notify.
     */
    public List<VNewsAllReportBean.childCommentsBean> comments;
    public Context context;

    public VNewsAllReportListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Reporting zero rows while the list is null means onBindViewHolder, which indexes
        // comments directly, is never reached without a list.
        return comments == null ? 0 : comments.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(VNewsReportDetailViewHolder holder, final int position) {
        // Name and avatar are set when present, otherwise cleared or reset to the placeholder.
        if (!TextUtils.isEmpty(comments.get(position).getName()))
            holder.mTvName.setText(comments.get(position).getName());
        else holder.mTvName.setText("");
        if (!TextUtils.isEmpty(comments.get(position).getAvatar()))
            GlideUtil.loadWithPlaceholder(context, comments.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.ic_avatar_placeholder);
        else holder.mIvAvatar.setImageResource(R.mipmap.ic_avatar_placeholder);
        // With a region the line reads "createTime · ipRegion", e.g. "10:00" and "Beijing" give
        // "10:00 · Beijing". Whenever a time exists, this plain text is replaced further down.
        if (!TextUtils.isEmpty(comments.get(position).getCreateTime())) {
            if (!TextUtils.isEmpty(comments.get(position).getIpRegion()))
                holder.mTvTime.setText(String.format("%s · %s", comments.get(position).getCreateTime(), comments.get(position).getIpRegion()));
            else holder.mTvTime.setText(comments.get(position).getCreateTime());
        } else holder.mTvTime.setText("");
        if (!TextUtils.isEmpty(comments.get(position).getContent())) {
            // Without a replied-to user name the content is plain text. Otherwise it becomes "回复"
            // + name + ": " + content, split into three clickable ranges.
            if (TextUtils.isEmpty(comments.get(position).getCommentUserName()))
                holder.mTvContent.setText(comments.get(position).getContent());
            else {
                String name = comments.get(position).getCommentUserName();
                int nameLength = name.length();
                String textContent = "回复" + name + ": " + comments.get(position).getContent();
                SpannableString ss = new SpannableString(textContent);
                // Range 0 to 2 covers the two-character reply prefix; its click does nothing and
                // the span only styles it dark without underline.
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#1C1C1C"));
                        ds.setUnderlineText(false);
                    }
                }, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpanReply = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the profile of the user being replied to, using commentUserId, not
                        // the author's userId that the avatar click uses.
                        Intent intent = new Intent(context, PersonalCenterActivity.class);
                        intent.putExtra("USER_UID", comments.get(position).getCommentUserId());
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#999999"));
                        ds.setUnderlineText(false);
                    }
                };
                // end is the first index after the name. For name "Bob", the text "回复Bob: hi" has
                // the name at 2 to 5 and ": " at 5 to 7, so the content span runs from end + 2 = 7
                // to the text length.
                int end = nameLength + 2;
                ss.setSpan(clickableSpanReply, 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Replies to this comment with its own id, author, name and text; without
                        // a listener the click does nothing.
                        if (onItemListener != null) {
                            onItemListener.onReply(comments.get(position).getId(), comments.get(position).getUserId()
                                    , true, comments.get(position).getName(), comments.get(position).getContent());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#1C1C1C"));
                        ds.setUnderlineText(false);
                    }
                };
                ss.setSpan(clickableSpan, end + 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvContent.setLinksClickable(true);
                // A transparent highlight keeps the TextView from tinting the pressed span.
                holder.mTvContent.setHighlightColor(0x00000000);
                holder.mTvContent.setText(ss, TextView.BufferType.SPANNABLE);
                // LinkMovementMethod routes touches to the ClickableSpans; without it none of the
                // three ranges would react to clicks.
                holder.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else holder.mTvContent.setText("");
        // Rebuilds the time line whenever a creation time exists, replacing the plain text set
        // above; when it is empty the line keeps the empty text from that branch. A tab separates
        // the time from an appended clickable "回复".
        if (!TextUtils.isEmpty(comments.get(position).getCreateTime())) {
            String time;
            if (!TextUtils.isEmpty(comments.get(position).getIpRegion()))
                time = String.format("%s · %s\t", comments.get(position).getCreateTime(), comments.get(position).getIpRegion());
            else time = String.format("%s\t", comments.get(position).getCreateTime());
            // E.g. "10:00" without a region gives "10:00\t" of length 6, so the gray span covers 0
            // to 6 and the 12dp size and click spans cover the reply word at 6 to 8.
            int length = time.length();
            String textContent = time + "回复";
            SpannableString ss = new SpannableString(textContent);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true), length, length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onItemListener != null) {
                        // Same callback as the content click, but passes the literal "item" as
                        // content instead of the comment text.
                        onItemListener.onReply(comments.get(position).getId(), comments.get(position).getUserId()
                                , true, comments.get(position).getName(), "item");
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#666666"));
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, length, length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvTime.setLinksClickable(true);
            holder.mTvTime.setHighlightColor(0x00000000);
            holder.mTvTime.setText(ss, TextView.BufferType.SPANNABLE);
            holder.mTvTime.setMovementMethod(LinkMovementMethod.getInstance());
        }

        holder.mIvAvatar.setOnClickListener(v -> {
            // The click is ignored when Util.checkClickInterval returns false; the row click below
            // applies the same check.
            if (!Util.checkClickInterval()) return;
            Intent intent = new Intent(context, PersonalCenterActivity.class);
            intent.putExtra("USER_UID", comments.get(position).getUserId());
            context.startActivity(intent);
        });
        holder.itemView.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            if (onItemListener != null) {
                onItemListener.onReply(comments.get(position).getId(), comments.get(position).getUserId()
                        , true, comments.get(position).getName(), comments.get(position).getContent());
            }
        });
    }

    @Override
    public VNewsReportDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_v_news_all_report_list, parent, false);
        return new VNewsReportDetailViewHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, so their click handlers capture positions in
     * the new list.
     */
    public void setComments(List<VNewsAllReportBean.childCommentsBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * Every call in this adapter passes true for isFirstComment. content is the comment text
     * except for the time-line reply click, which passes "item".
     */
    public interface OnItemListener {
        void onReply(int commentID, int userId, boolean isFirstComment, String name, String content);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public static class VNewsReportDetailViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mIvAvatar;
        public TextView mTvContent;
        public TextView mTvName;
        public TextView mTvTime;

        public VNewsReportDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields through the matching view binding class; onBindViewHolder
            // relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
