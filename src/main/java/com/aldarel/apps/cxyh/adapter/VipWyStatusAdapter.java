/*
 * Shows VIP card rows from a list of VipUserBean.ItemsBean. setItems copies new data into the
 * adapter's own list and redraws every row. onCreateViewHolder inflates a card narrower than the
 * screen. onBindViewHolder styles the row through setViewState according to the bound item's
 * openFlag and sends buy-button taps to the registered OnListener. Slogan, expiry date and price
 * text are all read from the first item of the list, not from the bound position.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.VipUserBean;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VipWyStatusAdapter extends RecyclerView.Adapter<VipWyStatusAdapter.VipInfoHolder> {


    public final LayoutInflater inflater;
    /**
     * One list instance for the adapter's lifetime; setItems refills it rather than replacing the
     * reference.
     */
    public List<VipUserBean.ItemsBean> items = new ArrayList<>();
    public Context context;
    public OnListener listener;


    public VipWyStatusAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }


    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull VipInfoHolder holder, int position) {
        VipUserBean.ItemsBean itemsBean = items.get(position);
        setViewState(itemsBean.getOpenFlag(), holder);
        holder.mTvBuyVip.setOnClickListener(view -> {
            // When Util.checkClickInterval returns false the tap is dropped, which throttles
            // repeated taps on the buy button.
            if (!Util.checkClickInterval()) return;
            if (listener != null) {
                // Type is always 0 here. The price is turned into text by concatenating it with an
                // empty string and then passed through TTUtil.formatPrice, so a price of 99
                // reaches formatPrice as "99".
                listener.onBuyClick(0, TTUtil.formatPrice(items.get(0).getPrice() + ""));
            }
        });
    }


    @Override
    public int getItemCount() {
        // The null check yields an empty list instead of a crash if items is ever set to null.
        return items == null ? 0 : items.size();
    }


    @NonNull
    @Override
    public VipInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_open_status, parent, false);
        // Inflating with the parent but without attaching gives the view layout params, which are
        // then narrowed. For example, a 1080 px screen at density 3 gives 1080 − 168 = 912 px.
        itemView.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(56);
        return new VipInfoHolder(itemView);
    }

    /**
     * clear runs before addAll, so passing this adapter's own list leaves it empty. A null
     * argument makes addAll throw after the old rows have already been cleared.
     */
    public void setItems(List<VipUserBean.ItemsBean> items, int type) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Backgrounds and colors are reset on every bind so a recycled view never keeps another row's
     * look. openFlag 1 hides the button, shows a fixed slogan and "<end date>到期". Any other value
     * shows the button, takes the slogan from the first item's getContext and blanks the date.
     */
    private void setViewState(int openFlag, VipInfoHolder holder) {
        holder.mRlItem.setBackgroundResource(R.mipmap.bg_vip_card_wy);
        holder.mIvCarefree.setBackgroundResource(R.mipmap.mipmap_00ac);
        holder.mTvSlogan.setTextColor(holder.mPurpleC48);
        holder.mTvDate.setTextColor(holder.mPurpleC48);
        // INVISIBLE rather than GONE keeps the button's space, so the card layout does not shift
        // between states.
        holder.mTvBuyVip.setVisibility(openFlag == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.mTvBuyVip.setText("立即预存");
        holder.mTvSlogan.setText(openFlag == 1 ? "您已是无忧车主用户" : items.get(0).getContext());
        holder.mTvDate.setText(openFlag == 1 ? (items.get(0).getVipMemberEnd() + "到期") : "");
    }

    public static class VipInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        public RelativeLayout mRlItem;
        @BindView(R.id.iv_carefree)
        public ImageView mIvCarefree;
        @BindView(R.id.tv_slogan)
        public TextView mTvSlogan;
        @BindView(R.id.tv_buy_vip)
        public TextView mTvBuyVip;
        @BindView(R.id.tv_date)
        public TextView mTvDate;
        public int mPurpleC48, mOranE78, mOranC57, mWhite;


        public VipInfoHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so the views stay referenced for the
            // holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * type and the formatted price string come from onBindViewHolder's click handler.
     */
    public interface OnListener {
        void onBuyClick(int type, String originPrice);
    }

    /**
     * Passing null is allowed; the click handler checks for a listener before calling it.
     */
    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
