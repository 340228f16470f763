/*
 * Shows one shop's detail screen: a paged request fills the shop header (banner, name, score,
 * stars, hours, tags, artisan list) and a comment list, and the next comment page is fetched when
 * the scroll view reaches its bottom. initEvent reads the intent's id and type, sets which
 * controls show for that type, wires both adapters, reads the stored location and loads page 1.
 * onResume reloads page 1 once a first response has arrived. The fields page, pageCount and items
 * carry paging state between loads, while service and phone hold the latest header data that the
 * click handlers read. A scroll listener fades the toolbar in over the first 100 dp of scrolling.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.ShopJgAdapter;
import com.aldarel.apps.cxyh.adapter.ShopsDetailAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.ServiceDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.help.NumberRectIndicator;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.AppInstallUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopsDetailActivity extends BaseActivity {
    @BindView(R.id.recycler_jg)
    public RecyclerView mRecyclerJg;
    @BindView(R.id.scroll_view)
    public NestedScrollView mScrollView;
    @BindView(R.id.iv_shop_star)
    public ImageView mIvShopStar;
    @BindView(R.id.tv_btn_comments)
    public TextView mTvBtnComments;
    @BindView(R.id.iv_phone)
    public ImageView mIvPhone;
    @BindView(R.id.tv_total_artisan)
    public TextView mTvTotalArtisan;
    @BindView(R.id.rl_jg)
    public RelativeLayout mRlJg;
    @BindView(R.id.recycler)
    public XRecyclerView mRecycler;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.iv_no_data)
    public ImageView ivNoData;
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.tv_shop_time)
    public TextView tvShopTime;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public RelativeLayout mToolbar;
    @BindView(R.id.rl_comment)
    public RelativeLayout mRlComment;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.tv_back_round)
    public ImageView tvBackRound;

    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Created on the first phone tap and reused after that.
     */
    public CallServiceDialog callDialog;

    /**
     * Stays null until a response carries shop data; the comment and navigate handlers check it
     * before use.
     */
    public ServiceDetailBean.ServiceBean service;
    /**
     * Set by the first response, so onResume does not repeat the load that initEvent already
     * started.
     */
    public boolean loaded = false;
    /**
     * Last requested comment page, 1-based; a failed load-more puts it back by one.
     */
    public int page = 1;
    /**
     * Number of 10-item comment pages; it stays 0 until a response arrives, which makes the
     * bottom-of-scroll check stop at once.
     */
    public int pageCount = 0;

    //当前位置
    public String latitude = "";
    /**
     * Both coordinates stay empty unless a stored location exists, and they are sent to the server
     * as they are.
     */
    public String longitude = "";
    //店铺id
    public String shopId = "";
    /**
     * Comment list built up across pages: a first-page load replaces its contents, and load-more
     * appends to it.
     */
    public List<ServiceDetailBean.ResultBean.ItemsBean> items = new ArrayList<>();
    /**
     * Read from the intent with a default of 0, and it picks which controls are shown.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shops_detail;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view)
                .fullScreen(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    /**
     * Toolbar fade position, clamped to the range 0 to threshold.
     */
    public int scrollY = 0;

    /**
     * The toolbar starts fully transparent, and its alpha then follows the scroll position up to
     * the threshold.
     */
    public final void initScrollListener() {
        mToolbar.setAlpha(0);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public int lastScrollY = 0;// 当前滚动的距离
            public int threshold = MoorDensityUtil.dp2px(100.0F);//设定隐藏Toolbar的阈值

            @SuppressWarnings("all")
            public int color = ContextCompat.getColor(ShopsDetailActivity.this, R.color.color_ffffff) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Recomputes only when the previous event was below the threshold, so scrolling
                // far past it stops the updates, and scrolling back up resumes them one event
                // later.
                if (lastScrollY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    ShopsDetailActivity.this.scrollY = scrollY <= threshold ? scrollY : threshold;//记录当前距离
                    // Fraction rounded to two decimals; for example, with a threshold of 300 px
                    // and a scroll of 150 px the result is 0.5.
                    float toolbarColorFraction = Math.round((ShopsDetailActivity.this.scrollY * 1.0f / threshold * 100)) / 100f;
                    mToolbar.setAlpha(toolbarColorFraction);
                    // Multiply and divide bind before the shift, so 150 * 255 / 300 = 127 becomes
                    // the alpha byte, giving 0x7FFFFFFF.
                    mToolbar.setBackgroundColor((ShopsDetailActivity.this.scrollY * 255 / threshold << 24) | color);
                    ImmersionBar.with(ShopsDetailActivity.this)
                            .statusBarColorTransform(R.color.color_ffffff)
                            .addViewSupportTransformColor(mToolbar)
                            .statusBarDarkFont(toolbarColorFraction == 1.0f, 0.2f)
                            .statusBarAlpha(toolbarColorFraction)
                            .init();
                }
                // Saved for the threshold check on the next event.
                lastScrollY = scrollY;

                // 到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (page >= pageCount) {
                        mRecycler.setNoMore(true); // 上拉到底
                        return;
                    }
                    page++;
                    // The incremented page is requested with isMore set, so its comments are
                    // appended rather than replacing the list.
                    loadServiceDetail(page, 10, true);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        initScrollListener();//添加滑动监听
        SpManager spManager = SpManager.getInstance(ShopsDetailActivity.this);
        // shopId is sent as the request's shop key, and type selects the layout variant below.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("id");
            type = getIntent().getIntExtra("type", 0);
        }
        // Type 1 hides the phone button, the artisan row and the comment row. Type 5 hides the
        // phone button and the artisan row but keeps comments. Any other type shows all of them,
        // and the artisan row is decided later from the response.
        switch (type) {
            default:
                mIvPhone.setVisibility(View.VISIBLE);
                mRlComment.setVisibility(View.VISIBLE);
                mTvBtnComments.setVisibility(View.VISIBLE);
                break;
            case 1:
                mIvPhone.setVisibility(View.GONE);
                mRlJg.setVisibility(View.GONE);
                mRlComment.setVisibility(View.GONE);
                mTvBtnComments.setVisibility(View.INVISIBLE);
                break;
            case 5:
                mIvPhone.setVisibility(View.GONE);
                mRlJg.setVisibility(View.GONE);
                mRlComment.setVisibility(View.VISIBLE);
                mTvBtnComments.setVisibility(View.VISIBLE);
                break;
        }
        mRecyclerJg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        jgAdapter = new ShopJgAdapter(this);
        mRecyclerJg.setAdapter(jgAdapter);
        // With its own scrolling off, the outer NestedScrollView scrolls the list, and its
        // listener does the load-more.
        mRecycler.setNestedScrollingEnabled(false);
        shopsAdapter = new ShopsDetailAdapter(this, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(shopsAdapter);
        // Only load-more is used here; pull-to-refresh is off.
        mRecycler.setPullRefreshEnabled(false);
        mRecycler.setLoadingMoreEnabled(true);
        mRecycler.reset();
        // The stored value holds latitude at index 0 and longitude at index 1, separated by a
        // comma.
        String location = (String) spManager.get("location_location", "");
        if (!TextUtils.isEmpty(location)) {
            latitude = location.split(",")[0];
            longitude = location.split(",")[1];
        }
        // First page, with isMore false, so the list is replaced.
        loadServiceDetail(1, 10, false);
    }

    public ShopJgAdapter jgAdapter;
    public ShopsDetailAdapter shopsAdapter;

    /**
     * Builds the query in insertion order (longitude, latitude, page, pageSize) and sends it with
     * shopId. The callback fills the header when the response includes shop data, and always
     * updates the comment count, pageCount and the list.
     */
    public final void loadServiceDetail(int page, int pageSize, boolean isMore) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        retrofitLoader.getServiceDetail(this, shopId, params, new RxCallBack<ServiceDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ServiceDetailBean serviceDetailBean) {
                // Set before the finishing check, so even a response that arrives while the screen
                // closes counts as loaded.
                loaded = true;
                if (isFinishing()) {
                    return;
                }
                if (serviceDetailBean.getService() != null) {
                    //记录店铺信息
                    service = serviceDetailBean.getService();
                    // The banner is set only when pictures exist; with none, it keeps whatever
                    // adapter it had before.
                    if (serviceDetailBean.getService().getPicture().size() > 0) {
                        banner.setAdapter(new BannerImageAdapter<String>(serviceDetailBean.getService().getPicture()) {
                            @Override
                            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                //图片加载自己实现
                                Glide.with(holder.itemView).load(data).into(holder.imageView);
                            }
                        }).setIndicator(new NumberRectIndicator(ShopsDetailActivity.this)).setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                    }
                    tvShopName.setText(serviceDetailBean.getService().getName());
                    tvTitle.setText(serviceDetailBean.getService().getName());
                    // The last character of the score string, its suffix, gets an 11 dip size
                    // span; for example, in a four-character string it covers index 3 to 4.
                    String markStr = String.format("%s分", serviceDetailBean.getService().getScore());
                    SpannableStringBuilder builder = new SpannableStringBuilder(markStr);
                    AbsoluteSizeSpan markSpan = new AbsoluteSizeSpan(11, true);
                    builder.setSpan(markSpan, markStr.length() - 1, markStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvScore.setText(builder);
                    tvAddress.setText(serviceDetailBean.getService().getAddress());
                    tvLocation.setText(serviceDetailBean.getService().getDistanceString());
                    // Star counts 1 to 5 pick the matching icon, and any other value hides the
                    // icon.
                    switch (serviceDetailBean.getService().getStars()) {
                        case 1:
                            mIvShopStar.setImageResource(R.mipmap.ic_shop_star1);
                            mIvShopStar.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mIvShopStar.setImageResource(R.mipmap.ic_shop_star2);
                            mIvShopStar.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            mIvShopStar.setImageResource(R.mipmap.ic_shop_star3);
                            mIvShopStar.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            mIvShopStar.setImageResource(R.mipmap.ic_shop_star4);
                            mIvShopStar.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            mIvShopStar.setImageResource(R.mipmap.ic_shop_star5);
                            mIvShopStar.setVisibility(View.VISIBLE);
                            break;
                        default:
                            mIvShopStar.setVisibility(View.GONE);
                            break;
                    }
                    // isShow 0 picks the first status prefix and any other value picks the second;
                    // either one is followed by a tab and the business hours.
                    if (serviceDetailBean.getService().getIsShow() == 0) {
                        tvShopTime.setText("营业中\t" + serviceDetailBean.getService().getBusinessTime());
                    } else {
                        tvShopTime.setText("暂停营业\t" + serviceDetailBean.getService().getBusinessTime());
                    }
                    //动态添加标签
                    if (serviceDetailBean.getService().getTagsName().size() > 0) {
                        addTags(llContainer, serviceDetailBean.getService().getTagsName());
                    }
                    int totalArtisan = serviceDetailBean.getService().getTotalArtisan();// 技师总数
                    // Types 1 and 5 keep the artisan row hidden from initEvent, and other types
                    // show it only when the count is above zero.
                    if (type != 1 && type != 5) {
                        if (totalArtisan == 0) {
                            mRlJg.setVisibility(View.GONE);
                        } else {
                            mRlJg.setVisibility(View.VISIBLE);
                        }
                    }
                    mTvTotalArtisan.setText(String.format("%d位", totalArtisan));
                    // Read by the phone button handler; the dialog opens only when it is not
                    // empty.
                    phone = serviceDetailBean.getService().getRealMobile();
                    jgAdapter.setItems(serviceDetailBean.getService().getCarServiceProviderArtisanList());
                }
                //显示评论内容
                int totalCount = serviceDetailBean.getResult().getTotalCount();
                // Rounds up to whole 10-item pages: 25 gives 3, 30 gives 3, and 0 gives 0.
                pageCount = (totalCount % 10 == 0) ? totalCount / 10 : (totalCount / 10) + 1;
                tvCommentNum.setText(totalCount + "条");
                // Load-more appends to items without handing the list to the adapter again.
                if (isMore) {
                    items.addAll(serviceDetailBean.getResult().getItems());
                } else {
                    // A first-page load clears items and fills it again, then passes it to the
                    // adapter.
                    if (items.size() > 0) {
                        items.clear();
                    }
                    items.addAll(serviceDetailBean.getResult().getItems());
                    shopsAdapter.setItems(items);
                }
                if (totalCount == 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                    // Fewer than 10 comments fit on one page, so load-more is turned off straight
                    // away.
                    if (totalCount < 10) {
                        mRecycler.setNoMore(true); // 上拉到底
                    }
                }
                mRecycler.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Rolls page back only for a load-more whose page is still the current one, so a
                // later request is not undone; for example, if page 3 fails, page goes back to 2
                // and the next bottom scroll asks for 3 again.
                if (isMore && ShopsDetailActivity.this.page == page) {
                    ShopsDetailActivity.this.page = page - 1;
                }
                if (isFinishing()) {
                    return;
                }
                mRecycler.refreshComplete();
            }
        });
    }

    public String phone;//商家联系电话

    //动态添加标签
    public final void addTags(LinearLayout llContainer, List<String> tags) {
        llContainer.removeAllViews();
        if (tags.size() == 0)
            return;
        for (int i = 0; i < tags.size(); i++) {
            @SuppressLint("InflateParams") View v = View.inflate(ShopsDetailActivity.this, R.layout.item_tv_shop_entries, null);//加载单个布局
            TextView text = v.findViewById(R.id.tv_tag);
            text.setText(tags.get(i));
            llContainer.addView(v);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Calls that come too soon after the last click are dropped by the interval check. The login
     * flag is read from shared preferences. The comments case opens the comment screen only when
     * the user is logged in and the shop has loaded, and starts one-key login otherwise.
     */
    @OnClick({R.id.rl_comment, R.id.iv_phone})
    public void setAllClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        SpManager sp = SpManager.getInstance(TTCFApplication.instance.appContext);
        boolean isLogin = (boolean) sp.get("IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.tv_btn_comments:
                if (isLogin && service != null) {
                    //店铺评论
                    Intent intent = new Intent(this, CommentsActivity.class);
                    intent.putExtra("id", shopId);
                    intent.putExtra("title", service.getName());
                    startActivity(intent);
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.iv_phone:
                if (callDialog == null) {
                    callDialog = new CallServiceDialog(ShopsDetailActivity.this);
                }
                // With no phone number the dialog is created but never shown.
                if (!TextUtils.isEmpty(phone)) {
                    callDialog.getPhoneTextView().setText(phone);
                    callDialog.showDialog();
                }
                break;
        }
    }

    /**
     * Navigation needs loaded shop data and both the user's latitude and the shop's latitude. It
     * prefers the first installed navigation app found by package name, then the second, and
     * otherwise shows a toast.
     */
    @OnClick(R.id.ll_navigate)
    public void onViewClicked() {
        if (service == null) {
            return;
        }
        boolean isBaidu = AppInstallUtil.isAppInstalled(ShopsDetailActivity.this, "com.baidu.BaiduMap");
        boolean isGaode = AppInstallUtil.isAppInstalled(ShopsDetailActivity.this, "com.autonavi.minimap");
        SpManager sp = SpManager.getInstance(this);
        String locationAddress = (String) sp.get("location_address", "");
        // Both coordinate pairs are parsed from strings into doubles here, and the stored address
        // is passed as the start label.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(service.getLatitude())) {
            LatLng currentLat = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            LatLng destinationLat = new LatLng(Double.parseDouble(service.getLatitude()), Double.parseDouble(service.getLongitude()));
            if (isGaode) {
                //使用高德地图
                AppInstallUtil.navigateWithAmap(this, currentLat, destinationLat, locationAddress, service.getAddress());
            } else if (isBaidu) {
                //使用百度地图
                AppInstallUtil.navigateWithBaidu(this, currentLat, destinationLat, locationAddress, service.getAddress());
            } else if (!isGaode && !isBaidu) {
                ToastUtil.showToastWithDuration(this, "未安装高德地图或百度地图", ToastUtil.duration);
            }
        } else if (!TextUtils.isEmpty(service.getLatitude())) {
            ToastUtil.showToastWithDuration(this, "未开启定位权限", ToastUtil.duration);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner autoplay while the screen is hidden, and onResume starts it again.
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging and reloads page 1 on return, which replaces the comment list and
        // refreshes the header.
        if (loaded) {
            page = 1;
            loadServiceDetail(1, 10, false);
        }
        if (banner != null) {
            banner.start();
        }
    }
}
