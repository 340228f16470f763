/*
 * Shows insurance scheme offers as single-choice rows, each with a company name, a check box and a
 * scheme image. setOffers supplies the list and resets the tracked image views. Binding a row
 * reads its checked flag from the bean. Tapping a row clears every offer's flag, marks the tapped
 * one, reports its offer id to the listener and redraws all rows. When the list holds exactly one
 * offer, binding marks it checked and reports it. Tapping a scheme image opens a full-screen photo
 * viewer with the image's screen bounds.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarSchemeDetailBean;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车险方案
 */
@Deprecated
public class CarSchemeDetailAdapter extends RecyclerView.Adapter<CarSchemeDetailAdapter.CarSchemeHolder> {
    /**
     * The checked flags live in these beans, so the data keeps the selection, not the views.
     */
    public List<CarSchemeDetailBean.SecOfferListBean> offers;
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Image views from bound rows; onBindViewHolder adds to it and only setOffers empties it.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();
    // 提供给使用都获取选中方案的ID
    public OnItemClickListener onItemClickListener;

    public CarSchemeDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CarSchemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_scheme_detail, parent, false);
        return new CarSchemeHolder(view);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final CarSchemeHolder holder, final int position) {
        // A blank company name clears whatever text the recycled row already showed.
        if (!TextUtils.isEmpty(offers.get(position).getCompanyName())) {
            holder.mTvContent.setText(offers.get(position).getCompanyName());
        } else {
            holder.mTvContent.setText("");
        }
        holder.mBtnCheck.setChecked(offers.get(position).isChecked());
        //如果方案数量为1  则作为默认选中
        if (offers.size() == 1) {
            // This runs on every bind of the only row, so the listener hears the same offer id
            // each time that row is redrawn.
            offers.get(position).setChecked(true);
            if (onItemClickListener != null) {
                onItemClickListener.onOfferSelected(offers.get(position).getOfferId());
            }
            holder.mBtnCheck.setChecked(true);
        }
        holder.mLlItem.setOnClickListener(v -> {
            for (CarSchemeDetailBean.SecOfferListBean planBean : offers) {
                planBean.setChecked(false);
            }
            offers.get(position).setChecked(true);
            // 点击 回传当前的OfferID
            if (onItemClickListener != null) {
                //将选中方案的offerId传给调用者
                onItemClickListener.onOfferSelected(offers.get(position).getOfferId());
            }
            // Redrawing every row is what unchecks the previous row's check box, since only the
            // beans were changed above.
            notifyDataSetChanged();
        });
        int size = MoorDensityUtil.dp2px(2.0F);
        GlideUtil.loadCroppedRounded(context, offers.get(position).getOfferImg(), holder.mIvCaseImg, size);
        imageViews.add(holder.mIvCaseImg);
        //方案图点击
        holder.mIvCaseImg.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Nothing opens until at least one row has been bound since the last setOffers.
            if (imageViews == null || this.imageViews.size() == 0) {
                return;
            }

            ArrayList<ImgOptionEntity> imgOptionEntityList = new ArrayList<>();
            // Only the entry at this row's position is added, so the viewer always gets a one-item
            // list and start index 0.
            for (int i = 0; i < offers.size(); i++) {
                if (i == position) {
                    ImageView imageView = holder.mIvCaseImg;
                    int[] location = new int[2];
                    // Screen coordinates plus size let the viewer start from where the thumbnail
                    // sits.
                    imageView.getLocationOnScreen(location);
                    imgOptionEntityList.add(new ImgOptionEntity(location[0], location[1],
                            imageView.getWidth(), imageView.getHeight(),
                            offers.get(position).getOfferImg()));
                }
            }
            Intent intent = new Intent(context, PhotosShowActivity.class);
            intent.putExtra("position", 0);
            intent.putParcelableArrayListExtra("urls", imgOptionEntityList);
            // The context must be a CarSchemeDetailActivity, because the next line casts it to
            // turn off the transition animation.
            context.startActivity(intent);
            ((CarSchemeDetailActivity) context).overridePendingTransition(0, 0);
        });
    }

    @Override
    public int getItemCount() {
        return offers == null ? 0 : offers.size();
    }

    public void setOffers(List<CarSchemeDetailBean.SecOfferListBean> offers) {
        this.offers = offers;
        // Clearing here keeps views of the old list out of the image check for the new one.
        this.imageViews.clear();
        notifyDataSetChanged();
    }

    // 返回选中方案ID的接口
    public interface OnItemClickListener {
        void onOfferSelected(String offerId);
    }

    // 提供set接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class CarSchemeHolder extends RecyclerView.ViewHolder {
        public CheckBox mBtnCheck;
        public TextView mTvContent;
        public ImageView mIvCaseImg;
        public RelativeLayout mLlItem;

        public CarSchemeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
