/*
 * Drives a grid of up to six evidence photo tiles: one tile per picture path and, while fewer than
 * six are held, a trailing add tile. Picture tiles load through GlideUtil and report delete taps
 * to a DeletePicListener together with selectedPosition; the adapter never removes a path itself,
 * so the owner must pass an updated list back through setPicPaths. The add tile asks for camera
 * and storage permission, then opens PictureSelector limited to the free slots.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.TakePhotoEvidenceActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;

public class EvidencePostPictureAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced by setPicPaths with the caller's list as given; getItemCount and onBindViewHolder
     * read it directly.
     */
    public ArrayList<String> picPaths = new ArrayList<>();
    public LayoutInflater inflater;
    public DeletePicListener deleteListener;
    public RetrofitLoader loader;
    /**
     * -1 until setSelectedPosition is called; sent with every delete callback and copied to
     * AppConstants.invalidId when the add tile is tapped.
     */
    public int selectedPosition = -1;

    public EvidencePostPictureAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // loader has no initializer, so this branch always runs and fetches the RetrofitLoader
        // instance.
        if (loader == null) {
            loader = RetrofitLoader.getInstance();
        }
    }

    @Override
    public int getItemCount() {
        // Pictures plus one add tile, capped at six: 3 paths give 4 rows, 6 or more give 6 rows
        // with no add tile.
        int size = picPaths.size() + 1;//包括添加占位图的个数
        if (size > 6) {
            size = 6;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the slot just past the last picture; with six paths the count stops at
        // six, so no position equals the size and every slot is a picture.
        if (position == picPaths.size() && position != 6) {//添加占位图
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                View addView = inflater.inflate(R.layout.item_evidence_post_picture, viewGroup, false);
                return new AddViewHolder(addView);
            case 2:
                View picView = inflater.inflate(R.layout.item_evidence_post_picture_2, viewGroup, false);
                return new PictureViewHolder(picView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 2) {
            PictureViewHolder holder = (PictureViewHolder) viewHolder;
            // Type 2 positions are always below picPaths.size(), so this get stays in range.
            String url = picPaths.get(position);
            GlideUtil.loadPlaceholderSized(context, url,
                    PictureViewHolder.getIvPicture(holder), MoorDensityUtil.dp2px(3.0F));
            ImageView ivDelete = PictureViewHolder.getIvDelete(holder);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is the position from this bind; setPicPaths calls
                    // notifyDataSetChanged, which rebinds rows so listeners get the new positions.
                    int myPosition = position;
                    deletePicture(myPosition);
                }
            });
        } else if (getItemViewType(position) == 1) {
            // The add tile only gets a listener inside TakePhotoEvidenceActivity, which the
            // BaseActivity cast below needs.
            if (context instanceof TakePhotoEvidenceActivity) {
                AddViewHolder holder = (AddViewHolder) viewHolder;
                // Captured at bind time to size the picker: with 2 pictures, maxSelectNum is 6 - 2
                // = 4.
                int selectableSize = picPaths.size();
                ImageView ivAdd = AddViewHolder.getIvAdd(holder);
                ivAdd.setOnClickListener((view) -> {
                    AppConstants.invalidId = selectedPosition;
                    // The picker result goes back to the host activity with PictureConfig.CHOOSE_REQUEST,
                    // so that activity has to handle that code.
                    PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create((BaseActivity) context)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo.音频.ofAudio()
                            .imageEngine(GlideEngine.getInstance())
                            .isCamera(true)
                            .maxSelectNum(6 - selectableSize)
                            .imageSpanCount(3)
                            .previewImage(true)
                            .isDragFrame(true)
                            .compress(true)// 是否压缩
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST), () -> {
                        // If the permissions are refused, a toast asks the user to enable them in
                        // settings and no picker opens.
                        ToastUtil.showToastWithDuration(context,
                                "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
                    });
                });
            }
        }

    }

    //删除照片
    private void deletePicture(int myPosition) {
        // Deleting only forwards the index; picPaths is not changed here.
        notifyDeleted(myPosition);
    }

    public final void notifyDeleted(int myPosition) {
        // With no listener set, delete taps have no effect.
        if (deleteListener != null) {
            deleteListener.onDeleted(selectedPosition, myPosition);
        }
    }

    //接口监听
    public interface DeletePicListener {
        void onDeleted(int selectedPosition, int myPosition);
    }


    /**
     * 图片显示
     */
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPicture;//照片
        public ImageView ivDelete;//删除

        public PictureViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }

        public static ImageView getIvPicture(PictureViewHolder holder) {
            return holder.ivPicture;
        }

        public static ImageView getIvDelete(PictureViewHolder holder) {
            return holder.ivDelete;
        }
    }

    /**
     * 添加图片
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAdd;//添加

        public AddViewHolder(View addView) {
            super(addView);
            ivAdd = addView.findViewById(R.id.iv_add);
        }

        public static ImageView getIvAdd(AddViewHolder holder) {
            return holder.ivAdd;
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    //设置删除照片监听
    public void setDeleteListener(DeletePicListener deletePicListener) {
        this.deleteListener = deletePicListener;
    }

    /**
     * The new list replaces the old one and notifyDataSetChanged rebinds every row, refreshing the
     * add tile and the positions held by delete listeners.
     */
    public void setPicPaths(ArrayList<String> picPaths) {
        this.picPaths = picPaths;
        notifyDataSetChanged();
    }

}
