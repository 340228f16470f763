/*
 * Shows a caller-owned list of photo paths as thumbnails, with a trailing add tile while the list
 * is not marked full, capped at six items. Tapping the add tile checks camera and storage
 * permission and then passes showType to cameraListener. A delete tap does not remove anything
 * itself: it hands the position and showType to deletePicListener and then redraws. Tapping a
 * remote-URL thumbnail opens PhotosShowActivity with every photo's screen bounds, taken from the
 * imageViews cache. The cache is filled during binding and emptied by addPics.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看及编辑照片适配器
 */
public class CheckExpensePhotoAdapter extends RecyclerView.Adapter {
    /**
     * picPaths is the same list object the caller passed in, so the caller's additions and
     * removals show up here after a notify call.
     */
    public LayoutInflater inflater;
    public ArrayList<String> picPaths;
    public Context context;
    /**
     * showType is passed back through both listener callbacks, so one handler can tell apart
     * several adapters; the value 102 also turns on position labels.
     */
    public int showType;
    /**
     * When isFull is true there is no add tile, the count is just the path count, and delete
     * buttons are hidden.
     */
    public boolean isFull;
    /**
     * Indexed by adapter position; a slot may be empty or stale until that position is bound
     * again.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    public DeletePicListener deletePicListener;
    public CameraListener cameraListener;

    public CheckExpensePhotoAdapter(Context context, ArrayList<String> mPicLists, int showType) {
        super();
        inflater = LayoutInflater.from(context);
        this.picPaths = mPicLists;
        this.context = context;
        this.showType = showType;
        isFull = false;
    }

    /**
     * The count has one extra slot for the add tile, capped at six items. For example, 3 paths not
     * full gives 4 items (3 photos plus add), while 6 paths gives 7 capped to 6, so all six photos
     * show and the add tile does not.
     */
    @Override
    public int getItemCount() {
        if (isFull) {
            return picPaths.size();
        } else {
            int realSize = picPaths.size() + 1;
            if (realSize > 6) {
                return 6;
            } else {
                return Math.min(realSize, 6);
            }
        }
    }

    /**
     * Type 1 is the add tile and sits only at the position just past the last path. With 2 paths,
     * positions 0 and 1 are photos (2) and position 2 is the add tile (1).
     */
    @Override
    public int getItemViewType(int position) {
        if (isFull) {
            return 2;
        } else {
            return (position == picPaths.size() && position != 6) ? 1 : 2;
        }
    }

