/*
 * Supplies one ImageView per picture URL to a grid and loads each URL with Glide. getView reuses
 * convertView when one is given, keeping its ImageView in a UserCommentPicViewHolder stored as the
 * view's tag, so findViewById runs only for newly inflated views.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aldarel.apps.cxyh.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 用户评论列表中的图片适配
 */
public class UserCommentPicAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public Context context;
    public List<String> urls;

    public UserCommentPicAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are unique only within the current list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserCommentPicViewHolder holder;

        if (convertView == null) {
            holder = new UserCommentPicViewHolder();
            // Inflated with a null root, so the layout params declared on the layout's root are
            // not applied.
            convertView = inflater.inflate(R.layout.layout_item_user_comment_pic, null);
            UserCommentPicViewHolder.setImage(holder, (ImageView) convertView.findViewById(R.id.item_pic));
            convertView.setTag(holder);
        } else {
            holder = (UserCommentPicViewHolder) convertView.getTag();
        }

        String url = urls.get(position);
        // Each call starts a new load into the possibly reused ImageView, and Glide replaces any
        // request still pending on that view.
        Glide.with(context)
                .load(url)
                .into(UserCommentPicViewHolder.getImage(holder));
        return convertView;
    }

    public static class UserCommentPicViewHolder {
        public ImageView image;

        public static ImageView getImage(UserCommentPicViewHolder holder) {
            return holder.image;
        }

        /**
         * Returns the same ImageView it stores.
         */
        public static ImageView setImage(UserCommentPicViewHolder holder, ImageView image) {
            holder.image = image;
            return image;
        }
    }
}
