/*
 * Shows a list of service providers in a RecyclerView, using one row layout for the whole list,
 * picked by the service type given at construction. Rows come from providerList, which
 * setProviderList replaces before forcing a full rebind. onBindViewHolder fills each row's image,
 * labels, stars and tags, and on the priced layout it also adds two struck-through store prices. A
 * row's action button hands the provider's id and name to the registered OnWashClickListener. Its
 * navigation button calls openNavigation, which reads the saved current location and launches an
 * installed map app.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is not typed by holder class, so onBindViewHolder tells the two holder kinds apart
 * with instanceof.
 */
public class CarWashListAdapter extends RecyclerView.Adapter {
    //数据集合
    public List<CarefreeSwitchBean.ProviderListBean> providerList = new ArrayList<>();
    public final LayoutInflater inflater;
    public Context context;
    /**
     * currentLongitude and currentLatitude are written inside this class only by openNavigation,
     * from the saved location string.
     */
    public String currentLongitude;
    public String currentLatitude;
    /**
     * serviceType is compared with the string "2" when rows are created and parsed as an integer
     * from 1 to 5 when the action button is labelled, so it must hold a numeric string.
     */
    public String serviceType;
    public OnWashClickListener washClickListener;

    public CarWashListAdapter(Context context,String type) {
        this.context = context;
        this.serviceType = type;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return providerList == null ? 0 : providerList.size();
    }

