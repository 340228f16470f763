/*
 * Builds a store detail screen: it sets the title, adds two tabs whose titles come from string
 * resources, and fills a ViewPager with a service page and a comment page through
 * StoreDetailAdapter. It then links the pager to the tab bar and prepares five banner image
 * entries with a click delegate that does nothing. The view fields are assigned by
 * StoreDetailActivity_ViewBinding and must be bound before initData runs. initTabs has to run
 * before initPager, because the adapter receives tabTitles.
 */
package com.aldarel.apps.cxyh.core.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.StoreDetailAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.fragment.pager.ServiceModulePager;
import com.aldarel.apps.cxyh.core.fragment.pager.UserCommentPager;
import com.aldarel.apps.cxyh.wediget.banner.TTBanner;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class StoreDetailActivity extends BaseActivity {
    /**
     * View references assigned by the binding class and set back to null on unbind.
     */
    public TextView tvTitle;
    public TTBanner ttStoreDetailBanner;
    public ViewPager vpStoreDetail;
    public TabLayout tbStoreDetail;
    /**
     * The index order is service first and comment second, and it matches the order of fragments,
     * so tab i and page i belong together.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public List<Integer> bannerImages = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.store_detail));
        // Fills tabTitles first, because initPager gives the same list to the adapter.
        initTabs();
        initPager();
        initBanner();
    }

    public final void initBanner() {
        // Five entries, all the same default drawable.
        bannerImages.add(R.drawable.ic_default);
        bannerImages.add(R.drawable.ic_default);
        bannerImages.add(R.drawable.ic_default);
        bannerImages.add(R.drawable.ic_default);
        bannerImages.add(R.drawable.ic_default);
        ttStoreDetailBanner.setDelegate(new TTBanner.Delegate() {

            @Override
            public void onItemClick(TTBanner banner, View view, Object model, int position) {
            }
        });
    }

    public final void initTabs() {
        tabTitles.add(getResources().getString(R.string.module_service));
        tabTitles.add(getResources().getString(R.string.module_comment));
        // TabLayout.setupWithViewPager later removes these tabs and recreates them from the pager
        // adapter.
        tbStoreDetail.addTab(tbStoreDetail.newTab().setText(tabTitles.get(0)));
        tbStoreDetail.addTab(tbStoreDetail.newTab().setText(tabTitles.get(1)));
    }

    public final void initPager() {
        ServiceModulePager fragment3 = ServiceModulePager.newInstance();
        UserCommentPager fragment4 = UserCommentPager.newInstance();
        fragments.add(fragment3);
        fragments.add(fragment4);
        // The adapter gets the shared fragments and tabTitles lists; both hold two entries in the
        // same order.
        StoreDetailAdapter adapter = new StoreDetailAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpStoreDetail.setAdapter(adapter);
        // Called after setAdapter so the tab bar can rebuild its tabs from the adapter's pages and
        // follow page swipes.
        tbStoreDetail.setupWithViewPager(vpStoreDetail);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Called by the back icon's click listener set up in the binding class.
     */
    public void back() {
        finish();
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }
}
