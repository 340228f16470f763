/*
 * Runs a membership card screen: a horizontal carousel that snaps one card at a time, two tabs
 * kept in step with it, and a container below that shows a benefits fragment. Which fragment
 * appears depends on the stored membership level and the current page. Cards come from
 * `retrofitLoader.getTramCard`, and tapping a card opens the purchase screen or one-tap login.
 * `initEvent` builds the carousel, the tabs and the first fragment, then starts the load.
 * `needRefresh`, `refreshing` and `pagePosition` link the load callback, the page listener and
 * `onResume`, so a screen that is shown again reloads only after the previous load has ended.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.TramCardInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.GalleryItemDecoration;
import com.aldarel.apps.cxyh.wediget.RecyclerViewPageChangeListenerHelper;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class VipTramActivity extends BaseActivity {
    public TabLayout mTabLayout;
    public RecyclerView mRecycler;
    public TextView mTvEquityTitle;
    public ImageView mIvEquityRule;
    public FrameLayout mFlContainer;
    /**
     * Filled by the view binding from colour resources. `updateTabStyle` uses the first for a
     * selected tab and the second for an unselected one.
     */
    public int mOran824;
    public int mGray666;
    /**
     * Read from `SpManager` key "USER_VIP", with a default of 0. Values 8 and 9 each pick their
     * own fragment choice, and every other value takes the default branch.
     */
    public int userVip;
    //tram卡种类
    public int type;
    //下单cou num
    public String couponNum;
    //下单 cou price
    public double couponPrice;

    /**
     * Set to true once a load succeeds, fails or returns no cards. `onResume` reloads only while
     * it is true, and the page listener changes the fragment only while it is true.
     */
    public boolean needRefresh = false;
    /**
     * Set to true by `onResume` before it reloads. While true, `onNext` does not scroll to `type`,
     * and it may replace the fragment.
     */
    public boolean refreshing = false;
    /**
     * Set when the purchase screen is opened, and it stays set. After that, reloads no longer
     * replace the fragment.
     */
    public boolean buyMemberOpened = false;
    public List<String> tabTitles = new ArrayList<>();
    public List<TramCardInfoBean.ItemsBean> tramCards = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The snapped page index, 0 or 1, as reported by the page listener. It picks the rules URL
     * and, on a reload, the fragment for level 9.
     */
    public int pagePosition;
    public VipTramAdapter adapter;

    /**
     * Each response replaces `tramCards`, hands the list to the adapter and sets `needRefresh`, so
     * the next `onResume` loads again.
     */
    public final void loadTramCard() {
        retrofitLoader.getTramCard(this, new RxCallBack<TramCardInfoBean>() {
            @Override
            public void onNext(TramCardInfoBean bean) {
                // The response can arrive after the screen has started finishing, when its views
                // should no longer change.
                if (isFinishing()) return;
                // Read again on every response, so the switch below and the adapter use the level
                // stored when the reply arrives.
                userVip = (int) SpManager.getInstance(VipTramActivity.this).get("USER_VIP", 0);
                // With no cards, the list and the adapter keep their old content, but
                // `needRefresh` is still set so the next resume tries again.
                if (bean == null || bean.getTramCards() == null) {
                    needRefresh = true;
                    return;
                }
                tramCards.clear();
                tramCards.addAll(bean.getTramCards());
                int length = bean.getTramCards().size();
                // On the first load only. For example, with `type` 1 and two cards, the carousel
                // scrolls to card 1. With a single card it never scrolls.
                if (length > 1 && type < length && !refreshing)
                    mRecycler.smoothScrollToPosition(type);
                // Replaces the fragment only on reloads after a resume, only for a logged-in user,
                // only before any purchase screen was opened, and only when `type` is not 1.
                if (isLogin() && refreshing && !buyMemberOpened && type != 1) {
                    // 根据会员类型展示对应权益
                    switch (userVip) {
                        case 8:
                            replaceFragment(VipTramPurchasedFragment.newInstance(0));
                            mTvEquityTitle.setText("尊享权益");
                            EventBus.getDefault().post(new MessageEvent(9701));
                            break;
                        case 9:
                            // On a reload, level 9 follows the page now shown rather than the
                            // `type` extra.
                            if (pagePosition == 0) {
                                replaceFragment(VipTramUnPurchasedFragment.newInstance(0));
                                mTvEquityTitle.setText("产品权益");
                                EventBus.getDefault().post(new MessageEvent(9701));
                            } else {
                                replaceFragment(VipTramPurchasedFragment.newInstance(1));
                                mTvEquityTitle.setText("尊享权益");
                                EventBus.getDefault().post(new MessageEvent(9702));
                            }
                            break;
                        default:
                            replaceFragment(VipTramUnPurchasedFragment.newInstance(0));
                            mTvEquityTitle.setText("产品权益");
                            EventBus.getDefault().post(new MessageEvent(9701));
                            break;
                    }
                }
                // The adapter gets the whole list together with `type` and the level.
                adapter.setItems(bean.getTramCards(), type, userVip);
                needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                // A failed load also lets `onResume` retry.
                needRefresh = true;
            }
        });
    }

    /**
     * Tabs are added in title order, so tab 0 matches card 0 and tab 1 matches card 1.
     */
    public final void initTabTitles() {
        tabTitles.add(getResources().getString(R.string.equity));
        tabTitles.add(getResources().getString(R.string.right));
        for (String tabTitle : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle));
        }
    }

    /**
     * Must run after `initTabTitles`, because `createTabView` reads `tabTitles` by index.
     * `requireNonNull` throws if no tab is selected.
     */
    public final void initTabs() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(createTabView(i));
        }
        updateTabStyle(Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())), true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Before the cards arrive, choosing a tab only restyles it.
                if (tramCards == null || tramCards.isEmpty()) {
                    return;
                }
                int length = tramCards.size();
                // Scrolls only to an index that exists in the loaded list.
                if (mTabLayout.getSelectedTabPosition() < length)
                    mRecycler.smoothScrollToPosition(mTabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Ignored when `checkClickInterval` rejects the click. Page 0 opens the rules page ending in
     * "-non", and any other page opens the other rules page.
     */
    public void onEquityClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        Intent intent = new Intent(VipTramActivity.this, ActionActivity.class);
        intent.putExtra("top_title", "");
        intent.putExtra("isUrl", true);
        intent.putExtra("isHide", false);
        if (pagePosition == 0) {
            intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/equityRules-non");
        } else {
            intent.putExtra("urls", ApiConfig.h5BaseUrl + "electric/equityRules");
        }
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_tram;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        userVip = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave `type` at 0 and `couponPrice` at 0.0, and `couponNum` becomes
            // null.
            type = intent.getIntExtra("type", 0);
            couponNum = getIntent().getStringExtra("couponNum");
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0.0);
        }
        adapter = new VipTramAdapter(this);

        mRecycler.setLayoutManager(
                new LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL, false));

        mRecycler.addItemDecoration(new GalleryItemDecoration(7, 26));
        mRecycler.setAdapter(adapter);
        // The same snap helper is given to the page-change helper below, so page events match the
        // card that has snapped into place.
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecycler);

        // Titles must exist before `initTabs` builds the custom views from them.
        initTabTitles();
        initTabs();

        // 根据会员类型展示对应权益
        switch (userVip) {
            case 8:
                addFragment(VipTramPurchasedFragment.newInstance(0));
                mTvEquityTitle.setText("尊享权益");
                EventBus.getDefault().post(new MessageEvent(9701));
                break;
            case 9:
                if (type == 0) {
                    addFragment(VipTramUnPurchasedFragment.newInstance(0));
                    mTvEquityTitle.setText("产品权益");
                    EventBus.getDefault().post(new MessageEvent(9701));
                } else {
                    addFragment(VipTramPurchasedFragment.newInstance(1));
                    mTvEquityTitle.setText("尊享权益");
                    EventBus.getDefault().post(new MessageEvent(9702));
                }
                break;
            default:
                addFragment(VipTramUnPurchasedFragment.newInstance(0));
                mTvEquityTitle.setText("产品权益");
                EventBus.getDefault().post(new MessageEvent(9701));
                break;
        }
        loadTramCard();
        // Keeps the tabs, `pagePosition` and the fragment in step with the snapped card. Calling
        // `selectTab` also fires `onTabSelected`, which scrolls to the same card.
        mRecycler.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        pagePosition = 0;
                        if (isFinishing()) return;
                        if (mTabLayout == null) return;
                        mTabLayout.selectTab(Objects.requireNonNull(mTabLayout.getTabAt(0)));
                        updateTabStyle(Objects.requireNonNull(mTabLayout.getTabAt(0)),true);
                        updateTabStyle(Objects.requireNonNull(mTabLayout.getTabAt(1)),false);
                        // Until the first load ends, a swipe changes only `pagePosition` and the
                        // tabs, and the fragment stays as it is.
                        if (!needRefresh) {
                            return;
                        }
                        // Page 0 shows purchased content only for level 8, and every other level
                        // sees the unpurchased fragment.
                        if (userVip == 8) {
                            replaceFragment(VipTramPurchasedFragment.newInstance(0));
                            mTvEquityTitle.setText("尊享权益");
                        } else {
                            replaceFragment(VipTramUnPurchasedFragment.newInstance(0));
                            mTvEquityTitle.setText("产品权益");
                        }
                        EventBus.getDefault().post(new MessageEvent(9701));
                        break;
                    case 1:
                        pagePosition = 1;
                        if (isFinishing()) return;
                        if (mTabLayout == null) return;
                        mTabLayout.selectTab(Objects.requireNonNull(mTabLayout.getTabAt(1)));
                        updateTabStyle(Objects.requireNonNull(mTabLayout.getTabAt(0)),false);
                        updateTabStyle(Objects.requireNonNull(mTabLayout.getTabAt(1)),true);
                        if (!needRefresh) {
                            return;
                        }
                        // Page 1 shows purchased content only for level 9, so level 8 sees the
                        // unpurchased fragment on this page.
                        if (userVip == 9) {
                            replaceFragment(VipTramPurchasedFragment.newInstance(1));
                            mTvEquityTitle.setText("尊享权益");
                        } else {
                            replaceFragment(VipTramUnPurchasedFragment.newInstance(1));
                            mTvEquityTitle.setText("产品权益");
                        }
                        EventBus.getDefault().post(new MessageEvent(9702));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        // A logged-out user gets one-tap login instead of the purchase screen. `buyMemberOpened`
        // is set before the purchase screen starts, so later reloads leave the fragment as it is.
        adapter.setOnListener((cardType, date, price, category) -> {
            if (isLogin()) {
                buyMemberOpened = true;
                Intent intentBuy = new Intent(VipTramActivity.this, BuyMemberActivity.class);
                intentBuy.putExtra(AppConstants.memberPrice, price);
                // `cardType` 0 maps to id "40", and any other value maps to "41".
                intentBuy.putExtra(AppConstants.memberId, cardType == 0 ? "40" : "41");
                intentBuy.putExtra(AppConstants.memberCategory, category);
                intentBuy.putExtra(AppConstants.memberDate, date);
                // The coupon is passed only for `cardType` 0 and only when a non-empty `couponNum`
                // came in the starting intent.
                if (!TextUtils.isEmpty(couponNum) && cardType == 0) {
                    intentBuy.putExtra(AppConstants.memberCouponNum, couponNum);
                    intentBuy.putExtra(AppConstants.memberCouponPrice, couponPrice);
                }
                startActivity(intentBuy);
            } else
                PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBarDarkFont(this);
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        // Bound to the close view, and debounced the same way as the rules click.
        finish();
    }

    public final View createTabView(int position) {
        // Inflated without a parent. The tab then hosts the view as its custom view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tabTextView = tabView.findViewById(R.id.tab_item_text);
        tabTextView.setText(tabTitles.get(position));
        return tabView;
    }

    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        // Styling applies only when the custom view is itself a `TextView`. The text is reset from
        // the tab's own text before the typeface and colour change.
        if (customView != null && customView instanceof TextView) {
            TextView mText = customView.findViewById(R.id.tab_item_text);
            // 设置自定义View不同状态下的样式
            mText.setText(tab.getText());
            if (selected) {
                mText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mText.setTextColor(mOran824);
            } else {
                mText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mText.setTextColor(mGray666);
            }
        }
    }

    /**
     * Swaps out whatever is in `fl_container` with a fade. `commit` schedules the change, so it is
     * not applied at once.
     */
    public void replaceFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 设置页面切换动画
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    /**
     * Adds on top of the container's content without removing it. Only `initEvent` uses this, for
     * the first fragment.
     */
    public void addFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 设置页面切换动画
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.add(R.id.fl_container, fragment);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first prevents a second resume from starting another load before this
        // one ends. `refreshing` stays true from then on.
        if (needRefresh) {
            needRefresh = false;
            refreshing = true;
            loadTramCard();
        }
    }


}
