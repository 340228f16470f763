/*
 * Shows picture paths or URLs in a three-column grid, and the adapter adds one extra add cell
 * after the pictures while fewer than nine are held. models is the one shared list: the adapter
 * reads it, drag-and-drop reorders it in place, and the delegate receives that same list with each
 * callback. Taps never delete or add by themselves. The data changes only through setData,
 * removeItem and dragging.
 */
package com.aldarel.apps.cxyh.wediget.sortable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The picture grid of the post composer: up to nine pictures in rows of three, followed by an
 * "add" cell while there is room. Pictures can be dragged into another order. Taps on a picture,
 * on its delete mark and on the add cell go to the delegate, which decides what happens.
 */
public class TtSortableNinePhotoLayout extends RecyclerView {

    public static final int MAX_ITEM_COUNT = 9;
    /**
     * The live list returned by getData and passed to the delegate; changes made to it elsewhere
     * are not shown until the adapter is notified.
     */
    public ArrayList<String> models = new ArrayList<>();
    public Delegate delegate;
    public PhotoAdapter photoAdapter = new PhotoAdapter();

    public TtSortableNinePhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public TtSortableNinePhotoLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TtSortableNinePhotoLayout(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setAdapter(photoAdapter);
        // Dragging works in all four directions. The swipe directions are 0, so cells are never
        // swiped away and onSwiped stays empty.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // The add cell returns no flags, so it cannot be picked up.
                return isPhoto(viewHolder.getAdapterPosition()) ? super.getMovementFlags(recyclerView, viewHolder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // A drop onto the add cell is refused, which keeps that cell after the last
                // picture.
                if (!isPhoto(fromPosition) || !isPhoto(toPosition)) {
                    return false;
                }
                // Moves the item within the list: [a, b, c] from 0 to 2 removes a to leave [b, c],
                // then inserts it at 2 to give [b, c, a].
                models.add(toPosition, models.remove(fromPosition));
                photoAdapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    // This runs at each step of a drag, since onMove is called each time the item
                    // passes another cell, not once per drop.
                    delegate.onPictureMoved(TtSortableNinePhotoLayout.this, fromPosition, toPosition, models);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows these pictures (paths or URLs), at most nine. */
    public void setData(ArrayList<String> data) {
        // Copies at most the first nine items into a new list, so the caller's list is not shared;
        // null shows only the add cell.
        models = new ArrayList<>(data == null ? new ArrayList<>() : data.subList(0, Math.min(MAX_ITEM_COUNT, data.size())));
        photoAdapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return models;
    }

    /** The number of pictures. */
    public int getItemCount() {
        // Counts pictures only, without the add cell that the adapter appends.
        return models.size();
    }

    public void removeItem(int position) {
        // Positions outside the pictures, such as the add cell, are ignored.
        if (isPhoto(position)) {
            models.remove(position);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private boolean isPhoto(int position) {
        // Positions from 0 up to the picture count are pictures; the next one, when present, is
        // the add cell.
        return position >= 0 && position < models.size();
    }

    /** The picture views on screen, by position. */
    private SparseArray<ImageView> visibleImageViews() {
        // Only cells attached to the grid are included, keyed by adapter position, so off-screen
        // pictures have no entry.
        SparseArray<ImageView> imageViews = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child with no adapter position gives -1, which isPhoto rejects.
            int position = getChildAdapterPosition(child);
            if (isPhoto(position)) {
                imageViews.put(position, child.findViewById(R.id.iv_item_nine_photo_flag));
            }
        }
        return imageViews;
    }

    public interface Delegate {
        void onAddPicture(TtSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onPictureDeleted(TtSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onPictureClicked(TtSortableNinePhotoLayout sortableNinePhotoLayout, View view, SparseArray<ImageView> imageViews, String model, ArrayList<String> models);

        void onPictureMoved(TtSortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Four pictures give five cells, and nine pictures give nine with no add cell.
            return models.size() < MAX_ITEM_COUNT ? models.size() + 1 : models.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_views_nine_photo, parent, false);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View itemView = holder.itemView;
            ImageView imageView = itemView.findViewById(R.id.iv_item_nine_photo_flag);
            TextView deleteView = itemView.findViewById(R.id.tv_item_nine_photo_delete);
            if (isPhoto(position)) {
                String model = models.get(position);
                // Glide loads the picture from the path or URL held in the list.
                Glide.with(imageView).load(model).into(imageView);
                deleteView.setVisibility(VISIBLE);
                deleteView.setOnClickListener(v -> {
                    // The position is read at tap time, because drags move cells without binding
                    // them again.
                    int current = holder.getAdapterPosition();
                    if (delegate != null && isPhoto(current)) {
                        // The picture is not removed here; the delegate decides and calls
                        // removeItem if it should go.
                        delegate.onPictureDeleted(TtSortableNinePhotoLayout.this, itemView, current, models.get(current), models);
                    }
                });
                itemView.setOnClickListener(v -> {
                    int current = holder.getAdapterPosition();
                    if (delegate != null && isPhoto(current)) {
                        delegate.onPictureClicked(TtSortableNinePhotoLayout.this, itemView, visibleImageViews(), models.get(current), models);
                    }
                });
            } else {
                // Clears any pending Glide load, so a recycled picture cell does not later cover
                // the add icon.
                Glide.with(imageView).clear(imageView);
                imageView.setImageResource(R.drawable.views_ic_add_photo);
                deleteView.setVisibility(GONE);
                // Drops the delete listener left from an earlier picture binding, since holders
                // are reused.
                deleteView.setOnClickListener(null);
                itemView.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onAddPicture(TtSortableNinePhotoLayout.this, itemView, holder.getAdapterPosition(), models);
                    }
                });
            }
        }
    }
}
