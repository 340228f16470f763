/*
 * Lists the banks that can be chosen for a new card inside BankAddActivity's dialog, showing each
 * bank's logo and name. Tapping a row reports its adapter position through ClickBankListener. The
 * host then uses that position to index the same list it passed to setBanks.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BankListSupportBean;
import com.aldarel.apps.cxyh.util.GlideUtil;

import java.util.List;

public class BankSupportAdapter extends RecyclerView.Adapter<BankSupportAdapter.BanksHolder> {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Set by setBanks; a null list is shown as no rows.
     */
    public List<BankListSupportBean.BankListBean> banks;
    public ClickBankListener listener;

    public BankSupportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BanksHolder holder, int position) {
        // A blank icon clears the logo, so a recycled row does not keep the previous bank's image.
        if (!TextUtils.isEmpty(banks.get(position).getIcon())) {
            GlideUtil.loadPlain(context, banks.get(position).getIcon(), holder.mIvBankLogo);
        } else {
            holder.mIvBankLogo.setImageDrawable(null);
        }
        // A blank name clears the text view.
        if (!TextUtils.isEmpty(banks.get(position).getBankName())) {
            holder.mTvBankName.setText(banks.get(position).getBankName());
        } else {
            holder.mTvBankName.setText("");
        }
        // Reports the position captured at this bind; with no listener set, a tap does nothing.
        holder.mLayoutItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBankClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks == null ? 0 : banks.size();
    }

    @NonNull
    @Override
    public BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bank_support, parent, false);
        return new BanksHolder(view);
    }

    /**
     * Keeps the given list reference, so later changes to that list show only after another
     * notify.
     */
    public void setBanks(List<BankListSupportBean.BankListBean> banks) {
        this.banks = banks;
        notifyDataSetChanged();
    }

    public static class BanksHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLayoutItem;
        public ImageView mIvBankLogo;
        public TextView mTvBankName;

        public BanksHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setClickListener(ClickBankListener listener) {
        this.listener = listener;
    }

    public interface ClickBankListener {
        /**
         * index is the row position, which equals the index in the list passed to setBanks.
         */
        void onBankClick(int index);
    }
}
