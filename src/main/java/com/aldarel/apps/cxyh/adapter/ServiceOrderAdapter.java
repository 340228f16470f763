/*
 * Lists the goods of a service order as single-choice rows with a check box, title and price.
 * setOrder swaps in the order's goods and redraws. Each bind mirrors an item's checked flag in its
 * check box. A row tap clears every flag, checks that item, and reports the goods, the formatted
 * total, the item's id and its position to the listener before redrawing. Selection state is kept
 * on the goods beans, not in the adapter.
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

public class ServiceOrderAdapter extends RecyclerView.Adapter<ServiceOrderAdapter.OrderHolder> {
    public final LayoutInflater inflater;
    public List<ServiceOrderBean.ServiceGoodsBean> goods;
    public OnItemClickListener listener;

    public ServiceOrderAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final OrderHolder viewHolder, final int position) {
        // Set from the bean first, since a reused holder's check box may still show another row's
        // state.
        viewHolder.btnCheck.setChecked(goods.get(position).isChecked());
        if (!TextUtils.isEmpty(goods.get(position).getTitle())) {
            viewHolder.tvContent.setText(goods.get(position).getTitle());
        } else {
            viewHolder.tvContent.setText("");
        }
        viewHolder.tvPrice.setText("¥" + TTUtil.formatPrice(goods.get(position).getPrice()));
        // With exactly one item, that item is checked on every bind and the listener is called
        // each time. The listener may therefore get the same selection again after
        // notifyDataSetChanged or a rebind.
        if (goods.size() == 1) {
            goods.get(position).setChecked(true);
            if (listener != null) {
                listener.onItemClick(goods, calculateTotalPrice(), goods.get(position).getId(), position);
            }
            viewHolder.btnCheck.setChecked(true);
        }
        // Tapping the whole row selects it, not only the check box. All flags are cleared first,
        // so afterwards only the tapped item is checked and the total equals its price.
        viewHolder.layoutItem.setOnClickListener(view -> {
            for (ServiceOrderBean.ServiceGoodsBean good : goods) {
                good.setChecked(false);
            }
            goods.get(position).setChecked(true);
            if (listener != null) {
                listener.onItemClick(goods, calculateTotalPrice(), goods.get(position).getId(), position);
            }
            // Redraws every row so the previously checked box loses its mark.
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
         * totalPrice is already formatted text. serviceId receives the item's getId, and id
         * receives its adapter position.
         */
        void onItemClick(List<ServiceOrderBean.ServiceGoodsBean> goodsBeans, String totalPrice, int serviceId, int id);
    }

    /**
     * orderBean must not be null. Flags already set on its goods show as checked rows.
     */
    public void setOrder(ServiceOrderBean orderBean) {
        this.goods = orderBean.getServiceGoodsList();
        notifyDataSetChanged();
    }

    /**
     * Adds getPrice of each checked item, then formats the sum. For example, checked 30.0 plus
     * unchecked 20.0 gives formatPrice(30.0), and no checked items give formatPrice(0). goods must
     * not be null here.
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
     * May be null; both call sites check it before calling.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
