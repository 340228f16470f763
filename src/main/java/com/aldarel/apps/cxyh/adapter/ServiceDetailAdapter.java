/*
 * Shows car-service merchants in a RecyclerView, one row per HomeInfoBean.carServiceListBean in
 * items. onCreateViewHolder inflates a row, and ButterKnife binds its views into the holder.
 * onBindViewHolder then fills the picture, certified badge, name, score, address, distance, a tag
 * strip and a row of stars, and wires a tap that opens ShopsDetailActivity with the item's id.
 * context, items and inflater are public fields that nothing in this class assigns, so they must
 * be set before the list is shown.
 */
package com.aldarel.apps.cxyh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.HomeInfoBean;
import com.aldarel.apps.cxyh.core.activity.tabHome.ShopsDetailActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.List;

public class ServiceDetailAdapter extends RecyclerView.Adapter<ServiceDetailAdapter.ServiceDetailViewHolder> {

    public Context context;
    public List<HomeInfoBean.carServiceListBean> items;
    public LayoutInflater inflater;

    @Override
    public ServiceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the row still gets
        // layout params from parent.
        View view = inflater.inflate(R.layout.item_service_detail, parent, false);
        return new ServiceDetailViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ServiceDetailViewHolder holder, final int position) {
        // The listener keeps this bind's position and reads items.get(position) only when the tap
        // happens.
        holder.mllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Util.checkClickInterval returns false, the tap is dropped and no activity
                // is started.
                if (!Util.checkClickInterval()) return;
                Intent intent = new Intent(context, ShopsDetailActivity.class);
                intent.putExtra("id", items.get(position).getId());
                context.startActivity(intent);
            }
        });
        // A null or empty picture list falls back to the default shop image. Otherwise only the
        // first picture is loaded, with corners rounded by 2dp converted to pixels.
        if (items.get(position).getPicture() != null && items.get(position).getPicture().size() != 0) {
            GlideUtil.loadCroppedRounded(context, items.get(position).getPicture().get(0), holder.mTvImg, MoorDensityUtil.dp2px(2.0F));
        } else {
            holder.mTvImg.setImageResource(R.mipmap.ic_shop_default);
        }
        if (items.get(position).getGrade() == 1) {
            holder.mIvCertified.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not
            // grade is 1.
            holder.mIvCertified.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.mTvMerchant.setText(items.get(position).getName());
        } else {
            // Blank text is set explicitly because holders are reused, and skipping it would leave
            // the previous row's name. The same holds for address and distance below.
            holder.mTvMerchant.setText("");
        }
        // Concatenating an empty string turns the score into its default string form.
        holder.mTvScore.setText(items.get(position).getScore() + "");
        if (!TextUtils.isEmpty(items.get(position).getAddress())) {
            holder.mTvAddress.setText(items.get(position).getAddress());
        } else {
            holder.mTvAddress.setText("");
        }
        if (!TextUtils.isEmpty(items.get(position).getDistanceString())) {
            holder.mTvDistance.setText(items.get(position).getDistanceString());
        } else {
            holder.mTvDistance.setText("");
        }

        renderTags(holder.mllTags, items.get(position).getTagsName());

        // Math.round rounds halves up, so 4.5 gives 5 (full-score stars and color) while 4.4 gives
        // 4.
        int score = (int) Math.round(items.get(position).getScore());
        // 渲染五颗星
        renderStars(holder.mllComment, score);

        // 调整文字颜色
        if (score == 5) {
            holder.mTvScore.setTextColor(context.getResources().getColor(R.color.text_score_full));
        } else {
            holder.mTvScore.setTextColor(context.getResources().getColor(R.color.text_score_normal));
        }
    }

    /**
     * Clears the strip first because a reused holder may still show another row's tags, then adds
     * one inflated tag view per name. tagsName must not be null, since size() is called on it at
     * once.
     */
    public final void renderTags(FluidLayout layout, List<String> tagsName) {
        layout.removeAllViews();
        if (tagsName.size() == 0)
            return;

        // Caps the tags at five: 7 names give 5 views, and 3 names give 3.
        int size = tagsName.size() > 4 ? 5 : tagsName.size();

        for (int i = 0; i < size; i++) {
            // Inflated with no parent, so the root view's layout_ attributes in
            // item_service_detail_2 are not applied.
            View child = View.inflate(context, R.layout.item_service_detail_2, null);
            TextView tab = child.findViewById(R.id.tv_tab);
            tab.setText(tagsName.get(i));
            layout.addView(child);
        }
    }

    /**
     * Rebuilds the stars: clears layout, fills a new horizontal LinearLayout with five 20dp-square
     * images, and adds it to layout. A score of 5 shows five full-score stars. Otherwise star i is
     * on when i <= score: score 3 gives on, on, on, off, off, and a score of 0 or below gives all
     * off.
     */
    public final void renderStars(LinearLayout layout, int score) {
        layout.removeAllViews();
        LinearLayout all = new LinearLayout(context);
        all.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 1; i < 6; i++) {
            ImageView img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (score == 5) {
                img.setImageResource(R.mipmap.ic_shop_star_full_score);
            } else {
                if (i <= score) {
                    img.setImageResource(R.mipmap.ic_shop_star_on);
                } else {
                    img.setImageResource(R.mipmap.ic_shop_star_off);
                }
            }
            all.addView(img, new LinearLayout.LayoutParams(
                    ScreenUtil.dp2px(context, 20.0F), ScreenUtil.dp2px(context, 20.0F)));
        }
        // Index 0 puts the star row first. Because removeAllViews ran above, it is the only child.
        layout.addView(all, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        // A null items list yields an empty list instead of a NullPointerException.
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the row's views. ButterKnife.bind fills the fields through
     * ServiceDetailAdapter$ServiceDetailViewHolder_ViewBinding, which assigns them directly, so
     * they cannot be private.
     */
    public static class ServiceDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView mTvImg;
        public ImageView mIvCertified;
        public TextView mTvMerchant;
        public LinearLayout mllComment;
        public FluidLayout mllTags;
        public TextView mTvScore;
        public TextView mTvAddress;
        public TextView mTvDistance;
        public RelativeLayout mllItem;

        public ServiceDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
