/*
 * Shows up to ten image URLs as rounded thumbnails and opens a full-screen photo viewer when one
 * is tapped. Each bind loads the image through GlideUtil and records the bound ImageView in
 * imageViews at its adapter position, so a tap can measure where each recorded thumbnail sits on
 * screen. The tap builds one ImgOptionEntity per recorded slot, holding screen position, size and
 * URL, and passes them with the tapped position to PhotosShowActivity. setImageUrls must be called
 * before any item is bound, because binding reads imageUrls directly.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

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
import com.aldarel.apps.cxyh.util.Util;

import java.util.ArrayList;
import java.util.List;

public class CarefreeDetailPicAdapter extends RecyclerView.Adapter<CarefreeDetailPicAdapter.ViewHolder> {

    public final LayoutInflater inflater;
    public List<String> imageUrls;
    public Context context;
    /**
     * Index-aligned with imageUrls; a null entry means no view is currently recorded for that
     * position.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public CarefreeDetailPicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int pos = position;
        String s = imageUrls.get(pos);
        GlideUtil.loadCroppedRounded(context, s, ViewHolder.getImageView(holder), 6);
        // Every bind records its view at its position. The click handler pairs entry i of this
        // list with imageUrls.get(i).
        ImageView boundView = ViewHolder.getImageView(holder);
        // A recycled holder brings back a view that may still be recorded at its old position;
        // clearing that slot keeps one view from being measured for two positions.
        int oldIndex = imageViews.indexOf(boundView);
        if (oldIndex >= 0) imageViews.set(oldIndex, null);
        while (imageViews.size() <= pos) imageViews.add(null);
        // The padding loop above grows the list so set stays in range; binding position 3 into an
        // empty list adds four nulls, then fills index 3.
        imageViews.set(pos, boundView);
        ViewHolder.getImageView(holder).setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            if (imageViews == null || imageViews.size() == 0) return;
            ArrayList<ImgOptionEntity> entities = new ArrayList<>();
            int[] locationImg = new int[2];
            for (int i = 0; i < imageViews.size(); i++) {
                ImageView imageView = imageViews.get(i);
                if (imageView == null) {
                    // A position with no recorded view gets a zero rectangle, so the entity list
                    // stays aligned with imageUrls.
                    entities.add(new ImgOptionEntity(0, 0, 0, 0, imageUrls.get(i)));
                    continue;
                }
                imageView.getLocationOnScreen(locationImg);
                ImgOptionEntity entity = new ImgOptionEntity(locationImg[0], locationImg[1], imageView.getWidth(), imageView.getHeight(), imageUrls.get(i));
                entities.add(entity);
            }
            Intent intent = new Intent(context, PhotosShowActivity.class);
            intent.putExtra("position", pos);
            intent.putParcelableArrayListExtra("urls", entities);
            context.startActivity(intent);
            ((BaseActivity) context).overridePendingTransition(0, 0);
        });

    }

    @Override
    public int getItemCount() {
        if (imageUrls == null) return 0;
        // Caps the grid at ten thumbnails even when more URLs are supplied.
        return Math.min(imageUrls.size(), 10);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_carefree_detail_pic, parent, false);
        return new ViewHolder(view);
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // The old views belong to the previous list's positions, so they are dropped before the
        // rebind.
        imageViews.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }

        public static ImageView getImageView(ViewHolder holder) {
            return holder.imageView;
        }
    }
}
