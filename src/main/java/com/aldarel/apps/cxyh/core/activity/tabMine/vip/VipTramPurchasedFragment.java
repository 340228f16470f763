/*
 * Fetches the benefit services and carousel for one of two claim types and shows them as tappable
 * item views in mFlEquity plus an image banner. initEvent reads the claim type from the arguments,
 * starts requestTramEquity with "TRAM_NOT_OPERATE" or "TRAM_OPERATE", and attaches the banner
 * adapter and click listener. The response callback refills the four shared lists, rebuilds the
 * item views through fillEquityLayout and hands the image URLs to the banner. Taps on items and
 * slides read those same lists by position to pick which screen to start. From initData until
 * onDestroy the fragment is registered on the default EventBus, where sticky MessageEvents can
 * change claimType.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.TramEquityInfoBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.CarefreeCheerOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.carefree.ServiceListActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.insurance.CarSchemeOneActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.TaskCenterActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.FluidLayout;
import com.bumptech.glide.Glide;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mFlEquity and mBanner are assigned by VipTramPurchasedFragment_ViewBinding from the layout that
 * getLayoutId returns.
 */
@Deprecated
public class VipTramPurchasedFragment extends BaseFragment {
    @BindView(R.id.fl_equity)
    public FluidLayout mFlEquity;
    @BindView(R.id.banner)
    public Banner mBanner;
    /**
     * A value of 0 requests the not-operate data and any other value requests the operate data;
     * refreshData only ever sets it to 0 or 1.
     */
    public int claimType;
    /**
     * Filled only from a not-operate response, and read when fillEquityLayout runs with isFirst
     * true and by the click listeners of its item views.
     */
    public List<TramEquityInfoBean.TramServiceBean> nonOperateServices = new ArrayList<>();
    /**
     * Filled only from an operate response, and read when fillEquityLayout runs with isFirst
     * false.
     */
    public List<TramEquityInfoBean.TramServiceBean> operateServices=new ArrayList<>();
    /**
     * Kept in step with imageUrls: entry i of imageUrls is the image of carousels.get(i), and the
     * banner click listener relies on this to map a slide position back to its carousel.
     */
    public List<TramEquityInfoBean.TramCarouselsBean> carousels = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();

    /**
     * Stores claimType under "CLAIM_TYPE"; initEvent reads it back with 0 as the default.
     */
    public static VipTramPurchasedFragment newInstance(int claimType) {
        VipTramPurchasedFragment fragment = new VipTramPurchasedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CLAIM_TYPE", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_my_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check is needed because EventBus throws when an already registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        // If there are no arguments, claimType keeps its current value, which is 0 unless
        // refreshData has changed it.
        if (getArguments() != null) {
            claimType = getArguments().getInt("CLAIM_TYPE", 0);
        }
        // For example, newInstance(0) sends "TRAM_NOT_OPERATE" and newInstance(1) sends
        // "TRAM_OPERATE".
        requestTramEquity(claimType == 0 ? "TRAM_NOT_OPERATE" : "TRAM_OPERATE");
        initBanner();
    }

