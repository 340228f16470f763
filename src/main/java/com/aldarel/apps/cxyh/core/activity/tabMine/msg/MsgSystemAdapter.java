/*
 * Turns notification entries into item_notify_system rows, and on a tap opens a screen chosen by
 * each entry's appPageFlag. The activity passes in its list through setItems, which redraws every
 * row. onBindViewHolder reads the entry at the position being bound and sets or clears each view's
 * text, image and visibility. It then sets a click listener that switches on the same flag again.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MsgNotifiesListBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionCastrolActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionDragonActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionHyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionMonthNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionNewPeopleActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.action.ActionXsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.MyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.PayTimesActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.coupons.MyCouponsOldActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipTramNewActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.List;

public class MsgSystemAdapter extends RecyclerView.Adapter<MsgSystemAdapter.MsgDetailViewHolder> {
    public final LayoutInflater inflater;
    /**
     * This is the same list object the activity fills. It stays null until the first setItems, and
     * getItemCount treats that as 0 rows.
     */
    public List<MsgNotifiesListBean.resultBean> items;
    public Context context;

    public MsgSystemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MsgDetailViewHolder holder, int position) {
        // Items with null notifies clear the row and its click listener before returning, so a
        // recycled holder keeps nothing from the previous item.
        if(items.get(position).getNotifies()==null){
            holder.mTvTime.setText("");
            holder.mTvTitle.setText("");
            holder.mTvContent.setText("");
            holder.mIvLogo.setVisibility(View.GONE);
            holder.mTvGroup.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The flag is read once at bind time and captured by the click lambda. The link, though,
        // is read again from items at the bound position when the row is tapped.
        int appPageFlag = items.get(position).getNotifies().getAppPageFlag();
        // flag 0 opens the notice link, flags 1-14 open an app page
        switch (appPageFlag){
            // For flag 0 the detail group shows only when a link exists. A tap also needs
            // TTUtil.isValidUrl to pass before it opens anything.
            case 0:
                if(!TextUtils.isEmpty(items.get(position).getNotifies().getLink())){
                    holder.mTvDetail.setText("详情");
                    holder.mTvGroup.setVisibility(View.VISIBLE);
                }else {
                    holder.mTvGroup.setVisibility(View.GONE);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                holder.mTvDetail.setText("查看");
                holder.mTvGroup.setVisibility(View.VISIBLE);
                break;
            // Flags outside 0 to 14 hide the group, and the click switch below does nothing for
            // them.
            default:
                holder.mTvGroup.setVisibility(View.GONE);
                break;
        }
        // Null or empty fields are set to an empty string so a recycled row does not keep the
        // previous entry's text.
        if (!TextUtils.isEmpty(items.get(position).getNotifies().getCreateTime())) {
            holder.mTvTime.setText(items.get(position).getNotifies().getCreateTime());
        } else {
            holder.mTvTime.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getNotifies().getTitle())) {
            holder.mTvTitle.setText(items.get(position).getNotifies().getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        // Only the first image is loaded. The logo is hidden when the list is null or empty, so a
        // recycled row drops any old image view.
        if(items.get(position).getNotifies().getImageList()!=null){
            if(items.get(position).getNotifies().getImageList().size()>0){
                holder.mIvLogo.setVisibility(View.VISIBLE);
                GlideUtil.loadPlain(context,items.get(position).getNotifies().getImageList().get(0),holder.mIvLogo);
            }else {
                holder.mIvLogo.setVisibility(View.GONE);
            }
        }else {
            holder.mIvLogo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(items.get(position).getNotifies().getDescription())) {
            holder.mTvContent.setText(items.get(position).getNotifies().getDescription());
        } else {
            holder.mTvContent.setText("");
        }
        holder.itemView.setOnClickListener(v -> {
            // When Util.checkClickInterval returns false, the tap is ignored before any screen is
            // opened.
            if (!Util.checkClickInterval()) return;
            switch (appPageFlag){
                case 1:
                    context.startActivity(new Intent(context, CertificateMyActivity.class));
                    break;
                case 2:
                    context.startActivity(new Intent(context, VipWySpecialActivity.class));
                    break;
                case 3:
                    context.startActivity(new Intent(context, ActionMonthActivity.class));
                    break;
                case 4:
                    context.startActivity(new Intent(context, MyCouponsActivity.class));
                    break;
                case 5:
                    context.startActivity(new Intent(context, MyOrderActivity.class));
                    break;
                case 6:
                    context.startActivity(new Intent(context, MyCouponsOldActivity.class));
                    break;
                case 7:
                    context.startActivity(new Intent(context, ActionMonthNewActivity.class));
                    break;
                case 8:
                    context.startActivity(new Intent(context, PayTimesActivity.class));
                    break;
                case 9:
                    context.startActivity(new Intent(context, ActionCastrolActivity.class));
                    break;
                case 10:
                    context.startActivity(new Intent(context, VipTramNewActivity.class));
                    break;
                case 11:
                    context.startActivity(new Intent(context, ActionDragonActivity.class));
                    break;
                case 12:
                    context.startActivity(new Intent(context, ActionXsActivity.class));
                    break;
                case 13:
                    context.startActivity(new Intent(context, ActionNewPeopleActivity.class));
                    break;
                case 14:
                    context.startActivity(new Intent(context, ActionHyActivity.class));
                    break;
                case 0:
                    // Opens ActionActivity with an empty top_title, isUrl true, isHide false and
                    // the link under urls. Nothing happens when the link is empty or fails the URL
                    // check.
                    if(!TextUtils.isEmpty(items.get(position).getNotifies().getLink())&&TTUtil.isValidUrl(items.get(position).getNotifies().getLink())){
                        Intent intent = new Intent(context, ActionActivity.class);
                        intent.putExtra("top_title","");
                        intent.putExtra("isUrl",true);
                        intent.putExtra("isHide",false);
                        intent.putExtra("urls",items.get(position).getNotifies().getLink());
                        context.startActivity(intent);
                    }

                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 rows before setItems has been called, when items is still null.
        return items != null ? items.size() : 0;
    }

    @Override
    public MsgDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notify_system, parent, false);
        return new MsgDetailViewHolder(view);
    }

    public void setItems(List<MsgNotifiesListBean.resultBean> items) {
        this.items = items;
        // Redraws every row because no change details are passed.
        notifyDataSetChanged();
    }

    public static class MsgDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTime;
        public View mVReadStatus;
        public ImageView mIvLogo;
        public TextView mTvTitle;
        public TextView mTvContent;
        public TextView mTvDetail;
        /**
         * Setting this Group's visibility also shows or hides every view it references in the row
         * layout.
         */
        public Group mTvGroup;

        public MsgDetailViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds MsgSystemAdapter$MsgDetailViewHolder_ViewBinding, which fills
            // the fields above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
