/*
 * Shows map search results as RecyclerView rows with title, address and a distance from the user,
 * and forwards taps to callbacks. Binding reads the latitude and longitude strings of the
 * MapSearchActivity passed as context. Taps on the navigation icon or the whole row hand that
 * row's bean to the listener set with setBtnClickListener or setItemClickListener, and do nothing
 * while it is null. setData swaps the list and redraws every row.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MapSearchBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.service.MapSearchActivity;
import com.aldarel.apps.cxyh.util.LocationUtils;

import java.util.List;

public class MapPetrolAdapter extends RecyclerView.Adapter<MapPetrolAdapter.AddressViewHolder> {

    public List<MapSearchBean> data;
    public final LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    public OnBtnClickListener btnClickListener;
    public Context context;

    public MapPetrolAdapter(Context context, List<MapSearchBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public List<MapSearchBean> getData() {
        return data;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        final MapSearchBean bean = data.get(position);
        // Throws ClassCastException unless the adapter was built with a MapSearchActivity as its
        // context.
        MapSearchActivity activity = (MapSearchActivity) context;
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.mTvName.setText(bean.getTitle());
        } else {
            // Clearing empty values stops a recycled row from showing the previous item's title;
            // the address below does the same.
            holder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getAddress())) {
            holder.mTvAddress.setText(bean.getAddress());
        } else {
            holder.mTvAddress.setText("");
        }
        // Distance is computed only when the activity holds a latitude string; parseDouble throws
        // if either coordinate string is not a number.
        if (!TextUtils.isEmpty(activity.latitude)) {
            double distance = LocationUtils.getDistance(Double.parseDouble(activity.latitude),
                    Double.parseDouble(activity.longitude), bean.getLatLng().getLatitude(),
                    bean.getLatLng().getLongitude());
            // Values from 1000 up are divided by 1000 with a km suffix, others keep an m suffix,
            // both with two decimals in the default locale: 2345.6 shows "2.35km", 845.25 shows
            // "845.25m".
            if (distance >= 1000) {
                holder.mTvLocation.setText(String.format("%.2fkm", distance / 1000));
            } else {
                holder.mTvLocation.setText(String.format("%.2fm", distance));
            }
        }
        // Listeners are read at click time, so one set after binding still applies; each lambda
        // keeps the bean of the position it was bound for.
        holder.mIvNavigation.setOnClickListener(v -> {
            if (btnClickListener != null) {
                btnClickListener.onClick(bean);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_map_address, parent, false);
        return new AddressViewHolder(view);
    }

    public void setData(List<MapSearchBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvShopTime;
        public TextView mTvAddress;
        public TextView mTvLocation;
        public ImageView mIvNavigation;

        public AddressViewHolder(View itemView) {
            super(itemView);
            // Looks up the generated MapPetrolAdapter$AddressViewHolder_ViewBinding to fill the
            // five view fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MapSearchBean bean);
    }

    public interface OnBtnClickListener {
        void onClick(MapSearchBean bean);
    }

}
