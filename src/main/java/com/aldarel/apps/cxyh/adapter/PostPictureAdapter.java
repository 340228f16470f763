/*
 * Shows picked images as thumbnails followed by an add tile, with at most nine cells. getItemCount
 * and getItemViewType split positions into picture cells (type 2) and one add cell (type 1), and
 * onCreateViewHolder inflates a layout for each type. onBindViewHolder loads each file into its
 * thumbnail, or links the add tile to a permission request followed by an image picker. The
 * adapter never changes pictures itself: the delete icon passes its position to a
 * DeletePicListener and then rebinds all rows.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.tabHome.CommentsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SuggestionActivity;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.io.File;
import java.util.ArrayList;

public class PostPictureAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Local file paths. The caller's list is stored as is and must not be null, because
     * getItemCount reads its size directly.
     */
    public ArrayList<String> pictures;
    public Context context;
    public DeletePicListener deleteListener;

    public PostPictureAdapter(Context context, ArrayList<String> pictures) {
        this.pictures = pictures;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add tile and caps the count at nine. With 3 paths there are 4
        // cells. With 8 paths there are 9, the last being the add tile. With 9 paths there are 9
        // picture cells and no add tile.
        int count = pictures.size() + 1;
        if (count > 9) {
            count = 9;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The cell just past the last path is the add tile, unless that index is 9, which lies
        // beyond the capped count. With 3 paths, position 3 is type 1 and positions 0 to 2 are
        // type 2.
        return (position == pictures.size() && position != 9) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        if (viewType == 2) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            Uri uri = Uri.fromFile(new File(pictures.get(position)));
            Glide.with(context).load(uri).into(PictureViewHolder.getPictureImage(pictureViewHolder));
            // MoorDensityUtil.dp2px(3) converts 3 dp to pixels before the value is passed to
            // GlideUtil.loadCroppedRounded.
            GlideUtil.loadCroppedRounded(context, uri.toString(), PictureViewHolder.getPictureImage(pictureViewHolder), MoorDensityUtil.dp2px(3));
            // The position is captured at this bind. After the listener has acted,
            // notifyDataSetChanged rebinds every cell against the current list.
            PictureViewHolder.getDeleteImage(pictureViewHolder).setOnClickListener(view -> {
                removePicture(position);
                notifyDataSetChanged();
            });
        } else if (viewType == 1) {
            // PictureSelector is created from one of these two activity types, so in any other
            // context the add tile gets no click listener.
            if (context instanceof SuggestionActivity || context instanceof CommentsActivity) {
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                // Read at bind time, so maxSelectNum(9 - picCount) limits a pick to the free
                // slots: with 4 pictures the picker allows 5 more.
                final int picCount = pictures.size();
                AddViewHolder.getAddImage(addViewHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Given two callbacks: the first opens the gallery with camera capture,
                        // preview and compression, and its result returns to the activity under
                        // PictureConfig.CHOOSE_REQUEST; the second shows a toast lasting
                        // ToastUtil.duration.
                        PermissionHelper.requestCameraAndStorage(() -> {
                            PictureSelector selector =
                                    (context instanceof SuggestionActivity) ? PictureSelector.create(((SuggestionActivity) context)) : PictureSelector.create(((CommentsActivity) context));
                            selector.openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.getInstance())      //图片加载引擎
                                    .isCamera(true)
                                    .maxSelectNum(9 - picCount)
                                    .imageSpanCount(3)
                                    .previewImage(true)
                                    .isDragFrame(true)
                                    .compress(true)
                                    .minimumCompressSize(100)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }, () -> {
                            ToastUtil.showToastWithDuration(context, "\u4e0a\u4f20\u56fe\u7247\u9700\u8981\u76f8\u673a\u53ca\u5b58\u50a8\u6743\u9650,\u8bf7\u524d\u5f80\u8bbe\u7f6e-\u5e94\u7528\u5185\u6743\u9650\u5f00\u542f\uff01", ToastUtil.duration);
                        });
                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.item_post_picture_add, parent, false);
                return new AddViewHolder(view);
            }
            case 2: {
                View view = inflater.inflate(R.layout.item_post_picture, parent, false);
                return new PictureViewHolder(view);
            }
        }
        return null;

    }

    /**
     * Only notifies the listener; with none set, a delete tap changes nothing, although the caller
     * still rebinds all rows.
     */
    public final void removePicture(int position) {
        if (deleteListener != null) {
            deleteListener.onDelete(position);
        }
    }

    public void setDeletePicListener(DeletePicListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeletePicListener {
        void onDelete(int position);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView pictureImage;
        public ImageView deleteImage;

        public PictureViewHolder(View itemView) {
            super(itemView);
            pictureImage = itemView.findViewById(R.id.iv_selected_pic);
            deleteImage = itemView.findViewById(R.id.iv_close);
        }

        public static ImageView getPictureImage(PictureViewHolder holder){
            return holder.pictureImage;
        }

        public static ImageView getDeleteImage(PictureViewHolder holder){
            return holder.deleteImage;
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.iv_select_image);
        }

        public static ImageView getAddImage(AddViewHolder holder){
            return holder.addImage;
        }
    }
}
