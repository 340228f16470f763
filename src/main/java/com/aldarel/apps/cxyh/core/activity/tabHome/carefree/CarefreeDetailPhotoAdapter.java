/*
 * Shows the order photos of one kind, given as type, in a RecyclerView. When editable it shows at
 * most two tiles, with an extra add tile while there is room; when read-only it shows every photo.
 * Binding loads each path, whether a remote URL or a local file, into a rounded picture tile and
 * keeps the tile in imageViews. A tap on a picture opens a full-screen viewer or a PDF preview.
 * Taps on the add tile and on the delete badge are handed back to the owner through CameraListener
 * and DeletePicListener, together with type. Only addPhotos changes photos inside the adapter.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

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
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CarefreeDetailPhotoAdapter extends RecyclerView.Adapter {

    /**
     * May be null. In that case a tap on the add tile does nothing after permissions are granted.
     */
    public CameraListener cameraListener;

    /**
     * May be null. In that case a tap on the delete badge only redraws the list.
     */
    public DeletePicListener deletePicListener;

    public LayoutInflater inflater;

    public Context context;

    /**
     * This is the caller's list itself, not a copy. addPhotos appends to it, and getItemCount
     * reads its size on every call.
     */
    public ArrayList<String> photos;

    /**
     * When true, every photo is shown, with no add tile and no delete badges. Only addPhotos sets
     * it.
     */
    public boolean readOnly;

    /**
     * Read once in the constructor, defaulting to 0. A value of 1 blocks the add tile until
     * CAREFREE_UPLOAD_VIDEO is non-zero.
     */
    public int userCheating;

    /**
     * Passed back through both listeners. The value 105 also turns on PDF handling and picks the
     * invoice add-tile image.
     */
    public int type;

    /**
     * Picture views kept at their position on every bind, used for their on-screen rectangles when
     * opening the viewer. The list is cleared in addPhotos.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    /**
     * Read from SpManager again on every add-tile tap, so a value stored after construction still
     * counts.
     */
    public int uploadVideo;

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivAdd;

        public AddViewHolder(View view) {
            super(view);
            this.ivAdd = view.findViewById(R.id.ivAddPic);
        }

        public static ImageView getAddView(AddViewHolder addViewHolder) {
            return addViewHolder.ivAdd;
        }
    }

    public interface CameraListener {
        void onOpenCamera(int type);
    }

    public interface DeletePicListener {
        void onPicDeleted(int position, int type);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDesc;

        public ImageView ivPicture;

        public ImageView ivDelete;

        public PictureViewHolder(View view) {
            super(view);
            this.tvDesc = view.findViewById(R.id.tvPicDesc);
            this.ivPicture = view.findViewById(R.id.ivPic);
            this.ivDelete = view.findViewById(R.id.ivDeletePic);
        }

        public static ImageView getDeleteView(PictureViewHolder pictureViewHolder) {
            return pictureViewHolder.ivDelete;
        }

        public static ImageView getPictureView(PictureViewHolder pictureViewHolder) {
            return pictureViewHolder.ivPicture;
        }

        public static TextView getDescView(PictureViewHolder pictureViewHolder) {
            return pictureViewHolder.tvDesc;
        }
    }

    public CarefreeDetailPhotoAdapter(Context context, ArrayList<String> photos, int type) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.context = context;
        this.type = type;
        this.readOnly = false;
        this.userCheating = (Integer) SpManager.getInstance(this.context).get("USER_CHEATING", 0);
    }

    @Override
    public int getItemCount() {
        // The editable count is min(photos + 1, 2). No photos gives 1 (the add tile only), one
        // photo gives 2 (the photo plus the add tile), and two or more photos give 2 pictures with
        // no add tile, so photos past index 1 are not shown.
        int count = 2;
        if (this.readOnly) {
            return this.photos.size();
        }
        // One extra slot for the "add" item, at most two items in total
        int size = this.photos.size() + 1;
        if (size > 2) {
            count = 2;
        } else {
            count = Math.min(size, 2);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile is the slot right after the last photo. With an editable count of at most
        // 2, it appears only when photos holds 0 or 1 entries, at position 0 or 1 respectively.
        if (this.readOnly || position != this.photos.size()) {
            return 2;
        }
        if (position == 2) {
            return 2;
        }
        return 1;
    }

    /**
     * Only notifies the listener. Removing the entry from photos is left to the listener.
     */
    public final void notifyDelete(int position) {
        if (this.deletePicListener != null) {
            this.deletePicListener.onPicDeleted(position, this.type);
        }
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setDeletePicListener(DeletePicListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
        String url = "";
        if (getItemViewType(position) == 2) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) viewHolder;
            String path = this.photos.get(position);
            // Paths that are not valid URLs are treated as local files and turned into file URIs
            // before loading.
            if (TTUtil.isValidUrl(path)) {
                if (this.type == 105) {
                    // PDF invoices are shown with a placeholder image
                    if (path.contains(".pdf")) {
                        url = "https://cdn.example/images/oil_pdf.png";
                    } else {
                        url = path;
                    }
                    GlideUtil.loadRoundedWithSizeAlt(this.context, url, PictureViewHolder.getPictureView(pictureViewHolder), MoorDensityUtil.dp2px(5.0f), 400, 260);
                } else {
                    GlideUtil.loadRoundedWithSizeAlt(this.context, path, PictureViewHolder.getPictureView(pictureViewHolder), MoorDensityUtil.dp2px(5.0f), 400, 260);
                }
            } else {
                Uri fileUri = Uri.fromFile(new File(this.photos.get(position)));
                GlideUtil.loadRoundedWithSizeAlt(this.context, fileUri.toString(), PictureViewHolder.getPictureView(pictureViewHolder), MoorDensityUtil.dp2px(5.0f), 400, 260);
            }
            TTUtil.keepAtPosition(this.imageViews, position, PictureViewHolder.getPictureView(pictureViewHolder));
            // position and path are captured at bind time. They stay correct because every list
            // change made here goes through notifyDataSetChanged, which rebinds all tiles.
            PictureViewHolder.getPictureView(pictureViewHolder).setOnClickListener(view -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                // For a type-105 PDF, only a remote URL opens anything. Position 0 opens the image
                // viewer with a single entry, and any other position opens PDFPreViewActivity with
                // the URL.
                if (this.type == 105 && path.contains(".pdf")) {
                    if (!TTUtil.isValidUrl(path)) {
                        return;
                    }
                    if (position != 0) {
                        Intent intent = new Intent(this.context, PDFPreViewActivity.class);
                        intent.putExtra("title", "发票详情");
                        intent.putExtra("pdfUrl", path);
                        this.context.startActivity(intent);
                    } else if (this.imageViews != null && this.imageViews.size() != 0) {
                        ArrayList imgOptions = new ArrayList();
                        int[] location = new int[2];
                        ImageView imageView = (ImageView) view;
                        imageView.getLocationOnScreen(location);
                        imgOptions.add(new ImgOptionEntity(location[0], location[1], imageView.getWidth(), imageView.getHeight(), path));
                        // The cast below requires context to be a BaseActivity.
                        // overridePendingTransition(0, 0) turns off the window transition
                        // animation.
                        Intent intent = new Intent(this.context, PhotosShowActivity.class);
                        intent.putExtra("position", position);
                        intent.putParcelableArrayListExtra("urls", imgOptions);
                        this.context.startActivity(intent);
                        ((BaseActivity) this.context).overridePendingTransition(0, 0);
                    }
                } else if (this.imageViews != null && this.imageViews.size() != 0) {
                    ArrayList<ImgOptionEntity> imgOptions = new ArrayList<>();
                    int[] location = new int[2];
                    // Builds one entry per photo with its current screen rectangle, looking up
                    // imageViews by photo index and using the tapped view when none is bound there.
                    for (int index = 0; index < this.photos.size(); index++) {
                        ImageView photoView = index < this.imageViews.size() && this.imageViews.get(index) != null ? this.imageViews.get(index) : (ImageView) view;
                        photoView.getLocationOnScreen(location);
                        imgOptions.add(new ImgOptionEntity(location[0], location[1], photoView.getWidth(), photoView.getHeight(), this.photos.get(index)));
                    }
                    Intent intent = new Intent(this.context, PhotosShowActivity.class);
                    // imgOptions holds one entry per photo in list order, so position selects the
                    // tapped photo in the viewer.
                    intent.putExtra("position", position);
                    intent.putParcelableArrayListExtra("urls", imgOptions);
                    this.context.startActivity(intent);
                    ((BaseActivity) this.context).overridePendingTransition(0, 0);
                }
            });
            // INVISIBLE keeps the space, so tile sizes stay the same.
            PictureViewHolder.getDescView(pictureViewHolder).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            // Position 0 never shows the delete badge, and its delete click is ignored as well, so
            // the first photo cannot be removed from this list.
            PictureViewHolder.getDeleteView(pictureViewHolder).setVisibility((this.readOnly || position == 0) ? View.INVISIBLE : View.VISIBLE);
            PictureViewHolder.getDeleteView(pictureViewHolder).setOnClickListener(view -> {
                if (position != 0) {
                    notifyDelete(position);
                    // Rebuilds all tiles so that the item count and the captured positions match
                    // photos after the listener has changed it.
                    notifyDataSetChanged();
                }
            });
        } else if (getItemViewType(position) == 1) {
            AddViewHolder addViewHolder = (AddViewHolder) viewHolder;
            AddViewHolder.getAddView(addViewHolder).setImageResource(this.type == 105 ? R.mipmap.ic_add_invoice_photo : R.mipmap.ic_add_mileage_photo);
            AddViewHolder.getAddView(addViewHolder).setOnClickListener(view -> {
                if (Util.checkClickInterval()) {
                    this.uploadVideo = (Integer) SpManager.getInstance(this.context).get("CAREFREE_UPLOAD_VIDEO", 0);
                    // Flagged users have to upload the refuel video before adding pictures
                    if (this.uploadVideo != 0 || this.userCheating != 1) {
                        // On grant, the owner is asked to open the camera for this type. On
                        // denial, a toast says that camera and storage permissions are needed.
                        PermissionHelper.requestCameraAndStorage(() -> {
                            if (this.cameraListener != null) {
                                this.cameraListener.onOpenCamera(this.type);
                            }
                        }, () -> ToastUtil.showToastWithDuration(this.context, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
                    } else {
                        ToastUtil.showToastWithDuration(this.context, "请先上传本次加油视频", ToastUtil.duration);
                    }
                }
            });
        }
    }

    public void addPhotos(List<String> list, boolean readOnly) {
        this.photos.addAll(list);
        this.readOnly = readOnly;
        // imageViews is cleared because positions may now map to different tiles. The rebind
        // triggered by notifyDataSetChanged fills it again.
        this.imageViews.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new AddViewHolder(this.inflater.inflate(R.layout.layout_carefree_detail_photo, viewGroup, false));
        }
        if (viewType != 2) {
            return null;
        }
        return new PictureViewHolder(this.inflater.inflate(R.layout.layout_carefree_detail_photo_2, viewGroup, false));
    }
}
