/*
 * Shows the chosen image paths as thumbnails followed by one "add" cell, with at most nine cells.
 * getItemViewType marks the trailing add cell as type 1 and each picture as type 2.
 * onCreateViewHolder and onBindViewHolder both branch on that type. A picture's delete button
 * hands its position to a DeletePicListener and then redraws the list. The add cell asks for
 * camera and storage permission, then opens a gallery picker whose result goes to the hosting
 * SendNewsActivity.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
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

public class SendNewsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor stores the caller's list itself, so the caller's own edits show up after the
     * next notify call.
     */
    public ArrayList<String> imagePaths;
    public LayoutInflater inflater;
    public DeletePicListener deleteListener;


    public SendNewsAdapter(Context context, ArrayList<String> paths) {
        super();
        imagePaths = paths;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add button. For example, 3 paths give 4 cells, and 9 paths give
        // 10, which is capped to 9, so a full grid has no add cell.
        int count = imagePaths.size() + 1;
        if (count > 9) count = 9;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 paths, position 2 is the add cell (type 1), and positions 0 and 1 are pictures.
        if (position == imagePaths.size() && position != 9)  return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            PictureViewHolder holder_p = (PictureViewHolder) holder;
            // Each entry is read as a local file path.
            Uri uri = Uri.fromFile(new File(imagePaths.get(position)));
            Glide.with(context).load(uri).into(holder_p.pictureImage);
            GlideUtil.loadPlaceholderSized(context, uri.toString(), holder_p.pictureImage, MoorDensityUtil.dp2px(3.0F));
            // The position is fixed when the cell is bound. The adapter removes nothing itself, so
            // the listener must remove the path. The full redraw then rebinds every cell with
            // fresh positions.
            holder_p.deleteImage.setOnClickListener(view -> {
                deletePic(position);
                notifyDataSetChanged();
            });
        } else if (getItemViewType(position) == 1) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // This count is taken at bind time and limits the picker. For example, with 6 pictures
            // the user can pick up to 3 more.
            int picCount = imagePaths.size();
            addViewHolder.addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first callback runs once permission is granted. The second shows a toast
                    // when it is refused.
                    PermissionHelper.requestCameraAndStorage(() -> {
                        //选择图片
                        PictureSelector.create((SendNewsActivity)context)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())// Extend engine
                                .isCamera(true)
                                .maxSelectNum(9 - picCount)// 总数最多9张图片
                                .imageSpanCount(3)// 每行显示个数
                                .previewImage(true)// 预览图片
                                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                                .compress(true)// 图片是否压缩:
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    },()->{
                        ToastUtil.showToastWithDuration(context,"上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
                    });
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View addView = inflater.inflate(R.layout.publish_add_view, parent, false);
                return new AddViewHolder(addView);
            case 2:
                View pictureView = inflater.inflate(R.layout.publish_picture_view, parent, false);
                return new PictureViewHolder(pictureView);
        }
        // Only types 1 and 2 come from getItemViewType, so no other type reaches this point.
        return null;
    }

    /**
     * Without a listener, the tap does nothing, but the list is still redrawn.
     */
    public final void deletePic(int position) {
        if (deleteListener != null)
            deleteListener.onPicDelete(position);
    }

    public void setDeleteListener(DeletePicListener listener) {
        deleteListener = listener;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView pictureImage;
        public ImageView deleteImage;

        public PictureViewHolder(View itemView) {
            super(itemView);
            pictureImage = itemView.findViewById(R.id.publish_picture);
            deleteImage = itemView.findViewById(R.id.publish_picture_delete);
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.publish_add_btn);
        }
    }

    /**
     * The position passed in is the tapped picture's index in imagePaths.
     */
    public interface DeletePicListener {
        void onPicDelete(int position);
    }

}
