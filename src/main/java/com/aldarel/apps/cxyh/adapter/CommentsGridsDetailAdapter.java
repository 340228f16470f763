/*
 * Feeds comment images into a grid, one cell per url in imageUrls, each loaded cropped with
 * rounded corners. getView reuses cells through the tagged holder and skips image work while a
 * MyGridView parent is only measuring. Otherwise it records each bound ImageView by position in
 * imageViews. A tap builds one screen rectangle per url from the recorded views and opens
 * PhotosShowActivity at the tapped position with no transition animation. setImageUrls swaps the
 * list and empties imageViews, so views from the old list are not paired with new urls.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.CommentsDetailActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentsGridsDetailAdapter extends BaseAdapter {

    /**
     * Entry i holds the view last bound to position i outside a measuring pass. The click handler
     * pairs entry i with imageUrls.get(i).
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    public List<String> imageUrls;
    public Context context;

    public CommentsGridsDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_comments_grids_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        boolean ignore;
        // A null parent, or one that is not a MyGridView, is always treated as a real layout pass.
        if (parent == null || !(parent instanceof MyGridView)) {
            ignore = false;
        } else {
            MyGridView gridView = (MyGridView) parent;
            ignore = gridView.isMeasuring();
        }
        // While measuring, the cell is returned without loading the image or recording the view,
        // so measuring passes leave imageViews unchanged.
        if (ignore) {
            return convertView;
        }
        final String url = imageUrls.get(position);
        // The corner radius is 3 dp, converted to pixels.
        GlideUtil.loadCroppedRounded(context, url, holder.ivNavigation, MoorDensityUtil.dp2px(3));
        // Stores this position's view so the click handler can read its on-screen bounds.
        TTUtil.keepAtPosition(imageViews, position, holder.ivNavigation);
        holder.ivNavigation.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // A tap is ignored when no views have been recorded yet.
            if (imageViews == null || imageViews.size() == 0) {
                return;
            }
            ArrayList<ImgOptionEntity> imgOptions = new ArrayList<>();
            ImgOptionEntity optionEntity;
            ImageView item;
            int[] location = new int[2];
            // Urls with no recorded view get an all-zero rectangle. For example, with three urls
            // and views recorded only for 0 and 1, entry 2 becomes (0, 0, 0, 0, url).
            for (int i = 0; i < imageUrls.size(); i++) {
                item = i < imageViews.size() ? imageViews.get(i) : null;
                if (item == null) {
                    imgOptions.add(new ImgOptionEntity(0, 0, 0, 0, imageUrls.get(i)));
                    continue;
                }
                // The location array is reused, and getLocationOnScreen overwrites both slots
                // before they are copied into the entity.
                item.getLocationOnScreen(location);
                optionEntity = new ImgOptionEntity(location[0], location[1], item.getWidth(), item.getHeight(), imageUrls.get(i));
                imgOptions.add(optionEntity);
            }
            Intent intent = new Intent(context, PhotosShowActivity.class);
            // The tapped index matches the order of the "urls" list, since both follow imageUrls.
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("urls", imgOptions);
            context.startActivity(intent);
            ((CommentsDetailActivity) context).overridePendingTransition(0, 0);
        });
        return convertView;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        imageViews.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public ImageView ivNavigation;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
