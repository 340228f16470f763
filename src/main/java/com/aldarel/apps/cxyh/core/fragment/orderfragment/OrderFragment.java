/*
 * Shows a five-tab order list when the user is logged in and a login card when not. initData fills
 * the tab titles and tabs, reads the IS_LOGIN flag from SpManager and registers with EventBus.
 * Later login changes arrive as onRefresh2 tags or as a sticky MessageEvent. Each one shows or
 * hides the card and pager, and then either rebuilds the pager or posts a MessageEvent(9996) when
 * pages already exist. setupViewPager creates one AllOrderPager per tab, adds custom tab views and
 * keeps exactly one styling listener installed. initTabs must run first because createTabView
 * reads titles by tab index.
 */
package com.aldarel.apps.cxyh.core.fragment.orderfragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.fragment.pager.orderpager.AllOrderPager;
import com.aldarel.apps.cxyh.help.OnRefreshListener;
import com.aldarel.apps.cxyh.util.SpManager;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class OrderFragment extends BaseFragment implements OnRefreshListener {
    public LinearLayout cardLogin;
    public int mBlack;
    public int mBlue;
    public TabLayout tbOrder;
    public ViewPager vpOrder;
    /**
     * Appended to by initTabs and read by position in createTabView and OrderPageAdapter.
     */
    public List<String> tabTitles = new ArrayList();
    /**
     * Rebuilt by setupViewPager; an empty list tells the refresh paths that no pager has been
     * built yet.
     */
    public List<Fragment> fragments = new ArrayList();
    /**
     * Held so setupViewPager can remove the previous listener before adding a new one; otherwise
     * each rebuild would stack another listener.
     */
    private TabLayout.OnTabSelectedListener tabStyleListener;

    @Override
    public void onRefresh2(String tag) {
        // A switch on a String compares with equals, so a null tag throws NullPointerException.
        switch (tag) {
            case "LOGIN_FROM_ORDER_FRAGMENT":
            case "LOGIN_FROM_MY_FRAGMENT":
            case "LOGIN_FROM_TO_CURRENT":
            case "LOGIN_FROM_V_FRAGMENT":
            case "LOGIN_FROM_NEW_FRAGMENT":
            case "LOGIN_FROM_HOME_FRAGMENT":
            case "OVERDUE_TOKEN":
                // The null checks cover calls that arrive before binding or after unbind has
                // cleared the views.
                if (this.cardLogin != null) {
                    this.cardLogin.setVisibility(View.GONE);
                }
                if (this.vpOrder != null) {
                    this.vpOrder.setVisibility(View.VISIBLE);
                    // Every login tag rebuilds the pager from scratch and replaces any existing
                    // pages.
                    setupViewPager();
                }
                break;
            case "EXIT":
                if (this.cardLogin != null) {
                    this.cardLogin.setVisibility(View.VISIBLE);
                }
                if (this.vpOrder != null) {
                    // INVISIBLE rather than GONE keeps the pager's space in the layout.
                    this.vpOrder.setVisibility(View.INVISIBLE);
                }
                break;
            case "PLACE_ORDER_REFRESH":
                if (this.vpOrder != null) {
                    this.vpOrder.setVisibility(View.VISIBLE);
                    // If pages exist, only the 9996 event is posted for them. An empty list means
                    // no pager was built, for example after initData ran logged out.
                    if (this.fragments.size() != 0) {
                        EventBus.getDefault().post(new MessageEvent(9996));
                    } else {
                        setupViewPager();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * tabTitles must hold at least position + 1 entries, so initTabs has to run before this.
     */
    public final View createTabView(int position) {
        // Inflating with a null parent ignores the layout params of the XML root.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_6, null);
        ((TextView) tabView.findViewById(R.id.tab_item_text)).setText(this.tabTitles.get(position));
        return tabView;
    }

    /**
     * Being sticky, the latest matching MessageEvent posted before register is still delivered
     * right after initData registers. MAIN runs the handler on the UI thread, so it can touch
     * views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changePortrit(MessageEvent messageEvent) {
        // Only position 9997 acts. It hides the card and then follows the same path as the
        // PLACE_ORDER_REFRESH case.
        if (messageEvent.getPosition() == 9997) {
            if (this.cardLogin != null) {
                this.cardLogin.setVisibility(View.GONE);
            }
            if (this.vpOrder != null) {
                this.vpOrder.setVisibility(View.VISIBLE);
                if (this.fragments.size() != 0) {
                    EventBus.getDefault().post(new MessageEvent(9996));
                } else {
                    setupViewPager();
                }
            }
        }
    }

    /**
     * Titles and tabs are added in the same order. setupWithViewPager later rebuilds the tabs from
     * the adapter, replacing these.
     */
    public final void initTabs() {
        this.tabTitles.add(getResources().getString(R.string.order_tab_all));
        this.tabTitles.add(getResources().getString(R.string.order_tab_to_serve));
        this.tabTitles.add(getResources().getString(R.string.order_tab_to_comment));
        this.tabTitles.add(getResources().getString(R.string.order_tab_completed));
        this.tabTitles.add(getResources().getString(R.string.order_tab_cancelled));
        this.tbOrder.addTab(this.tbOrder.newTab().setText(getResources().getString(R.string.order_tab_all)));
        this.tbOrder.addTab(this.tbOrder.newTab().setText(getResources().getString(R.string.order_tab_to_serve)));
        this.tbOrder.addTab(this.tbOrder.newTab().setText(getResources().getString(R.string.order_tab_to_comment)));
        this.tbOrder.addTab(this.tbOrder.newTab().setText(getResources().getString(R.string.order_tab_completed)));
        this.tbOrder.addTab(this.tbOrder.newTab().setText(getResources().getString(R.string.order_tab_cancelled)));
    }

    public void login() {
        // The tag matches one of the cases that onRefresh2 handles.
        PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_ORDER_FRAGMENT");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, where the isRegistered check stops a second
        // register, which EventBus would reject.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData(Bundle bundle) {
        initTabs();
        // IS_LOGIN defaults to false, so a missing entry shows the login card.
        if ((Boolean) SpManager.getInstance(getContext()).get("IS_LOGIN", false)) {
            this.cardLogin.setVisibility(View.GONE);
            if (this.vpOrder != null) {
                setupViewPager();
            }
        } else {
            this.cardLogin.setVisibility(View.VISIBLE);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Styling happens only when the custom view is itself a TextView. findViewById then finds
     * tab_item_text only if that root carries the id.
     */
    public final void styleTab(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView != null && (customView instanceof TextView)) {
            TextView textView = customView.findViewById(R.id.tab_item_text);
            if (selected) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The dimens are read as pixel offsets and applied with COMPLEX_UNIT_PX, so no
                // further scaling takes place.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.dimen_032b));
                textView.setTextColor(this.mBlue);
                // Re-applies the tab's own text, which replaces the title that createTabView set.
                textView.setText(tab.getText());
                return;
            }
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.order_tab_text_size_normal));
            textView.setTextColor(this.mBlack);
            textView.setText(tab.getText());
        }
    }

    public final void setupViewPager() {
        // Clearing first keeps the list at exactly five pages when the pager is rebuilt.
        if (this.fragments.size() > 0) {
            this.fragments.clear();
        }
        // Each page gets its tab index as a string, in the same order as tabTitles.
        this.fragments.add(AllOrderPager.newInstance("0"));
        this.fragments.add(AllOrderPager.newInstance("1"));
        this.fragments.add(AllOrderPager.newInstance("2"));
        this.fragments.add(AllOrderPager.newInstance("3"));
        this.fragments.add(AllOrderPager.newInstance("4"));
        OrderPageAdapter orderPageAdapter = new OrderPageAdapter(getChildFragmentManager(), this.tabTitles, this.fragments);
        this.vpOrder.setAdapter(orderPageAdapter);
        // setupWithViewPager replaces the tabs that initTabs created, so the custom views must be
        // set after this call.
        this.tbOrder.setupWithViewPager(this.vpOrder);
        // A limit of 4 with five pages keeps every page alive once it is created, whichever tab is
        // showing.
        this.vpOrder.setOffscreenPageLimit(4);
        orderPageAdapter.notifyDataSetChanged();
        for (int i = 0; i < this.tbOrder.getTabCount(); i++) {
            TabLayout.Tab tab = this.tbOrder.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // The tab that setupWithViewPager selected was chosen before the listener below existed,
        // so it is styled here directly. requireNonNull throws if no tab is selected, because
        // position -1 gives null.
        styleTab(Objects.requireNonNull(this.tbOrder.getTabAt(this.tbOrder.getSelectedTabPosition())), true);
        if (this.tabStyleListener != null) {
            this.tbOrder.removeOnTabSelectedListener(this.tabStyleListener);
        }
        this.tabStyleListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                OrderFragment.this.styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                OrderFragment.this.styleTab(tab, false);
            }
        };
        // From here on, each selection change bolds the new tab and resets the old one.
        this.tbOrder.addOnTabSelectedListener(this.tabStyleListener);
    }
}
