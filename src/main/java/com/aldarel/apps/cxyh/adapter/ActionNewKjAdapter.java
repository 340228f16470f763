/*
 * Shows a horizontal strip of bargain helpers, each cell with an avatar and a status label.
 * updateState sets how many helpers there are and whether the user has bargained, then redraws
 * everything. getItemCount and onBindViewHolder both read those two fields. Cell 0 depends on the
 * bargained flag and calls the listener when tapped while pending. Every other cell shows an
 * avatar picked by position from imageUrls.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ActionNewKjAdapter extends RecyclerView.Adapter<ActionNewKjAdapter.viewHolder> {

    public Context context;
    /**
     * Ten avatar addresses are added in the constructor and indexed by adapter position.
     */
    public List<String> imageUrls = new ArrayList<>();
    public int count;
    public OnClickListener onClickListener;
    public final LayoutInflater inflater;
    public boolean bargained;

    public ActionNewKjAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageUrls.add("https://images.example/app/activity/bargain/help/one.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/two.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/three.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/four.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/five.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/six.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/seven.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/eight.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/nine.png");
        imageUrls.add("https://images.example/app/activity/bargain/help/ten.png");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: a 1080 px screen with 30 dp at 90 px gives (1080 - 90) / 4.7 = 210.6, which is
        // cast to 210 px, so about 4.7 cells span the width.
        params.width = (int) ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 30.0F)) / 4.7);
        holder.itemView.setLayoutParams(params);

        // Only position 0 depends on bargained. Every later position is drawn as already
        // bargained.
        if (position == 0) {
            holder.mTvTitle.setText(bargained ? "已砍价" : "待砍价");
            if (bargained) {
                holder.mTvTitle.setTextColor(holder.mBlack);
                GlideUtil.loadPlain(context, imageUrls.get(position), holder.mAvatar);
            } else {
                holder.mTvTitle.setTextColor(holder.mGray);
                holder.mAvatar.setImageResource(R.mipmap.ic_bargain_pending_avatar);
            }
        } else {
            holder.mTvTitle.setText("已砍价");
            holder.mTvTitle.setTextColor(holder.mBlack);
            GlideUtil.loadPlain(context, imageUrls.get(position), holder.mAvatar);
        }
        holder.itemView.setOnClickListener(v -> {
            // A false result from Util.checkClickInterval drops the tap before any other check.
            if (!Util.checkClickInterval()) {
                return;
            }
            // Only cell 0 reacts, and only while not bargained. Taps on other cells do nothing
            // after the interval check.
            if (position == 0 && !bargained) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: count 0 gives one cell. Count 3 with bargained false gives 4 cells, and count 3
        // with bargained true gives 3 cells.
        return count == 0 ? 1 : (bargained ? count : count + 1);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_action_new_kj, parent, false);
        return new viewHolder(itemView);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * This is the only setter for count and bargained. notifyDataSetChanged rebinds every cell, so
     * widths, labels and avatars are all recomputed.
     */
    public void updateState(int count, boolean bargained) {
        this.count = count;
        this.bargained = bargained;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        public CircleImageView mAvatar;
        public TextView mTvTitle;
        public int mGray;
        public int mBlack;

        /**
         * ButterKnife.bind fills mAvatar, mTvTitle and the two colour ints through the matching
         * _ViewBinding class.
         */
        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
