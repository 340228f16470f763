/*
 * Lists videos as thumbnails followed by an add tile that starts video recording, capped at two
 * tiles until the list is marked full. The item type drives binding: type 2 is a video tile bound
 * from videoUrls, and type 1 is the add tile, which appears only after the last video. Tapping a
 * thumbnail or its play button opens the URL in WebPageVideoActivity, and the delete button
 * reports the position to a DeletePicListener along with groupIndex. addPictures appends URLs to
 * the same list the caller passed in and can switch to full mode, which removes the add tile and
 * all delete buttons.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.WebPageVideoActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.junt.videorecorderlib.RecordConfig;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;

public class CarefreeDetailVideoAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public ArrayList<String> videoUrls;
    public Context context;
    public DeletePicListener listener;
    public int groupIndex;
    /**
     * When true, every URL is shown as a video tile, with no add tile and no delete buttons.
     */
    public boolean full;

    public CarefreeDetailVideoAdapter(Context context, ArrayList<String> allShowPics, int groupIndex) {
        inflater = LayoutInflater.from(context);
        this.videoUrls = allShowPics;
        this.context = context;
        this.groupIndex = groupIndex;
        this.full = false;
    }

    @Override
    public int getItemViewType(int position) {
        if (full) {
            return 2;
        } else {
            // Not full: with 0 URLs, position 0 is the add tile; with 1 URL, position 0 is a video
            // and position 1 the add tile; with 2 URLs, both positions are videos.
            return position == videoUrls.size() && position != 2 ? 1 : 2;
        }
    }

    @Override
    public int getItemCount() {
        if (full) {
            return videoUrls.size();
        }
        // Counts the add tile, then caps the total at two: sizes 0, 1, 2 and 5 give 1, 2, 2 and 2
        // items.
        int showPicNum = videoUrls.size() + 1;
        if (showPicNum > 2) {
            return 2;
        } else {
            return Math.min(showPicNum, 2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            PictureViewHolder dataHolder = (PictureViewHolder) holder;
            // Type 2 only occurs for positions below videoUrls.size(), so this lookup stays in
            // range.
            String s = videoUrls.get(position);
            // An empty URL leaves the image unloaded, and the click handlers below ignore taps on
            // it.
            if (TTUtil.isNotEmpty(s)){
                GlideUtil.loadLargeRoundedDefault(context, s, PictureViewHolder.getPictureView(dataHolder), MoorDensityUtil.dp2px(5.0f));
            }
            PictureViewHolder.getPictureView(dataHolder).setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                if (!TTUtil.isNotEmpty(s)) return;
                Intent intent = new Intent(context, WebPageVideoActivity.class);
                intent.putExtra("SNOWING_WEB_LINK", s);
                // Position 0 gets the first title and every other position gets the second; the
                // same position test decides whether the label below is visible.
                intent.putExtra("SNOWING_WEB_TITLE",position == 0 ? "示例视频" : "加油视频");
                context.startActivity(intent);
            });
            PictureViewHolder.getPlayButton(dataHolder).setOnClickListener(v -> {
                if (!Util.checkClickInterval()) return;
                if (!TTUtil.isNotEmpty(s)) return;
                Intent intent = new Intent(context, WebPageVideoActivity.class);
                intent.putExtra("SNOWING_WEB_LINK", s);
                intent.putExtra("SNOWING_WEB_TITLE",position == 0 ? "示例视频" : "加油视频");
                context.startActivity(intent);
            });
            PictureViewHolder.getLabelText(dataHolder).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            // Position 0 can never be deleted, and in full mode no tile can be.
            PictureViewHolder.getDeleteButton(dataHolder).setVisibility((full || position == 0) ? View.INVISIBLE : View.VISIBLE);
            PictureViewHolder.getDeleteButton(dataHolder).setOnClickListener(v -> {
                if (position != 0) {
                    // deleteItem only notifies the listener; videoUrls changes only if the
                    // listener edits the shared list before the refresh that follows.
                    deleteItem(position);
                    notifyDataSetChanged();
                }
            });
        } else if (getItemViewType(position) == 1) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            AddViewHolder.getImageView(addViewHolder).setOnClickListener(v ->
            {
                if (!Util.checkClickInterval()) return;
                // The recording setup runs inside the callback given to PermissionHelper, and the
                // cast below requires context to be a BaseActivity.
                PermissionHelper.requestRecordPermission(() -> {
                    RecordConfig recordConfig = RecordConfig.getInstance();
                    recordConfig.with((BaseActivity)context);
                    recordConfig.setQuality(RecordConfig.Quality.QUALITY_480P);
                    // Recording settings are 480p, a 2,000,000 bit rate, a frame rate of 20 and a
                    // maximum-duration argument of 1000 * 20 = 20000.
                    recordConfig.setEncodingBitRate(2000000);
                    recordConfig.setFrameRate(20);;
                    recordConfig.setMaxDuration(1000 * 20);;
                    recordConfig.setFocusMode(RecordConfig.FocusMode.FOCUS_MODE_CONTINUOUS_VIDEO);
                    recordConfig.setOutputPath("Video_");
                    recordConfig.obtainVideo(7);
                });
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever returns 1 or 2, so the null default is not reached for types
        // this adapter produces.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.layout_carefree_detail_photo, parent, false);
                viewHolder = new AddViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_carefree_detail_video, parent, false);
                viewHolder = new PictureViewHolder(view);
                break;
        }
        return viewHolder;
    }

    public final void deleteItem(int position) {
        // With no listener set, a delete tap only refreshes the list.
        if (listener != null) listener.onPicDeleted(position, groupIndex);
    }

    public void setDeletePicListener(DeletePicListener listener) {
        this.listener = listener;
    }

    public void addPictures(List<String> extraList, boolean full) {
        // Appends to the list passed to the constructor, so the caller's list gains the new URLs
        // too.
        videoUrls.addAll(extraList);
        this.full = full;
        notifyDataSetChanged();
    }

    public interface DeletePicListener {
        void onPicDeleted(int index, int groupIndex);
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AddViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_add);
        }

        public static ImageView getImageView(AddViewHolder holder) {
            return holder.imageView;
        }
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public ImageView pictureView;
        public ImageView playButton;
        public ImageView deleteButton;

        public PictureViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.label_text);
            pictureView = itemView.findViewById(R.id.iv_picture);
            playButton = itemView.findViewById(R.id.play_button);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
        public static ImageView getPictureView(PictureViewHolder holder) {
            return holder.pictureView;
        }
        public static ImageView getPlayButton(PictureViewHolder holder) {
            return holder.playButton;
        }

        public static TextView getLabelText(PictureViewHolder holder) {
            return holder.labelText;
        }

        public static ImageView getDeleteButton(PictureViewHolder holder) {
            return holder.deleteButton;
        }
    }
}
