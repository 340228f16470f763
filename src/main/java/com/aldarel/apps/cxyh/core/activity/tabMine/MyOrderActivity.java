/*
 * Shows the user's orders as five tabs over a ViewPager of AllOrderPager fragments, each created
 * with a status string from "0" to "4". initEvent builds the tab titles, then builds the pager
 * when the stored IS_LOGIN flag is true, or shows a login card otherwise. Later state changes
 * arrive through the sticky EventBus subscriber or through onRefresh2. Both hide the card and
 * either build the pager or, when fragments already exist, post a sticky MessageEvent 9996.
 * titleList and fragmentList are shared by these paths and the adapter, and their positions must
 * line up.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.fragment.pager.orderpager.AllOrderPager;
import com.aldarel.apps.cxyh.help.OnRefreshListener;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：我的订单
 */
public class MyOrderActivity extends BaseActivity implements OnRefreshListener {
    public TextView mTvTitle;
    public TabLayout tbOrder;
    public ViewPager vpOrder;
    public LinearLayout cardLogin;
    /**
     * Tab titles in display order. createTabView indexes this list by tab position, and the sticky
     * subscriber builds the pager only once it is non-empty.
     */
    public List<String> titleList = new ArrayList<>();
    /**
     * Pager fragments in the same order as titleList. initPager clears and refills this list, and
     * its size decides between rebuilding the pager and only posting a refresh event.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Text colors for the selected and unselected tab, filled by the binding class from color
     * resources.
     */
    public int mBlue, mBlack;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.my_order));
        // The registration check keeps a repeated initData from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        //初始化标题栏
        initTabs();

        //初始化viewpager
        if ((Boolean) SpManager.getInstance(this).get("IS_LOGIN", false)) {
            // The flag is read with false passed as the default and cast to Boolean. When it is
            // false, the card stays visible and no pager is built yet.
            cardLogin.setVisibility(View.GONE);
            if (null != vpOrder) {
                initPager();
            }
        } else {
            cardLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Shared click handler for the login card and the back area, told apart by view id. A false
     * checkClickInterval drops the click.
     */
    public void onViewClicked(View mView) {
        if (!Util.checkClickInterval()) {
            return;
        }
        int id = mView.getId();
        switch (id) {
            case R.id.card_login:
                // The tag passed here is one of those onRefresh2 answers by hiding the card and
                // building the pager.
                PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Sticky subscription on the main thread, so an event posted with postSticky before
     * registration is still delivered when register runs. Only position 9997 is acted on. If that
     * delivery happens before initTabs fills titleList, the card is hidden but the pager branch is
     * skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changePortrit(MessageEvent event) {
        if (event.getPosition() == 9997) {
            if (cardLogin != null) {
                cardLogin.setVisibility(View.GONE);
            }
            if (null != vpOrder && !titleList.isEmpty()) {
                vpOrder.setVisibility(View.VISIBLE);
                // Existing fragments are kept and a sticky MessageEvent 9996 is posted instead.
                // When no fragments exist yet, the pager is built.
                if (fragmentList.size() != 0) {
                    EventBus.getDefault().postSticky(new MessageEvent(9996));
                } else {
                    initPager();
                }
            }
        }
    }

    //初始化标题栏
    public final void initTabs() {
        //添加标题
        titleList.add(getResources().getString(R.string.order_tab_all));
        // The five titles follow the same order as the status strings "0" to "4" in initPager, so
        // title i labels the page created with status i.
        titleList.add(getResources().getString(R.string.order_tab_to_serve));
        titleList.add(getResources().getString(R.string.order_tab_to_comment));
        titleList.add(getResources().getString(R.string.order_tab_completed));
        titleList.add(getResources().getString(R.string.order_tab_cancelled));
        //Tabs初始化
        tbOrder.addTab(tbOrder.newTab().setText(getResources().getString(R.string.order_tab_all)));
        tbOrder.addTab(tbOrder.newTab().setText(getResources().getString(R.string.order_tab_to_serve)));
        tbOrder.addTab(tbOrder.newTab().setText(getResources().getString(R.string.order_tab_to_comment)));
        tbOrder.addTab(tbOrder.newTab().setText(getResources().getString(R.string.order_tab_completed)));
        tbOrder.addTab(tbOrder.newTab().setText(getResources().getString(R.string.order_tab_cancelled)));
    }

    //初始化viewpager
    public final void initPager() {
        // Clearing first keeps the list at five entries when a later login message rebuilds the
        // pager, matching the five titles.
        if (this.fragmentList.size() > 0) {
            this.fragmentList.clear();
        }
        fragmentList.add(AllOrderPager.newInstance("0"));
        fragmentList.add(AllOrderPager.newInstance("1"));
        fragmentList.add(AllOrderPager.newInstance("2"));
        fragmentList.add(AllOrderPager.newInstance("3"));
        fragmentList.add(AllOrderPager.newInstance("4"));
        //给viewpager设置适配器
        OrderPageAdapter orderPagerAdapter = new OrderPageAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpOrder.setAdapter(orderPagerAdapter);
        //Tabs和ViewPager关联
        tbOrder.setupWithViewPager(vpOrder);
        // With five fragments the offscreen limit is 5 - 1 = 4. Every loaded page then stays
        // created rather than being torn down when it leaves the visible range.
        vpOrder.setOffscreenPageLimit(fragmentList.size() - 1);
        // set tab item view
        orderPagerAdapter.notifyDataSetChanged();
        // Custom views are attached only after setupWithViewPager, because that call recreates the
        // tabs and would discard views set earlier.
        for (int i = 0; i < tbOrder.getTabCount(); i++) {
            TabLayout.Tab tab = tbOrder.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        //给第一个加载大样式
        updateTabStyle(Objects.requireNonNull(tbOrder.getTabAt(tbOrder.getSelectedTabPosition())), true);

        // 依据监听tab的变化改变tab的样式
        tbOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection restyles the newly selected tab as bold and the previous one as
                // normal. Reselecting the current tab changes nothing.
                updateTabStyle(tab, true);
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

    //创建Tab View
    public final View createTabView(int position) {
        // Inflated with no parent. The text comes from titleList at the same position, so the list
        // must hold at least position + 1 entries.
        View view = LayoutInflater.from(this).inflate(R.layout.item_home_6, null);
        TextView textView = view.findViewById(R.id.tab_item_text);
        textView.setText(titleList.get(position));
        return view;
    }

    //更新TabLayout的样式
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Acts only when the tab's custom view is a TextView; otherwise the tab keeps its look.
        // Size is applied in raw pixels from a dimension resource, and the tab's own text is
        // copied back in both branches.
        View view = tab.getCustomView();
        if (null != view && view instanceof TextView) {
            TextView textView = view.findViewById(R.id.tab_item_text);
            if (isSelected) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_032b));
                textView.setTextColor(mBlue);
                textView.setText(tab.getText());

            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.order_tab_text_size_normal));
                textView.setTextColor(mBlack);
                textView.setText(tab.getText());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData, so the bus stops holding this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh2(String message) {
        // The five login-related tags, including OVERDUE_TOKEN, hide the card and rebuild the
        // pager. EXIT does the reverse, using INVISIBLE so the pager keeps its space.
        // PLACE_ORDER_REFRESH only refreshes, rebuilding when no fragments exist. Any other
        // message is ignored.
        switch (message) {
            case "LOGIN_FROM_ORDER_FRAGMENT":
            case "LOGIN_FROM_MY_FRAGMENT":
            case "LOGIN_FROM_TO_CURRENT":
            case "LOGIN_FROM_HOME_FRAGMENT":
            case "OVERDUE_TOKEN":
                if (cardLogin != null) {
                    cardLogin.setVisibility(View.GONE);
                }
                if (null != vpOrder) {
                    vpOrder.setVisibility(View.VISIBLE);
                    initPager();
                }
                break;
            case "EXIT":
                if (cardLogin != null) {
                    cardLogin.setVisibility(View.VISIBLE);
                }
                if (null != vpOrder) {
                    vpOrder.setVisibility(View.INVISIBLE);
                }
                break;
            case "PLACE_ORDER_REFRESH":
                if (null != vpOrder) {
                    vpOrder.setVisibility(View.VISIBLE);
                    if (fragmentList.size() != 0) {
                        EventBus.getDefault().postSticky(new MessageEvent(9996));
                    } else {
                        initPager();
                    }
                }
                break;
        }
    }
}
