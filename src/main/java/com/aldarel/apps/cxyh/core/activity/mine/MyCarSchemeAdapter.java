/*
 * Lists car scheme inquiries, one row per entry of the list passed to setInquiries. Each row shows
 * the name, city and mobile, a plate-registration line, the plate number or a placeholder, and a
 * colored status label. Tapping a row opens CarSchemeDetailActivity with the entry's inquiryId.
 * Rows are reused, so every field is set on each bind, the empty cases included.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarSchemeListBean;

import java.util.List;

public class MyCarSchemeAdapter extends RecyclerView.Adapter<MyCarSchemeAdapter.BanksHolder> {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Held by reference and null until setInquiries is called; getItemCount treats null as empty.
     */
    public List<CarSchemeListBean.InquiryListBean> inquiries;

    public MyCarSchemeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BanksHolder holder, final int position) {
        // An empty name, city or mobile clears the text, so a reused row shows nothing old.
        if(!TextUtils.isEmpty(inquiries.get(position).getSecName())) {
            holder.mTvName.setText(inquiries.get(position).getSecName());
        }else{
            holder.mTvName.setText("");
        }
        if(!TextUtils.isEmpty(inquiries.get(position).getCity())) {
            holder.mTvLocation.setText(inquiries.get(position).getCity());
        }else{
            holder.mTvLocation.setText("");
        }
        if(!TextUtils.isEmpty(inquiries.get(position).getSecMobile())) {
            holder.mTvPhone.setText(inquiries.get(position).getSecMobile());
        }else{
            holder.mTvPhone.setText("");
        }

        // Only an isLicense value of 1 takes the first line; 0 and every other value take the
        // second.
        if (inquiries.get(position).getIsLicense() == 1) {
            holder.mTvNewCar.setText("新车上牌：已上牌");
        }else{
            holder.mTvNewCar.setText("新车上牌：未上牌");
        }

        // The plate label always keeps its prefix; an empty number puts a fixed placeholder after
        // it instead of leaving the line blank.
        if(!TextUtils.isEmpty(inquiries.get(position).getLicenseNumber())) {
            holder.mTvCarNumber.setText("车牌号：" + inquiries.get(position).getLicenseNumber());
        }else{
            holder.mTvCarNumber.setText("车牌号：无");
        }

        // Only 0, 3 and 5 set a label: 0 in blue, 3 and 5 in gray. Other statuses clear the
        // text.
        int status = inquiries.get(position).getStatus();
        switch (status) {
            case 0:
                //待回复
                holder.mTvStatus.setText("待回复");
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

        // The lambda captures position as it was at bind time and looks the entry up in inquiries
        // when tapped; setInquiries rebinds every row, which refreshes that captured position.
        holder.mRlItem.setOnClickListener(view -> {
            Intent intent = new Intent(context, CarSchemeDetailActivity.class);
            intent.putExtra("inquiryId", inquiries.get(position).getInquiryId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return inquiries == null ? 0 : inquiries.size();
    }

    @NonNull
    @Override
    public BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_my_car_scheme, parent, false);
        return new BanksHolder(view);
    }

    public void setInquiries(List<CarSchemeListBean.InquiryListBean> inquiries) {
        this.inquiries = inquiries;
        // Any change redraws all rows; there is no per-item notification.
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views plus the two status colors resolved when the holder is created, so
     * onBindViewHolder never looks up color resources.
     */
    public static class BanksHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTvName)
        public TextView mTvName;
        @BindView(R.id.mTvLocation)
        public TextView mTvLocation;
        @BindView(R.id.mTvStatus)
        public TextView mTvStatus;
        @BindView(R.id.mTvPhone)
        public TextView mTvPhone;
        @BindView(R.id.mTvNewCar)
        public TextView mTvNewCar;
        @BindView(R.id.mTvCarNumber)
        public TextView mTvCarNumber;
        @BindView(R.id.mRlItem)
        public RelativeLayout mRlItem;

        @BindColor(R.color.colorBlue)
        public int mBlue;
        @BindColor(R.color.colorGray)
        public int mGray;

        public BanksHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
