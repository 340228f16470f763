/*
 * Screen with three tabs of earnings records, each shown by its own InviteAllEarningsFragment in a
 * ViewPager. The view fields, the mBlack and mGray colours and the back-button handler are filled
 * by InviteAllEarningsActivity_ViewBinding. initEvent builds tabTitles first and only then calls
 * setupViewPager, which needs those titles for the page adapter and for the custom tab views, so
 * the order matters. The selected tab is drawn bold in mBlack and the others normal in mGray,
 * through applyTabStyle and a tab-selection listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

import java.util.ArrayList;
import java.util.List;

public class InviteAllEarningsActivity extends BaseActivity {

    public TabLayout mTabLayout;

    public ViewPager mViewPager;

    public TextView tvTitle;

    public List<String> tabTitles = new ArrayList<>();
    /**
     * The three fragments go into fragments in this order, so they line up with tabTitles by
     * index.
     */
    public InviteAllEarningsFragment fragmentAll,fragmentIncome,fragmentExpense;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Text colours for unselected (mGray) and selected (mBlack) tabs, set by the view binding from
     * gray_2 and black_2.
     */
    public int mGray;
    public int mBlack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_all_earnings;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the status bar style here; useImmersionBar above returns false.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.invite_all_earnings_title));
    }

    @Override
    public void initEvent() {
        initTabTitles();
        setupViewPager();
    }

    /**
     * Adds the three titles to tabTitles and a plain tab for each; setupWithViewPager later
     * replaces these tabs with ones built from the pager adapter.
     */
    public final void initTabTitles(){
        tabTitles.add(getResources().getString(R.string.earnings_tab_all));
        tabTitles.add(getResources().getString(R.string.earnings_tab_income));
        tabTitles.add(getResources().getString(R.string.earnings_tab_expense));
        for (String title : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
    }

    public final void setupViewPager() {
        fragmentAll = InviteAllEarningsFragment.newInstance("-1");
        fragmentIncome = InviteAllEarningsFragment.newInstance("0");
        fragmentExpense = InviteAllEarningsFragment.newInstance("1");
        // Clearing first keeps the list at exactly three pages if this runs again.
        if (fragments.size() > 0) {
            fragments.clear();
        }
        fragments.add(fragmentAll);
        fragments.add(fragmentIncome);
        fragments.add(fragmentExpense);
        InvitePageAdapter viewPageAdapter = new InvitePageAdapter(getSupportFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(viewPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 keeps all three pages alive, since with three pages none is more than two
        // away from the current one.
        mViewPager.setOffscreenPageLimit(2);
        viewPageAdapter.notifyDataSetChanged();

        // Custom views are set after setupWithViewPager because that call recreates the tabs, and
        // views set on the earlier tabs would be lost.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // Styles the tab that is selected at start, because the listener added below fires only on
        // later selection changes.
        applyTabStyle(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()), true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final View createTabView(int position) {
        // Each tab gets its own item_home_6 view, whose tab_item_text shows the title at the same
        // index in tabTitles.
        View v = LayoutInflater.from(this).inflate(R.layout.item_home_6, null);
        TextView tv = v.findViewById(R.id.tab_item_text);
        tv.setText(tabTitles.get(position));
        return v;
    }

    /**
     * Back-button handler, wired by the view binding; taps too close together are dropped by
     * checkClickInterval, otherwise the screen closes.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    /**
     * Returns without change when the tab has no custom view or that view is not a TextView.
     * Otherwise it looks up tab_item_text inside it, sets bold and mBlack when selected or normal
     * and mGray when not, and rewrites the tab's text each time.
     */
    public final void applyTabStyle(TabLayout.Tab tab, boolean isSelect) {
        View v = tab.getCustomView();
        if (v == null || !(v instanceof TextView)) {
            return;
        }
        TextView tv = v.findViewById(R.id.tab_item_text);

        if (isSelect) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setText(tab.getText());
            tv.setTextColor(mBlack);
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setText(tab.getText());
            tv.setTextColor(mGray);
        }
    }
}
