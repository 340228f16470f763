/*
 * Lists service types as rows of title, description and price taken from ShowServiceTypeBean
 * objects. The list starts unset and is supplied later through setItems, which rebinds every row;
 * until then the adapter reports zero rows. Every holder comes from onCreateViewHolder as a
 * ShowServiceTypeViewHolder, and onBindViewHolder reaches its three TextViews through the static
 * getters.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ShowServiceTypeBean;

import java.util.List;

/**
 * 服务类型
 */

public class ShowServiceTypeAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<ShowServiceTypeBean> items;

    /**
     * Only an inflater is kept from the context; items stays null until setItems is called.
     */
    public ShowServiceTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<ShowServiceTypeBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_item_showservicetype, parent, false);
        return new ShowServiceTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Always true for holders made by onCreateViewHolder; the check guards the cast because
        // the adapter uses the raw ViewHolder type.
        if (holder instanceof ShowServiceTypeViewHolder) {

            ShowServiceTypeViewHolder viewHolder = (ShowServiceTypeViewHolder) holder;
            ShowServiceTypeBean bean = items.get(position);
            ShowServiceTypeViewHolder.getTitleView(viewHolder).setText(bean.getTitle());
            // The description is set as a hint, which a TextView shows only while its text is
            // empty.
            ShowServiceTypeViewHolder.getDescribeView(viewHolder).setHint(bean.getDescribe());
            ShowServiceTypeViewHolder.getPriceView(viewHolder).setText(bean.getPrice());

        }
    }

    @Override
    public int getItemCount() {
        // Null items mean zero rows, so onBindViewHolder never indexes a null list.
        return items == null ? 0 : items.size();
    }

    public static class ShowServiceTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView describeView;
        public TextView priceView;

        /**
         * Views are looked up once per holder, so each bind only sets text.
         */
        public ShowServiceTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_title);
            describeView = itemView.findViewById(R.id.item_describe);
            priceView = itemView.findViewById(R.id.item_price);
        }

        public static TextView getTitleView(ShowServiceTypeViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDescribeView(ShowServiceTypeViewHolder holder) {
            return holder.describeView;
        }

        public static TextView getPriceView(ShowServiceTypeViewHolder holder) {
            return holder.priceView;
        }
    }
}
