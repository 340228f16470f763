/*
 * Lists supported banks in a RecyclerView, each row showing an icon and a name, and reports taps
 * to an outside listener. setBankList swaps in a new list and redraws. onCreateViewHolder inflates
 * item_bank_support, and BanksHolder binds its views via ButterKnife. onBindViewHolder fills the
 * row and forwards a tap on the row container, as the bound position, to
 * ClickBankListener.onItemClick. Unlike BankListAdapter, taps here are not throttled and no event
 * is posted.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.aldarel.apps.cxyh.bean.BankListSupportBean;
import com.aldarel.apps.cxyh.util.GlideUtil;

import java.util.List;

public class BankSupportAdapter extends RecyclerView.Adapter<BankSupportAdapter.BanksHolder> {

    /**
     * Null before setBankList; getItemCount reports 0 for null.
     */
    public List<BankListSupportBean.BankListBean> bankList;
    public Context context;
    public final LayoutInflater inflater;

    /**
     * When null, row taps do nothing.
     */
    public ClickBankListener clickListener;
    public interface ClickBankListener {
        //点击事件的回调
        void onItemClick(int pos);
    }

    // 把click事件交由外部处理
    public void setClickListener(ClickBankListener clickListener) {
        this.clickListener = clickListener;
    }

    public BankSupportAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull BanksHolder holder, int position) {
        // An empty icon or name clears that view.
        if (!TextUtils.isEmpty(bankList.get(position).getIcon()))
            GlideUtil.loadPlain(context,bankList.get(position).getIcon(),holder.mIvBankLogo);
        else
            holder.mIvBankLogo.setImageDrawable(null);
        if (!TextUtils.isEmpty(bankList.get(position).getBankName()))
            holder.mTvBankName.setText(bankList.get(position).getBankName());
        else
            holder.mTvBankName.setText("");
        holder.mLayoutItem.setOnClickListener(v -> {
            if (clickListener != null) {
                // Passes the position the row was bound at, so the listener can index the list it
                // gave to setBankList.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is drawn before data is set.
        return bankList == null ? 0 : bankList.size();
    }

    @NonNull
    @Override
    public BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bank_support, parent, false);
        return new BanksHolder(view);
    }

    public static class BanksHolder extends RecyclerView.ViewHolder {

        public ImageView mIvBankLogo;
        public TextView mTvBankName;
        public LinearLayout mLayoutItem;

        public BanksHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setBankList(List<BankListSupportBean.BankListBean> list){
        this.bankList = list;
        notifyDataSetChanged();
    }
}
