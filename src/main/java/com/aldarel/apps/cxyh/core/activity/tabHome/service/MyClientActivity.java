/*
 * Shows a client list split into two tabs, each page a MyClientPager built with a different string
 * argument. The base class supplies the layout id and then calls initData and initEvent. initData
 * sets the status bar and title. initEvent fills the tab titles before it builds the pager,
 * because the adapter is created from tabTitles. The view fields are assigned by
 * MyClientActivity_ViewBinding.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.fragment.pager.MyClientPager;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的客户
 */
public class MyClientActivity extends BaseActivity {


    public TabLayout tbClient;
    public ViewPager mVpClient;
    public TextView mTvTitle;

    /**
     * Tab labels in page order. Index 0 is the all-clients tab and index 1 the loaned tab,
     * matching the fragment at the same index in pagerFragments.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> pagerFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_client_2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.my_client_title));
    }

    @Override
    public void initEvent() {
        initTabs();
        setupPager();
    }

    /**
     * Adds both labels to tabTitles and also creates the two tabs directly. setupWithViewPager in
     * setupPager later rebuilds the tab strip from the pager's adapter.
     */
    public final void initTabs() {
        tabTitles.add(getResources().getString(R.string.client_tab_all));
        tabTitles.add(getResources().getString(R.string.client_tab_loaned));
        tbClient.addTab(tbClient.newTab().setText(getResources().getString(R.string.client_tab_all)));
        tbClient.addTab(tbClient.newTab().setText(getResources().getString(R.string.client_tab_loaned)));

    }

    public final void setupPager() {
        // By position, argument "0" goes with the all tab and "1" with the loaned tab.
        MyClientPager myClientPager0 = MyClientPager.newInstance("0");
        MyClientPager myClientPager1 = MyClientPager.newInstance("1");

        // Clearing first keeps the list at two pages if setupPager runs again. tabTitles is filled
        // separately, by initTabs.
        if (pagerFragments.size() > 0) pagerFragments.clear();
        pagerFragments.add(myClientPager0);
        pagerFragments.add(myClientPager1);

        OrderPageAdapter pageAdapter = new OrderPageAdapter(getSupportFragmentManager(), tabTitles, pagerFragments);
        mVpClient.setAdapter(pageAdapter);
        tbClient.setupWithViewPager(mVpClient);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate the other page.
        mVpClient.setOffscreenPageLimit(pagerFragments.size());
        pageAdapter.notifyDataSetChanged();

    }

    /**
     * Bound to the back icon. Returns early when Util.checkClickInterval rejects a quick repeat
     * click; otherwise closes the screen.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        finish();
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