    // 创建ViewHolder，服务类型 "2"（洗车）使用带价格的布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. Since serviceType is fixed for the adapter's lifetime, every row of
        // one list gets the same layout, and only one holder kind ever reaches onBindViewHolder.
        View view;
        if(serviceType.equals("2")){
            view = inflater.inflate(R.layout.layout_wash_car_list_item, parent, false);
            return new WashViewHolder(view);
        }else{
            view = inflater.inflate(R.layout.layout_car_detail_list_item, parent, false);
            return new DetailViewHolder(view);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so each branch sets every view it touches on every bind. It blanks
        // texts and clears or hides images; otherwise a row would keep showing the previous
        // provider's values.
        if (holder instanceof DetailViewHolder) {
            DetailViewHolder viewHolder = (DetailViewHolder) holder;

            // Avatars load through GlideUtil with 6 dp corners converted to pixels. An empty URL
            // clears the image so a reused row does not keep the old picture.
            if (!TextUtils.isEmpty(providerList.get(position).getAvatar())) {
                GlideUtil.loadCroppedRounded(context, providerList.get(position).getAvatar(), viewHolder.mIvShop, MoorDensityUtil.dp2px(6));
            } else {
                viewHolder.mIvShop.setImageDrawable(null);
            }
            // Business type codes 2 to 6 map to shop-type labels; any other code gives an empty
            // label.
            switch (providerList.get(position).getBusinessType()){
                case 2:
                    viewHolder.mTvShopType.setText("洗美店");
                    break;
                case 3:
                    viewHolder.mTvShopType.setText("修理厂");
                    break;
                case 4:
                    viewHolder.mTvShopType.setText("4S店");
                    break;
                case 5:
                    viewHolder.mTvShopType.setText("检测站");
                    break;
                case 6:
                    viewHolder.mTvShopType.setText("快修店");
                    break;
                default:
                    viewHolder.mTvShopType.setText("");
                    break;
            }

            if (!TextUtils.isEmpty(providerList.get(position).getProviderName())) {
                viewHolder.mTvTitle.setText(providerList.get(position).getProviderName());
            } else {
                viewHolder.mTvTitle.setText("");
            }
            if (!TextUtils.isEmpty(providerList.get(position).getAddress())) {
                viewHolder.mTvAddress.setText(providerList.get(position).getAddress());
            } else {
                viewHolder.mTvAddress.setText("");
            }
            if (!TextUtils.isEmpty(providerList.get(position).getDistance())) {
                viewHolder.mTvDistance.setText(providerList.get(position).getDistance());
            } else {
                viewHolder.mTvDistance.setText("");
            }
            // INVISIBLE rather than GONE keeps the flag's space, so the row layout does not shift
            // between flagged and unflagged providers.
            if (providerList.get(position).getIsShow() == 1) {
                viewHolder.mTvFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvFlag.setVisibility(View.INVISIBLE);
            }

            // A star count from 1 to 5 picks the matching image. Zero, negative values and values
            // above 5 hide the view but leave its previous image in place.
            int stars = providerList.get(position).getStars();
            switch (stars){
                case 1:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_one);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_two);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_three);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_four);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_five);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewHolder.mIvShopStar.setVisibility(View.INVISIBLE);
                    break;
            }
            fillTags(viewHolder.mLlTags, providerList.get(position).getTags());

            // Integer.parseInt throws NumberFormatException on a non-numeric serviceType. A number
            // outside 1 to 5 leaves the button text as it was.
            switch (Integer.parseInt(serviceType)){
                case 1:
                    viewHolder.mTvWashCar.setText("去加油");    //加油站
                    break;
                case 2:
                    viewHolder.mTvWashCar.setText("去洗车"); //洗车
                    break;
                case 3:
                    viewHolder.mTvWashCar.setText("去维修");
                    break;
                case 4:
                    viewHolder.mTvWashCar.setText("去保养");
                    break;
                case 5:
                    viewHolder.mTvWashCar.setText("去年检");
                    break;
            }
            // The lambda captures position from this bind and reads providerList at that index
            // only when tapped, so it uses whatever entry sits there at click time. When
            // Util.checkClickInterval returns false, the tap is dropped.
            viewHolder.mTvWashCar.setOnClickListener(v->{
                if (!Util.checkClickInterval()) return;
                String providerId = providerList.get(position).getProviderId();
                String providerName = providerList.get(position).getProviderName();
                if(washClickListener!=null) washClickListener.onWashClick(providerId, providerName);
            });
            viewHolder.mTvNavigation.setOnClickListener(v->{
                if (!Util.checkClickInterval()) return;
                openNavigation(providerList.get(position).getAddress(),providerList.get(position).getLatitude(),providerList.get(position).getLongitude());
            });
        }
        // Repeats the detail branch step for step, except for the price lines and the row
        // container. Any edit to the shared behaviour has to be made in both branches.
        if (holder instanceof WashViewHolder) {
            WashViewHolder viewHolder = (WashViewHolder) holder;

            if (!TextUtils.isEmpty(providerList.get(position).getAvatar())) {
                GlideUtil.loadCroppedRounded(context, providerList.get(position).getAvatar(), viewHolder.mIvShop, MoorDensityUtil.dp2px(6));
            } else {
                viewHolder.mIvShop.setImageDrawable(null);
            }
            switch (providerList.get(position).getBusinessType()){
                case 2:
                    viewHolder.mTvShopType.setText("洗美店");
                    break;
                case 3:
                    viewHolder.mTvShopType.setText("修理厂");
                    break;
                case 4:
                    viewHolder.mTvShopType.setText("4S店");
                    break;
                case 5:
                    viewHolder.mTvShopType.setText("检测站");
                    break;
                case 6:
                    viewHolder.mTvShopType.setText("快修店");
                    break;
                default:
                    viewHolder.mTvShopType.setText("");
                    break;
            }

            if (!TextUtils.isEmpty(providerList.get(position).getProviderName())) {
                viewHolder.mTvTitle.setText(providerList.get(position).getProviderName());
            } else {
                viewHolder.mTvTitle.setText("");
            }
            if (!TextUtils.isEmpty(providerList.get(position).getAddress())) {
                viewHolder.mTvAddress.setText(providerList.get(position).getAddress());
            } else {
                viewHolder.mTvAddress.setText("");
            }
            if (!TextUtils.isEmpty(providerList.get(position).getDistance())) {
                viewHolder.mTvDistance.setText(providerList.get(position).getDistance());
            } else {
                viewHolder.mTvDistance.setText("");
            }
            // Each price line is "SUV wash price, tab, store price, space". String concatenation
            // turns each getter's value into text before formatting. index is the full length, so
            // index minus s2.length() is where s2 starts, and the grey colour and strikethrough
            // cover exactly the store-price part. For example, if formatPrice returns "25" and
            // "30", s1 is 11 characters, s2 is 8, index is 19, and both spans run from 11 to 19.
            String s1 = String.format("SUV洗车价：¥%s\t", TTUtil.formatPrice(""+providerList.get(position).getPriceRangeSuv()));
            String s2 = String.format("门店价：¥%s ", TTUtil.formatPrice(""+providerList.get(position).getRetailPriceRangeSuv()));
            int index = s1.length() + s2.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(s1 + s2);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            builder.setSpan(blackSpan,index-s2.length(),index,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StrikethroughSpan sbSpan = new StrikethroughSpan();
            builder.setSpan(sbSpan,index-s2.length(),index,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.mTvWashPrice1.setText(builder);

            // The regular-car line follows the same pattern with a longer prefix, so its split
            // point is computed afresh from s3 and s4.
            String s3 = String.format("普通轿车洗车价：¥%s\t", TTUtil.formatPrice(""+providerList.get(position).getPriceRangeCar()));
            String s4 = String.format("门店价：¥%s ", TTUtil.formatPrice(""+providerList.get(position).getRetailPriceRangeCar()));
            int index2 = s3.length() + s4.length();
            SpannableStringBuilder builder2 = new SpannableStringBuilder(s3 + s4);
            ForegroundColorSpan blackSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
            builder2.setSpan(blackSpan2,index2-s4.length(),index2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StrikethroughSpan sbSpan2 = new StrikethroughSpan();
            builder2.setSpan(sbSpan2,index2-s4.length(),index2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.mTvWashPrice2.setText(builder2);


            if (providerList.get(position).getIsShow() == 1) {
                viewHolder.mTvFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvFlag.setVisibility(View.INVISIBLE);
            }

            int stars = providerList.get(position).getStars();
            switch (stars){
                case 1:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_one);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_two);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_three);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_four);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    viewHolder.mIvShopStar.setImageResource(R.mipmap.star_five);
                    viewHolder.mIvShopStar.setVisibility(View.VISIBLE);
                    break;
                default:
                    viewHolder.mIvShopStar.setVisibility(View.INVISIBLE);
                    break;
            }
            fillTags(viewHolder.mLlTags, providerList.get(position).getTags());

            switch (Integer.parseInt(serviceType)){
                case 1:
                    viewHolder.mTvWashCar.setText("去加油");    //加油站
                    break;
                case 2:
                    viewHolder.mTvWashCar.setText("去洗车"); //洗车
                    break;
                case 3:
                    viewHolder.mTvWashCar.setText("去维修");
                    break;
                case 4:
                    viewHolder.mTvWashCar.setText("去保养");
                    break;
                case 5:
                    viewHolder.mTvWashCar.setText("去年检");
                    break;
            }
            viewHolder.mTvWashCar.setOnClickListener(v->{
                if (!Util.checkClickInterval()) return;
                String providerId = providerList.get(position).getProviderId();
                String providerName = providerList.get(position).getProviderName();
                if(washClickListener!=null) washClickListener.onWashClick(providerId, providerName);
            });
            viewHolder.mTvNavigation.setOnClickListener(v->{
                if (!Util.checkClickInterval()) return;
                openNavigation(providerList.get(position).getAddress(),providerList.get(position).getLatitude(),providerList.get(position).getLongitude());
            });
        }
    }


    /**
     * Clears the flow layout first, so a recycled row does not pile up tags from earlier binds; an
     * empty list leaves it empty. Each tag then inflates its own item view and puts the text in
     * tv_pin.
     */
    public final void fillTags(FluidLayout linearLayout, List<String> tags) {
        linearLayout.removeAllViews();
        if(tags.size() == 0) return;
        for (int i = 0; i < tags.size(); i++) {
            View view = View.inflate(context, R.layout.layout_car_detail_tag_item, null);
            TextView pinTV = view.findViewById(R.id.tv_pin);
            pinTV.setText(tags.get(i));
            linearLayout.addView(view);
        }
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list only show after
     * another notifyDataSetChanged. Passing null yields zero rows.
     */
    public void setProviderList(List<CarefreeSwitchBean.ProviderListBean> list) {
        this.providerList = list;
        notifyDataSetChanged();
    }

    public void setOnWashClickListener(OnWashClickListener listener) {
        this.washClickListener = listener;
    }

    // 定义的ViewHolder
    public static class WashViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor assigns these through
         * CarWashListAdapter$WashViewHolder_ViewBinding, which also nulls them on unbind, so they
         * must stay public and non-final.
         */
        public ImageView mIvShop;
        public TextView mTvTitle;
        public TextView mTvFlag;
        public TextView mTvAddress;
        public TextView mTvDistance;
        public TextView mTvNavigation;
        public FluidLayout mLlTags;
        public TextView mTvWashCar;
        public TextView mTvShopType;
        public ImageView mIvShopStar;

        /**
         * Only this holder carries the price views; the detail holder has a row container instead.
         */
        public TextView mTvWashPrice1;
        public TextView mTvWashPrice2;

        public WashViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    // 定义的ViewHolder
    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvShop;
        public TextView mTvTitle;
        public TextView mTvFlag;
        public TextView mTvAddress;
        public TextView mTvDistance;
        public TextView mTvNavigation;
        public FluidLayout mLlTags;
        public TextView mTvWashCar;
        public TextView mTvShopType;
        public ImageView mIvShopStar;
        public RelativeLayout mRlItem;

        public DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the provider id and name of the row whose action button was tapped, once the
     * click-interval check has passed.
     */
    public interface OnWashClickListener{
        void onWashClick(String providerId,String providerName);
    }
    /**
     * Starts navigation from the saved current location to a provider, or shows a toast explaining
     * why it cannot. An empty destination latitude returns at once with no message.
     */
    public final void openNavigation(String address,String latitude,String longitude){
        if(TextUtils.isEmpty(latitude)) return;
        // Both apps are checked up front by package name. When both are installed, the first one
        // is used.
        boolean amapInstalled = AppInstallUtil.isAppInstalled(context,"com.autonavi.minimap");
        boolean baiduInstalled = AppInstallUtil.isAppInstalled(context,"com.baidu.BaiduMap");

        // The saved address becomes the start label. The saved location must look like
        // "latitude,longitude"; for example, "31.2,121.5" gives currentLatitude "31.2" and
        // currentLongitude "121.5".
        String addr = (String) SpManager.getInstance(context).get("location_address","");
        String latlng = (String) SpManager.getInstance(context).get("location_location","");
        // An empty saved location is reported as location permission being off. A value without a
        // comma makes the [1] access throw ArrayIndexOutOfBoundsException.
        if(!TextUtils.isEmpty(latlng)){
            currentLatitude = latlng.split(",")[0];
            currentLongitude = latlng.split(",")[1];

            // A missing address or longitude returns silently, but only after the current-position
            // fields have already been overwritten.
            if(TextUtils.isEmpty(address)||TextUtils.isEmpty(longitude)) return;

            LatLng currentLatLng = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            if(amapInstalled){
                AppInstallUtil.navigateWithAmap(context, currentLatLng, latLng, addr, address);

            }else if(baiduInstalled){
                AppInstallUtil.navigateWithBaidu(context, currentLatLng, latLng,addr,address);
            }else if(!amapInstalled && !baiduInstalled){
                // Reached only when neither map app is installed, so no navigation starts.
                ToastUtil.showToastWithDuration(context, "未安装高德地图或百度地图", ToastUtil.duration);
            }
        }else{
            ToastUtil.showToastWithDuration(context, "未开启定位权限", ToastUtil.duration);
        }
    }
}
