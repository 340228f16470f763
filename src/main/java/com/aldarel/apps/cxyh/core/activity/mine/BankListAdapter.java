/*
 * Adapts the saved-card list to swipeable rows for BankListActivity. Each bind fills the logo,
 * name, number and a fixed card-type label, and attaches two handlers. The delete view reports the
 * card id through ClickBankListener and posts an InfoEvent on the default EventBus. Tapping the
 * row puts the card's details into a result Intent and finishes the host. The context is cast to
 * BankListActivity for that row tap.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.aldarel.apps.cxyh.bean.BankListBean;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BanksHolder> {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * setCards replaces this list as a whole; a null list counts as zero rows.
     */
    public List<BankListBean.BankCardBean> cards;
    public ClickBankListener listener;

    public BankListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BanksHolder holder, int position) {
        // A blank icon, name or number clears the view's current content.
        if (!TextUtils.isEmpty(cards.get(position).getIcon())) {
            GlideUtil.loadPlain(context, cards.get(position).getIcon(), holder.mIvBankLogo);
        } else {
            holder.mIvBankLogo.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(cards.get(position).getBankName())) {
            holder.mTvBankName.setText(cards.get(position).getBankName());
        } else {
            holder.mTvBankName.setText("");
        }
        if (!TextUtils.isEmpty(cards.get(position).getCardNumber())) {
            holder.mTvBankCode.setText(cards.get(position).getCardNumber());
        } else {
            holder.mTvBankCode.setText("");
        }
        holder.mTvBankType.setText("储蓄卡");
        // Both handlers are created again on each bind and capture this bind's position, so a tap
        // reads the card at that index.
        holder.mDelete.setOnClickListener(v -> {
            // Util.checkClickInterval gates both taps, and a tap it rejects does nothing.
            if (!Util.checkClickInterval()) return;
            if (listener != null) {
                listener.onDeleteClick(cards.get(position).getId());
            }
            // The event is posted even when no listener is set.
            EventBus.getDefault().b(new InfoEvent(false));
        });
        holder.mLayout.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // The result carries the keys id, name, code and icon; code holds the card number.
            Intent intent = new Intent();
            intent.putExtra("id", cards.get(position).getId());
            intent.putExtra("name", cards.get(position).getBankName());
            intent.putExtra("code", cards.get(position).getCardNumber());
            intent.putExtra("icon", cards.get(position).getIcon());
            ((BankListActivity) context).setResult(Activity.RESULT_OK, intent);
            ((BankListActivity) context).finish();
        });
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @NonNull
    @Override
    public BanksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bank_list, parent, false);
        return new BanksHolder(view);
    }

    /**
     * Replaces the list reference, not its contents, and redraws every row; passing null empties
     * the list.
     */
    public void setCards(List<BankListBean.BankCardBean> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public static class BanksHolder extends RecyclerView.ViewHolder {
        public ImageView mIvBankLogo;
        public TextView mTvBankName;
        public TextView mTvBankType;
        public TextView mTvBankCode;
        public TextView mDelete;
        public LinearLayout mLayout;

        /**
         * Views are bound in the constructor, so the holder's fields are ready before
         * onBindViewHolder runs.
         */
        public BanksHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setClickListener(ClickBankListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the id of the card whose delete view was tapped.
     */
    public interface ClickBankListener {
        void onDeleteClick(String cardID);
    }
}
