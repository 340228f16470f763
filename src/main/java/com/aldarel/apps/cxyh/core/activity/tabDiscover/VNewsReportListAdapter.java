/*
 * Shows a list of report comments, each row with an avatar, name, time, content and a nested list
 * of child comments. setData hands in the list and redraws all rows, onCreateViewHolder inflates a
 * row and its holder binds the views, and onBindViewHolder fills a row from the item at its
 * position and wires its clicks. Avatar clicks open the poster's personal page. Row clicks,
 * report-item clicks and clicks from the nested child list all go to the one OnItemListener set
 * through setOnItemListener, if there is one.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VNewsReportListBean;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.PersonalCenterActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.kongzue.dialog.util.view.ContentTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VNewsReportListAdapter extends RecyclerView.Adapter<VNewsReportListAdapter.VNewsReportDetailViewHolder> {

    public final LayoutInflater inflater;
    public Context context;
    /**
     * Passed unchanged to each nested child adapter along with that row's data.
     */
    public int reportType;
    public OnItemListener listener;
    /**
     * Null until setData is called; getItemCount treats null as empty, so no row is bound before
     * then.
     */
    public List<VNewsReportListBean.ResultBean> reports;

    public VNewsReportListAdapter(Context context, int reportType) {
        this.context = context;
        this.reportType = reportType;
        this.inflater = LayoutInflater.from(context);

    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(VNewsReportDetailViewHolder holder, int position) {
        // Every field is set on both branches, including empty ones, because holders are recycled
        // and would otherwise keep the previous row's text or image.
        if (!TextUtils.isEmpty(reports.get(position).getName()))
            holder.mTvName.setText(reports.get(position).getName());
        else holder.mTvName.setText("");
        if (!TextUtils.isEmpty(reports.get(position).getAvatar())) {
            GlideUtil.loadWithPlaceholder(context, reports.get(position).getAvatar(), holder.mIvAvatar, R.mipmap.ic_avatar_placeholder);
        } else {
            holder.mIvAvatar.setImageResource(R.mipmap.ic_avatar_placeholder);
        }
        // The time text joins creation time and region with a middle dot, as "<time> · <region>".
        // Without a region only the time is shown, and without a time the text is cleared even if
        // a region exists.
        if (!TextUtils.isEmpty(reports.get(position).getCreateTime())) {
            if (!TextUtils.isEmpty(reports.get(position).getIpRegion()))
                holder.mTvTime.setText(String.format("%s · %s", reports.get(position).getCreateTime(), reports.get(position).getIpRegion()));
            else
                holder.mTvTime.setText(reports.get(position).getCreateTime());
        } else holder.mTvTime.setText("");
        if (!TextUtils.isEmpty(reports.get(position).getContent())) {
            holder.mTvContent.setText(reports.get(position).getContent());

        } else holder.mTvContent.setText("");
        // A new child adapter is attached only when the row has at least one child comment. Rows
        // with none keep whatever adapter the recycled view already had and empty it with
        // setData(null, null, 0), so old replies do not show.
        if (reports.get(position).getChildComment() != null) {

            int size = reports.get(position).getChildComment().getChildComments().size();
            VNewsReportChildListAdapter adapter = new VNewsReportChildListAdapter(context);
            if (size > 0) {
                holder.mRecyclerChild.setLayoutManager(new LinearLayoutManager(context));
                holder.mRecyclerChild.setAdapter(adapter);
                holder.mRecyclerChild.setNestedScrollingEnabled(false);
                adapter.setData(reports.get(position).getChildComment().getChildComments(), reports.get(position), reportType);
                // Child clicks are passed to the outer listener unchanged, so the owner handles
                // replies and top-level comments the same way.
                adapter.setItemListener((reportId, userId, commentId, name, content) -> {
                    if (listener != null) {
                        listener.onItemClick(reportId, userId, commentId, name, content);
                    }
                });
            } else {
                VNewsReportChildListAdapter adapter2 = (VNewsReportChildListAdapter) holder.mRecyclerChild.getAdapter();
                if (adapter2 != null) {
                    adapter2.setData(null, null, 0);
                }
            }
        } else {
            VNewsReportChildListAdapter adapter2 = (VNewsReportChildListAdapter) holder.mRecyclerChild.getAdapter();
            if (adapter2 != null) {
                adapter2.setData(null, null, 0);
            }
        }
        holder.mIvAvatar.setOnClickListener(
                v -> {
                    // Clicks are ignored when Util.checkClickInterval returns false.
                    if (!Util.checkClickInterval()) return;
                    Intent intent = new Intent(context, PersonalCenterActivity.class);
                    intent.putExtra("USER_UID", reports.get(position).getUserId());
                    context.startActivity(intent);
                }
        );
        holder.mTvReportItem.setOnClickListener(
                v -> {
                    if (!Util.checkClickInterval()) return;
                    // Report-item clicks pass the comment id as both report id and comment id, and
                    // the literal "item" as content. This lets the listener tell them apart from
                    // whole-row clicks, which pass the comment text.
                    if (listener != null)
                        listener.onItemClick(reports.get(position).getId(), reports.get(position).getUserId(), reports.get(position).getId(), reports.get(position).getName(), "item");
                }
        );
        holder.itemView.setOnClickListener(
                v -> {
                    if (!Util.checkClickInterval()) return;
                    if (listener != null)
                        listener.onItemClick(reports.get(position).getId(), reports.get(position).getUserId(), reports.get(position).getId(), reports.get(position).getName(), reports.get(position).getContent());
                }
        );


    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public VNewsReportDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_v_news_report_list, parent, false);
        return new VNewsReportDetailViewHolder(view);
    }

    public void setData(List<VNewsReportListBean.ResultBean> reports) {
        this.reports = reports;
        // Stores the caller's list by reference and redraws all rows; passing null shows an empty
        // list.
        notifyDataSetChanged();
    }

    public static class VNewsReportDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.createComment_avatar)
        public CircleImageView mIvAvatar;
        @BindView(R.id.createComment_name)
        public TextView mTvName;
        @BindView(R.id.createComment_time)
        public TextView mTvTime;
        @BindView(R.id.createComment_content)
        public ContentTextView mTvContent;
        @BindView(R.id.createComment_at_text)
        public TextView mTvReportItem;
        @BindView(R.id.recyclerHostReplyChild)
        public RecyclerView mRecyclerChild;

        public VNewsReportDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public interface OnItemListener {
        /**
         * Receives the report id, user id, comment id, the poster's name, and either the comment
         * text or "item".
         */
        void onItemClick(int reportId, int userId, int reportCommentId, String change, String content);

    }
}
