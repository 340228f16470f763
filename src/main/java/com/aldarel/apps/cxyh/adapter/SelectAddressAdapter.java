/*
 * Shows a list of MapSearchBean entries, one row each with a title and an address line, and
 * reports taps by position to an optional OnItemClickListener. setData swaps the list and redraws
 * all rows, and getItem lets callers look up an entry in the same list without it throwing.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MapSearchBean;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<MapSearchBean> data;
    /**
     * Null until setOnItemClickListener is called; taps do nothing while it is null.
     */
    public OnItemClickListener itemClickListener;

    public SelectAddressAdapter(Context context, List<MapSearchBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public List<MapSearchBean> getData(){
        return data;
    }
    /**
     * Any exception during the lookup, such as an out-of-range index or a null list, returns null
     * instead, so callers must check the result.
     */
    public MapSearchBean getItem(int position){
        try {
           return data.get(position);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates AddressViewHolder, so this check passes for every row it
        // makes.
        if (holder instanceof AddressViewHolder) {
            AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
            MapSearchBean mapSearchBean = data.get(position);
            // Empty titles and addresses clear the text view.
            if (!TextUtils.isEmpty(mapSearchBean.getTitle()))
                AddressViewHolder.getTitleView(addressViewHolder).setText(mapSearchBean.getTitle());
            else
                AddressViewHolder.getTitleView(addressViewHolder).setText("");
            if (!TextUtils.isEmpty(mapSearchBean.getAddress()))
                AddressViewHolder.getAddressView(addressViewHolder).setText(mapSearchBean.getAddress());
            else
                AddressViewHolder.getAddressView(addressViewHolder).setText("");
            // The listener field is read at tap time, so one set after binding is still used; the
            // position passed is the one captured at bind.
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, position);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        View itemView = inflater.inflate(R.layout.item_select_address, parent, false);
        return new AddressViewHolder(itemView);
    }

    public void setData(List<MapSearchBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }


    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView addressView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            addressView = itemView.findViewById(R.id.tv_address);
        }

        public static TextView getTitleView(AddressViewHolder holder){
            return holder.titleView;
        }

        public static TextView getAddressView(AddressViewHolder holder){
            return holder.addressView;
        }
    }
}
