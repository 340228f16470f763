/*
 * Shows a member's VIP service goods as RecyclerView rows. setData takes the goods list from a
 * MyVipInfoBean and redraws every row. onCreateViewHolder inflates item_vip_level_two, and
 * VipInfoHolder binds its views through ButterKnife. onBindViewHolder fills in the title, adds a
 * right-hand icon for type 0, shows the price struck through when unpaid, and shows a usage count.
 * A tap on the title of the first row, when its type is 0, opens ActionActivity with the agreement
 * title.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.List;

public class VipLevelTwoAdapter extends RecyclerView.Adapter<VipLevelTwoAdapter.VipInfoHolder> {
    public Context context;
    public final LayoutInflater inflater;//界面控制类
    /**
     * Null until setData runs; getItemCount reports zero rows while it is null, so no row is bound
     * before then.
     */
    public List<MyVipInfoBean.MyVipServiceGoodsListBean> goodsList;

    public VipLevelTwoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull VipInfoHolder holder, final int position) {
        if (!TextUtils.isEmpty(goodsList.get(position).getTitle())) {
            holder.tvContent.setText(goodsList.get(position).getTitle());
        } else {
            // Rows are recycled, so an empty title has to clear any text left from an earlier
            // item.
            holder.tvContent.setText("");
        }
//        type	权限服务分类 0跳转小赔协议
        if (goodsList.get(position).getType() == 0) {
            addRightDrawable(holder.tvContent);
        } else {
            // Removes an icon that a recycled row may still carry from a type 0 item.
            holder.tvContent.setCompoundDrawables(null,null,null,null);
        }
//        是否已购买 1 已购  0未购买
        if (goodsList.get(position).getIsPay() == 0) {
            // The price is turned into a string and formatted, then prefixed with ¥. Only unpaid
            // items (isPay 0) get the strikethrough.
            String jePrice = TTUtil.formatPrice(goodsList.get(position).getPrice() + "");
            jePrice = "¥" + jePrice;
            SpannableString text = new SpannableString(jePrice);
            // The span runs from 0 to the full length, so the symbol is struck too; if formatPrice
            // returned "20", the span covers "¥20", indexes 0 to 3.
            text.setSpan(new StrikethroughSpan(), 0, jePrice.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvPrice.setText(text);
        } else {
            String jePrice = TTUtil.formatPrice(goodsList.get(position).getPrice() + "");
            jePrice = "¥" + jePrice;
            holder.tvPrice.setText(jePrice);
        }
        // A count of 3 shows "3次"; zero shows empty text rather than "0次".
        if (goodsList.get(position).getServiceNum() != 0) {
            holder.serviceNum.setText(goodsList.get(position).getServiceNum() + "次");
        } else {
            holder.serviceNum.setText("");
        }

        // The listener keeps the position from bind time. Only the first row with type 0 opens the
        // agreement page. The Util.checkClickInterval guard drops rapid repeat taps.
        holder.tvContent.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            if (position == 0 && goodsList.get(position).getType() == 0) {
                Intent intent = new Intent(context, ActionActivity.class);
                intent.putExtra("top_title", "");
                intent.putExtra("isUrl", false);
                intent.putExtra("extra_title", "小损包赔协议");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @NonNull
    @Override
    public VipInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which attaches the row itself.
        View view = inflater.inflate(R.layout.item_vip_level_two, parent,false);
        return new VipInfoHolder(view);
    }


    public static class VipInfoHolder extends RecyclerView.ViewHolder {
        public EditText tvContent;
        public TextView serviceNum;
        public TextView tvPrice;

        public VipInfoHolder(View view) {
            super(view);
            // Fills tvContent, serviceNum and tvPrice through the matching _ViewBinding class; the
            // fields are null before this runs.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 给文本右侧设置图标
     */
    public final void addRightDrawable(TextView editText) {
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size before it goes on the right.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.mipmap_0066);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editText.setCompoundDrawables(null, null, drawable, null);

    }

    public void setData(MyVipInfoBean model) {
        // The model's list reference is stored as is; a null list leaves the adapter with zero
        // rows.
        goodsList = model.getMyVipServiceGoodsList();
        notifyDataSetChanged();
    }
}
