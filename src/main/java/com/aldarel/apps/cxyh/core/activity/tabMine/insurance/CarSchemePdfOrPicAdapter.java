/*
 * Shows attachment paths as thumbnails, where each path is either a web URL or a local file path.
 * Web PDFs get a fixed placeholder image. Tapping one opens a PDF preview once both storage
 * permissions are granted, while tapping a local PDF does nothing. Any other path opens the photo
 * viewer with just that one image and its on-screen bounds. setPaths replaces the list and redraws
 * it.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.PDFPreViewActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.m7.imkfsdk.utils.permission.PermissionX;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CarSchemePdfOrPicAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * setPaths may replace this with null, and then getItemCount reports zero.
     */
    public List<String> paths = new ArrayList<>();
    /**
     * Bound thumbnails without duplicates; setPaths leaves this list as it is.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public CarSchemePdfOrPicAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        String path = paths.get(position);
        int size = MoorDensityUtil.dp2px(2.0F);
        // A path counts as remote only when TTUtil.isValidUrl accepts it; anything else is read as
        // a file path.
        if (TTUtil.isValidUrl(path)) {//网络路径
            String displayUrl = path;
            // This is a substring test, so any path containing .pdf anywhere, not only as the
            // extension, is treated as a PDF.
            if (path.contains(".pdf")) {
                displayUrl = "https://images.example/pdf_logo.png";
            }
            GlideUtil.loadCroppedRounded(context, displayUrl, PictureViewHolder.getImage(pictureViewHolder), size);
        } else {//本地路径
            Uri uri = Uri.fromFile(new File(paths.get(position)));
            GlideUtil.loadCroppedRounded(context, uri.toString(), PictureViewHolder.getImage(pictureViewHolder), size);
        }
        // Recycled holders keep their image view, so the contains check stops the same view being
        // added again on rebind.
        if (!imageViews.contains(PictureViewHolder.getImage(pictureViewHolder))) {
            imageViews.add(PictureViewHolder.getImage(pictureViewHolder));
        }
        PictureViewHolder.getImage(pictureViewHolder).setOnClickListener(v -> {
            if (path.contains(".pdf")) {
                if (!TTUtil.isValidUrl(path)) {
                    return;
                }
                // The context must be a BaseActivity for the permission request. If either
                // permission is denied, the tap has no effect.
                PermissionX.init(((BaseActivity) context))
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                Intent intent = new Intent(context, PDFPreViewActivity.class);
                                intent.putExtra("title", "发票详情");
                                intent.putExtra("pdfUrl", path);
                                context.startActivity(intent);
                            }
                        });
                // Returning here keeps a PDF tap from also falling through to the photo viewer.
                return;
            }
            if (imageViews == null || imageViews.size() == 0) {
                return;
            }

            ArrayList<ImgOptionEntity> imgOptionEntityList = new ArrayList<>();
            int[] location = new int[2];
            ImageView imageView = (ImageView) v;
            imageView.getLocationOnScreen(location);
            // The viewer receives the raw path, not the file URI used for the thumbnail.
            String url = paths.get(position);

            ImgOptionEntity optionEntity = new ImgOptionEntity(location[0], location[1],
                    imageView.getWidth(), imageView.getHeight(), url);
            imgOptionEntityList.add(optionEntity);
            Intent intent = new Intent(context, PhotosShowActivity.class);
            intent.putExtra("position", 0);
            intent.putParcelableArrayListExtra("urls", imgOptionEntityList);
            context.startActivity(intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_insurance_pic, parent, false);
        return new PictureViewHolder(view);
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public PictureViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }

        public static ImageView getImage(PictureViewHolder holder) {
            return holder.image;
        }
    }
}
