/*
 * RecyclerView adapter that lists service providers, one row each with name, address, distance and
 * a navigate action. setProviders replaces the list and redraws every row. getItemCount treats a
 * null list as empty, so no row is bound before a list is set. A navigate tap, throttled by
 * Util.checkClickInterval, passes the row's address and coordinates to navigateTo. navigateTo
 * reads the user's saved location from SpManager, then opens Amap if it is installed, otherwise
 * Baidu Maps, and otherwise shows a toast.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarefreeSwitchBean;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class CouponsJsdBotAdapter extends RecyclerView.Adapter<CouponsJsdBotAdapter.DetailViewHolder> {
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Null until setProviders is called.
     */
    public List<CarefreeSwitchBean.ProviderListBean> providers;
    public String userLatitude, userLongitude;

    public CouponsJsdBotAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = inflater.inflate(R.layout.item_coupons_jsd_detail_title, viewGroup, false);
        return new DetailViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder viewHolder, int position) {
        // Empty provider fields clear the row's text, so nothing is left over from a recycled row.
        if (!TextUtils.isEmpty(providers.get(position).getProviderName()))
            viewHolder.mTvTitle.setText(providers.get(position).getProviderName());
        else
            viewHolder.mTvTitle.setText("");
        if (!TextUtils.isEmpty(providers.get(position).getAddress()))
            viewHolder.mTvAddress.setText(providers.get(position).getAddress());
        else
            viewHolder.mTvAddress.setText("");

        if (!TextUtils.isEmpty(providers.get(position).getDistance()))
            viewHolder.mTvDistance.setText(providers.get(position).getDistance());
        else
            viewHolder.mTvDistance.setText("");

        // The listener is replaced on every bind, so a recycled row never keeps the handler of its
        // earlier position.
        viewHolder.mTvNav.setOnClickListener(v -> {
            // Clicks that Util.checkClickInterval rejects are dropped before any app or location
            // lookup.
            if (!Util.checkClickInterval()) return;
            navigateTo(providers.get(position).getAddress(), providers.get(position).getLatitude(), providers.get(position).getLongitude());
        });
    }

    @Override
    public int getItemCount() {
        return providers == null ? 0 : providers.size();
    }

    /**
     * 设置服务商列表
     */
    public void setProviders(List<CarefreeSwitchBean.ProviderListBean> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvDistance;
        public TextView mTvAddress;
        public TextView mTvNav;

        public DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 导航
     *
     * @param address   地址
     * @param latitude  纬度
     * @param longitude 经度
     */
    public final void navigateTo(String address, String latitude, String longitude) {
        // Without a destination latitude the method returns silently, with no toast.
        if (TextUtils.isEmpty(latitude)) return;
        boolean isExistGdMap = AppInstallUtil.isAppInstalled(context, "com.autonavi.minimap");
        boolean isExistBdMap = AppInstallUtil.isAppInstalled(context, "com.baidu.BaiduMap");

        // Both values come from SpManager. An empty stored location means no position has been
        // saved, and the user is told location permission is off.
        String locationAddress = (String) SpManager.getInstance(context).get("location_address", "");
        String location = (String) SpManager.getInstance(context).get("location_location", "");
        if (TextUtils.isEmpty(location)) {
            ToastUtil.showToastWithDuration(context, "未开启定位权限", ToastUtil.duration);
            return;
        }
        // The stored location has the form "latitude,longitude"; for example, "30.5,114.3" gives
        // userLatitude "30.5" and userLongitude "114.3".
        userLatitude = location.split(",")[0];
        userLongitude = location.split(",")[1];

        // Address and destination longitude are checked only here, after the user's location has
        // been read.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(longitude)) return;
        LatLng p1 = new LatLng(Double.parseDouble(userLatitude), Double.parseDouble(userLongitude));
        LatLng p2 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // Amap wins when both apps are installed. The last branch is reached only when neither app
        // is found.
        if (isExistGdMap) {//高德地图
            AppInstallUtil.navigateWithAmap(context, p1, p2, locationAddress, address);
        } else if (isExistBdMap) {//百度地图
            AppInstallUtil.navigateWithBaidu(context, p1, p2, locationAddress, address);
        } else if (!isExistGdMap && !isExistBdMap) {
            ToastUtil.showToastWithDuration(context, "未安装高德地图或百度地图", ToastUtil.duration);
        }

    }
}
