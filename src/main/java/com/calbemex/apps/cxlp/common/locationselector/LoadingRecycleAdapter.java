/*
 * RecyclerView adapter that lists PoiInfo entries, shows each entry's name and address, and marks
 * one row as checked with a dot. Entries are added with addNewData and cleared with resetData. The
 * checked index is shared by the click handler, the binding code and getCheckedItem. Binding
 * stores each row's position as its view tag. A click reads that tag, makes it the checked index,
 * redraws every row and then tells the listener. Every row is built as an ItemViewHolder whatever
 * viewType is passed.
 */
package com.calbemex.apps.cxlp.common.locationselector;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.calbemex.apps.cxlp.common.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1; //普通Item View
    private static final int TYPE_FOOTER = 2; //底部FootView
    private Context context;
    private Boolean isNeverLoading = false;
    private List<PoiInfo> mDatas;
    /**
     * Index of the selected row. It starts at 0, so the first entry is selected by default and
     * again after resetData. Writers do no bounds check; getCheckedItem handles an index past the
     * end.
     */
    private int checkedPosition = 0;
    private OnItemClickListener onItemClickListener;


    public void setOnClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public LoadingRecycleAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The same row layout is inflated for every viewType, which lets onBindViewHolder cast
        // each holder to ItemViewHolder.
        View item = LayoutInflater.from(context).inflate(
                R.layout.recycle_item, parent,
                false);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a click neither moves the selection nor refreshes the list.
                if (onItemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    checkedPosition = (int) view.getTag();
                    // A full refresh is needed so the previously checked row hides its dot and the
                    // newly checked row shows it.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });
        return new ItemViewHolder(item);
    }

    /**
     * The position is written to the row's tag on each bind because views are recycled, and the
     * click handler relies on the tag to know which entry was tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ItemViewHolder) holder).itemView.setTag(position);
        ((ItemViewHolder) holder).name.setText(mDatas.get(position).name);
        ((ItemViewHolder) holder).address.setText(mDatas.get(position).address);
        // Unchecked rows use INVISIBLE rather than GONE, so the dot keeps its space and rows keep
        // the same layout.
        if (checkedPosition == position) {
            ((ItemViewHolder) holder).checkedDot.setVisibility(View.VISIBLE);
        } else {
            ((ItemViewHolder) holder).checkedDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the current item count as the view type; onCreateViewHolder does not use the value.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemCount();
    }


    public List<PoiInfo> getData() {
        return mDatas;
    }

    /**
     * Any position outside the list, negative or too large, yields null because the list's
     * exception is swallowed.
     */
    public PoiInfo getItem(int position) {
        PoiInfo poiInfo = null;
        try {
            poiInfo = mDatas.get(position);
        } catch (Exception ignore) {

        }
        return poiInfo;
    }

    public void setNeverLoading(boolean neverLoading) {
        isNeverLoading = neverLoading;
    }

    /**
     * Empties the list and moves the selection back to the first row without notifying the
     * RecyclerView. A later notifyDataSetChanged, such as the one in
     * LoadingRecycleView.setLoadingComplete, redraws the list.
     */
    public void resetData() {
        mDatas.clear();
        isNeverLoading = false;
        checkedPosition = 0;
    }

    /**
     * Appending keeps existing indexes, and with them the checked position, pointing at the same
     * entries.
     */
    public void addNewData(List<PoiInfo> data) {
        mDatas.addAll(data);
    }

    /**
     * Does not refresh the rows, so the dot moves only on the next rebind.
     */
    public void setChecked(int position) {
        checkedPosition = position;
    }

    public PoiInfo getCheckedItem() {
        // Guards the upper end. With 3 entries, a checked index of 3 returns null, and an empty
        // list with the default index 0 also returns null.
        if (mDatas.size() <= checkedPosition) {
            return null;
        } else {
            return mDatas.get(checkedPosition);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        View checkedDot;

        public ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_search_list_item_name);
            address = view.findViewById(R.id.tv_search_list_item_address);
            checkedDot = view.findViewById(R.id.iv_location_list_item_select);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.recycle_item_footer_progress);
        }
    }

    /**
     * Called after the selection has been updated, with the tapped row view and its position.
     */
    interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * The listener is dropped once the adapter leaves a RecyclerView, so clicks after that change
     * nothing until setOnClickListener is called again.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.onItemClickListener = null;
    }
}
