/*
 * Shows a list of photo URLs as image rows and, on a tap, opens PhotosShowActivity with each
 * photo's on-screen bounds. onBindViewHolder loads the image and records the row's ImageView in
 * imageViews through TTUtil.keepAtPosition. The click handler then reads those views and photoUrls
 * together, so both lists are shared state between binds and clicks.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表adapter:
 */

public class ShowPhotoAdapter extends RecyclerView.Adapter<ShowPhotoAdapter.ViewHolder> {
    public final LayoutInflater inflater;
    public Context context;
    public List<String> photoUrls;//图片集合
    /**
     * Each ImageView passed to onBindViewHolder is stored at its bound position. The click handler pairs entry i
     * with photoUrls.get(i), so the two lists are read as lining up by index.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();//View集合

    public ShowPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        photoUrls = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        String path = photoUrls.get(position);

        //加载图片
        GlideUtil.loadPlaceholderSized(context, path, ViewHolder.getPhoto(holder), 6);

        //保存View的集合
        TTUtil.keepAtPosition(imageViews, position, ViewHolder.getPhoto(holder));

        ViewHolder.getPhoto(holder).setOnClickListener(v -> {
            if (!Util.checkClickInterval()){
                return;
            }
            // Nothing happens on a tap until at least one ImageView has been recorded.
            if (imageViews != null && imageViews.size() != 0) {
                //跳转至点击单张图片页
                ArrayList<ImgOptionEntity> list = new ArrayList<>();
                // One array is reused for every getLocationOnScreen call; its two ints are copied
                // into the entity before the next view overwrites them.
                int[] location = new int[2];
                // Stops at the shorter of the two lists, so a photo with no recorded view is left
                // out, and a null view slot yields zero position and size.
                for (int i = 0; i < imageViews.size() && i < photoUrls.size(); i++) {
                    ImageView view = imageViews.get(i);
                    ImgOptionEntity option;
                    if (view != null) {
                        view.getLocationOnScreen(location);
                        option = new ImgOptionEntity(location[0], location[1],
                                view.getWidth(), view.getHeight(), photoUrls.get(i));
                    } else {
                        option = new ImgOptionEntity(0, 0, 0, 0, photoUrls.get(i));
                    }
                    list.add(option);
                }
                Intent intent = new Intent(context, PhotosShowActivity.class);
                // The tapped row's bind-time position is sent under "position" beside the entity
                // list under "urls".
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("urls", list);
                // The next line's cast requires context to be a BaseActivity, and passing 0, 0
                // turns off the enter and exit animations.
                context.startActivity(intent);
                ((BaseActivity) context).overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return photoUrls == null ? 0 : photoUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;

        public ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
        }

        public static ImageView getPhoto(ViewHolder holder) {
            return holder.photo;
        }
    }
}
