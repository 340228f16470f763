/*
 * Shows a list of strings as rows of the store_left_item layout, with one TextView per row. There
 * is no constructor, so callers set the public items and inflater fields, and inflater must be set
 * before the first row is created.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import java.util.List;

public class StoreFragmentAdapter extends RecyclerView.Adapter {

    public List<String> items;
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // Null items give zero rows, so onBindViewHolder is never called for them.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String text = items.get(position);
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // returns this ViewHolder.
        ViewHolder.getTextView((ViewHolder) viewHolder).setText(text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.store_left_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_store_left_item);
        }

        public static TextView getTextView(ViewHolder holder) {
            return holder.textView;
        }
    }
}
