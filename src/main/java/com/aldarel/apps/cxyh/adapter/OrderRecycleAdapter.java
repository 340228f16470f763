/*
 * Shows service orders as RecyclerView rows, one ItemsBean per row. onCreateViewHolder inflates
 * the row, and the holder gets its views through ButterKnife. onBindViewHolder maps each order's
 * accident, remit, service and worker states onto the status label, badge and buttons, and puts a
 * dash in any text field whose value is empty. A row tap opens a detail screen chosen by carefree
 * type and service mode. The pay button opens the order-placing screen, and the action button
 * reports to an OnBtnClickListener set by the host.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.OrderBean.ResultBean.ItemsBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyOrderPlaceActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeVisitDetailActivity;
import com.aldarel.apps.cxyh.core.activity.tabOrder.OrderDetailActivity;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.List;

public class OrderRecycleAdapter extends RecyclerView.Adapter<OrderRecycleAdapter.OrderViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Read by position on every bind; a null list counts as empty in getItemCount.
     */
    public List<ItemsBean> items;
    public Context context;
    /**
     * Stays null until setOnBtnClickListener is called; taps on the action button are ignored
     * while it is null.
     */
    public OnBtnClickListener btnClickListener;

    public OrderRecycleAdapter(Context context, List<ItemsBean> items) {
        this.context = context;
        this.inflater = LayoutInflater.from((context));
        this.items = items;

    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        ItemsBean itemsBean = items.get(position);
        // Picks the branch below and is also what the action-button listener reports, so it is
        // kept as a local for that lambda.
        int status = itemsBean.getAccidentStatus();
        int remitStatus = itemsBean.getRemitStatus();
        int servicStatus = itemsBean.getServicStatus();
        String legworkerStatus = itemsBean.getLegworkerStatus();
        // Each branch sets the badge and button-row visibility because RecyclerView reuses
        // holders, and a value left from an earlier order would otherwise stay. For example,
        // status 3 gives the gray label and hides llBtn, while status 7 falls to default with
        // empty text.
        switch (status) {
            case 1:
                // A service status of 5 selects the first label; any other value selects the
                // second.
                holder.tvOrderStatus.setText(servicStatus == 5 ? "审核未通过" : "待服务");
                holder.tvOrderStatus.setTextColor(holder.mBlue);
                holder.tvOrderBtn.setText("取消服务");
                holder.ivPetrolStatus.setVisibility(View.INVISIBLE);
                holder.llBtn.setVisibility(View.VISIBLE);
                // The action button shows only when the worker status is the string "0" or "5". A
                // null or empty status, or any other value such as "3", hides it.
                if (!TextUtils.isEmpty(legworkerStatus)){
                    if (legworkerStatus.equals("0") || legworkerStatus.equals("5")) {
                        holder.tvOrderBtn.setVisibility(View.VISIBLE);
                    }else {
                        holder.tvOrderBtn.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvOrderBtn.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.tvOrderStatus.setText("待评价");
                holder.tvOrderStatus.setTextColor(holder.mBlue);
                // The badge shows only for remit status 2; otherwise it is INVISIBLE, so it still
                // takes up its space.
                if (remitStatus == 2) {
                    holder.ivPetrolStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.ivPetrolStatus.setVisibility(View.INVISIBLE);
                }
                holder.llBtn.setVisibility(View.VISIBLE);
                // Order status 1 hides the action button; the same test further down shows the pay
                // button instead.
                if(itemsBean.getOrderStatus() == 1){
                    holder.tvOrderBtn.setVisibility(View.GONE);
                }else {
                    holder.tvOrderBtn.setVisibility(View.VISIBLE);
                }
                holder.tvOrderBtn.setText("立即评价");
                break;
            case 3:
                holder.tvOrderStatus.setText("已完成");
                holder.tvOrderStatus.setTextColor(holder.mGray);
                if (remitStatus == 2) {
                    holder.ivPetrolStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.ivPetrolStatus.setVisibility(View.INVISIBLE);
                }
                holder.llBtn.setVisibility(View.GONE);
                break;
            case 4:
                holder.tvOrderStatus.setText("已取消");
                holder.tvOrderStatus.setTextColor(holder.mGray);
                holder.ivPetrolStatus.setVisibility(View.INVISIBLE);
                holder.llBtn.setVisibility(View.GONE);
                break;
            default:
                holder.tvOrderStatus.setText("");
                holder.ivPetrolStatus.setVisibility(View.INVISIBLE);
                holder.llBtn.setVisibility(View.GONE);
                break;
        }
        if (!TextUtils.isEmpty(itemsBean.getTitle())) {
            holder.tvOrderTitle.setText(itemsBean.getTitle());
        } else {
            holder.tvOrderTitle.setText("-");
        }
        // A subsidy above zero shows the flag, with the amount formatted by TTUtil.formatPrice as
        // text. Zero or less leaves the flag INVISIBLE but still holding its place.
        if(itemsBean.getSubsidyPrice() > 0){
            holder.tvSubsidyFlag.setVisibility(View.VISIBLE);
            holder.tvSubsidyFlag.setText(String.format("补贴%s元", TTUtil.formatPrice(itemsBean.getSubsidyPrice()+"")));
        }else {
            holder.tvSubsidyFlag.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(itemsBean.getAddress()))
            holder.tvOrderAddress.setText(itemsBean.getAddress());
        else
            holder.tvOrderAddress.setText("-");
        if (!TextUtils.isEmpty(itemsBean.getServiceCreateTime()))
            holder.tvOrderTime.setText(itemsBean.getServiceCreateTime());
        else
            holder.tvOrderTime.setText("-");
        if (!TextUtils.isEmpty(itemsBean.getServiceId()))
            holder.tvOrderNumber.setText(itemsBean.getServiceId());
        else
            holder.tvOrderNumber.setText("-");
        if(itemsBean.getOrderStatus() == 1){ //待支付,可以立即付款
            holder.tvOrderPay.setVisibility(View.VISIBLE);
        }else {
            holder.tvOrderPay.setVisibility(View.GONE);
        }
        // Listeners are attached again on every bind so they capture this row's itemsBean,
        // replacing those left on a reused holder.
        holder.itemView.setOnClickListener(view -> {
            // When Util.checkClickInterval() returns false, the tap is dropped; the same guard
            // comes first in all three listeners.
            if (!Util.checkClickInterval()) {
                return;
            }
            // Type 0 opens the order detail with the service and goods ids. Types 1–4 and 6 open a
            // carefree screen, which reads the id under "serviceId" rather than "SERVICE_ID". Any
            // other type, such as 5, does nothing.
            switch (itemsBean.getCarefreeType()) {
                case 0:
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("SERVICE_ID", itemsBean.getServiceId());
                    intent.putExtra("service_goods_id", itemsBean.getServiceGoodsId());
                    context.startActivity(intent);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                    // Service mode 0 opens the visit detail screen; any other mode opens the plain
                    // carefree detail screen.
                    if(itemsBean.getServiceMode() == 0){
                        Intent intent1 = new Intent(context, CarefreeVisitDetailActivity.class);
                        intent1.putExtra("serviceId", itemsBean.getServiceId());
                        context.startActivity(intent1);
                    }else {
                        Intent intent1 = new Intent(context, CarefreeDetailActivity.class);
                        intent1.putExtra("serviceId", itemsBean.getServiceId());
                        context.startActivity(intent1);
                    }
                    break;
            }
        });
        holder.tvOrderBtn.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            if (btnClickListener != null) {
                // Passes the status captured at bind time, which is the one that drove this row's
                // layout.
                btnClickListener.onButtonClick(itemsBean.getServiceId(), status);
            }
        });
        holder.tvOrderPay.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            Intent intent = new Intent(context, BuyOrderPlaceActivity.class);
            intent.putExtra("SERVICE_ID", itemsBean.getServiceId());
            // The due price is sent already formatted as text under PRICE, not as a number.
            intent.putExtra("PRICE", TTUtil.formatPrice(itemsBean.getDuePrice()+""));
            intent.putExtra("TITLE", itemsBean.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.item_order_layout, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOnBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    /**
     * id is the order's service id; status is its accident status from the bind.
     */
    public interface OnBtnClickListener {
        void onButtonClick(String id, int status);
    }


    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOrderTitle;
        public TextView tvSubsidyFlag;
        public TextView tvOrderStatus;
        public ImageView ivPetrolStatus;
        public TextView tvOrderAddress;
        public TextView tvOrderTime;
        public TextView tvOrderNumber;
        public TextView tvOrderPay;
        public TextView tvOrderBtn;
        public LinearLayout llBtn;
        public int mBlue;
        public int mGray;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind uses the matching OrderRecycleAdapter$OrderViewHolder_ViewBinding
            // class to fill the view fields and the mBlue and mGray colors.
            ButterKnife.bind(this, itemView);
        }
    }
}
