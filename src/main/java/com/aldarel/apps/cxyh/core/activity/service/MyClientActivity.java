/*
 * Shows two MyClientPager pages, created with the arguments "0" and "1", in a ViewPager linked to
 * a TabLayout, under a title read from resources. A back control finishes the activity. initTabs
 * fills titles before initPager passes that list to OrderPageAdapter, so the two calls must keep
 * that order.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.fragment.pager.MyClientPager;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MyClientActivity extends BaseActivity {

    public TextView mTvTitle;
    public ViewPager mVpClient;
    public TabLayout tbClient;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        initTabs();
        initPager();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(2131624241));
    }

    /**
     * Only the back row is bound to this handler; it finishes the activity unless
     * Util.checkClickInterval throttles the click.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return 2131427504;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    public final void initTabs() {
        titles.add(getResources().getString(2131624084));
        titles.add(getResources().getString(2131624085));
        tbClient.addTab(tbClient.newTab().setText(getResources().getString(2131624084)));
        tbClient.addTab(tbClient.newTab().setText(getResources().getString(2131624085)));
    }

    public final void initPager() {
        MyClientPager clientPager = MyClientPager.newInstance("0");
        MyClientPager personalPager = MyClientPager.newInstance("1");
        // Clearing first stops repeated calls from stacking extra pages into the list.
        if (fragments.size()>0){
            fragments.clear();
        }
        fragments.add(clientPager);
        fragments.add(personalPager);
        OrderPageAdapter pageAdapter = new OrderPageAdapter(getSupportFragmentManager(), titles, fragments);
        mVpClient.setAdapter(pageAdapter);
        // setupWithViewPager removes the tabs added in initTabs and rebuilds them from the
        // adapter's page titles.
        tbClient.setupWithViewPager(mVpClient);
        // A limit of 2 keeps both pages alive while switching between them.
        mVpClient.setOffscreenPageLimit(2);
        pageAdapter.notifyDataSetChanged();
    }
}
