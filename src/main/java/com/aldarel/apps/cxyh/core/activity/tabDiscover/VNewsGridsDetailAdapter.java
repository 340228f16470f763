/*
 * Supplies image cells for a larger detail grid of at most nine image URLs, using the click
 * listener type of VNewsGridsAdapter. Each cell is sized once, when it is first inflated, to a
 * square share of the screen width chosen by columns. After that it is reused through a holder
 * kept as the view's tag. As in the smaller grid, loading is skipped while a MyGridView parent is
 * measuring. Otherwise the URL is loaded at 300x300, the ImageView is recorded by position, and a
 * click passes that position to the listener.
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
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class VNewsGridsDetailAdapter extends BaseAdapter {

    public SparseArray<ImageView> imageViews;

    public void setOnImageClickListener(VNewsGridsAdapter.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public VNewsGridsAdapter.OnImageClickListener onImageClickListener;

    public SparseArray<ImageView> getImageViews() {
        return imageViews;
    }

    public Context context;
    public List<String> items;
    /**
     * Set from the constructor's matchCount. A value of 4 selects the two-per-row cell size in
     * getView; any other value gives three per row.
     */
    public int columns;

    public VNewsGridsDetailAdapter(Context context, List<String> items, int couCount, int matchCount) {
        this.context = context;
        this.items = items;
        this.columns = matchCount;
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
            convertView = View.inflate(parent.getContext(), R.layout.item_v_news_grids_detail, null);
            holder = new ViewHolder(convertView);
            // Sizing happens only on inflation. A recycled view keeps the size it got then, so
            // changing columns after cells exist does not resize them.
            ViewGroup.LayoutParams layoutParams = holder.ivNavigation.getLayoutParams();
            // four images are laid out two per row, otherwise three per row
            if (columns == 4){
                // Both sides use the same formula, so cells stay square, and integer division
                // drops any remainder. For example, on a 1080 px wide screen where 38 dp converts
                // to 114 px, each side is (1080 - 114) / 2 = 483 px.
                layoutParams.width = (ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(38.0F)) / 2;
                layoutParams.height = (ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(38.0F)) / 2;
            }else {
                // If 46 dp converts to 138 px on a 1080 px screen, each side is (1080 - 138) / 3 =
                // 314 px.
                layoutParams.width = (ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(46.0F)) / 3;
                layoutParams.height = (ScreenUtil.getScreenWidth(context) - MoorDensityUtil.dp2px(46.0F)) / 3;
            }
            // Assigning the params back makes the view use the new width and height when it is
            // laid out.
            holder.ivNavigation.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // skip loading images while the grid is only being measured
        if (parent instanceof MyGridView) {
            // Returning early leaves the cell without an image, a map entry or a fresh click
            // handler until the next full bind.
            if (((MyGridView) parent).isMeasuring()) {
                return convertView;
            }
        }
        String item = items.get(position);
        GlideUtil.loadRoundedWithSizeAlt(context, item, holder.ivNavigation, 0, 300, 300);
        imageViews.put(position, holder.ivNavigation);
        // The handler captures this call's position and reads the listener field at click time. A
        // listener set after binding still takes effect.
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

}
