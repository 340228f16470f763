/*
 * Backs a photo RecyclerView built from a path list the caller owns. When not full it shows at
 * most two cells, pictures first, with an add cell while there is room. When full it shows one
 * picture cell per path. getItemViewType picks picture cells (type 2) or the add cell (type 1),
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder loads the image and wires
 * the clicks. Adding and removing photos is left to the caller through the two listeners, and
 * addPhotos is how new paths enter the list.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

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
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VipCheckPhotoAdapter extends RecyclerView.Adapter {

    public AddPicListener addListener;
    public Context context;
    public DeletePicListener deleteListener;
    /**
     * When true, every position is a picture, no add cell appears, and the count equals the number
     * of paths. It is set only through addPhotos.
     */
    public boolean full;
    public LayoutInflater inflater;
    /**
     * Passed unchanged to both listeners as their size argument; the adapter never compares the
     * path count with it.
     */
    public int maxCount;
    /**
     * This is the caller's own list, since the constructor stores the reference. The caller's
     * changes show up on the next bind, and addPhotos appends to this same list.
     */
    public ArrayList<String> photoPaths;
    /**
     * Holds one entry per picture position. Entry i is kept at the view bound at position i on each
     * bind, the list is cleared in addPhotos, and the preview reads entry i as the view for photo i.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteImage;
        public TextView indexText;
        public ImageView pictureImage;

        public PictureViewHolder(View itemView) {
            super(itemView);
            this.indexText = itemView.findViewById(R.id.tv_text);
            this.pictureImage = itemView.findViewById(R.id.iv_picture);
            this.deleteImage = itemView.findViewById(R.id.iv_delete);
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;

        public AddViewHolder(View itemView) {
            super(itemView);
            this.addImage = itemView.findViewById(R.id.iv_add);
        }
    }

    public interface DeletePicListener {
        void onDeletePic(int index, int size);
    }

    public interface AddPicListener {
        void onAddPic(int size);
    }

    public VipCheckPhotoAdapter(Context context, ArrayList<String> paths, int max) {
        this.inflater = LayoutInflater.from(context);
        this.photoPaths = paths;
        this.context = context;
        this.maxCount = max;
        this.full = false;
    }

    @Override
    public int getItemCount() {
        if (this.full) {
            return this.photoPaths.size();
        }
        // One extra slot for the add button, at most two slots in total
        int c = this.photoPaths.size() + 1;
        if (c > 2) {
            return 2;
        }
        return Math.min(c, 2);
    }

    @Override
    public int getItemViewType(int position) {
        if (this.full) {
            return 2;
        }
        // Worked cases when not full: with no paths, position 0 is the add cell. With one path,
        // position 0 is a picture and position 1 is the add cell. With two or more paths, the
        // count is 2 and both positions are pictures, because position 2 is never reached.
        if (position == this.photoPaths.size() && position != 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        if (getItemViewType(position) == 2) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            // Remote URLs go to Glide unchanged. Anything TTUtil.isValidUrl rejects is treated as
            // a local path and turned into a file URI string first.
            if (TTUtil.isValidUrl(this.photoPaths.get(position))) {
                GlideUtil.loadRoundedWithSizeAlt(this.context, this.photoPaths.get(position), pictureViewHolder.pictureImage, MoorDensityUtil.dp2px(5.0f), 400, 260);
            } else {
                Uri uri = Uri.fromFile(new File(this.photoPaths.get(position)));
                GlideUtil.loadRoundedWithSizeAlt(this.context, uri.toString(), pictureViewHolder.pictureImage, MoorDensityUtil.dp2px(5.0f), 400, 260);
            }
            TTUtil.keepAtPosition(this.imageViews, position, pictureViewHolder.pictureImage);
            pictureViewHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens only when Util.checkClickInterval allows it. It is skipped
                    // while no image view is recorded, for example right after addPhotos cleared
                    // the list and before the rebind.
                    if (Util.checkClickInterval()) {
                        if (VipCheckPhotoAdapter.this.imageViews == null || VipCheckPhotoAdapter.this.imageViews.size() == 0) {
                            return;
                        }
                        ArrayList<ImgOptionEntity> infos = new ArrayList<>();
                        int[] location = new int[2];
                        // Builds one entry per path with its on-screen position, size and path. A
                        // path whose view was never recorded falls back to the geometry of the
                        // clicked view.
                        for (int i = 0; i < VipCheckPhotoAdapter.this.photoPaths.size(); i++) {
                            ImageView im = i < VipCheckPhotoAdapter.this.imageViews.size() && VipCheckPhotoAdapter.this.imageViews.get(i) != null ? VipCheckPhotoAdapter.this.imageViews.get(i) : (ImageView) v;
                            im.getLocationOnScreen(location);
                            infos.add(new ImgOptionEntity(location[0], location[1], im.getWidth(), im.getHeight(), VipCheckPhotoAdapter.this.photoPaths.get(i)));
                        }
                        Intent intent = new Intent(VipCheckPhotoAdapter.this.context, PhotosShowActivity.class);
                        // position is the value captured at bind time, so it points at the tapped
                        // photo within urls.
                        intent.putExtra("position", position);
                        intent.putParcelableArrayListExtra("urls", infos);
                        // The context must be a BaseActivity, or the cast on the next line throws.
                        // Passing zero for both animations disables the enter and exit
                        // transitions.
                        VipCheckPhotoAdapter.this.context.startActivity(intent);
                        ((BaseActivity) VipCheckPhotoAdapter.this.context).overridePendingTransition(0, 0);
                    }
                }
            });
            // INVISIBLE keeps the space. Only the first cell shows the index label, and its delete
            // button is hidden, as are all delete buttons when full.
            pictureViewHolder.indexText.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            pictureViewHolder.deleteImage.setVisibility((this.full || position == 0) ? View.INVISIBLE : View.VISIBLE);
            pictureViewHolder.deleteImage.setOnClickListener(view -> {
                // The first photo can never be deleted, even though its button is already hidden.
                // Any other tap reports the index and then rebinds everything, whether or not the
                // listener removed the path.
                if (position != 0) {
                    deletePic(position);
                    notifyDataSetChanged();
                }
            });
            return;
        }
        if (getItemViewType(position) == 1) {
            ((AddViewHolder) holder).addImage.setOnClickListener(view -> {
                if (!Util.checkClickInterval()) {
                    return;
                }
                addPic();
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            if (viewType != 2) {
                return null;
            }
            return new PictureViewHolder(this.inflater.inflate(R.layout.item_vip_recycler_picture, parent, false));
        }
        return new AddViewHolder(this.inflater.inflate(R.layout.item_vip_recycler_add, parent, false));
    }

    public final void deletePic(int position) {
        if (this.deleteListener != null) {
            // The listener receives the index and maxCount, not the current number of paths. With
            // no listener set, a delete tap only triggers the rebind.
            this.deleteListener.onDeletePic(position, this.maxCount);
        }
    }

    public final void addPic() {
        if (this.addListener != null) {
            this.addListener.onAddPic(this.maxCount);
        }
    }

    public void setDeletePicListener(DeletePicListener listener) {
        this.deleteListener = listener;
    }

    public void setAddPicListener(AddPicListener listener) {
        this.addListener = listener;
    }

    public void addPhotos(List<String> paths, boolean full) {
        this.photoPaths.addAll(paths);
        this.full = full;
        // Stored image views are cleared because positions may now map to different cells. The
        // rebind that follows fills the list again as cells are bound.
        this.imageViews.clear();
        notifyDataSetChanged();
    }
}
