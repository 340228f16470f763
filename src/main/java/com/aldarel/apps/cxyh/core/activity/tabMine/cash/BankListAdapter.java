/*
 * Shows the user's saved bank cards in a RecyclerView and lets a row be picked or deleted.
 * setBankCards replaces the list and redraws; onCreateViewHolder inflates item_bank_list, and
 * BanksHolder binds its views through ButterKnife. onBindViewHolder fills a row and wires two tap
 * handlers. The delete button hands the card id to the outside ClickBankListener and posts an
 * InfoEvent. Tapping the row returns the card's id, name, number and icon to BankListActivity as
 * its result and closes it, so the context given to the constructor must be that activity.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BankListBean;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BanksHolder> {

    /**
     * Null until setBankCards is called; getItemCount treats null as zero rows.
     */
    public List<BankListBean.BankCardBean> bankCards;
    public Context context;
    public final LayoutInflater inflater;

    /**
     * Optional; when it is unset, a delete tap still posts the InfoEvent but no one receives the
     * card id.
     */
    public ClickBankListener clickListener;
    public interface ClickBankListener {
        //点击事件的回调
        void onDelete(String id);
    }

    // 把click事件交由外部处理
    public void setClickListener(ClickBankListener clickListener) {
        this.clickListener = clickListener;
    }

    public BankListAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull BanksHolder holder, int position) {
        // Each field is set only when non-empty; an empty value clears the view so a recycled row
        // shows nothing for it.
        if (!TextUtils.isEmpty(bankCards.get(position).getIcon()))
            GlideUtil.loadPlain(context,bankCards.get(position).getIcon(),holder.mIvBankLogo);
        else
            holder.mIvBankLogo.setImageDrawable(null);
        if (!TextUtils.isEmpty(bankCards.get(position).getBankName()))
            holder.mTvBankName.setText(bankCards.get(position).getBankName());
        else
            holder.mTvBankName.setText("");
        if (!TextUtils.isEmpty(bankCards.get(position).getCardNumber()))
            holder.mTvBankCode.setText(bankCards.get(position).getCardNumber());
        else
            holder.mTvBankCode.setText("");
        // Every row gets the same fixed card-type label, whatever the card data holds.
        holder.mTvBankType.setText("储蓄卡");
        holder.mDelete.setOnClickListener(v -> {
            // Util.checkClickInterval throttles repeated taps; when it returns false the tap is
            // dropped before any callback or event.
            if (!Util.checkClickInterval()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onDelete(bankCards.get(position).getId());
            }
            // Posted on the default EventBus after the listener call, with false, to any
            // subscriber of InfoEvent.
            EventBus.getDefault().post(new InfoEvent(false));
        });

        //点击item
        holder.mLayout.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // The extras keys id, name, code and icon make up the result that setResult hands back
            // below.
            Intent intent = new Intent();
            intent.putExtra("id",bankCards.get(position).getId());
            intent.putExtra("name",bankCards.get(position).getBankName());
            intent.putExtra("code",bankCards.get(position).getCardNumber());
            intent.putExtra("icon",bankCards.get(position).getIcon());
            ((BankListActivity)context).setResult(Activity.RESULT_OK,intent);
            ((BankListActivity)context).finish();
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so the RecyclerView shows nothing before data arrives.
        return bankCards == null ? 0 : bankCards.size();
    }

    @NonNull
    @Override
    public BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bank_list, parent, false);
        return new BanksHolder(view);
    }

    public static class BanksHolder extends RecyclerView.ViewHolder {

        public ImageView mIvBankLogo;
        public TextView mTvBankName;
        public TextView mTvBankType;
        public TextView mTvBankCode;
        public TextView mDelete;
        public LinearLayout mLayout;

        public BanksHolder(View itemView) {
            super(itemView);
            // Fills the view fields through BankListAdapter$BanksHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the caller's list reference as is and redraws every row; later changes to that list
     * show only after another notify.
     */
    public void setBankCards(List<BankListBean.BankCardBean> bankCards){
        this.bankCards = bankCards;
        notifyDataSetChanged();
    }
}
