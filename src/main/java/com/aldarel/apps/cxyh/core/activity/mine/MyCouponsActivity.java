/*
 * Lists the coupons the user can use and links to coupon history and to a gift-coupon web page.
 * initEvent sets up the XRecyclerView with pull-to-refresh, adds a header with a link to
 * MyCouponsOldActivity, registers the loading listener and makes the first request. Each refresh
 * repeats loadUseCoupons, whose reply replaces the adapter's items and switches between the empty
 * image and the header. initEvent relies on mRecycler and mIvNoData already being bound.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsUseBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.snowinglinkpage.SnowingWebPageActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class MyCouponsActivity extends BaseActivity {

    public TextView mTvTitle;
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public LinearLayout headerView;
    /**
     * Created in initEvent; the loadUseCoupons callbacks use it, so no request may start before
     * initEvent.
     */
    public CouponsUseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type_search;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(2131624242));
    }

    @Override
    public void initEvent() {
        adapter = new CouponsUseAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);//开启下拉刷新功能
        // Loading more stays off because getUseCoupons takes no page arguments; onLoadMore below
        // only marks the end.
        mRecycler.setLoadingMoreEnabled(false);

        // The header is inflated with no parent, so its root's layout attributes are not applied;
        // the data row inside gets explicit MATCH_PARENT width and WRAP_CONTENT height params
        // instead.
        View header = LayoutInflater.from(this).inflate(2131427537, null);
        headerView = header.findViewById(R.id.id_layData);
        TextView mTvOldCoupons = header.findViewById(R.id.mTvOldCoupons);
        LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(linear);

        // The header becomes a row of the XRecyclerView, so headerView can be hidden later without
        // removing the header.
        mRecycler.addHeaderView(header);
        mTvOldCoupons.setOnClickListener(v -> {
            // The header link drops clicks that Util.checkClickInterval refuses, the same as the bound
            // buttons.
            if (!Util.checkClickInterval())
                return;
            startActivity(new Intent(this, MyCouponsOldActivity.class));
        });
        initLoadingListener();
        loadUseCoupons();
    }

    public final void loadUseCoupons() {
        // retrofitLoader is inherited and may still be null here, so the singleton is fetched
        // lazily on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getUseCoupons(this, new RxCallBack<CouponsUseBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CouponsUseBean response) {
                // Example: an empty list gives size 0, which shows mIvNoData and hides the header
                // row holding the history link; any non-empty list does the reverse.
                int size = response.getCanUseCouponList().size();
                adapter.setItems(response.getCanUseCouponList());
                // refreshComplete ends the pull-to-refresh indicator; onError calls it too so a
                // failed request does not leave the spinner running.
                mRecycler.refreshComplete();
                mIvNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                headerView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                mRecycler.refreshComplete();
            }
        });
    }

    public final void initLoadingListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                loadUseCoupons();
            }

            @Override
            public void onLoadMore() {
                // Reached only if loading more is turned on; setNoMore tells the list there are no
                // further pages.
                mRecycler.setNoMore(true);
            }
        });
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval())
            return;
        // One method serves both bound buttons, told apart by view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.mGift:
                String url = "http://wx.carservice.example/wechatWeb/h5/coupon/gift_coupon.html";
                Intent intent = new Intent(this, SnowingWebPageActivity.class);
                // The address travels under the "SNOWING_WEB_LINK" extra key.
                intent.putExtra("SNOWING_WEB_LINK", url);
                startActivity(intent);
                break;
            case R.id.mBack:
                finish();
                break;
        }
    }
}