    /**
     * 绑定图片项或添加按钮项
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Add tile: a tap that comes too soon after the previous one is ignored. On a granted
        // permission the listener gets showType; on refusal a toast explains why.
        if (getItemViewType(position) == 1) {
            AddViewHolder addViewHolder = ((AddViewHolder) holder);
            AddViewHolder.getAddImage(addViewHolder).setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                PermissionHelper.requestCameraAndStorage(
                        () -> {
                            if (cameraListener != null) {
                                cameraListener.onCameraRequested(showType);
                            }
                        },
                        () -> ToastUtil.showToastWithDuration(context, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));

            });
            return;
        }
        if (getItemViewType(position) == 2) {
            // This position is always below picPaths.size(), because the only position at or past
            // the last path is the add tile, which returned above.
            final String path = picPaths.get(position);
            final PictureViewHolder pictureViewHolder = ((PictureViewHolder) holder);
            //加载图片
            if (TTUtil.isValidUrl(path)) {
                GlideUtil.loadRoundedWithSizeAlt(context, path, PictureViewHolder.getIvPicture(pictureViewHolder),
                        MoorDensityUtil.dp2px(5.0F), 260, 260);
            } else {
                Uri uri = Uri.fromFile(new File(picPaths.get(position)));
                GlideUtil.loadRoundedWithSizeAlt(context, uri.toString(), PictureViewHolder.getIvPicture(pictureViewHolder),
                        MoorDensityUtil.dp2px(5.0F), 260, 260);
            }
            // Each bound image view is kept at its position so a tap can pass on-screen positions
            // to the viewer. addPics empties this list.
            TTUtil.keepAtPosition(imageViews, position, PictureViewHolder.getIvPicture(pictureViewHolder));
            // Only remote photos open the viewer; a tap on a local file that is not yet uploaded
            // does nothing.
            PictureViewHolder.getIvPicture(pictureViewHolder).setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                if (!TTUtil.isValidUrl(path)) {
                    return;
                }

                if (imageViews != null && imageViews.size() != 0) {
                    ArrayList<ImgOptionEntity> list = new ArrayList<>();
                    int[] location = new int[2];
                    // Each path gets an entry with its view's current screen bounds. When no
                    // cached view exists for an index, the tapped view's bounds are used instead,
                    // so the list always matches picPaths in length and order.
                    for (int i = 0; i < picPaths.size(); i++) {
                        ImageView imageView = (i < imageViews.size() && imageViews.get(i) != null) ? imageViews.get(i) : (ImageView) v;
                        imageView.getLocationOnScreen(location);
                        list.add(new ImgOptionEntity(location[0], location[1], imageView.getWidth(), imageView.getHeight(), picPaths.get(i)));
                    }
                    Intent intent = new Intent(context, PhotosShowActivity.class);
                    // position is the index captured when this holder was bound. The context must
                    // be a BaseActivity for the cast, and the zero transitions turn off the
                    // default activity animation.
                    intent.putExtra("position", position);
                    intent.putParcelableArrayListExtra("urls", list);
                    context.startActivity(intent);
                    ((BaseActivity) context).overridePendingTransition(0, 0);
                }
            });
            //根据显示类型获取不同label
            if (showType == 102) {
                PictureViewHolder.getTvLabel(pictureViewHolder).setVisibility(View.VISIBLE);
                if (position == 0) {
                    PictureViewHolder.getTvLabel(pictureViewHolder).setText("花呗");
                } else if (position == 1) {
                    PictureViewHolder.getTvLabel(pictureViewHolder).setText("信用卡");
                } else {
                    PictureViewHolder.getTvLabel(pictureViewHolder).setText("短信");
                }
            }
            // INVISIBLE rather than GONE keeps the tile layout the same whether or not the delete
            // button shows.
            PictureViewHolder.getIvDelete(pictureViewHolder).setVisibility(isFull ? View.INVISIBLE : View.VISIBLE);
            PictureViewHolder.getIvDelete(pictureViewHolder).setOnClickListener(v -> {
                // The list is changed only by the listener, if one is set; the redraw that follows
                // reflects whatever the listener did to the shared list before returning.
                deletePicAt(position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Only types 1 and 2 come from getItemViewType, so the null return is reached only for a type
     * this adapter never produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_add_photo, parent, false);
                return new AddViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.item_show_photo, parent, false);
                return new PictureViewHolder(view);
        }
        return null;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPicture, ivDelete;
        public TextView tvLabel;

        public PictureViewHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tv_label);
            ivPicture = view.findViewById(R.id.iv_picture);
            ivDelete = view.findViewById(R.id.iv_delete);
        }

        public static ImageView getIvPicture(PictureViewHolder holder) {
            return holder.ivPicture;
        }

        public static TextView getTvLabel(PictureViewHolder holder) {
            return holder.tvLabel;
        }

        public static ImageView getIvDelete(PictureViewHolder holder) {
            return holder.ivDelete;
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddViewHolder(View view) {
            super(view);
            addImage = view.findViewById(R.id.add_image);
        }

        public static ImageView getAddImage(AddViewHolder holder) {
            return holder.addImage;
        }
    }

    /**
     * Without a listener set, this does nothing and the photo stays in the list.
     */
    public final void deletePicAt(int position) {
        if (deletePicListener != null) {
            deletePicListener.onPicDeleted(position, showType);
        }
    }

    public void setDeletePicListener(DeletePicListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }

    public interface DeletePicListener {
        void onPicDeleted(int position, int showType);
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public interface CameraListener {
        void onCameraRequested(int showType);
    }

    /**
     * The pics are appended to the shared caller list. isFull then decides whether the add tile
     * and delete buttons appear on the next draw.
     */
    public void addPics(List<String> pics, boolean isFull) {
        picPaths.addAll(pics);
        this.isFull = isFull;

        //清空图片位置缓存,否则会显示错误的动画位置
        imageViews.clear();
        notifyDataSetChanged();
    }
}
