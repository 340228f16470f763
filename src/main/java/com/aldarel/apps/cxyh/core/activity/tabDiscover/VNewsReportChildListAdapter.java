/*
 * Shows the replies under one parent comment as rows, followed by a single footer row. setData
 * supplies the reply list, the parent comment and an id. getItemCount and getItemViewType add the
 * footer slot, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each
 * holder and wires its clicks. Taps on reply text, on the row or on the reply label go to the
 * OnItemListener, while the avatar and a reply target's name open PersonalCenterActivity. The
 * footer is shown only from three replies up and opens VNewsAllReportListActivity with the parent
 * comment's data in a Bundle.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.aldarel.apps.cxyh.bean.VNewsReportListBean;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VNewsReportChildListAdapter extends RecyclerView.Adapter {

    public Context context;
    public final LayoutInflater inflater;
    /**
     * Id forwarded as "vId" when the footer opens the full reply list; it is not the parent
     * comment's id, which comes from report.
     */
    public int reportId;
    /**
     * Replies shown as rows. When null the list is empty; otherwise the list size plus one footer
     * gives the item count.
     */
    public List<VNewsReportListBean.ResultBean.childCommentBean.childCommentsBean> comments;
    public VNewsReportListBean.ResultBean report;
    /**
     * Optional; every listener call below checks it for null first.
     */
    public OnItemListener itemListener;

    public VNewsReportChildListAdapter(Context ctx){
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so three replies give a count of 4 with the footer at
        // position 3.
        return comments == null?0:(comments.size()+1);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the reply count are rows (type 0) and the last slot is the footer (type
        // 1). With three replies, positions 0 to 2 give 0 and position 3 gives 1.
        return comments == null?0:(position<comments.size()?0:1);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Rows are told apart by holder class; the footer branch below handles the last slot.
        if (holder instanceof VNewsChildContentViewHolder){
            VNewsChildContentViewHolder viewHolder = (VNewsChildContentViewHolder) holder;

            // An empty avatar URL sets the placeholder directly instead of loading, which also
            // replaces any image left on a recycled view.
            if (!TextUtils.isEmpty(comments.get(position).getAvatar())){
                GlideUtil.loadPlaceholder(context,comments.get(position).getAvatar(),viewHolder.mIvAvatar, R.mipmap.ic_avatar_placeholder);
            }else {
                viewHolder.mIvAvatar.setImageResource(R.mipmap.ic_avatar_placeholder);
            }

            if (!TextUtils.isEmpty(comments.get(position).getName())){
                viewHolder.mTvName.setText(comments.get(position).getName());
            }else {
                viewHolder.mTvName.setText("");
            }

            // With no reply target the text is ": " plus the content. Otherwise it is the reply
            // label, the target name, ": " and the content.
            if (TextUtils.isEmpty(comments.get(position).getCommentUserName())){
                if (!TextUtils.isEmpty(comments.get(position).getContent())){

                    SpannableString msp = new SpannableString(": " + comments.get(position).getContent());
                    ClickableSpan cs = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#1C1C1C"));

                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View view) {
                            // Passes the row's comment id, author id, the parent comment id, the
                            // author name and the content; position is the one bound in this call.
                            if (itemListener != null)
                                itemListener.onItemClick(comments.get(position).getId(),
                                comments.get(position).getUserId(),
                                report.getId(),
                                comments.get(position).getName(),
                                comments.get(position).getContent());
                        }

                    };
                    // Starting the span at index 2 leaves ": " plain, so only the content reacts
                    // to taps.
                    msp.setSpan(cs,2,msp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.mTvContent.setLinksClickable(true);
                    viewHolder.mTvContent.setHighlightColor(Color.TRANSPARENT);
                    viewHolder.mTvContent.setText(msp, TextView.BufferType.SPANNABLE);
                    // LinkMovementMethod routes touches to ClickableSpans; without it the spans
                    // draw but never get clicks. The transparent highlight hides the tap
                    // background.
                    viewHolder.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }else {
                    viewHolder.mTvContent.setText("");
                }
            }else {
                if (!TextUtils.isEmpty(comments.get(position).getContent())){
                    //回复对象变色(位置)
                    String postStr = "回复";
                    //先显示没有变色的名字
                    String finalStr = postStr + comments.get(position).getCommentUserName() + ": "
                            + comments.get(position).getContent();

                    String nikeName = comments.get(position).getCommentUserName();
                    // Worked offsets: target "Bo" with content "hi" gives "回复Bo: hi", length 8.
                    // The label covers 0–2, the name 2–4, ": " 4–6 and the content 6–8.
                    int length = nikeName.length();
                    SpannableString msp = new SpannableString(finalStr);
                    // The two-character label keeps the dark text color, and its click does
                    // nothing.
                    msp.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#1C1C1C"));

                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View view) {

                        }

                    },0,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //点击回复人跳转
                    msp.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Tapping the target name opens that user's personal center with the
                            // target's id, not the row author's id.
                            Intent intent = new Intent(context, PersonalCenterActivity.class);
                            intent.putExtra("USER_UID",comments.get(position).getCommentUserId());
                            context.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The name is drawn gray to set it apart from the dark text around it.
                            ds.setColor(Color.parseColor("#999999"));
                            ds.setUnderlineText(false);
                        }
                    },2,length+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //点击回复评论被回复人
                    msp.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#1C1C1C"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View view) {
                            // Content after the ": " separator starts at length+4 and reports the
                            // same values as the plain-content case.
                            if (itemListener != null)
                                itemListener.onItemClick(comments.get(position).getId(),
                                        comments.get(position).getUserId(),
                                        report.getId(),
                                        comments.get(position).getName(),
                                        comments.get(position).getContent());
                        }

                    },length+2+2,msp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.mTvContent.setLinksClickable(true);
                    viewHolder.mTvContent.setHighlightColor(Color.TRANSPARENT);
                    viewHolder.mTvContent.setText(msp, TextView.BufferType.SPANNABLE);
                    viewHolder.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

                }else {
                    viewHolder.mTvContent.setText("");
                }
            }

            // The time line reads the creation time, an optional " · " and IP region, a tab, then
            // the two-character reply label as its last two characters.
            if (!TextUtils.isEmpty(comments.get(position).getCreateTime())){
                String timeString;
                if (!TextUtils.isEmpty(comments.get(position).getIpRegion())){
                    timeString = String.format("%s · %s\t",comments.get(position).getCreateTime(),comments.get(position).getIpRegion());
                }else {
                    timeString = String.format("%s\t",comments.get(position).getCreateTime());
                }
                // timeLength marks where the label starts. For example, "10:00" with no region
                // gives "10:00\t", length 6, so the label spans 6–8.
                int timeLength = timeString.length();

                String needString = timeString + "回复";
                SpannableString msp = new SpannableString(needString);

                //#999999
                msp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,timeLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置文字字体大小
                msp.setSpan(new AbsoluteSizeSpan(12, true), timeLength, timeLength+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The label is sized 12 in density-independent units and colored #666666. Its
                // click sends "item" as the content argument instead of the reply text.
                msp.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#666666"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View view) {
                        if (itemListener != null)
                            itemListener.onItemClick(comments.get(position).getId(),
                                    comments.get(position).getUserId(),
                                    report.getId(),
                                    comments.get(position).getName(),"item");
                    }

                },timeLength,timeLength+2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                viewHolder.mTvTime.setLinksClickable(true);
                viewHolder.mTvTime.setHighlightColor(Color.TRANSPARENT);
                viewHolder.mTvTime.setText(msp, TextView.BufferType.SPANNABLE);
                viewHolder.mTvTime.setMovementMethod(LinkMovementMethod.getInstance());
            }else {
                viewHolder.mTvTime.setText("");
            }

            // The avatar opens the row author's personal center under the "USER_UID" extra. A
            // false result from Util.checkClickInterval drops the tap.
            viewHolder.mIvAvatar.setOnClickListener(v->{
                if (!Util.checkClickInterval()){
                    return;
                }
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("USER_UID",comments.get(position).getUserId());
                context.startActivity(intent);
            });

            // A tap elsewhere on the row reports the same values as a content tap, after the same
            // interval check.
            viewHolder.itemView.setOnClickListener(v->{
                if (!Util.checkClickInterval()){
                    return;
                }
                if (itemListener != null)
                    itemListener.onItemClick(comments.get(position).getId(),
                            comments.get(position).getUserId(),
                            report.getId(),
                            comments.get(position).getName(),comments.get(position).getContent());
            });

        }else if (holder instanceof VNewsChildBotViewHolder){
            VNewsChildBotViewHolder viewHolder = (VNewsChildBotViewHolder) holder;

            // Fewer than three replies hide the footer. Its text and click listener are set only
            // when the parent's child-comment count is positive.
            if (comments.size()<3){
                viewHolder.mTvAllReport.setVisibility(View.GONE);
            }else {
                viewHolder.mTvAllReport.setVisibility(View.VISIBLE);
                if (report.getChildComment().getCount()>0) {
                    viewHolder.mTvAllReport.setText(String.format("查看全部%d条回复>>",report.getChildComment().getCount()));

                    viewHolder.itemView.setOnClickListener(v -> {

                        if (!Util.checkClickInterval()){
                            return;
                        }
                        // Builds the parent's time line the same way as a row's, or leaves it
                        // empty when the parent has no creation time.
                        String timeString = "";
                        if (!TextUtils.isEmpty(report.getCreateTime())){
                            if (!TextUtils.isEmpty(report.getIpRegion())){
                                timeString = String.format("%s · %s\t",report.getCreateTime(),report.getIpRegion());
                            }else {
                                timeString = String.format("%s\t",report.getCreateTime());
                            }
                        }
                        // The bundle carries the parent comment's fields plus reportId as "vId";
                        // VNewsAllReportListActivity receives it under the "bundle" extra.
                        Bundle bundle = new Bundle();
                        bundle.putString("avatar",report.getAvatar());
                        bundle.putString("name",report.getName());
                        bundle.putString("time",timeString);
                        bundle.putString("content",report.getContent());
                        bundle.putInt("commentId",report.getId());
                        bundle.putInt("userId",report.getUserId());
                        bundle.putInt("vId",reportId);

                        Intent intent = new Intent(context,VNewsAllReportListActivity.class);
                        intent.putExtra("bundle",bundle);
                        context.startActivity(intent);
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the reply-row layout and any other type inflates the footer layout,
        // matching getItemViewType.
        if (viewType == 0){
            View view = inflater.inflate(R.layout.item_v_news_report_child_list_2,parent,false);
            return new VNewsChildContentViewHolder(view);
        }else {
            View view = inflater.inflate(R.layout.item_v_news_report_child_list,parent,false);
            return new VNewsChildBotViewHolder(view);
        }
    }

    /**
     * Must run before rows bind. It replaces the list, the parent and the id together, then
     * redraws every row through notifyDataSetChanged.
     */
    public void setData(List<VNewsReportListBean.ResultBean.childCommentBean.childCommentsBean> list,
                        VNewsReportListBean.ResultBean report,int reportId){
        this.comments = list;
        this.report = report;
        this.reportId = reportId;
        notifyDataSetChanged();
    }

    public void setItemListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemListener {
        /**
         * Receives the reply id, its author id, the parent comment id, the author name, and either
         * the reply text or "item".
         */
        void onItemClick(int commentId,int userId,int reportId,String name,String content);
    }

    public static class VNewsChildContentViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mIvAvatar;
        public TextView mTvName;
        public TextView mTvContent;
        public TextView mTvTime;

        public VNewsChildContentViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four view fields through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }

    public static class VNewsChildBotViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvAllReport;

        public VNewsChildBotViewHolder(View itemView) {
            super(itemView);
            // Fills mTvAllReport the same way.
            ButterKnife.bind(this,itemView);
        }
    }

}
