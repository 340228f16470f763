/*
 * Lists customers, one row each, showing name and mobile, a tag title and a settlement value. The
 * list comes in through the constructor or is replaced by setCustomers, which redraws all rows,
 * and a null list shows nothing. onBindViewHolder reads the bean at the position for every field.
 * The settlement text switches colour and weight depending on whether it contains the in-progress
 * marker.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MyClientBean;

import java.util.List;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {
    public List<MyClientBean.myCustomerBean> customers;
    public final LayoutInflater inflater;

    public ClientListAdapter(Context context, List<MyClientBean.myCustomerBean> customers) {
        this.customers = customers;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        if (!TextUtils.isEmpty(customers.get(position).getName())) {
            // When a name is present, it is separated from the mobile by two tabs. With an empty
            // or null name, only the mobile is shown.
            holder.mTvName.setText(customers.get(position).getName() + "\t\t" + customers.get(position).getMobile());
        } else {
            holder.mTvName.setText(customers.get(position).getMobile());
        }
        // The tag title is set only when it is non-empty. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(customers.get(position).getTagsTitle())) {
            holder.mTvType.setText(customers.get(position).getTagsTitle());
        } else {
            holder.mTvType.setText("");
        }
        // A settlement that contains the in-progress marker anywhere shows just the marker, in
        // red. Any other value gets a currency suffix in blue, for example "120" becomes "120元".
        if (customers.get(position).getSettle().contains("进行中")) {
            holder.mTvSettle.setText("进行中");
            holder.mTvSettle.setTextColor(holder.mRed);
            // Both branches set fake bold explicitly, because a recycled row keeps the paint state
            // from its previous bind.
            TextPaint paint = holder.mTvSettle.getPaint();
            paint.setFakeBoldText(false);
        } else {
            holder.mTvSettle.setText(customers.get(position).getSettle() + "元");
            holder.mTvSettle.setTextColor(holder.mBlue);
            TextPaint paint = holder.mTvSettle.getPaint();
            paint.setFakeBoldText(true);
        }

    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.size();
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_client_list, parent, false);
        return new ClientViewHolder(itemView);
    }

    public void setCustomers(List<MyClientBean.myCustomerBean> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

    public static class ClientViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvType;
        public TextView mTvSettle;
        public int mRed;
        public int mBlue;

        public ClientViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
