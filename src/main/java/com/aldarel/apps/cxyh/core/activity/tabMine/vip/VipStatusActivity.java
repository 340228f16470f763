/*
 * Shows the member-status screen: a horizontal, snapping list of membership cards above a
 * three-page tab and pager of benefit, fee and level fragments. initEvent reads the "type" and
 * "single" extras, builds the card adapter, pager and tabs, then requests the user's member data.
 * loadVipUser filters the returned cards and hands them to the adapter. Tapping buy on a card
 * opens a bottom confirm dialog; once the agreement box is ticked, it has the server check the
 * price and then opens the purchase screen with that price. needRefresh, set when a load finishes,
 * makes the next onResume clear and reload the cards.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.adapter.VipStatusAdapter;
import com.aldarel.apps.cxyh.adapter.VipStatusPagerAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.VipUserBean;
import com.aldarel.apps.cxyh.bean.checkRealPriceBean;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.GalleryItemDecoration;
import com.aldarel.apps.cxyh.wediget.RecyclerViewPageChangeListenerHelper;
import com.aldarel.apps.cxyh.wediget.dialog.CheckHintDialog;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class VipStatusActivity extends BaseActivity {

    public ImageView mIvClose;
    public TextView mTvTitle;
    public TextView mTvRule;
    public RelativeLayout mRlToolbar;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public RecyclerView mRecycler;

    public int mBrown712;
    public int mBrown732;
    public int mBrown6e2;
    public int mBrown8c6;
    public int mYelB98;
    public int mGray6e6;
    public int mBlack1c1;
    public int mGrayA1a;
    public int mWhite;

    /**
     * Labels for the three tabs, in the same order as the fragments list: benefits, fee, level.
     */
    public List<String> tabTitles = new ArrayList<>();
    public VipFeeFragment feeFragment;
    public VipEquityFragment equityFragment;
    public VipLevelFragment levelFragment;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Card index from the "type" extra, defaulting to 0. In single mode it picks which card is
     * dropped; otherwise it is the card the list scrolls to.
     */
    public int vipType;
    public VipStatusPagerAdapter pagerAdapter;
    public VipStatusAdapter adapter;

    /**
     * Set true when a load succeeds or fails, so the next onResume reloads. It stays false until
     * the first request returns, which avoids a second request on the first resume.
     */
    public boolean needRefresh = false;
    /**
     * Once a reload has begun, this stays true so later results never auto-scroll the card list.
     */
    public boolean refreshing = false;
    public int vipMemberStatus;
    public VipUserBean vipUser;
    public List<VipUserBean.ItemsBean> vipItems = new ArrayList<>();
    /**
     * Single mode keeps one card per type instead of the full set; it also changes how a buy
     * position maps to a card and how the fee fragment is indexed.
     */
    public boolean singleMode;
    /**
     * Set only in single mode after data arrives; from then on, selecting page 0 no longer posts
     * its event.
     */
    public boolean hasLoaded;

    /**
     * Page index handed to the fee fragment: type + 1 in single mode, otherwise 0.
     */
    public int selectedIndex;
    public List<String> pageTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_status;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBarUtil.initStatusBarSecondary(this);


    }

    @Override
    public void initEvent() {
        // The extras must be read first, because initFragments and loadVipUser both depend on
        // vipType and singleMode.
        Intent intent = getIntent();
        if (intent != null) {
            vipType = intent.getIntExtra("type", 0);
            singleMode = intent.getBooleanExtra("single", false);
        }
        //列表适配器
        adapter = new VipStatusAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));  //这里用线性显示 类似于listview
        // The snap helper settles the list on one card per swipe, and the page-change helper below
        // reports which card is centred.
        mRecycler.addItemDecoration(new GalleryItemDecoration(5, 28));
        mRecycler.setAdapter(adapter);
        //卡片滚动到中间
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecycler);

        initTabTitles();
        //设置Fragment
        initFragments(vipType);
        setupTabs();
        //接口请求
        loadVipUser();

        mRecycler.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(
                pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            // Card 0 posts event "2" unless single-mode data has loaded, card 1 posts event "1",
            // and any other position posts nothing.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (hasLoaded) {
                            return;
                        }
                        EventBus.getDefault().post(new InfoEvent("2", 103));

                        break;
                    case 1:
                        EventBus.getDefault().post(new InfoEvent("1", 103));
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        }));

        // Buying needs a login and loaded member data; without both, it starts one-key login
        // instead of the dialog.
        adapter.setOnListener(new VipStatusAdapter.OnListener() {
            @Override
            public void onBuyClick(int position, String price) {
                if (isLogin() && vipUser != null) {
                    showVipPriceDialog(position, price);
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
            }
        });
    }

    /**
     * Builds a bottom-anchored dialog at 70% of the screen height; for example, a 2000 px screen
     * gives 1400 px. Position 1 selects one set of title, subtitle, agreement text and agreement
     * page, and every other position selects the other set.
     */
    public final void showVipPriceDialog(int position, String price) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View view = View.inflate(VipStatusActivity.this, R.layout.dialog_vip_price_confirm, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        // Layout params are read and written back after show(), so the width and height replace
        // the dialog's default size.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.getScreenHeight(this) * 7 / 10;
        dialog.getWindow().setAttributes(lp);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvPoint = view.findViewById(R.id.tv_point);
        TextView tvSubTitleEquity = view.findViewById(R.id.tv_sub_title_equity);
        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        CheckBox cb = view.findViewById(R.id.cb);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvTitle.setText(position == 1 ? "路路通会员费" : "一路通会员费");
        tvSubTitleEquity.setText(position == 1 ? "优享管家式尊贵权益" : "安心用车，快乐开车");
        tvAgreement.setText(position == 1 ? "《路路通会员服务协议》" : "《一路通会员服务协议》");
        // Only the first character, the currency sign, gets the 16dp size, so "¥299" shows a small
        // sign and the digits at the view's own size.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(String.format("¥%s", price));
        //指定部分字体大小
        builder1.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(builder1);
        // The checkbox only swaps the pay button's background; the real gate is the isChecked test
        // in the pay click.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvPoint.setBackgroundResource(isChecked ? R.drawable.bg_vip_pay_btn_enabled : R.drawable.bg_vip_pay_btn_disabled);
        });
        tvAgreement.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            Intent intent = new Intent(this, ActionActivity.class);
            intent.putExtra("top_title", position == 1 ? "路路通会员服务协议" : "一路通会员服务协议");
            intent.putExtra("isUrl", true);
            intent.putExtra("isHide", false);
            intent.putExtra("urls", position == 1 ? "https://pages.example/worryFreeOwner/luLuAgreement"
                    : "https://pages.example/worryFreeOwner/oneWayAgreement");
            startActivity(intent);
        });
        ivClose.setOnClickListener(v -> dialog.dismiss());
        // Without agreement, the user gets a toast and the dialog stays open; otherwise the price
        // check starts and the dialog closes without waiting for the result.
        tvPoint.setOnClickListener(v -> {
            if (!cb.isChecked()) {
                ToastUtil.showToastWithDuration(this, getResources().getString(R.string.vip_agree_agreement_first), ToastUtil.duration);
                return;
            }
            checkRealPriceAndBuy(position, price);
            dialog.dismiss();
        });
    }


    /**
     * Adds one plain tab per title; setupWithViewPager in initFragments later refills the tabs
     * from the pager adapter.
     */
    public final void initTabTitles() {
        tabTitles.add(getResources().getString(R.string.vip_tab_benefits));
        tabTitles.add(getResources().getString(R.string.vip_tab_fee_compare));
        tabTitles.add(getResources().getString(R.string.vip_tab_level_compare));
        for (String tabTitle : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle));
        }
    }

    /**
     * Inflates a fresh custom tab view showing the title at the given index; position must be
     * below tabTitles.size().
     */
    public final View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_home_6, null);
        TextView tabText = view.findViewById(R.id.tab_item_text);
        tabText.setText(tabTitles.get(position));
        return view;
    }

    /**
     * Runs after initFragments so the custom views attach to the tabs the pager produced. The
     * currently selected tab is bolded at once, because the listener only reacts to later changes.
     */
    public final void setupTabs() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // 初始化选中状态
        setTabSelected(Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())), true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });
    }

    /**
     * Rewrites the text from the tab and switches between bold and normal, but only when the
     * custom view is itself a TextView.
     */
    public final void setTabSelected(TabLayout.Tab tab, boolean isSelected) {
        View tabView = tab.getCustomView();
        if (tabView != null && tabView instanceof TextView) {
            TextView tabText = tabView.findViewById(R.id.tab_item_text);
            tabText.setText(tab.getText());
            if (isSelected) {
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public final void initFragments(int type) {
        if (singleMode) {
            selectedIndex = type + 1;
        } else {
            selectedIndex = 0;
        }
        // The three fragments are added in the same order as the titles, so tab i shows
        // fragments.get(i).
        feeFragment = VipFeeFragment.newInstance("会员费", selectedIndex);
        equityFragment = VipEquityFragment.newInstance("会员权益");
        levelFragment = VipLevelFragment.newInstance("权益对比");

        // Clearing first keeps a repeat call from stacking duplicate fragments and titles.
        if (fragments.size() > 0) {
            fragments.clear();
        }
        pageTitles.clear();
        pageTitles.add(getResources().getString(R.string.vip_tab_benefits));
        pageTitles.add(getResources().getString(R.string.vip_tab_fee_compare));
        pageTitles.add(getResources().getString(R.string.vip_tab_level_compare));
        fragments.add(equityFragment);
        fragments.add(feeFragment);
        fragments.add(levelFragment);

        pagerAdapter = new VipStatusPagerAdapter(getSupportFragmentManager(), tabTitles, pageTitles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps every page on both sides of the current one alive, so none of the
        // three fragments is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(2);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            refreshing = true;
            //刷新页面 重新请求
            vipItems.clear();
            loadVipUser();
        }
    }

    /**
     * Close-button handler, wired through the binding class; a second tap inside the click
     * interval is ignored, and otherwise the screen finishes.
     */
    public void onViewClicked(final View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    public final void loadVipUser() {
        //查询个人会员信息
        retrofitLoader.vipUser(this, new RxCallBack<VipUserBean>() {
            @Override
            public void onNext(VipUserBean bean) {
                if (bean == null) {
                    return;
                }
                if (isFinishing()) {//activity销毁 net==>ui
                    return;
                }
                vipUser = bean;
                vipMemberStatus = bean.getUser().getVipMemberStatus();
                vipItems.addAll(bean.getVipCardList());
                // In single mode, hidden cards are filtered out and then one card is removed by
                // index: type 2 drops the first, type 1 drops the second, and each posts the
                // matching event. Any other type keeps the whole filtered list.
                if (singleMode) {
                    hasLoaded = true;
                    if (vipType == 2) {
                        removeHiddenItems(vipItems);
                        vipItems.remove(0);
                        EventBus.getDefault().post(new InfoEvent("1", 103));
                    } else if (vipType == 1) {
                        removeHiddenItems(vipItems);
                        vipItems.remove(1);
                        EventBus.getDefault().post(new InfoEvent("2", 103));
                    }
                } else {
                    removeHiddenItems(vipItems);
                    // With member status 2, the second card is dropped when there is more than
                    // one. For example, with three cards, the card at index 1 goes.
                    if (vipMemberStatus == 2) {
                        if (vipItems.size() > 1) {
                            vipItems.remove(1);
                        }
                    }
                    // Auto-scroll happens only with at least two cards, a type that indexes an
                    // existing card, and no earlier reload. For example, type 1 with two cards
                    // scrolls to card 1.
                    if (vipItems.size() > 1 && vipType < vipItems.size()) {
                        if (!refreshing) {//非刷新 需要滚动
                            mRecycler.smoothScrollToPosition(vipType);//滚动到哪type
                        }
                    }
                }
                adapter.setData(vipItems, singleMode, vipType, bean.getUser().getVipMemberStatus());
                // Arming the refresh here means returning from the purchase screen reloads the
                // cards.
                needRefresh = true;
            }

            @Override
            public void onError(Throwable error) {
                needRefresh = true;
            }
        });
    }

    /**
     * Walks backwards so each removal shifts only indices already visited. For example, ids [36,
     * 10, 38]: i=2 removes 38, i=1 keeps 10, i=0 removes 36, leaving [10].
     */
    public final void removeHiddenItems(List<VipUserBean.ItemsBean> vipList) {
        int count = vipList.size();
        if (count < 1) {
            return;
        }
        for (int i = count - 1; i >= 0; i--) {
            VipUserBean.ItemsBean itemsBean = vipList.get(i);
            if (itemsBean.getId().equals("36") || itemsBean.getId().equals("38")) {
                vipList.remove(i);
            }
        }
    }

    /**
     * Sends the displayed price with type "1" for a server check. Any status other than 2 shows
     * the hint dialog; status 2 opens the purchase screen with the server's real price, coupon
     * flag and coupon price.
     */
    public final void checkRealPriceAndBuy(final int position, String price) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        Map<String, String> param = new HashMap<>();
        param.put("price", price);
        param.put("type", "1");
        retrofitLoader.checkRealPrice(this, param, new RxCallBack<checkRealPriceBean>() {
            @Override
            public void onNext(checkRealPriceBean bean) {
                if (bean.getCheckStatus() != 2) {
                    openHintDialog();
                } else {
                    // Single mode always buys the first remaining card; otherwise the card index
                    // is position − 1, so position 1 buys card 0. An index outside vipItems, such
                    // as −1 from position 0, starts nothing.
                    int tagPosition;
                    if (singleMode) {
                        tagPosition = 0;
                    } else {
                        tagPosition = position - 1;
                    }
                    if (tagPosition < vipItems.size() && tagPosition >= 0) {
                        Intent intent = new Intent(VipStatusActivity.this, BuyMemberActivity.class);
                        intent.putExtra(AppConstants.memberPrice, bean.getRealPrice());
                        intent.putExtra(AppConstants.memberId, vipItems.get(tagPosition).getId());
                        intent.putExtra(AppConstants.memberDate, vipItems.get(tagPosition).getAvailableDay());
                        intent.putExtra(AppConstants.memberFlag, bean.getCouponFlag());
                        intent.putExtra(AppConstants.memberCouponPrice, bean.getCouponPrice());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Modal hint: touching outside does not close it, and the confirm button dismisses it, subject
     * to the click interval.
     */
    public final void openHintDialog() {
        final CheckHintDialog dialog = new CheckHintDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.checkClickInterval()) {
                    return;
                }
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }
}
