/*
 * Shows refund reasons as single-choice rows, each with a checkbox and a title. setReasons
 * supplies the list and redraws it. Each bind copies a bean's checked flag and title onto its row.
 * A tap moves the one check to the tapped bean, reports that bean's title to the optional
 * listener, and redraws every row. The beans' checked flags hold the only selection state.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.WyRefundReasonBean;

import java.util.List;

public class WyCoinRefundStep2Adapter  extends RecyclerView.Adapter<WyCoinRefundStep2Adapter.OrderHolder> {

    /**
     * Kept by reference from setReasons, so taps change the checked flags of the caller's own
     * beans; null counts as an empty list.
     */
    public List<WyRefundReasonBean> reasons;
    public final LayoutInflater inflater;
    public OnItemClickListener itemClickListener;

    public WyCoinRefundStep2Adapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.wy_coin_refund_reason_item, parent, false);
        return new OrderHolder(itemView);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final OrderHolder holder, final int position) {
        // The checkbox is always reset from the bean, so a recycled holder never shows a stale
        // tick. An empty title clears whatever text the view already had.
        holder.btnCheck.setChecked(reasons.get(position).isChecked());
        if(!TextUtils.isEmpty(reasons.get(position).getTitle())){
            holder.tvContent.setText(reasons.get(position).getTitle());
        } else {
            holder.tvContent.setText("");
        }

        // Clearing every flag before setting the tapped one leaves at most one reason checked; for
        // example, tapping row 2 after row 0 leaves only row 2 checked.
        holder.itemView.setOnClickListener(v -> {
            for (WyRefundReasonBean reason : reasons) {
                reason.setChecked(false);
            }
            reasons.get(position).setChecked(true);
            if (itemClickListener != null) {
                itemClickListener.onReasonSelected(reasons.get(position).getTitle());
            }
            // Redraws every row because the row that was checked before can be anywhere in the
            // list.
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return reasons == null?0:reasons.size();
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {

        public CheckBox btnCheck;
        public TextView tvContent;

        public OrderHolder(View itemView) {
            super(itemView);
            // Fills btnCheck and tvContent from the row view through the matching view-binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setReasons(List<WyRefundReasonBean> reasons) {
        this.reasons = reasons;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onReasonSelected(String content);
    }
}
