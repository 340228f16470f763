/*
 * Shows attached images and PDFs from a list of paths in a RecyclerView and routes add, delete and
 * preview taps. In edit mode the list holds a single slot: an add button while paths is empty,
 * else the first path; once previewOnly is set through appendPaths every path gets a row and
 * delete buttons are hidden. Adding and deleting are only reported to the AddPicListener and
 * DeletePicListener; the adapter's own code changes paths only in appendPaths, which adds to the
 * list given to the constructor. imageViews records bound image views so a tap can open
 * PhotosShowActivity with each picture's screen bounds.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.PDFPreViewActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiAddPhotoPdfAdapter extends RecyclerView.Adapter {

    public ArrayList<String> paths;
    public Context context;
    /**
     * Not used here except to be handed to both listeners.
     */
    public int maxCount;
    public LayoutInflater inflater;
    public DeletePicListener deleteListener;
    public AddPicListener addListener;
    /**
     * 是否仅仅为预览照片列表
     */
    public boolean previewOnly;
    /**
     * View per path index, used to send on-screen bounds to the photo viewer; trimmed after each
     * picture bind to at most paths.size() entries.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public interface AddPicListener {
        void onAddPic(int position, int maxCount, int curCount);
    }

    public interface DeletePicListener {
        void onDeletePic(int position, int maxCount);
    }

    public MultiAddPhotoPdfAdapter(Context context, ArrayList<String> paths, int maxCount) {
        inflater = LayoutInflater.from(context);
        this.paths = paths;
        this.context = context;
        this.maxCount = maxCount;
        this.previewOnly = false;
    }

    /**
     * Add-button row type; VIEW_TYPE_PICTURE marks rows that show a path.
     */
    private final int VIEW_TYPE_ADD = 1;
    private final int VIEW_TYPE_PICTURE = 2;

    @Override
    public int getItemCount() {
        //当在预览列表时，就仅仅设置为列表的长度
        if (previewOnly) {
            return paths.size();
        }
        // paths.size() + 1 is at least 1, so this is always 1: edit mode shows exactly one row.
        return Math.min(paths.size() + 1, 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (previewOnly) {
            return VIEW_TYPE_PICTURE;
        }
        // For that single row at position 0: empty paths give 0 == 0 and 0 != 1, so the add
        // button; one or more paths give a picture of paths.get(0).
        return position == paths.size() && position != 1 ? VIEW_TYPE_ADD : VIEW_TYPE_PICTURE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE_PICTURE) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            final String path = paths.get(position);

            // Remote paths load directly, except that any URL containing .pdf is shown with a
            // fixed PDF logo image; local paths become file URIs. Both get 3dp rounded corners.
            if (TTUtil.isValidUrl(path)) {

                String circular = path;
                if (path.contains(".pdf")) {
                    circular = "https://cdn.example/assets/pdf_logo.png";
                }

                GlideUtil.loadRoundedPreview(context, circular,
                        PictureViewHolder.getPictureView(pictureViewHolder),
                        MoorDensityUtil.dp2px(3));
            } else {
                Uri picUri = Uri.fromFile(new File(paths.get(position)));
                GlideUtil.loadRoundedPreview(context, picUri.toString(), PictureViewHolder
                                .getPictureView(pictureViewHolder),
                        MoorDensityUtil.dp2px(3));
            }

            // Stores this row's view under its position through TTUtil.keepAtPosition; the trim
            // that follows drops entries past the end of paths, e.g. 3 stored views against 1 path
            // leave only index 0.
            TTUtil.keepAtPosition(imageViews, position, PictureViewHolder.getPictureView(pictureViewHolder));
            while (imageViews.size() > paths.size()) {
                imageViews.remove(imageViews.size() - 1);
            }

            PictureViewHolder.getPictureView(pictureViewHolder).setOnClickListener(v -> {
                // A PDF opens the PDF preview only if it is a URL; tapping a local PDF does
                // nothing.
                if (path.contains(".pdf")) {
                    if (TTUtil.isValidUrl(path)) {
                        Intent intent = new Intent(context, PDFPreViewActivity.class);
                        intent.putExtra("title", "发票详情");
                        intent.putExtra("pdfUrl", path);
                        context.startActivity(intent);
                    }
                } else {
                    if (imageViews == null || imageViews.size() == 0) {
                        return;
                    }
                    ArrayList<ImgOptionEntity> optionEntities = new ArrayList<>();
                    ImgOptionEntity optionEntity;
                    int[] location = new int[2];
                    if (paths.isEmpty()) {
                        return;
                    }
                    // Builds one entry per path up to the number of recorded views; a null view
                    // gives a zero-size entry at 0,0 so indexes still match paths.
                    for (int i = 0; i < paths.size(); i++) {
                        if (i == imageViews.size()) {
                            break;
                        }
                        final ImageView imageView = imageViews.get(i);
                        if (imageView == null) {
                            optionEntity = new ImgOptionEntity(0, 0, 0, 0, paths.get(i));
                            optionEntities.add(optionEntity);
                            continue;
                        }
                        // getLocationOnScreen overwrites the shared location array each pass; its
                        // values are copied into the entity before the next view reuses it.
                        imageView.getLocationOnScreen(location);
                        optionEntity = new ImgOptionEntity(location[0], location[1],
                                imageView.getWidth(), imageView.getHeight(),
                                paths.get(i));
                        optionEntities.add(optionEntity);
                    }
                    Intent intent = new Intent(context, PhotosShowActivity.class);
                    // position is the index bound for this row, matching its entry in urls.
                    intent.putExtra("position", position);
                    intent.putParcelableArrayListExtra("urls", optionEntities);
                    context.startActivity(intent);
                }
            });

            // INVISIBLE rather than GONE keeps the close button's space in the layout.
            PictureViewHolder.getDeleteView(pictureViewHolder).setVisibility(previewOnly ? View.INVISIBLE :
                    View.VISIBLE);

            // deletePic only notifies the listener with the bound position; the full refresh then
            // rebinds every row from whatever paths holds.
            PictureViewHolder.getDeleteView(pictureViewHolder).setOnClickListener(v -> {
                deletePic(position);
                notifyDataSetChanged();
            });
        } else if (getItemViewType(position) == VIEW_TYPE_ADD) {
            AddViewHolder.getAddIcon((AddViewHolder) holder).setOnClickListener(v -> {
                // A false result from Util.checkClickInterval drops the tap.
                if (!Util.checkClickInterval()){
                    return;
                }
                // The add row appears only when paths is empty, so the value passed as curCount is
                // 1 - 0 = 1.
                addPic(position, 1 - paths.size());
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_PICTURE:
                final View view = inflater.inflate(R.layout.item_add_pic, viewGroup, false);
                return new PictureViewHolder(view);
            case VIEW_TYPE_ADD:
                final View view_add = inflater.inflate(R.layout.item_add_add, viewGroup, false);
                return new AddViewHolder(view_add);
        }
        // Reached only for a type other than the two above, which getItemViewType never returns.
        return null;
    }

    public final void deletePic(int position) {
        if (deleteListener != null) {
            deleteListener.onDeletePic(position, maxCount);
        }
    }

    public final void addPic(int position, int curCount) {
        if (addListener != null) {
            addListener.onAddPic(position, maxCount, curCount);
        }
    }

    public void setDeleteListener(DeletePicListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAddListener(AddPicListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Null input adds nothing but still applies the new previewOnly value and redraws.
     */
    public void appendPaths(List<String> appendedPaths, boolean previewOnly) {
        if (appendedPaths != null) {
            this.paths.addAll(appendedPaths);
        }
        this.previewOnly = previewOnly;
        notifyDataSetChanged();
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        public ImageView addIcon;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            this.addIcon = itemView.findViewById(R.id.add_icon);
        }

        public static ImageView getAddIcon(
                AddViewHolder addViewHolder) {
            return addViewHolder.addIcon;
        }
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView pictureView;
        public ImageView deleteView;

        public PictureViewHolder(@NonNull View pictureViewholder) {
            super(pictureViewholder);
            this.pictureView = pictureViewholder.findViewById(R.id.picture);
            this.deleteView = pictureViewholder.findViewById(R.id.close);
        }

        public static ImageView getPictureView(
                PictureViewHolder pictureViewHolder) {
            return pictureViewHolder.pictureView;
        }

        public static ImageView getDeleteView(
                PictureViewHolder pictureViewHolder) {
            return pictureViewHolder.deleteView;
        }
    }

}
