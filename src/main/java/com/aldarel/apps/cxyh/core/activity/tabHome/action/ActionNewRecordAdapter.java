/*
 * Shows bargain history records as a list, one row per record, each with a message built from the
 * record's status and title and an optional time in brackets. setItems replaces the list and
 * refreshes every row. onCreateViewHolder inflates a row, whose holder binds its two text views.
 * onBindViewHolder then fills those views from the record at that position.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ActionBargainRecordBean;

import java.util.List;

public class ActionNewRecordAdapter extends RecyclerView.Adapter<ActionNewRecordAdapter.DetailViewHolder> {
    public final LayoutInflater inflater;
    public List<ActionBargainRecordBean.bargainHistoriesBean> items;

    public ActionNewRecordAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View carouselView = inflater.inflate(R.layout.item_action_new_record, parent, false);
        return new DetailViewHolder(carouselView);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        // items is only read once getItemCount has reported rows, and getItemCount reports none
        // while items is null.
        int status = items.get(position).getStatus();
        String time = items.get(position).getTime();
        String title;
        // replace removes every "x1" in the title, so a title of "A x1" becomes "A ".
        if (items.get(position).getTitle().contains("x1")){
            title = items.get(position).getTitle().replace("x1", "");
        } else {
            title = items.get(position).getTitle();
        }
        // Status 6 gives the expired message, 5 the cancelled one and 4 the success one. Any other
        // value, such as 0, also gives the expired message.
        switch (status) {
            case 6:
                holder.mTvTitle.setText(
                        String.format("很遗憾，您参与砍价的%s已过期", title));
                break;
            case 5:
                holder.mTvTitle.setText(
                        String.format("很遗憾，您参与砍价的%s已取消", title));
                break;
            case 4:
                holder.mTvTitle.setText(
                        String.format("恭喜您，您已成功砍价获得%s，可在【我的】-【优惠券】查看并使用",
                                items.get(position).getTitle()));
                break;
            default:
                holder.mTvTitle.setText(
                        String.format("很遗憾，您参与砍价的%s已过期", title));
                break;
        }

        // An empty or null time clears the time view's text.
        if (!TextUtils.isEmpty(time)) {
            holder.mTvTime.setText(String.format("(%s)", time));
        } else {
            holder.mTvTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no rows appear before the first setItems.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ActionBargainRecordBean.bargainHistoriesBean> items) {
        this.items = items;
        // The old and new lists are not compared, so every row is bound again.
        notifyDataSetChanged();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvTime;

        public DetailViewHolder(View itemView) {
            super(itemView);
            // Fills mTvTitle and mTvTime from the row view, so both are set before the adapter
            // binds any record.
            ButterKnife.bind(this, itemView);
        }
    }
}
