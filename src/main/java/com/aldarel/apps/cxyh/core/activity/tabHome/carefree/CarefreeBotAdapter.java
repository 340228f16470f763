/*
 * Shows service providers as rows in a RecyclerView. onCreateViewHolder inflates the row layout,
 * and the holder binds its TextViews through ButterKnife. onBindViewHolder copies the provider's
 * name, address and distance into the row. A tap on the place view passes the provider ID to the
 * registered listener, after the click-interval check allows it. Rows only appear once
 * setProviders supplies a list; until then the list is null and the item count is zero.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.util.Util;

import java.util.List;

public class CarefreeBotAdapter extends RecyclerView.Adapter<CarefreeBotAdapter.DetailViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Null until setProviders is called. getItemCount reports 0 for null, so no row is bound
     * before then.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providers;

    public CarefreeBotAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.layout_service_place_item, viewGroup, false);
        DetailViewHolder holder = new DetailViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // An empty name, address or distance clears that TextView's current text.
        if (!TextUtils.isEmpty(providers.get(position).getProviderName())) {
            holder.mTvTitle.setText(providers.get(position).getProviderName());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(providers.get(position).getAddress())) {
            holder.mTvAddress.setText(providers.get(position).getAddress());
        } else {
            holder.mTvAddress.setText("");
        }
        if (!TextUtils.isEmpty(providers.get(position).getDistance())) {
            holder.mTvDistance.setText(providers.get(position).getDistance());
        } else {
            holder.mTvDistance.setText("");
        }
        // Each rebind replaces the previous listener, so the click reads the provider at the
        // position bound in this call.
        holder.mTvPlace.setOnClickListener(v -> {
            // If Util.checkClickInterval returns false, the tap is ignored. A tap that passes the
            // check still does nothing when no listener is set.
            if (!Util.checkClickInterval()) return;
            String providerId = providers.get(position).getProviderId();
            if (clickListener != null) {
                clickListener.onProviderClick(providerId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return providers == null ? 0 : providers.size();
    }

    public void setProviders(List<CarefreeSwitchBean.ProviderListBean> providers) {
        this.providers = providers;
        // Stores the caller's list reference directly and redraws every row, not just the rows
        // that changed.
        notifyDataSetChanged();
    }

    /**
     * Optional; it stays null until setClickListener is called.
     */
    public OnClickListener clickListener;
    public interface OnClickListener {
        void onProviderClick(String providerId);
    }
    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }


    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvDistance;
        public TextView mTvAddress;
        public TextView mTvPlace;

        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four TextViews from itemView. They stay null until this call, so any use
            // in onBindViewHolder depends on it having run.
            ButterKnife.bind(this, itemView);
        }
    }
}
