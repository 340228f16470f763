/*
 * Supplies up to three picture cells to a grid, loading each url into a cropped, rounded image and
 * opening the photo viewer when a cell is tapped. getView reuses cell views through a holder
 * stored as the view tag. It skips loading while a MyGridView parent reports that it is measuring,
 * and otherwise records each loaded ImageView in imageViews at its position. A tap builds one
 * entry per recorded view, pairs its screen bounds with the url at the same index, and starts
 * PhotosShowActivity at the tapped position.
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
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsDetailActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ShopsGridsDetailAdapter extends BaseAdapter {

    public Context context;
    public List<String> urls;
    /**
     * Index i holds the ImageView last loaded for urls.get(i). getView replaces or appends
     * entries, and the list lives as long as this adapter.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    public ShopsGridsDetailAdapter(Context context, List<String> urls){
        this.context = context;
        this.urls = urls;
    }
    @Override
    public int getCount() {
        // Caps the grid at three cells: 5 urls give 3, 2 give 2, and a null list gives 0.
        return urls == null?0: Math.min(urls.size(), 3);
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        if (convertView == null) {
            // The new cell's holder is stored as its tag, so a recycled convertView gets its
            // holder back without another lookup.
            view = View.inflate(parent.getContext(), R.layout.grids_detail_image_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Skip image loading while the grid is only measuring its children
        if (parent instanceof MyGridView){
            MyGridView gridView = (MyGridView)parent;
            if (gridView.isMeasuring()){
                return view;
            }
        }
        final String url = urls.get(position);
        GlideUtil.loadCroppedRounded(context,url,holder.ivNavigation,0);
        // The loaded ImageView is recorded at its position. The tap handler pairs entry i of
        // imageViews with urls.get(i).
        if (position < imageViews.size()) {
            imageViews.set(position, holder.ivNavigation);
        } else {
            imageViews.add(holder.ivNavigation);
        }

        // Proceeds only when Util.checkClickInterval returns true. An empty imageViews list ends
        // the tap without starting anything.
        holder.ivNavigation.setOnClickListener(v -> {
            if (Util.checkClickInterval()) {
                if (imageViews == null || imageViews.size() == 0) return;
                ArrayList<ImgOptionEntity> list = new ArrayList<>();
                int[] location = new int[2];
                // The location array is reused on each pass, which works because its two ints are
                // passed to the entity constructor by value.
                for (int i = 0; i < imageViews.size(); i++) {
                    ImageView imageView = imageViews.get(i);
                    imageView.getLocationOnScreen(location);
                    ImgOptionEntity entity = new ImgOptionEntity(location[0], location[1], imageView.getWidth(), imageView.getHeight(), urls.get(i));
                    list.add(entity);
                }
                //开启PhotosShowActivity页面，并实现记录参数
                Intent intent = new Intent(context, PhotosShowActivity.class);
                // The tapped cell's index is also its index in list, because entries follow
                // imageViews order.
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("urls", list);
                context.startActivity(intent);
                ((ShopsDetailActivity) context).overridePendingTransition(0, 0);
            }
        });

        return view;
    }

    public static class ViewHolder {
        public ImageView ivNavigation;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
