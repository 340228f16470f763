/*
 * Supplies image cells for a grid that shows at most nine image URLs. getView reuses each cell
 * through a holder kept as the view's tag. While a MyGridView parent is measuring, getView skips
 * image loading. Otherwise it loads the URL at 250x250 through GlideUtil and records the cell's
 * ImageView by position in imageViews. It also attaches a click handler that passes the position
 * to the listener set with setOnImageClickListener. Callers read the recorded views back through
 * getImageViews.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import java.util.List;

public class VNewsGridsAdapter extends BaseAdapter {

    /**
     * Maps each position to its ImageView. Only a getView call that gets past the measuring check
     * fills it, and binding the same position again overwrites the entry.
     */
    public SparseArray<ImageView> imageViews;

    public SparseArray<ImageView> getImageViews() {
        return imageViews;
    }

    public Context context;
    public List<String> items;

    public VNewsGridsAdapter(Context context, List<String> items, int matchCount) {
        this.context = context;
        this.items = items;
        if (imageViews == null) {
            imageViews = new SparseArray<>();
        } else {
            imageViews.clear();
        }
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            // at most a 3x3 grid
            return Math.min(items.size(), 9);
        }
    }

    @Override
    public Object getItem(int position) {
        // Reads the whole list, so it is not limited by the nine-cell cap in getCount; callers
        // should stay below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // The view is inflated without a parent. The holder is stored as the tag so that a
            // recycled view skips the id lookup.
            convertView = View.inflate(parent.getContext(), R.layout.item_v_news_grids, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // skip loading images while the grid is only being measured
        if (parent instanceof MyGridView) {
            // A cell returned here has no image request, no entry in imageViews and no new click
            // handler. A recycled view keeps whatever its last full bind gave it.
            if (((MyGridView) parent).isMeasuring()) {
                return convertView;
            }
        }

        String item = items.get(position);
        GlideUtil.loadRoundedWithSizeAlt(context, item, holder.ivNavigation, 0, 250, 250);
        // Several positions can end up pointing at the same recycled ImageView. Each put keeps
        // only the latest view bound at that position.
        imageViews.put(position, holder.ivNavigation);
        // The lambda captures this call's position, so rebinding a recycled view replaces its
        // handler. The listener field is read at click time, so a listener set after binding still
        // receives clicks.
        holder.ivNavigation.setOnClickListener(v -> {
            if (onImageClickListener != null) {
                onImageClickListener.onImageClick(position, v);
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_navigation)
        public ImageView ivNavigation;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    public VNewsGridsAdapter.OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(VNewsGridsAdapter.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
