/*
 * Shows point-of-interest search results in a RecyclerView, one row per PoiInfo showing only its
 * address. The list is held by reference and replaced through setPoiInfos, which redraws every
 * row, and getItemCount treats a null list as empty. A tap on a row is passed with its adapter
 * position to the one listener set through setOnItemClickListener. The caller can turn that
 * position back into a PoiInfo with getItem.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 百度接口搜索地图显示数据
 */
public class BaiDuAddressAdapter extends RecyclerView.Adapter{
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    public final LayoutInflater inflater;
    public List<PoiInfo> poiInfos;

    public BaiDuAddressAdapter(Context context, List<PoiInfo> list){
        // The caller's list is stored as given, so later edits the caller makes to it appear after
        // the next notify call.
        poiInfos = list;
        inflater = LayoutInflater.from(context);
    }
    public void setPoiInfos(List<PoiInfo> poiInfos) {
        this.poiInfos = poiInfos;
        // Every row is rebound, because no finer change information is passed in.
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for a null list or an out-of-range position, for example
     * position 5 in a 3-item list.
     */
    public PoiInfo getItem(int position){
        try{
            return poiInfos.get(position);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return poiInfos == null ? 0 : poiInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddressViewHolder){
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            PoiInfo poiInfo = poiInfos.get(position);
            addressViewHolder.addressView.setText(poiInfo.address);
            // A fresh listener is attached on each bind and reads itemClickListener at click time,
            // so a listener set after binding still receives the tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params of item_address apply.
        View view = this.inflater.inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    public List<PoiInfo> getPoiInfos() {
        return poiInfos;
    }


    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            addressView = itemView.findViewById(R.id.tv_address);
        }
    }


    //自定义的单机事件监听类
    public interface OnItemClickListener{
        void onItemClick(View view, int positon);
    }

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
