/*
 * Lists the goods of a service order as single-choice rows with a check box, title and price.
 * setOrder replaces the goods and redraws. Each bind shows an item's checked flag. A row tap
 * unchecks all goods, checks that one, and gives the listener the goods, the formatted total and
 * the position, without any item id. Selection lives in the beans' checked flags, not in the
 * adapter.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ServiceOrderBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

public class ServiceSosOrderAdapter extends RecyclerView.Adapter<ServiceSosOrderAdapter.OrderHolder> {
    public final LayoutInflater inflater;
    public List<ServiceOrderBean.ServiceGoodsBean> goods;
    public OnItemClickListener listener;

    public ServiceSosOrderAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final OrderHolder viewHolder, final int position) {
        // Set from the bean before anything else, since a recycled holder may still show another
        // row's check state.
        viewHolder.btnCheck.setChecked(goods.get(position).isChecked());
        if (!TextUtils.isEmpty(goods.get(position).getTitle())) {
            viewHolder.tvContent.setText(goods.get(position).getTitle());
        } else {
            viewHolder.tvContent.setText("");
        }
        viewHolder.tvPrice.setText("¥" + TTUtil.formatPrice(goods.get(position).getPrice()));
        // A lone item is checked on every bind and reported to the listener each time, so the same
        // selection can arrive more than once.
        if (goods.size() == 1) {
            goods.get(position).setChecked(true);
            if (listener != null) {
                listener.onItemClick(goods, calculateTotalPrice(), position);
            }
            viewHolder.btnCheck.setChecked(true);
        }
        // The whole row reacts to taps. Clearing every flag first leaves only the tapped item
        // checked, so the total is that item's price.
        viewHolder.layoutItem.setOnClickListener(view -> {
            for (ServiceOrderBean.ServiceGoodsBean good : goods) {
                good.setChecked(false);
            }
            goods.get(position).setChecked(true);
            if (listener != null) {
                listener.onItemClick(goods, calculateTotalPrice(), position);
            }
            // Redraws all rows so the box that was checked before clears.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_service_order, parent, false);
        return new OrderHolder(view);
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        public CheckBox btnCheck;
        public TextView tvContent;
        public TextView tvPrice;
        public LinearLayout layoutItem;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * totalPrice is formatted text, and id receives the adapter position.
         */
        void onItemClick(List<ServiceOrderBean.ServiceGoodsBean> goodsBeans, String totalPrice, int id);
    }

    /**
     * orderBean must not be null. Goods already flagged as checked appear checked.
     */
    public void setOrder(ServiceOrderBean orderBean) {
        this.goods = orderBean.getServiceGoodsList();
        notifyDataSetChanged();
    }

    /**
     * Adds getPrice of the checked goods and formats the result. For example, checked 15.0 and
     * 25.0 give formatPrice(40.0), and none checked gives formatPrice(0). goods must not be null.
     */
    public final String calculateTotalPrice() {
        double total = 0;
        if (goods.size() != 0) {
            for (int i = 0; i < goods.size(); i++) {
                ServiceOrderBean.ServiceGoodsBean good = goods.get(i);
                if (good.isChecked()) {
                    total += good.getPrice();
                }
            }
        }
        return TTUtil.formatPrice(total);
    }

    /**
     * May be null; callers of onItemClick check it first.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
