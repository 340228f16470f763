/*
 * Lists message results in a RecyclerView, one item_message row each showing title, content and
 * creation time, and reports row taps with the bean and the tapped row view. The class has no
 * constructor, so the public inflater must be assigned before the first onCreateViewHolder;
 * messages may stay null, which shows no rows.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List<MessageBean.ResultBean> messages;
    public OnMessageItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only MessageViewHolder is ever created here, so the guard just skips any foreign holder.
        if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder holder = (MessageViewHolder) viewHolder;
            final MessageBean.ResultBean bean = messages.get(position);
            // The bean's values go straight to setText; a null title, content or time leaves that
            // view empty.
            MessageViewHolder.getTitleView(holder).setText(bean.getTitle());
            MessageViewHolder.getContentView(holder).setText(bean.getContent());
            MessageViewHolder.getCreateTimeView(holder).setText(bean.getCreateTime());
            // The listener field is read when the row is tapped, so it may be set or replaced
            // after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, holder.itemView);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final View view = inflater.inflate(R.layout.item_message, viewGroup, false);
        return new MessageViewHolder(view);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView createTimeView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null if item_message lacks an id, and the setText calls in
            // onBindViewHolder would then throw.
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            createTimeView = itemView.findViewById(R.id.tv_createTime);
        }

        public static TextView getTitleView(MessageViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getContentView(MessageViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getCreateTimeView(MessageViewHolder holder) {
            return holder.createTimeView;
        }
    }

    public interface OnMessageItemClickListener {
        void onItemClick(MessageBean.ResultBean bean, View view);
    }

}
