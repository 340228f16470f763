/*
 * Shows a list of integer picture ids as images in a RecyclerView: each id is handed to Glide,
 * which loads it into the item's ImageView, and the item count follows whatever list setPictureIds
 * last stored.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class EvidenceSimplePictureAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Context context;

    public List<Integer> pictureIds;

    public EvidenceSimplePictureAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the reference and does not notify the adapter, so the caller must trigger a
     * refresh for a new list to appear.
     */
    public void setPictureIds(List<Integer> pictureIds) {
        this.pictureIds = pictureIds;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so binding never runs before a list has been set.
        return pictureIds == null ? 0 : pictureIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvidencePictureViewHolder) {
            EvidencePictureViewHolder viewHolder = (EvidencePictureViewHolder) holder;
            Integer pictureId = pictureIds.get(position);
            // Glide treats an Integer model as an Android resource id and ties the load to the
            // adapter's context.
            Glide.with(context).load(pictureId).into(viewHolder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_evidence_picture, parent, false);
        return new EvidencePictureViewHolder(itemView);
    }

    public static class EvidencePictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public EvidencePictureViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, so each bind only swaps the image.
            imageView = itemView.findViewById(R.id.iv_evidence_picture);
        }
    }
}
