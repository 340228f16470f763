/*
 * Shows one service shop's details and its paged customer comments. initView wires the scroll
 * listener and both lists, reads the saved "lat,lng" location and requests page 1 through
 * loadServiceDetail. Each response fills the banner, name, hours, tags, stars, artisans and phone
 * into shared fields and views, then replaces or appends to commentList depending on isLoadMore.
 * The scroll listener fades the toolbar in over the first 100dp and, at the bottom of the scroll
 * view, requests the next page until page reaches pageCount. After a first successful response,
 * every onResume reloads page 1, and the click handlers use the loaded service for navigation,
 * comments and calling.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.ShopJgAdapter;
import com.aldarel.apps.cxyh.adapter.ShopsDetailAdapter;
import com.aldarel.apps.cxyh.bean.ServiceDetailBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.BigImageActivity;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.help.GlideImageLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopsDetailActivity extends BaseActivity {
    LinearLayout llBack;
    TextView tvTitle;
    RelativeLayout mToolbar;
    Banner banner;
    ImageView tvBackRound;
    ImageView ivCertified;
    NestedScrollView mScrollView;
    TextView tvShopName;
    TextView tvShopTime;
    LinearLayout llComment;
    LinearLayout llContainer;
    TextView tvScore;
    TextView tvAddress;
    ImageView tvPhone;
    TextView tvLocation;
    TextView tvCommentNum;
    XRecyclerView mRecycler;
    RecyclerView mRecyclerJg;
    ImageView ivNoData;
    TextView tvBtnComments;
    TextView mTvTotalArtisan;
    /**
     * Set by the first successful response; until then onResume does not re-request, so the
     * initial load started in initView is not duplicated.
     */
    private boolean dataLoaded = false;
    /**
     * Last comment page requested; incremented at the scroll bottom, rolled back in onError when
     * that load-more fails, and reset to 1 by onResume.
     */
    private int page = 1;
    /**
     * Total comment pages at ten per page, derived from the response's totalCount; it is 0 until
     * the first response, so an early bottom hit only marks no-more.
     */
    private int pageCount = 0;
    /**
     * Latitude and longitude come from the saved location string; when none is stored they stay
     * empty, the request carries empty coordinates, and navigation shows the permission toast
     * instead.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Null until a response carries a service; the click handlers return or open login while it is
     * null.
     */
    private ServiceDetailBean.ServiceBean service;
    private String serviceId = "";
    private ShopsDetailAdapter commentAdapter;
    /**
     * Comments accumulated across pages; cleared and refilled on page-1 loads.
     */
    private List<ServiceDetailBean.ResultBean.ItemsBean> commentList = new ArrayList<>();
    private String phone;
    private CallServiceDialog callServiceDialog;
    /**
     * Scroll offset clamped to the fade threshold, used to compute the toolbar alpha.
     */
    private int scrollY = 0;
    private ShopJgAdapter artisanAdapter;
    /**
     * Starts the toolbar fully transparent and installs one listener that handles both the fade
     * and the paging; mToolbar, mScrollView and mRecycler must be bound before it runs.
     */
    private void setupScrollListener() {
        mToolbar.setAlpha(0);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            private int lastScrollY = 0;
            // Fade distance in pixels, e.g. 300px at a density of 3.
            private int thresholdPx = DensityUtil.dp2px(100);
            // Theme colour with its alpha byte masked off, so a computed alpha can be OR-ed into
            // the top byte.
            private int toolbarColor =
                    ContextCompat.getColor(ShopsDetailActivity.this, R.color.color_33CCFF) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Recomputes only while the previous offset was below the threshold, so once
                // scrolled past it the toolbar keeps its last alpha until the view scrolls back
                // under.
                if (lastScrollY < thresholdPx) {
                    scrollY = Math.min(thresholdPx, scrollY);
                    ShopsDetailActivity.this.scrollY = scrollY <= thresholdPx ? scrollY : thresholdPx;
                    // Alpha is rounded to two decimals: with a 300px threshold an offset of 150
                    // gives 0.5, and anything at or past 300 gives 1.
                    float alpha = (float) Math.round(ShopsDetailActivity.this.scrollY * 1.0f / thresholdPx * 100) / 100;
                    mToolbar.setAlpha(alpha);
                    // Division binds before the shift: an offset of 150 of 300 gives 127, which is
                    // shifted into the alpha byte and combined with the masked colour.
                    mToolbar.setBackgroundColor((ShopsDetailActivity.this.scrollY * 255) / thresholdPx << 24 | toolbarColor);
                    // The status bar switches to a dark font only at full opacity.
                    ImmersionBar.with(ShopsDetailActivity.this)
                            .statusBarColorTransform(R.color.color_33CCFF)
                            .addViewSupportTransformColor(mToolbar)  //设置需要颜色渐变的视图
                            .statusBarDarkFont(alpha == 1 ? true : false, 0.2f)
                            .statusBarAlpha(alpha).init();
                }
                // Stored raw, not clamped, so the threshold check above sees the real offset.
                lastScrollY = scrollY;
                // Scrolled to the bottom: load the next page of comments
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With pageCount 3 and page 3 the footer switches to no-more and nothing is
                    // requested; page 1 with pageCount 0 also stops here.
                    if (page >= pageCount) {
                        mRecycler.setNoMore(true);
                        return;
                    }
                    page++;
                    // Passes true so the response appends instead of replacing.
                    loadServiceDetail(page, 10,true);
                }
            }
        });
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shops_detail;
    }

    @Override
    public void initStatusBar(@Nullable Bundle savedInstanceState) {
        // Full-screen with a light status bar font over statusbarView; the scroll listener later
        // switches to a dark font once the toolbar is opaque.
        ImmersionBar.with(this).statusBarView(R.id.statusbarView).fullScreen(true).statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null){
            // Stops the banner carousel while paused; onResume restarts it.
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once data has loaded, each return to the screen re-requests page 1 as a fresh load,
        // replacing the comment list.
        if (dataLoaded) {
            page = 1;
            loadServiceDetail(1, 10, false);
        }
        if (banner != null){
            banner.startAutoPlay();
        }
    }

    @Override
    public void initView() {
        setupScrollListener();
        // Artisans scroll horizontally in their own list.
        mRecyclerJg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        artisanAdapter = new ShopJgAdapter(this);
        mRecyclerJg.setAdapter(artisanAdapter);

        // Nested scrolling is off because the outer NestedScrollView listener drives both
        // scrolling and paging; pull-to-refresh is disabled and load-more enabled so the footer
        // can show the loading and no-more states.
        mRecycler.setNestedScrollingEnabled(false);
        commentAdapter = new ShopsDetailAdapter(this, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(commentAdapter);
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.reset();
        // Tapping a comment image opens BigImageActivity with that image.
        commentAdapter.setOnImageClickListener((view, o, position, itemId, imageUrl) -> BigImageActivity.start(ShopsDetailActivity.this, view, o, position, itemId, imageUrl));
        serviceId = getIntent().getStringExtra("id");
        // The saved location is split on the comma, index 0 being latitude and index 1 longitude;
        // an empty value leaves both empty.
        String location = (String) SpManager.getInstance(this).get("location_location", "");
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        }
        loadServiceDetail(1, 10, false);
    }

    /**
     * Bound to the two back views; closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Bound to the address, distance and tv_content views; opens navigation from the saved
     * location to the shop, preferring Amap over Baidu Map when both are installed.
     */
    public void onViewClicked() {
        if (service == null) {
            return;
        }
        boolean amapInstalled = AppInstallUtil.isAppInstalled(this, "com.autonavi.minimap");
        boolean baiduamapInstalled = AppInstallUtil.isAppInstalled(this, "com.baidu.BaiduMap");
        String myAddress = (String) SpManager.getInstance(ShopsDetailActivity.this).get("location_address", "");
        // Needs both the user's and the shop's latitude; if only the shop's is known the user is
        // told location permission is off, and if the shop has none nothing happens.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(service.getLatitude())) {
            LatLng sroucePoint = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            LatLng destPoint = new LatLng(Double.parseDouble(service.getLatitude()), Double.parseDouble(service.getLongitude()));
            if (amapInstalled) {
                AppInstallUtil.navigateWithAmap(this, sroucePoint, destPoint, myAddress, service.getAddress());
            } else if (baiduamapInstalled) {
                AppInstallUtil.navigateWithBaidu(this, sroucePoint, destPoint, myAddress, service.getAddress());
            } else if (!amapInstalled && !baiduamapInstalled) {
                ToastUtil.showToastWithDuration(this, "未安装高德地图或百度地图", ToastUtil.duration);
            }
        } else if (!TextUtils.isEmpty(service.getLatitude())) {
            ToastUtil.showToastWithDuration(this, "未开启定位权限", ToastUtil.duration);
        }
    }

    /**
     * Shared handler for the comments button and the phone icon; Util.checkClickInterval gates
     * rapid repeat taps.
     */
    public void setAllClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        // Login state is read from shared preferences at click time.
        boolean isLogin  = (boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get(AppConstants.IS_LOGIN, false);
        switch (view.getId()) {
            case R.id.tv_btn_comments:
                // Writing a comment needs both a login and a loaded service; otherwise the login
                // screen opens, even for a logged-in user whose service is not loaded yet.
                if (isLogin && service != null){
                    Intent intent = new Intent(this, CommentsActivity.class);
                    intent.putExtra("id", serviceId);
                    intent.putExtra("title", service.getName());
                    startActivity(intent);
                } else {
                    LoginAndRegisterActivity.start(this, "LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.tvPhone:
                // The dialog is created once and reused; it only shows when the response supplied
                // a phone number.
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                if (!TextUtils.isEmpty(phone)) {
                    callServiceDialog.getPhoneTextView().setText(phone);
                    callServiceDialog.show();
                }
                break;
        }
    }

    /**
     * Fetches shop details plus one page of comments; the page parameter shadows the field, and
     * onError compares the two to detect a newer request.
     */
    private void loadServiceDetail(final int page, int pageSize,final boolean isLoadMore) {
        if (retrofitLoader == null){
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Ordered body with coordinates and paging values sent as strings; the coordinates are
        // empty when no location is saved.
        LinkedHashMap<String, Object> requestBody = new LinkedHashMap<>();
        requestBody.put("longitude", longitude);
        requestBody.put("latitude", latitude);
        requestBody.put("page", page + "");
        requestBody.put("pageSize", pageSize + "");
        retrofitLoader.getServiceDetail(ShopsDetailActivity.this, serviceId, requestBody, new RxCallBack<ServiceDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ServiceDetailBean serviceDetailBean) {
                dataLoaded = true;
                if (serviceDetailBean.getService() != null) {
                    service = serviceDetailBean.getService();
                    // The banner is reconfigured only when pictures exist; otherwise the previous
                    // images remain.
                    if (serviceDetailBean.getService().getPicture().size() > 0) {
                        banner.setImages(serviceDetailBean.getService().getPicture());
                        //设置图片加载器
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setIndicatorGravity(BannerConfig.RIGHT);
                        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
                        banner.setBannerAnimation(Transformer.Default);
                        banner.start();
                    }
                    tvShopName.setText(serviceDetailBean.getService().getName());
                    tvTitle.setText(serviceDetailBean.getService().getName());
                    tvScore.setText(serviceDetailBean.getService().getScore() + "");
                    tvAddress.setText(serviceDetailBean.getService().getAddress());
                    tvLocation.setText(serviceDetailBean.getService().getDistanceString());
                    // Grade 1 shows the certified badge.
                    if (serviceDetailBean.getService().getGrade() == 1) {
                        ivCertified.setVisibility(View.VISIBLE);
                    } else {
                        ivCertified.setVisibility(View.GONE);
                    }
                    // isShow 0 shows the open label and any other value the paused label, each
                    // followed by the business hours.
                    if (serviceDetailBean.getService().getIsShow() == 0) {
                        tvShopTime.setText("营业中"+"\t"+serviceDetailBean.getService().getBusinessTime());
                    } else {
                        tvShopTime.setText("暂停营业"+"\t"+serviceDetailBean.getService().getBusinessTime());
                    }
                    if (serviceDetailBean.getService().getTagsName().size() > 0) {
                        addTags(llContainer, serviceDetailBean.getService().getTagsName());
                    }
                    // The rounded score drives the stars and the colour: 4.5 becomes 5, giving
                    // five orange stars and orange text, while 4.4 becomes 4, giving four blue
                    // stars and one empty.
                    int score = (int) Math.round(serviceDetailBean.getService().getScore());
                    addScoreStars(llComment, score);
                    if (score == 5) {
                        tvScore.setTextColor(getResources().getColor(R.color.theme_orange));
                    } else {
                        tvScore.setTextColor(getResources().getColor(R.color.theme));
                    }
                    mTvTotalArtisan.setText(serviceDetailBean.getService().getTotalArtisan()+"位");
                    phone = serviceDetailBean.getService().getMobile();
                    artisanAdapter.setData(serviceDetailBean.getService().getCarServiceProviderArtisanList());
                }
                int count = serviceDetailBean.getResult().getTotalCount();
                // Pages of ten, rounded up: 23 comments give 3 pages, 20 give 2.
                pageCount = count % 10 == 0 ? count / 10 : (count / 10) + 1;
                tvCommentNum.setText(count + "条");
                // Load-more appends to the list the adapter received earlier; a fresh load clears
                // it, refills it and hands it to the adapter again.
                if (isLoadMore){
                    commentList.addAll(serviceDetailBean.getResult().getItems());
                }else {
                    if (commentList.size() > 0){
                        commentList.clear();
                    }
                    commentList.addAll(serviceDetailBean.getResult().getItems());
                    commentAdapter.setData(commentList);
                }
                if (count == 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                    // Fewer than ten comments fit on one page, so the footer is set to no-more at
                    // once.
                    if (count < 10){
                        mRecycler.setNoMore(true);
                    }
                }
                // Ends the footer's loading state whether or not new items arrived.
                mRecycler.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more rolls page back only if no later request has moved it: a page
                // field of 3 with a failed request for 3 becomes 2, so the next bottom hit retries
                // page 3.
                if (isLoadMore && ShopsDetailActivity.this.page == page) {
                    ShopsDetailActivity.this.page = page - 1;
                }
                mRecycler.loadMoreComplete();
            }
        });
    }

    /**
     * Rebuilds the tag row: clears the old tags and inflates one item_tv per string.
     */
    private void addTags(LinearLayout view, List<String> constellation) {
        view.removeAllViews();
        if (constellation.size() == 0) {
            return;
        }
        for (int i = 0; i < constellation.size(); i++) {
            View itemView = View.inflate(ShopsDetailActivity.this, R.layout.item_tv, null);
            TextView tv = itemView.findViewById(R.id.tv_content);
            tv.setText(constellation.get(i));
            view.addView(itemView);
        }
    }

    /**
     * Rebuilds a row of five 26dp stars at index 0 of the container: a score of 5 gives all
     * orange, otherwise stars up to the score are blue and the rest empty, so 0 gives five empty
     * stars.
     */
    private void addScoreStars(LinearLayout view, int score) {
        view.removeAllViews();
        LinearLayout line = new LinearLayout(this);
        line.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 1; i < 6; i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (score == 5) {
                image.setImageResource(R.mipmap.full_orange_star);
            } else if (i <= score) {
                image.setImageResource(R.mipmap.full_blue_star);
            } else {
                image.setImageResource(R.mipmap.empty_star);
            }
            line.addView(image, new LinearLayout.LayoutParams(ScreenUtil.dp2px(this, 26), ScreenUtil.dp2px(this, 26)));
        }
        view.addView(line, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

}
