/*
 * Shows car insurance inquiries, one row each with contact name, city, phone, registration state,
 * plate number and a colored status label. Tapping a row opens the scheme detail screen for that
 * inquiry's id. Rows are read from inquiries. The inflater and context must be set before rows are
 * created or tapped.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarSchemeListBean;

import java.util.List;

/**
 * 我的方案
 */
@Deprecated
public class MyCarSchemeAdapter extends RecyclerView.Adapter<MyCarSchemeAdapter.BanksHolder> {
    /**
     * Null means an empty list: getItemCount returns 0 and no row is bound.
     */
    public List<CarSchemeListBean.InquiryListBean> inquiries;
    public LayoutInflater inflater;
    public Context context;

    @NonNull
    @Override
    public MyCarSchemeAdapter.BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_my_car_scheme, parent, false);
        return new MyCarSchemeAdapter.BanksHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyCarSchemeAdapter.BanksHolder holder, final int position) {
        // Empty fields clear the text, so a recycled row shows nothing old.
        if (!TextUtils.isEmpty(inquiries.get(position).getSecName())) {
            holder.mTvName.setText(inquiries.get(position).getSecName());
        } else {
            holder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(inquiries.get(position).getCity())) {
            holder.mTvLocation.setText(inquiries.get(position).getCity());
        } else {
            holder.mTvLocation.setText("");
        }
        if (!TextUtils.isEmpty(inquiries.get(position).getSecMobile())) {
            holder.mTvPhone.setText(inquiries.get(position).getSecMobile());
        } else {
            holder.mTvPhone.setText("");
        }
        // Only 1 counts as registered; every other value shows the not-registered text.
        if (inquiries.get(position).getIsLicense() == 1) {
            holder.mTvNewCar.setText("新车上牌：已上牌");
        } else {
            holder.mTvNewCar.setText("新车上牌：未上牌");
        }
        if (!TextUtils.isEmpty(inquiries.get(position).getLicenseNumber())) {
            // For plate ABC123 the row reads 车牌号：ABC123; an empty or null plate shows 无 instead.
            holder.mTvCarNumber.setText("车牌号：" + inquiries.get(position).getLicenseNumber());
        } else {
            holder.mTvCarNumber.setText("车牌号：无");
        }
        // Only codes 0, 3 and 5 set a label: 0 is blue, 3 and 5 are gray. Any other code clears
        // the text.
        int status = inquiries.get(position).getStatus();
        switch (status) {
            case 0:
                holder.mTvStatus.setText("待回复");
                // Every branch that sets text also sets the color, while the default branch keeps
                // whatever color the recycled view had.
                holder.mTvStatus.setTextColor(holder.mBlue);
                break;
            case 3:
                holder.mTvStatus.setText("已回复");
                holder.mTvStatus.setTextColor(holder.mGray);
                break;
            case 5:
                holder.mTvStatus.setText("已采纳");
                holder.mTvStatus.setTextColor(holder.mGray);
                break;
            default:
                holder.mTvStatus.setText("");
                break;
        }
        // The lambda reads inquiries at the position captured during binding, so the list must not
        // change without a rebind.
        holder.mRlItem.setOnClickListener(v -> {
            Intent intent = new Intent(context, CarSchemeDetailActivity.class);
            // The detail screen receives only the inquiry id, under the key inquiryId.
            intent.putExtra("inquiryId", inquiries.get(position).getInquiryId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return inquiries == null ? 0 : inquiries.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these views and colors before any binding call
     * reads them.
     */
    public static class BanksHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvLocation;
        public TextView mTvStatus;
        public TextView mTvPhone;
        public TextView mTvNewCar;
        public TextView mTvCarNumber;
        public RelativeLayout mRlItem;

        /**
         * Status label colors: mBlue for code 0, mGray for codes 3 and 5.
         */
        public int mBlue;
        public int mGray;

        public BanksHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
