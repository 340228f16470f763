/*
 * Shows a list of preformatted instalment strings, one TextView row each. BuyMemberHbActivity
 * replaces the whole list through setData after each price response, and the views of each row
 * come from ButterKnife binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.buymember;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.ButterKnife;

import java.util.List;

public class BuyMemberHbAdapter extends RecyclerView.Adapter<BuyMemberHbAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Null until setData runs, and getItemCount reports 0 while it is null.
     */
    private List<String> data;

    public BuyMemberHbAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty entry clears the text, so a reused row does not keep an older string.
        if (!TextUtils.isEmpty(data.get(position))) {
            holder.mTvContentTimes.setText(data.get(position));
        } else {
            holder.mTvContentTimes.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_buy_member_hb, parent, false);
        return new ViewHolder(view);
    }

    public void setData(List<String> data) {
        this.data = data;
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvContentTimes;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvContentTimes from this row's view through
            // BuyMemberHbAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
