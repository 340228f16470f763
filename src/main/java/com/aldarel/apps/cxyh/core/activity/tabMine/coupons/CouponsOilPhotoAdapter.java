/*
 * Feeds a RecyclerView with picture thumbnails built from a list of URLs or local paths, plus an
 * add tile that starts the camera flow, all tagged with a module type. The row count and view
 * types both come from picPaths and isFull: when not full at most two rows show, and the add tile
 * appears only while fewer than two pictures exist. Binding loads each image through GlideUtil,
 * records its ImageView in imageViews, and wires taps that open the photo viewer or the PDF
 * preview. Delete and add taps go to the owner through DeletePicListener and CameraListener, and
 * setData or addPics refresh the rows.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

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
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.PDFPreViewActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CouponsOilPhotoAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list object itself is stored, so changes the owner makes to that list, for
     * example in onDelete, are what the adapter shows after the next notify.
     */
    public ArrayList<String> picPaths;
    public LayoutInflater inflater;
    public DeletePicListener deletePicListener;
    /**
     * Entries are kept at their position on every picture bind and cleared by setData and addPics.
     * The full preview reads them by picPaths index.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * When true, every path shows as a picture with no add tile and no delete buttons; it starts
     * false and only setData and addPics change it.
     */
    public boolean isFull;
    public CameraListener cameraListener;
    /**
     * Passed back through both listeners; the value 105 switches on the PDF placeholder, the PDF
     * tap handling and a different add icon.
     */
    public int type;

    public CouponsOilPhotoAdapter(Context context, ArrayList<String> list, int moduleType) {
        inflater = LayoutInflater.from(context);
        this.picPaths = list;
        this.context = context;
        this.type = moduleType;
        isFull = false;
    }

    @Override
    public int getItemCount() {
        // Example: not full with 0 paths gives 1 row (the add tile), 1 path gives 2 (picture and
        // add tile), 5 paths gives 2 (the first two pictures only); full with 5 paths gives 5.
        if (isFull) {
            return picPaths.size();
        } else {
            return Math.min(picPaths.size() + 1, 2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFull) {
            return 2;
        }
        // When not full, positions are only 0 or 1, so the add tile lands exactly one past the
        // last picture: position 0 with no paths or position 1 with one path.
        if (position == picPaths.size() && position !=2){
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The lambdas below capture position at bind time; they stay in step only because every
        // data change in this adapter calls notifyDataSetChanged and rebinds all rows.
        if (getItemViewType(position) == 2) {
            PictureViewHolder holder1 = (PictureViewHolder) holder;
            String imageUrl = picPaths.get(position);
            // A string that fails the URL check is treated as a local file path and loaded through
            // a file URI in the else branch.
            if (TTUtil.isValidUrl(imageUrl)) {
                //油票类型的pdf文件显示占位图
                if (type == 105) {
                    String displayUrl = imageUrl;
                    // Any URL containing .pdf anywhere in the string shows the fixed placeholder
                    // instead of its own content.
                    if (imageUrl.contains(".pdf")) {
                        displayUrl = "https://static.app.example/images/oil_pdf.png";
                    }
                    GlideUtil.loadRoundedWithSizeAlt(context, displayUrl, holder1.picImage, MoorDensityUtil.dp2px(5.0F), 400, 260);
                } else {
                    GlideUtil.loadRoundedWithSizeAlt(context, imageUrl, holder1.picImage, MoorDensityUtil.dp2px(5.0F), 400, 260);
                }
            } else {
                Uri imageUri = Uri.fromFile(new File(picPaths.get(position)));
                String imageUrl1 = imageUri.toString();
                GlideUtil.loadRoundedWithSizeAlt(context, imageUrl1, holder1.picImage, MoorDensityUtil.dp2px(5.0F), 400, 260);
            }
            // Storing the view by position lets a tap on one picture report the screen bounds of
            // the other bound pictures to the viewer.
            TTUtil.keepAtPosition(imageViews, position, holder1.picImage);
            // 设置图片点击事件
            holder1.picImage.setOnClickListener(v -> {
                // A tap that Util.checkClickInterval rejects does nothing.
                if (!Util.checkClickInterval()) {
                    return;
                }
                // For type 105 a PDF entry takes its own path, and a PDF string that is not a URL
                // does nothing on tap.
                if (type == 105 && imageUrl.contains(".pdf")){
                    if (!TTUtil.isValidUrl(imageUrl)) {
                        return;
                    }
                    // The PDF at position 0 opens in the photo viewer as a single entry with its
                    // own bounds; a PDF at any other position opens the PDF preview with the URL
                    // and a fixed title.
                    if (position == 0){
                        if (imageViews == null || imageViews.size() == 0) {
                            return;
                        }
                        ArrayList<ImgOptionEntity> list = new ArrayList<>();
                        int[] location = new int[2];
                        ImageView view = (ImageView) v;
                        view.getLocationOnScreen(location);
                        list.add(new ImgOptionEntity(location[0], location[1], view.getWidth(), view
                                .getHeight(), imageUrl));
                        Intent intent = new Intent(context, PhotosShowActivity.class);
                        intent.putExtra("position", position);
                        intent.putParcelableArrayListExtra("urls", list);
                        // The cast that follows requires context to be a BaseActivity, otherwise
                        // the tap throws a ClassCastException; passing 0 for both animations turns
                        // off the standard activity transition.
                        context.startActivity(intent);
                        ((BaseActivity) context).overridePendingTransition(0, 0);
                    }else {
                        //跳转至pdf预览
                        Intent intent1 = new Intent(context, PDFPreViewActivity.class);
                        intent1.putExtra("title","发票详情");
                        intent1.putExtra("pdfUrl", imageUrl);
                        context.startActivity(intent1);
                    }
                }else {
                    if (imageViews == null || imageViews.size() == 0) {
                        return;
                    }
                    ArrayList<ImgOptionEntity> list = new ArrayList<>();
                    int[] location = new int[2];
                    // One entry is built per path, so the viewer gets the whole list and opens at
                    // the tapped position; location is reused each round because its two values
                    // are copied into each entity.
                    for (int i = 0; i < picPaths.size(); i++) {
                        // The tapped view stands in for any index with no stored ImageView, for
                        // example a row not bound since the last refresh, so every path still gets
                        // bounds.
                        ImageView view = i < imageViews.size() && imageViews.get(i) != null ? imageViews.get(i) : (ImageView) v;
                        view.getLocationOnScreen(location);
                        list.add(new ImgOptionEntity(location[0], location[1], view.getWidth(), view
                                .getHeight(), picPaths.get(i)));
                    }
                    Intent intent = new Intent(context, PhotosShowActivity.class);
                    intent.putExtra("position", position);
                    intent.putParcelableArrayListExtra("urls", list);
                    context.startActivity(intent);
                    ((BaseActivity) context).overridePendingTransition(0, 0);
                }
            });
            // 设置显示封面标签(第一个图片显示)
            holder1.coverLabel.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            // 设置显示删除图标(封面图不需要显示删除)
            holder1.deleteButton.setVisibility((!isFull && position != 0) ? View.VISIBLE :
                    View.INVISIBLE);
            // 设置删除图片点击事件
            holder1.deleteButton.setOnClickListener(v -> {
                // Checked here as well as hidden, so position 0 never reaches deletePic.
                if (position != 0) {
                    deletePic(position);
                    // deletePic only informs the listener and never touches picPaths, so the
                    // listener must remove the entry from the shared list before this refresh
                    // runs, or the picture stays.
                    notifyDataSetChanged();
                }
            });
        } else if (getItemViewType(position) == 1) {
            AddViewHolder holder1 = (AddViewHolder) holder;
            // Type 105 gets its own add icon; every other type uses the default one.
            holder1.addImage.setImageResource(type == 105 ? R.drawable.merchantdetails_icon_add : R.drawable.ic_add_image);
            holder1.addImage.setOnClickListener(v -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                // The camera listener runs only after permission is granted; on refusal a toast
                // asks the user to enable camera and storage access in settings, and nothing else
                // happens.
                PermissionHelper.requestCameraPermission(() -> {
                    if (cameraListener != null) {
                        cameraListener.onCameraClick(type);
                    }
                }, () -> {
                    ToastUtil.showToastWithDuration(context,"上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
                });
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType only produces 1 or 2, so the null default is not reached from
        // RecyclerView's own calls.
        switch (viewType) {
            case 1:
                holder = new AddViewHolder(inflater.inflate(R.layout.item_picture_add, parent,
                        false));
                break;
            case 2:
                holder = new PictureViewHolder(inflater.inflate(R.layout.item_picture, parent,
                        false));
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * 删除图片
     *
     * @param position 索引值
     */
    public final void deletePic(int position) {
        // With no listener set, a delete tap leaves the data as it is but still triggers a
        // refresh.
        if (deletePicListener != null) {
            deletePicListener.onDelete(position,type);
        }
    }

    /**
     * 设置删除图片回调监听事件
     *
     * @param deletePicListener 删除图片回调监听事件
     */
    public void setDeletePicListener(DeletePicListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    /**
     * Replaces the paths with list, for example after an upload returns the whole set again.
     */
    public void setData(List<String> list, boolean isFull) {
        // list must be a different object from picPaths, because clearing first would empty it
        // before addAll copies from it.
        picPaths.clear();
        picPaths.addAll(list);
        this.isFull = isFull;
        // The stored views belong to the old positions, so they are dropped here and the rebind
        // after the notify fills the list again.
        imageViews.clear();
        notifyDataSetChanged();
    }

    //添加
    public void addPics(List<String> list,boolean isFull){
        // Unlike setData, the existing paths are kept and the new ones appended; isFull is still
        // overwritten with the given value.
        picPaths.addAll(list);
        this.isFull = isFull;
        imageViews.clear();
        notifyDataSetChanged();
    }

    // 添加图片点击回调接口
    public interface CameraListener {
        void onCameraClick(int type);
    }

    // 删除图片回调接口
    public interface DeletePicListener {
        /**
         * position is the adapter position of the tapped picture, which equals its index in
         * picPaths because pictures start at position 0.
         */
        void onDelete(int position,int type);
    }

    // 图片ViewHolder
    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public TextView coverLabel;
        public ImageView picImage;
        public ImageView deleteButton;

        public PictureViewHolder(View itemView) {
            super(itemView);
            coverLabel = itemView.findViewById(R.id.cover_label);
            picImage = itemView.findViewById(R.id.pic_image);
            deleteButton = itemView.findViewById(R.id.delete_button);
        }
    }

    // 新增图片ViewHolder
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            addImage = itemView.findViewById(R.id.add_image);
        }
    }
}
