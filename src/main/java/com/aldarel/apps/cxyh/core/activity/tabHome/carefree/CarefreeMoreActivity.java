/*
 * Hosts a search box above five tabbed pages of CarefreeMoreFragment and sends the search text to
 * them over EventBus as an InfoEvent with code 104. Views are assigned by
 * CarefreeMoreActivity_ViewBinding. initEvent then builds the tab titles and attaches the pager,
 * and only after that installs the custom tab views and the selection styling. A search is posted
 * when the IME action or Enter fires, when the search button is tapped, and with an empty string
 * whenever the box is cleared. Layout, ids and strings resolve through com.m7.imkfsdk.R rather
 * than the app's own R class.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class CarefreeMoreActivity extends BaseActivity {

    public CleanableEditText mEtSearch;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_carefree_more;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Runs on every text change but only posts when the trimmed text is empty, sending an empty
     * query under the same code 104.
     */
    public void afterTextNumber(Editable s) {
        if (s.toString().trim().length() == 0) {
            EventBus.getDefault().post(new InfoEvent("", 104));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontColored(this);
    }

    @Override
    public void initEvent() {
        // Order matters here: setupWithViewPager inside setupViewPager rebuilds the tabs from the
        // adapter, so custom views set before it would be lost, and setupTabLayout must come after
        // it.
        addTabs();
        setupViewPager();
        setupTabLayout();
        setupSearchListener();
    }

    public final View createTabView(int position) {
        // tabTitles must have an entry for every tab index passed in; the view is inflated without
        // a parent and is attached later by the tab.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_home_6, null);
        TextView tabTextView = tabView.findViewById(R.id.tab_item_text);
        tabTextView.setText(tabTitles.get(position));
        return tabView;
    }

    public final void setupSearchListener() {
        mEtSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Treats an unspecified action, the search action or a hardware Enter key as submit;
            // the action is consumed even when nothing has focus and no search is posted.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (this.getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                    String s = TTUtil.getInputText(mEtSearch);
                    EventBus.getDefault().post(new InfoEvent(s, 104));
                }
                return true;
            }
            return false;
        });
    }

    public final void addTabs() {
        tabTitles.add(getResources().getString(R.string.service_tab_wash));
        tabTitles.add(getResources().getString(R.string.service_tab_maintenance));
        tabTitles.add(getResources().getString(R.string.service_tab_repair));
        tabTitles.add(getResources().getString(R.string.service_tab_beauty));
        tabTitles.add(getResources().getString(R.string.service_tab_tire));
        for (String s : tabTitles) {
            // These tabs are removed and recreated from the adapter when setupWithViewPager runs
            // in setupViewPager.
            mTabLayout.addTab(mTabLayout.newTab().setText(s));
        }
    }

    public final void setupTabLayout() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = createTabView(i);
                tab.setCustomView(tabView);
            }
        }
        // 设置初始选中状态样式
        updateTabStyle(Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())), true);
        // TabLayout选中状态变化监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    public final void setupViewPager() {
        if (fragments.size() > 0) {
            // Clearing first lets setupViewPager run again without stacking duplicate fragments.
            fragments.clear();
        }
        // The fragment arguments "1" to "5" line up, in order, with the five tabTitles entries.
        fragments.add(CarefreeMoreFragment.newInstance("1"));
        fragments.add(CarefreeMoreFragment.newInstance("2"));
        fragments.add(CarefreeMoreFragment.newInstance("3"));
        fragments.add(CarefreeMoreFragment.newInstance("4"));
        fragments.add(CarefreeMoreFragment.newInstance("5"));
        PagerAdapter pageAdapter = new OrderPageAdapter(getSupportFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With five pages, a limit of four keeps every page alive from any selected page; from
        // page 0, for example, pages 1 to 4 are all within reach.
        mViewPager.setOffscreenPageLimit(4);
        pageAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard from whichever view has focus, then posts the search even
                    // when no view had focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                String s = TTUtil.getInputText(mEtSearch);
                EventBus.getDefault().post(new InfoEvent(s, 104));
                break;
        }
    }

    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Styling applies only when the custom view itself is a TextView; otherwise the call
        // returns without changes.
        if (customView != null && customView instanceof TextView) {
            TextView tabText = customView.findViewById(R.id.tab_item_text);
            // The text is reset from tab.getText(), which after setupWithViewPager comes from the
            // adapter's page titles.
            tabText.setText(tab.getText());

            if (isSelected) {
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabText.setTextColor(getResources().getColor(R.color.tab_text_selected));
            } else {
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)); // 普通
                tabText.setTextColor(getResources().getColor(R.color.black_2));
            }
        }
    }
}
