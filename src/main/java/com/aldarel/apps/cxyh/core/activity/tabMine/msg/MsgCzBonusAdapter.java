/*
 * Renders car-owner welfare messages as rows and turns a tap into navigation. The activity passes
 * its own list through setMessages; the adapter keeps that reference and rebinds every row.
 * onBindViewHolder fills the time, title, description and first image from each entry's notifies.
 * It labels and shows the button group according to appPageFlag, then installs a click listener
 * keyed on the same flag. Flag 0 opens the link in ActionActivity, flags 1 to 14 each start a
 * fixed screen, and any other value does nothing.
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
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class MsgCzBonusAdapter extends RecyclerView.Adapter<MsgCzBonusAdapter.MsgDetailViewHolder> {

    /**
     * Used both to load images and to start the target screens. The activity passes itself, so
     * startActivity runs without extra intent flags.
     */
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Null until setMessages is called; getItemCount reports 0 in that case.
     */
    public List<MsgNotifiesListBean.resultBean> messages;

    public MsgCzBonusAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list without copying it and rebinds all rows, so later changes to that
     * list show on the next notify.
     */
    public void setMessages(List<MsgNotifiesListBean.resultBean> msgs) {
        messages = msgs;
        notifyDataSetChanged();
    }

    @Override
    public MsgDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_msg_cz_bonus, parent, false);
        return new MsgDetailViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MsgDetailViewHolder holder, int position) {
        // A row whose notifies is null is shown empty, with no button, image or click action.
        if (messages.get(position).getNotifies() == null) {
            holder.mTvTime.setText("");
            holder.mTvTitle.setText("");
            holder.mTvContent.setText("");
            holder.mIvLogo.setVisibility(View.GONE);
            holder.mTvGroup.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Read once per bind and captured by the click listener, so the button label and the tap
        // action always follow the same value.
        final int appPageFlag = messages.get(position).getNotifies().getAppPageFlag();
        switch (appPageFlag) {
            // Flag 0 shows the button labeled 详情 only when a link exists; flags 1 to 14 show 查看;
            // any other value hides the group.
            case 0:
                if (TextUtils.isEmpty(messages.get(position).getNotifies().getLink())) {
                    //跳转链接为空
                    holder.mTvGroup.setVisibility(View.GONE);
                } else {
                    holder.mTvDetail.setText("详情");
                    holder.mTvGroup.setVisibility(View.VISIBLE);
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
            default:
                holder.mTvGroup.setVisibility(View.GONE);
                break;
        }
        // Missing text is replaced with an empty string so that a recycled row does not keep an
        // earlier message's text.
        if (!TextUtils.isEmpty(messages.get(position).getNotifies().getCreateTime())) {
            holder.mTvTime.setText(messages.get(position).getNotifies().getCreateTime());
        } else {
            holder.mTvTime.setText("");
        }
        if (!TextUtils.isEmpty(messages.get(position).getNotifies().getTitle())) {
            holder.mTvTitle.setText(messages.get(position).getNotifies().getTitle());
        } else {
            holder.mTvTitle.setText("");
        }
        // Only the first image is shown, with 8 dp converted to pixels and passed to
        // GlideUtil.loadTopRounded. A null or empty list hides the logo of the recycled row.
        if (messages.get(position).getNotifies().getImageList() != null) {
            if (messages.get(position).getNotifies().getImageList().size() > 0) {
                holder.mIvLogo.setVisibility(View.VISIBLE);
                GlideUtil.loadTopRounded(context, messages.get(position).getNotifies().getImageList().get(0), holder.mIvLogo, MoorDensityUtil.dp2px(8F));
            } else {
                holder.mIvLogo.setVisibility(View.GONE);
            }
        } else {
            holder.mIvLogo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(messages.get(position).getNotifies().getDescription())) {
            holder.mTvContent.setText(messages.get(position).getNotifies().getDescription());
        } else {
            holder.mTvContent.setText("");
        }
        // The listener captures the bind-time position and reads the entry's link from messages at
        // tap time.
        holder.itemView.setOnClickListener(view -> {
            // When Util.checkClickInterval returns false, the tap is ignored.
            if (!Util.checkClickInterval()) {
                return;
            }
            switch (appPageFlag) {
                case 0:  //h5
                    // Opens the web page only when the link is non-empty and passes
                    // TTUtil.isValidUrl; otherwise the tap does nothing, even though the "详情"
                    // button is shown.
                    if (!TextUtils.isEmpty(messages.get(position).getNotifies().getLink())) {
                        if (TTUtil.isValidUrl(messages.get(position).getNotifies().getLink())) {
                            // ActionActivity receives the link in urls, along with an empty
                            // top_title and the isUrl and isHide flags.
                            Intent intent = new Intent(context, ActionActivity.class);
                            intent.putExtra("top_title", "");
                            intent.putExtra("isUrl", true);
                            intent.putExtra("isHide", false);
                            intent.putExtra("urls", messages.get(position).getNotifies().getLink());
                            context.startActivity(intent);
                        }
                    }
                    break;
                case 1: //证书中心
                    context.startActivity(new Intent(context, CertificateMyActivity.class));
                    break;
                case 2:
                    context.startActivity(new Intent(context, VipWySpecialActivity.class));
                    break;
                case 3:
                    context.startActivity(new Intent(context, ActionMonthActivity.class));
                    break;
                case 4:  //优惠券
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
                case 13://新人活动
                    context.startActivity(new Intent(context, ActionNewPeopleActivity.class));
                    break;
                case 14:
                    context.startActivity(new Intent(context, ActionHyActivity.class));
                    break;
                // Flags outside 0 to 14 do nothing, which matches the hidden button group for
                // those values.
                default:
                    break;
            }

        });
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, and onBindViewHolder uses them
     * without null checks.
     */
    public static class MsgDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTime;
        public View mVReadStatus;
        public ImageView mIvLogo;
        public TextView mTvTitle;
        public TextView mTvContent;
        public TextView mTvDetail;
        public Group mTvGroup;

        public MsgDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
