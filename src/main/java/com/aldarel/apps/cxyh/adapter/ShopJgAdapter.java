/*
 * Shows ServiceDetailBean.ServiceBean.CarJgBean entries as cells with a name and round avatar,
 * sizing each cell from the screen width and the item count. setItems replaces the list and
 * redraws. Each bind sets the cell width first, then the name and the avatar, using a placeholder
 * image when the avatar string is empty.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ServiceDetailBean;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShopJgAdapter extends RecyclerView.Adapter<ShopJgAdapter.ShopDetailViewHolder> {

    public Context context;
    public final LayoutInflater inflater;
    public List<ServiceDetailBean.ServiceBean.CarJgBean> items;

    public ShopJgAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ShopDetailViewHolder holder, final int position) {
        // Width depends on the total count, so every bind builds fresh params for the cell.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Screen width minus 44dp is divided by 3 for up to three items, by 4 for four, and by 4.7
        // for more. One or two items still get a third each. Example: at 1080px and density 3,
        // 44dp is 132px, leaving 948px. That gives 316px for three, 237 for four, and (int)(948 /
        // 4.7) = 201 for five or more.
        if (getItemCount() <= 3) {
            lp.width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 44.0F)) / 3;
        } else if (getItemCount() == 4) {
            lp.width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 44.0F)) / 4;
        } else {
            lp.width = (int) ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 44.0F)) / 4.7);
        }
        // New params carry only width and height, so any margins mLlItem had in its layout are
        // dropped.
        holder.mLlItem.setLayoutParams(lp);
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mName.setText(items.get(position).getName());
        } else {
            holder.mName.setText("");
        }
        // A null or empty avatar sets the placeholder directly without a Glide load.
        if (!TextUtils.isEmpty(items.get(position).getAvatar())) {
            GlideUtil.loadPlaceholder(context, items.get(position).getAvatar(), holder.mAvatar, R.mipmap.ic_avatar_placeholder);
        } else {
            holder.mAvatar.setImageResource(R.mipmap.ic_avatar_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public ShopDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shop_jg, parent, false);
        return new ShopDetailViewHolder(view);
    }

    /**
     * Redrawing all cells also recomputes their widths for the new count. Passing null shows
     * nothing.
     */
    public void setItems(List<ServiceDetailBean.ServiceBean.CarJgBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ShopDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mName;
        public CircleImageView mAvatar;
        public LinearLayout mLlItem;

        public ShopDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