    public final void initBanner() {
        // The adapter is built over the imageUrls list, and each slide's URL is loaded into the
        // holder's ImageView with Glide.
        mBanner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        });
        mBanner.setOnBannerListener((data, position) -> {
            // Returns at once when Util.checkClickInterval() is false, so that tap starts nothing.
            if (!Util.checkClickInterval())return;
            // The carousel's app page flag chooses the destination; a flag outside 0 to 4 matches
            // no case, so the tap does nothing.
            int flag = carousels.get(position).getAppPageFlag();
            switch (flag){
                case 0:
                    String url = carousels.get(position).getLink();
                    // The link opens only when it is non-empty and TTUtil.isValidUrl accepts it;
                    // otherwise the tap has no effect.
                    if (!TextUtils.isEmpty(url)) {
                        if (TTUtil.isValidUrl(url)) {
                            Intent intent = new Intent(getActivity(), ActionActivity.class);
                            // A fixed title is used only when the URL contains the given host
                            // text; any other link gets an empty title.
                            String title = url.contains("mall.example") ? "替替商城" : "";
                            intent.putExtra("top_title", title);
                            intent.putExtra("isUrl", true);
                            intent.putExtra("isHide", false);
                            intent.putExtra("urls", carousels.get(position).getLink());
                            startActivity(intent);
                        }
                    }
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), VipWySpecialActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), CarefreeCheerOrderActivity.class));
                    break;
                case 3:
                    Intent intent=new Intent(getActivity(), ServiceListActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("title","洗车");
                    startActivity(intent);
                    break;
                case 4:
                    String url1 = carousels.get(position).getLink();
                    if (!TextUtils.isEmpty(url1)) {
                        // Same checks as flag 0, but the link opens in TaskCenterActivity, always
                        // with an empty title.
                        if (TTUtil.isValidUrl(url1)) {
                            Intent intent1 = new Intent(getActivity(), TaskCenterActivity.class);
                            intent1.putExtra("top_title", "");
                            intent1.putExtra("isHide", false);
                            intent1.putExtra("urls", carousels.get(position).getLink());
                            startActivity(intent1);
                        }
                    }
                    break;
            }
        }).setIndicator(new RectangleIndicator(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the most recent MessageEvent posted as sticky is also
     * delivered when the fragment registers, and handling happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent event) {
        int type = event.getPosition();
        // Only positions 9701 and 9702 act, and they set claimType to 0 and 1. Nothing is
        // re-requested here, and initEvent overwrites the field whenever arguments exist.
        if (type == 9701) {
            claimType = 0;
        }
        if (type == 9702) {
            claimType = 1;
        }

    }

    /**
     * Rebuilds layout with one inflated item view per service, taken from nonOperateServices when
     * isFirst is true and from operateServices otherwise. It does nothing if the fragment has no
     * activity or the activity is finishing.
     */
    public final void fillEquityLayout(FluidLayout layout,boolean isFirst) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        // Clearing first makes a repeated call replace the items instead of appending to them.
        layout.removeAllViews();
        // Two items share the screen width after the fixed dp insets. For example, if dp2px(27 + 8
        // + 8) gives 129 on a 1080 px wide screen, each item is (1080 - 129) / 2 = 475 px, because
        // integer division drops the half pixel.
        int layoutWidth = (ScreenUtil.getScreenWidth(getActivity()) - MoorDensityUtil.dp2px(27 + 8 + 8)) / 2;
        for (int i = 0; i < (isFirst ? nonOperateServices.size() : operateServices.size()); i++) {
            View view = View.inflate(getActivity(), R.layout.list_item_vip_equity, null);
            LinearLayout btn_equity = view.findViewById(R.id.btn_equity);
            ImageView iv_equity = view.findViewById(R.id.iv_equity);
            TextView tv_equity_name = view.findViewById(R.id.tv_equity_name);
            // Position is a per-iteration copy of i that the lambda can capture; the list is read
            // again at tap time, so the tap uses whatever the list holds at that moment.
            int position = i;
            if (isFirst){
                // The icon is loaded only for a non-empty URL, and a missing title is shown as
                // "-".
                if (!TextUtils.isEmpty(nonOperateServices.get(i).getIcon())) {
                    GlideUtil.loadPlain(getActivity(), nonOperateServices.get(i).getIcon(), iv_equity);
                }
                if (!TextUtils.isEmpty(nonOperateServices.get(i).getTitle())) {
                    tv_equity_name.setText(nonOperateServices.get(i).getTitle());
                } else {
                    tv_equity_name.setText("-");
                }
                btn_equity.setOnClickListener(v -> {
                    if (!Util.checkClickInterval())return;
                    int goodId = nonOperateServices.get(position).getFirstServiceGoodId();
                    String goodName = nonOperateServices.get(position).getTitle();
                    // Goods id 33 opens ServiceOrderActivity with subscribe_Type 1, id 56 opens
                    // CarSchemeOneActivity with no extras, and any other id opens
                    // ServiceOrderActivity with subscribe_Type 0, passing the id and title.
                    switch (goodId){
                        case 33:
                            Intent intent = new Intent(getActivity(), ServiceOrderActivity.class);
                            intent.putExtra("subscribe_Type",1);
                            intent.putExtra("service_goods_id",goodId);
                            intent.putExtra("service_title",goodName);
                            startActivity(intent);
                            break;
                        case 56:
                            startActivity(new Intent(getActivity(), CarSchemeOneActivity.class));
                            break;
                        default:
                            Intent intent1 = new Intent(getActivity(), ServiceOrderActivity.class);
                            intent1.putExtra("subscribe_Type",0);
                            intent1.putExtra("service_goods_id",goodId);
                            intent1.putExtra("service_title",goodName);
                            startActivity(intent1);
                    }
                });
            }
            else {
                if (!TextUtils.isEmpty(operateServices.get(i).getIcon())) {
                    GlideUtil.loadPlain(getActivity(), operateServices.get(i).getIcon(), iv_equity);
                }
                if (!TextUtils.isEmpty(operateServices.get(i).getTitle())) {
                    tv_equity_name.setText(operateServices.get(i).getTitle());
                } else {
                    tv_equity_name.setText("-");
                }
                btn_equity.setOnClickListener(v -> {
                    if (!Util.checkClickInterval())return;
                    int goodId = operateServices.get(position).getFirstServiceGoodId();
                    String goodName = operateServices.get(position).getTitle();
                    switch (goodId){
                        case 33:
                            Intent intent = new Intent(getActivity(), ServiceOrderActivity.class);
                            intent.putExtra("subscribe_Type",1);
                            intent.putExtra("service_goods_id",goodId);
                            intent.putExtra("service_title",goodName);
                            startActivity(intent);
                            break;
                        case 56:
                            startActivity(new Intent(getActivity(), CarSchemeOneActivity.class));
                            break;
                        default:
                            Intent intent1 = new Intent(getActivity(), ServiceOrderActivity.class);
                            intent1.putExtra("subscribe_Type",0);
                            intent1.putExtra("service_goods_id",goodId);
                            intent1.putExtra("service_title",goodName);
                            startActivity(intent1);
                    }
                });
            }

            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(layoutWidth, MoorDensityUtil.dp2px(68));
            // Even-indexed items (0, 2, 4 and so on) get a 15 dp left margin and a 13 dp right
            // margin, while odd-indexed items get none. Every item has a 12 dp bottom margin and a
            // fixed height of 68 dp.
            if (i % 2 == 0) {
                lp.setMargins(MoorDensityUtil.dp2px(15), 0, MoorDensityUtil.dp2px(13), MoorDensityUtil.dp2px(12));
            } else {
                lp.setMargins(0, 0, 0, MoorDensityUtil.dp2px(12));
            }
            layout.addView(view, lp);
        }
    }

    /**
     * Asks retrofitLoader for the equity data of tramClaimType. On success it replaces the list
     * contents and refreshes the item views and the banner; on error it leaves everything
     * unchanged.
     */
    public final void requestTramEquity(String tramClaimType) {
        retrofitLoader.getTramEquity(getContext(), tramClaimType, new RxCallBack<TramEquityInfoBean>() {

            @Override
            public void onNext(TramEquityInfoBean response) {
                // A response that arrives after the activity is gone or finishing, or that is
                // null, is dropped before any list is touched.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (response == null) {
                    return;
                }
                // All four lists are emptied whatever the claim type, so the lists of the other
                // type end up empty too.
                nonOperateServices.clear();
                operateServices.clear();
                imageUrls.clear();
                carousels.clear();
                // Any string other than "TRAM_NOT_OPERATE" goes to the operate branch.
                if (tramClaimType.equals("TRAM_NOT_OPERATE")) {
                    // If the service list is null or empty, fillEquityLayout is not called and
                    // mFlEquity keeps the views it already had.
                    if (response.getTramNonOperateServiceEquitys() != null && response.getTramNonOperateServiceEquitys().size() > 0) {
                        nonOperateServices.addAll(response.getTramNonOperateServiceEquitys());
                        fillEquityLayout(mFlEquity,true);
                    }
                    if (response.getTramNonOperateCarousels() != null && response.getTramNonOperateCarousels().size() > 0) {
                        carousels.addAll(response.getTramNonOperateCarousels());
                        // setDatas runs after each URL is added, so the last call passes the full
                        // list in the same order as carousels.
                        for (TramEquityInfoBean.TramCarouselsBean carousel:response.getTramNonOperateCarousels()) {
                            imageUrls.add(carousel.getUrl());
                            if (mBanner!=null){
                                mBanner.setDatas(imageUrls);
                            }
                        }
                    }
                }
                else {
                    if (response.getTramOperateServiceEquitys() != null && response.getTramOperateServiceEquitys().size() > 0) {
                        operateServices.addAll(response.getTramOperateServiceEquitys());
                        fillEquityLayout(mFlEquity,false);
                    }
                    if (response.getTramOperateCarousels() != null && response.getTramOperateCarousels().size() > 0) {
                        carousels.addAll(response.getTramOperateCarousels());
                        for (TramEquityInfoBean.TramCarouselsBean carousel:response.getTramOperateCarousels()) {
                            imageUrls.add(carousel.getUrl());
                            if (mBanner!=null){
                                mBanner.setDatas(imageUrls);
                            }
                        }
                    }
                }
            }

            // Errors are swallowed, and the lists and views keep their previous contents.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
