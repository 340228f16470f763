/*
 * Lists the service goods from a VIP info response. Each row shows the title, the price and the
 * service count. Rows with isPay 0 use blue and black colours and a struck-through price; all
 * other rows are drawn in gray. The list is null, and the adapter empty, until updateGoodsList
 * supplies data and refreshes.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

public class VipLevelOneAdapter extends RecyclerView.Adapter<VipLevelOneAdapter.VipInfoHolder> {
    //adapter所需数据
    public List<MyVipInfoBean.MyVipServiceGoodsListBean> goodsList;

    public final LayoutInflater inflater;

    public VipLevelOneAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull VipInfoHolder holder, int position) {
        //显示内容
        if (!TextUtils.isEmpty(goodsList.get(position).getTitle())) {
            holder.tvContent.setText(goodsList.get(position).getTitle());
        } else {
            holder.tvContent.setText("");
        }

        //金额和颜色显示
        if (goodsList.get(position).getIsPay() == 0) {
            // The price is turned into a string, formatted by TTUtil and prefixed with the yuan
            // sign. The strikethrough then covers the whole string, from 0 to its length.
            String s = "¥" + TTUtil.formatPrice("" + goodsList.get(position).getPrice() + "");
            SpannableString spannableString = new SpannableString(s);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvPrice.setText(spannableString);

            holder.line.setBackgroundColor(holder.mBlue);
            holder.tvContent.setTextColor(holder.mBlack);
            holder.tvPrice.setTextColor(holder.mBlue);
        } else {
            String s = "¥" + TTUtil.formatPrice("" + goodsList.get(position).getPrice() + "");
            holder.tvPrice.setText(s);

            holder.line.setBackgroundColor(holder.mGray);
            holder.tvContent.setTextColor(holder.mGray);
            holder.tvPrice.setTextColor(holder.mGray);
        }

        //显示服务次数
        if (goodsList.get(position).getServiceNum() != 0) {
            holder.serviceNum.setVisibility(View.VISIBLE);
            holder.serviceNum.setText(goodsList.get(position).getServiceNum() + "次");
        } else {
            holder.serviceNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @NonNull
    @Override
    public VipInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_level, parent, false);
        return new VipInfoHolder(view);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void updateGoodsList(MyVipInfoBean myVipInfoBean) {
        goodsList = myVipInfoBean.getMyVipServiceGoodsList();
        notifyDataSetChanged();
    }

    public static class VipInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        public EditText tvContent;
        @BindView(R.id.service_num)
        public TextView serviceNum;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.line)
        public View line;

        public int mGray;//不可选
        public int mBlack;//基本文字颜色
        public int mBlue;//可选

        /**
         * ButterKnife.bind fills the annotated views and the three colour fields through the
         * generated VipLevelOneAdapter$VipInfoHolder_ViewBinding.
         */
        public VipInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
