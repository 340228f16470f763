/*
 * Shows the coupons that can be applied to a payment as a RecyclerView list, where a row click
 * picks or clears one coupon and each row can expand its usage notes. The list and a preselected
 * coupon number arrive together through setCoupons, and onBindViewHolder fills each row from its
 * bean, restores the preselection and wires the click handlers. The beans hold each row's checked
 * and expanded state, so that state survives view recycling. A row click updates every bean,
 * reports the result through OnItemClickListener and rebinds all rows.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.UseAbleCouponsBean;
import com.aldarel.apps.cxyh.util.TTUtil;

import java.util.List;

/**
 * 优惠券支付列表
 */
public class UseCouponsPayAdapter
        extends RecyclerView.Adapter<UseCouponsPayAdapter.CouponsHolder> {

    public List<UseAbleCouponsBean.couponsBean> coupons;
    public final LayoutInflater inflater;
    /**
     * Kept as a field and rewritten during a bind only for discount types 0, 1 and 2, so any other
     * discount type reuses the unit the previous bind left here.
     */
    public String discountUnit;

    public interface OnItemClickListener {
        /**
         * Receives the chosen coupon's number and price, or an empty number and 0 when the user
         * clears the selection.
         */
        void onCouponSelected(String couponNum, double couponPrice);
    }
    public UseCouponsPayAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(UseCouponsPayAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    // 当前选中的卡券
    public String selectedCouponNum;
    /**
     * Becomes true on the first row click and is never reset here; from then on the preselected
     * coupon number no longer forces its row to checked.
     */
    public boolean userSelected;
    public UseCouponsPayAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    //设置数据
    public void setCoupons(List<UseAbleCouponsBean.couponsBean> coupons,String selectedCouponNum) {
        this.coupons = coupons;
        this.selectedCouponNum = selectedCouponNum;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return coupons == null? 0:coupons.size();
    }

    @NonNull
    @Override
    public CouponsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_use_coupons,parent,false);
        return new CouponsHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final CouponsHolder holder, final int position) {
        // Type 16 adds a flag label and type 20 changes the time text further down; every other
        // type gets the default look.
        final int type = coupons.get(position).getType();

        // Hidden first because holders are reused; the expanded state is restored from the bean
        // further down.
        holder.mTvUseExplainExpand.setVisibility(View.GONE);
        //标签默认隐藏
        holder.mTvActionFlag.setVisibility(View.INVISIBLE);

        switch (type){
            case 16:                      //显示标签“已爆涨”
                holder.mTvActionFlag.setVisibility(View.VISIBLE);
                holder.mTvActionFlag.setText("已爆涨");
                // resetItemStyle points the arrow down again, so it must run before the expanded
                // check below turns it back up.
                resetItemStyle(holder);
                break;
            default:
                //默认，其他种类的卡券
                holder.mTvActionFlag.setVisibility(View.INVISIBLE);
                holder.mTvActionFlag.setText("");
                resetItemStyle(holder);
        }
        if (coupons.get(position).isUserClicked()){
            holder.mTvUseExplainExpand.setVisibility(View.VISIBLE);
            holder.mIvExpandArrow.setImageResource(R.drawable.ic_arrow_up);
        }
        if (!TextUtils.isEmpty(coupons.get(position).getTitle())){
            holder.mTvTitle.setText(coupons.get(position).getTitle());
        }else {
            holder.mTvTitle.setText("");
        }

        // The range needs an end time; the start time is inserted as the bean returns it.
        if (!TextUtils.isEmpty(coupons.get(position).getEndTime())){
            holder.mTvTime.setText(String.format("%s - %s内可用"
                    , coupons.get(position).getStartTime()
                    , coupons.get(position).getEndTime()));
        }else {
            holder.mTvTime.setText("");
        }

        // For type 20 the range set just above is replaced by the end time alone.
        if (!TextUtils.isEmpty(coupons.get(position).getEndTime())){
            if (type == 20){
                holder.mTvTime.setText(coupons.get(position).getEndTime());
            }
        }

        int discountType = coupons.get(position).getDiscountType();

        switch (discountType) {
            case 0:
                discountUnit = "元";
                break;
            case 1:
                discountUnit = "折";
                break;
            case 2:
                discountUnit = "次";
                break;
        }
        String price = coupons.get(position).getPrice()+"";
        String showPrice = TTUtil.formatPrice(price) + discountUnit;

        // Example: for "12.50元" (length 6, dot at index 2) the span from index 2 to the end
        // shrinks to half size and characters 0 to 4 are bold, leaving the unit plain; without a
        // dot, as in "8折" (length 2), only the last character, the unit, shrinks to 0.4 size and
        // character 0 is bold.
        SpannableStringBuilder builder = new SpannableStringBuilder(showPrice);
        if (showPrice.contains(".")){
            int i = showPrice.indexOf(".");
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.5f);
            builder.setSpan(sizeSpan1, i, showPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            builder.setSpan(bss, 0, showPrice.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }else {
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.4f);
            builder.setSpan(sizeSpan1, showPrice.length()-1, showPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            builder.setSpan(bss, 0, showPrice.length()-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.mTvPrice.setText(builder);

        holder.mTvCondition.setText(coupons.get(position).getUseCondition());

        // Falls back to a fixed placeholder text when the coupon has no intro.
        if (!TextUtils.isEmpty(coupons.get(position).getIntro())){
            holder.mTvUseExplainExpand.setText(coupons.get(position).getIntro());
        }else {
            holder.mTvUseExplainExpand.setText("暂无");
        }
        // The notes text and the arrow run the same toggle: flip the bean's expanded flag and show
        // or hide the notes to match, without rebinding the row.
        holder.mTvUseExplain.setOnClickListener(view -> {
            if (coupons.get(position).isUserClicked()){
                holder.mTvUseExplainExpand.setVisibility(View.GONE);
                holder.mIvExpandArrow.setImageResource(R.drawable.ic_arrow_down);
                coupons.get(position).setUserClicked(false);
            }else {
                holder.mTvUseExplainExpand.setVisibility(View.VISIBLE);
                holder.mIvExpandArrow.setImageResource(R.drawable.ic_arrow_up);
                coupons.get(position).setUserClicked(true);
            }
        });
        holder.mIvExpandArrow.setOnClickListener(view -> {
            if (coupons.get(position).isUserClicked()){
                holder.mTvUseExplainExpand.setVisibility(View.GONE);
                holder.mIvExpandArrow.setImageResource(R.drawable.ic_arrow_down);
                coupons.get(position).setUserClicked(false);
            }else {
                holder.mTvUseExplainExpand.setVisibility(View.VISIBLE);
                holder.mIvExpandArrow.setImageResource(R.drawable.ic_arrow_up);
                coupons.get(position).setUserClicked(true);
            }
        });
        // 恢复选中状态
        if(coupons.get(position).getCouponNum().equals(selectedCouponNum) && !userSelected){
            // Until any row is clicked, each bind of the preselected coupon marks its bean checked
            // and reports it to the listener, so the listener can hear the same coupon several
            // times.
            coupons.get(position).setChecked(true);
            if (onItemClickListener != null) {
                onItemClickListener.onCouponSelected(coupons.get(position).getCouponNum(),coupons.get(position).getPrice());
            }
        }
        // The checkbox only mirrors the bean; the row click below is what changes the selection.
        holder.btnCheck.setChecked(coupons.get(position).isChecked());
        holder.itemView.setOnClickListener(view ->{

            // Records that the user has chosen, which stops the preselection restore above for all
            // later binds.
            userSelected = true;

            // Clicking a checked row clears it; after the toggle every other bean is unchecked, so
            // a click leaves at most one coupon checked.
            if (coupons.get(position).isChecked()){
                coupons.get(position).setChecked(false);
            }else{
                coupons.get(position).setChecked(true);
            }

            for (int i = 0; i < coupons.size(); i++) {
                if (i != position) {
                    UseAbleCouponsBean.couponsBean otherCoupon = coupons.get(i);
                    otherCoupon.setChecked(false);
                }
            }
            // A checked row reports its number and price; a cleared row reports an empty number
            // and 0 so the listener can drop the coupon.
            if (coupons.get(position).isChecked()){
                // 通知监听器处理点击事件
                if (onItemClickListener != null) {
                    onItemClickListener.onCouponSelected(coupons.get(position).getCouponNum(),coupons.get(position).getPrice());
                }
            }else {
                if (onItemClickListener != null) {
                    onItemClickListener.onCouponSelected("",0);
                }
            }
            // Rebinds every row so each checkbox matches its bean again.
            notifyDataSetChanged();
        });
    }

    /**
     * The fields are filled by the matching binding class during the constructor, so they are set
     * before onBindViewHolder uses them.
     */
    public static class CouponsHolder extends RecyclerView.ViewHolder{
        public TextView mTvTitle; //主标题
        public TextView mTvTime; //时间
        public TextView mTvPrice;  //金额
        public TextView mTvCondition; //条件
        public TextView mTvActionFlag; //挂件标签
        public TextView mTvUseExplain; //使用说明
        public TextView mTvUseExplainExpand; //使用说明展开
        public CheckBox btnCheck;


        public ImageView mIvExpandArrow;   //展开箭头
        public RelativeLayout mRlHeader;   //头部卡券
        public View mVLineDash;   //虚线
        public RelativeLayout mRlBot;  //底部说明
        public LinearLayout mLayoutItem;

        /**
         * Color ints set once by the binding and applied by resetItemStyle.
         */
        public int mRedFF3;
        public int mBlack;
        public int mGray;

        public CouponsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Puts a row back to one fixed look: backgrounds, a down arrow and the three bound colors.
     * Both branches of the type switch call it, so whatever an earlier bind set on a reused holder
     * is overwritten.
     */
    public final void resetItemStyle(CouponsHolder holder){
        holder.mRlHeader.setBackgroundResource(R.drawable.shape_white_corner5);
        holder.mVLineDash.setBackgroundResource(R.drawable.shape_dash_gray);
        holder.mRlBot.setBackgroundResource(R.drawable.coupons_gray_bot_bg);
        holder.mIvExpandArrow.setImageResource(R.drawable.ic_arrow_down);

        holder.mTvPrice.setTextColor(holder.mRedFF3);
        holder.mTvTitle.setTextColor(holder.mBlack);
        holder.mTvCondition.setTextColor(holder.mBlack);

        holder.mTvTime.setTextColor(holder.mGray);
        holder.mTvUseExplain.setTextColor(holder.mGray);
        holder.mTvUseExplainExpand.setTextColor(holder.mGray);
    }
}
