/*
 * Shows service providers in a RecyclerView and lets the user start navigation to one of them.
 * Each row shows the provider's avatar, name, address, distance, business-type label, star badge
 * and tag chips. setProviders replaces the list and redraws every row, onCreateViewHolder inflates
 * a row whose views ButterKnife binds, and onBindViewHolder fills it from the provider at that
 * position. A tap on the navigation view calls openNavigation, which reads the saved current
 * location from SpManager, builds start and end coordinates and passes them to an installed map
 * app.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class ServiceListJsdAdapter extends RecyclerView.Adapter<ServiceListJsdAdapter.DetailViewHolder> {

    /**
     * setProviders replaces this reference. getItemCount reports 0 when it is null.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providers = new ArrayList<>();
    public final LayoutInflater inflater;
    public Context context;
    /**
     * The start point that openNavigation parses from the saved "lat,lng" string. It is
     * overwritten on each navigation tap.
     */
    public String latitude;
    public String longitude;


    public ServiceListJsdAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Every branch below either sets or clears its view, because a recycled holder still shows the
     * values of the row it displayed before.
     */
    @Override
    public void onBindViewHolder(DetailViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(providers.get(position).getAvatar())) {
            // Loads the avatar cropped, with corners rounded by 2 dp converted to pixels. An empty
            // URL clears the image so the previous row's avatar does not stay.
            GlideUtil.loadCroppedRounded(context,providers.get(position).getAvatar(),holder.mIvShop, MoorDensityUtil.dp2px(2));
        } else {
            holder.mIvShop.setImageDrawable(null);
        }

        // Only business types 2 to 6 set a label. Any other value clears it.
        switch (providers.get(position).getBusinessType()) {
            case 2:
                holder.mTvShopType.setText("洗美店");
                break;
            case 3:
                holder.mTvShopType.setText("修理厂");
                break;
            case 4:
                holder.mTvShopType.setText("4S店");
                break;
            case 5:
                holder.mTvShopType.setText("检测站");
                break;
            case 6:
                holder.mTvShopType.setText("快修店");
                break;
            default:
                holder.mTvShopType.setText("");
                break;
        }

        if (!TextUtils.isEmpty(providers.get(position).getProviderName())) {
            holder.mTvTitle.setText(providers.get(position).getProviderName());
        } else {
            holder.mTvTitle.setText("");
        }

        if (!TextUtils.isEmpty(providers.get(position).getAddress())) {
            holder.mTvAddress.setText(providers.get(position).getAddress());
        } else {
            holder.mTvAddress.setText("");
        }

        if (!TextUtils.isEmpty(providers.get(position).getDistance())) {
            holder.mTvDistance.setText(providers.get(position).getDistance());
        } else {
            holder.mTvDistance.setText("");
        }

        // Stars 1 to 5 pick the matching badge image. Any other value, such as 0, hides the badge
        // with INVISIBLE, which keeps its space in the row.
        switch (providers.get(position).getStars()){
            case 1:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_provider_stars_1);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_provider_stars_2);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_provider_stars_3);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_provider_stars_4);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.mIvShopStar.setImageResource(R.mipmap.ic_provider_stars_5);
                holder.mIvShopStar.setVisibility(View.VISIBLE);
                break;
            default:
                holder.mIvShopStar.setVisibility(View.INVISIBLE);
                break;
        }

        // Rebuilds the tag chips from scratch on every bind.
        addTags(holder.mLlTags, providers.get(position).getTags());


        // The listener uses the position captured at bind time. A tap is dropped when
        // Util.checkClickInterval returns false.
        holder.mTvNavigation.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            openNavigation(providers.get(position).getAddress(),providers.get(position).getLatitude(),providers.get(position).getLongitude());
        });

    }

    @Override
    public int getItemCount() {
        return providers == null ? 0 : providers.size();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row to the parent itself.
        final View view = inflater.inflate(R.layout.item_service_list_jsd, parent, false);
        final DetailViewHolder holder = new DetailViewHolder(view);

        return holder;
    }



    /**
     * The fields are public so the generated ButterKnife binding class can assign them when the
     * constructor calls ButterKnife.bind.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvShop;
        public TextView mTvTitle;
        public TextView mTvFlag;
        public TextView mTvAddress;
        public TextView mTvDistance;
        public TextView mTvNavigation;
        public FluidLayout mLlTags;
        public TextView mTvShopType;
        public ImageView mIvShopStar;


        public DetailViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

    /**
     * Clears the container first so chips from a recycled row are removed. It then inflates one
     * chip per tag in list order and sets its text, so tags ["A","B"] give two chips reading A and
     * B. An empty list leaves the container empty.
     */
    public final void addTags(FluidLayout llTags, List<String> tags) {


        llTags.removeAllViews();
        if (tags.size() == 0) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {

            // Inflated with a null parent, so FluidLayout's addView supplies the layout params.
            View itemView = View.inflate(context, R.layout.item_service_list_jsd_2, null);
            TextView tvName = itemView.findViewById(R.id.tv_name_3);
            tvName.setText(tags.get(i));
            llTags.addView(itemView);
        }
    }

    /**
     * Stores the given list reference as it is, then redraws every row.
     */
    public void setProviders(List<CarefreeSwitchBean.ProviderListBean> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    /**
     * Returns without doing anything when the provider has no latitude. Otherwise it checks which
     * map apps are installed and parses the saved start point, then opens the first available app
     * with the start and end points and addresses.
     */
    public final void openNavigation(String addressEnd, String latEnd, String lnglEnd) {

        if(TextUtils.isEmpty(latEnd)){
            return;
        }
        boolean hasGdMap = AppInstallUtil.isAppInstalled(context, "com.autonavi.minimap");
        boolean hasBDMap = AppInstallUtil.isAppInstalled(context, "com.baidu.BaiduMap");
        // Both values are read as strings and default to empty: the start address text and the
        // "lat,lng" location.
        String selectAddressStart = (String)SpManager.getInstance(context).get("location_address","");
        String selectAddressGps = (String)SpManager.getInstance(context).get("location_location","");

        // An empty saved location is treated as location access being off, and a toast is shown.
        if(TextUtils.isEmpty(selectAddressGps)){
            ToastUtil.showToastWithDuration(context,"未开启定位权限", ToastUtil.duration);
            return;
        }

        // Splits on commas: "31.2,121.4" gives latitude "31.2" and longitude "121.4".
        latitude = selectAddressGps.split(",")[0];
        longitude = selectAddressGps.split(",")[1];

        // This check comes after the start point is stored, so the latitude and longitude fields
        // change even when navigation is skipped.
        if(TextUtils.isEmpty(addressEnd) || TextUtils.isEmpty(lnglEnd)){
            return;
        }

        // Double.parseDouble throws NumberFormatException for text that is not a number.
        LatLng gpsStart = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        LatLng gpsEnd = new LatLng(Double.parseDouble(latEnd), Double.parseDouble(lnglEnd));

        if(hasGdMap) {
            //选择顺序 高德 > 百度；
            AppInstallUtil.navigateWithAmap(context, gpsStart, gpsEnd,selectAddressStart, addressEnd);
        }else if(hasBDMap){
            AppInstallUtil.navigateWithBaidu(context, gpsStart, gpsEnd,selectAddressStart, addressEnd);
        }else if(!hasGdMap && !hasBDMap){// 没有地图应用
            ToastUtil.showToastWithDuration(context,"未安装高德地图或百度地图", ToastUtil.duration);
        }

    }
}
