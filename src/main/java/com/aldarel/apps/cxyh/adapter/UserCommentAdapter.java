/*
 * Lists user comments, each row showing the commenter name, a time label, the comment text and a
 * grid of its pictures. onBindViewHolder takes the UserCommentBean at the position and hands its
 * picture URLs to a new UserCommentPicAdapter on the row's MyGridView, so that nested adapter
 * loads the pictures. The comments list is set only in the constructor.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.UserCommentBean;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import java.util.List;

/**
 * 用户评论列表
 */
public class UserCommentAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<UserCommentBean> comments;
    public Context context;

    public UserCommentAdapter(Context context, List<UserCommentBean> comments) {
        this.context = context;
        this.comments = comments;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_user_comment, parent, false);
        return new UserCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserCommentViewHolder) {
            UserCommentViewHolder viewHolder = (UserCommentViewHolder) holder;
            UserCommentBean bean = comments.get(position);
            List<String> urls = bean.getPics();

            UserCommentViewHolder.getTitleView(viewHolder).setText(bean.getCommentName());
            // Time and content are set as hints, which show only while the TextView has no text;
            // the time is always the fixed label 今天, never a value from the bean.
            UserCommentViewHolder.getTimeView(viewHolder).setHint("今天");
            UserCommentViewHolder.getContentView(viewHolder).setHint(bean.getCommentContent());
            // A new grid adapter is made on every bind, replacing the one left by the row's
            // previous comment; a null picture list gives it zero cells.
            UserCommentPicAdapter adapter = new UserCommentPicAdapter(context, urls);
            UserCommentViewHolder.getPicGrid(viewHolder).setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Null comments mean zero rows.
        return comments == null ? 0 : comments.size();
    }

    public static class UserCommentViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView timeView;
        public TextView contentView;
        public MyGridView picGrid;

        public UserCommentViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.item_title);
            timeView = view.findViewById(R.id.item_time);
            contentView = view.findViewById(R.id.item_content);
            picGrid = view.findViewById(R.id.item_grid);
        }

        public static TextView getTitleView(UserCommentViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getTimeView(UserCommentViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getContentView(UserCommentViewHolder holder) {
            return holder.contentView;
        }

        public static MyGridView getPicGrid(UserCommentViewHolder holder) {
            return holder.picGrid;
        }
    }
}
