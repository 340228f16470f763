/*
 * A RecyclerView adapter that shows one row per provider: avatar, name, address, distance, a flag,
 * a star image and tag chips. It has two row actions. The cheer button passes the provider id and
 * name to the registered OnCheerClickListener. The navigation button starts route guidance from
 * the cached current location to the provider in an installed map app. Rows come only from
 * setProviders, which swaps in a new list and rebinds everything.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CheerListAdapter extends RecyclerView.Adapter<CheerListAdapter.DetailViewHolder> {
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Starts empty and is replaced as a whole by setProviders. getItemCount still returns 0 if
     * null is passed in.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providers = new ArrayList<>();
    public CheerListAdapter.OnCheerClickListener listener;

    /**
     * Set only inside navigateTo, from the cached "lat,lng" string, just before the route is
     * started.
     */
    public String currentLat, currentLng;

    public CheerListAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CheerListAdapter.DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.adapter_cheer_item, parent, false);
        return new CheerListAdapter.DetailViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(CheerListAdapter.DetailViewHolder holder, int position) {
        // Empty avatar, name, address or distance values clear the matching view.
        if (!TextUtils.isEmpty(providers.get(position).getAvatar())) { // 门店头像
            GlideUtil.loadRoundedPreview(context, providers.get(position).getAvatar(), holder.mIvShop, MoorDensityUtil.dp2px(2.0F));
        } else {
            holder.mIvShop.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(providers.get(position).getProviderName())) {//标题
            holder.mTvTitle.setText(providers.get(position).getProviderName());
        } else {
            holder.mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(providers.get(position).getAddress())) {//地址
            holder.mTvAddress.setText(providers.get(position).getAddress());
        } else {
            holder.mTvAddress.setText("");
        }
        if (!TextUtils.isEmpty(providers.get(position).getDistance())) {//距离
            holder.mTvDistance.setText(providers.get(position).getDistance());
        } else {
            holder.mTvDistance.setText("");
        }
        // Only isShow == 1 shows the flag. INVISIBLE keeps its space, so rows stay aligned.
        if (providers.get(position).getIsShow() == 1){
            holder.mTvFlag.setVisibility(View.VISIBLE);
        }else {
            holder.mTvFlag.setVisibility(View.INVISIBLE);
        }
        // Star values 1 to 5 choose the matching image. Any other value, such as 0, hides the
        // image but keeps its space.
        switch (providers.get(position).getStars()){
            case 1:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_one_star_g);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_two_star_g);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_three_star_g);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_four_star_g);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_five_star_g);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            default:
                holder.mIvShopStar.setVisibility(View.INVISIBLE);
                break;
        }
        // Tags are rebuilt on every bind because a recycled holder still carries the previous
        // row's chips.
        addTags(holder.mLlTags,providers.get(position).getTags());

        // Both listeners are set again on every bind. A tap is ignored when
        // Util.checkClickInterval returns false, and a cheer tap is also ignored when no listener
        // is registered.
        holder.mTvCheer.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            String id = providers.get(position).getProviderId();
            String title = providers.get(position).getProviderName();
            if (listener != null)
                listener.onCheerClick(id, title);
        });
        holder.mTvNavigation.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            navigateTo(providers.get(position).getAddress(),providers.get(position).getLatitude(),providers.get(position).getLongitude());
        });
    }

    @Override
    public int getItemCount() {
        return providers == null ? 0 : providers.size();
    }

    /**
     * The layout is cleared before the empty check, so a provider without tags shows no leftover
     * chips. Each tag inflates one view_item_store_agreement item, whose text becomes the tag.
     */
    public final void addTags(FluidLayout warranty_agreement, List<String> tags) {
        warranty_agreement.removeAllViews();
        if (tags.size() == 0){
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            final View item = View.inflate(context, R.layout.view_item_store_agreement, null);
            TextView tv = item.findViewById(R.id.tv_agreement);
            tv.setText(tags.get(i));
            warranty_agreement.addView(item);
        }
    }

    /**
     * Keeps the passed list reference rather than a copy and redraws every row. The wash fragment
     * fills its own adapter from the same kind of provider beans.
     */
    public void setProviders(List<CarefreeSwitchBean.ProviderListBean> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_shop)
        public ImageView mIvShop;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_flag)
        public TextView mTvFlag;
        @BindView(R.id.tv_address)
        public TextView mTvAddress;
        @BindView(R.id.tv_distance)
        public TextView mTvDistance;
        @BindView(R.id.tv_navigation)
        public TextView mTvNavigation;
        @BindView(R.id.ll_tags)
        public FluidLayout mLlTags;
        @BindView(R.id.tv_cheer)
        public TextView mTvCheer;
        @BindView(R.id.iv_shop_star)
        public ImageView mIvShopStar;
        @BindView(R.id.rl_item)
        public RelativeLayout mRlItem;

        public DetailViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public void setOnCheerClickListener(CheerListAdapter.OnCheerClickListener listener) {
        this.listener = listener;
    }

    public interface OnCheerClickListener {
        void onCheerClick(String id, String title);
    }

    /**
     * Returns silently when the provider latitude is empty. With no cached location it shows a
     * toast and returns. It also returns when the address or longitude is empty. Otherwise both
     * points are parsed to doubles, so a cached "30.1,120.2" becomes a start of 30.1, 120.2.
     */
    public final void navigateTo(String address, String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        // Both map apps are looked up by package name up front. The first one wins when both are
        // installed, and a toast appears when neither is.
        boolean amap = AppInstallUtil.isAppInstalled(context, "com.autonavi.minimap");
        boolean baidu = AppInstallUtil.isAppInstalled(context, "com.baidu.BaiduMap");
        String sourceAddress = (String) SpManager.getInstance(context).get("location_address", "");
        String locations = (String) SpManager.getInstance(context).get("location_location", "");

        if (!TextUtils.isEmpty(locations)) {
            currentLat = locations.split(",")[0];
            currentLng = locations.split(",")[1];
        } else { // 若是为空则弹出提示打开定位服务
            ToastUtil.showToastWithDuration(context, "未开启定位权限", ToastUtil.duration);
            return;
        }

        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(longitude)) {
            return;
        }

        // Double.parseDouble turns the cached strings and the provider strings into LatLng points
        // for the start and the end of the route.
        LatLng startLatLng = new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng));
        LatLng endLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

        if (amap) {
            AppInstallUtil.navigateWithAmap(context, startLatLng, endLatLng, sourceAddress, address);
        } else if (baidu) {
            AppInstallUtil.navigateWithBaidu(context, startLatLng, endLatLng, sourceAddress, address);
        } else if (!amap && !baidu) {
            ToastUtil.showToastWithDuration(context, "未安装高德地图或百度地图", ToastUtil.duration);
        }
    }
}
