/*
 * Shows up to four image URLs as rounded thumbnails. A tap opens PhotosShowActivity with the
 * tapped index and the on-screen bounds of every thumbnail bound so far. setUrls swaps the list
 * and resets the recorded image views. onBindViewHolder loads an image and records its view by
 * position, and the click handler reads those records to build the list it passes on.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CarefreePlaceAdapter extends RecyclerView.Adapter<CarefreePlaceAdapter.ViewHolder> {
    public Context context;
    /**
     * Null until setUrls is called; getItemCount treats null as no items.
     */
    public List<String> urls;
    /**
     * The index matches the adapter position, and slots for positions not yet bound hold null.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    public final LayoutInflater inflater;

    public CarefreePlaceAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CarefreePlaceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup v, int viewType) {
        View view;
        view = inflater.inflate(R.layout.pic_item_layout1, v,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarefreePlaceAdapter.ViewHolder holder, final int position) {
        String url = urls.get(position);
        // Loads the URL into the holder's image, cropped and rounded with a radius of 6.
        GlideUtil.loadCroppedRounded(context, url, ViewHolder.getImageView(holder), 6);
        while (imageViews.size() <= position) imageViews.add(null);
        imageViews.set(position, ViewHolder.getImageView(holder));
        ViewHolder.getImageView(holder).setOnClickListener(v -> {
            // Ignores taps that Util.checkClickInterval rejects.
            if (!Util.checkClickInterval()) return;

            if (imageViews == null || imageViews.size() == 0) return;
            // Builds one entry per recorded slot, so the list has imageViews.size() entries, not
            // urls.size(). With positions 0 to 2 bound, tapping position 1 sends three entries and
            // index 1.
            ArrayList<ImgOptionEntity> options = new ArrayList<>();
            int[] screenLocation = new int[2];
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = imageViews.get(i);
                // A slot that was never bound gets a zero rectangle along with its URL.
                if (imageView == null) {
                    options.add(new ImgOptionEntity(0, 0, 0, 0, urls.get(i)));
                    continue;
                }
                imageView.getLocationOnScreen(screenLocation);
                ImgOptionEntity imgOptionEntity = new ImgOptionEntity(screenLocation[0], screenLocation[1],
                        imageView.getWidth(), imageView.getHeight(), urls.get(i));
                options.add(imgOptionEntity);
            }
            Intent intent = new Intent(context, PhotosShowActivity.class);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("urls", options);
            context.startActivity(intent);
            ((BaseActivity) context).overridePendingTransition(0, 0);
        });
    }

    @Override
    public int getItemCount() {
        // Caps the display at four even when more URLs are given: six URLs show four items.
        return urls == null ? 0 : Math.min(urls.size(), 4);
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        // The recorded views map to positions in the previous list, so they are dropped before
        // everything is rebound.
        imageViews.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_1);
        }

        public static ImageView getImageView(ViewHolder holder) {
            return holder.imageView;
        }
    }
}
