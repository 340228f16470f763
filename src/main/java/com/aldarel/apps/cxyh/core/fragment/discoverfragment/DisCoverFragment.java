/*
 * Shows a two-tab discover screen in a PicViewPager driven by a TabLayout, with V报 over a
 * VNewsFragment and 头条 over a NoticeFragment. initEvent fills the titles first, then
 * setupViewPager builds the adapter, attaches a tab listener and gives each tab a custom text
 * view. On a tab change, the header's text colors, background alpha and the pager's placement
 * switch between two looks: a scroll-dependent, transparent one for page 0 and a plain white one
 * for page 1. The selected position is posted on the EventBus. DisCoverFragment_ViewBinding
 * supplies the views and the three colors and must run before initEvent.
 */
package com.aldarel.apps.cxyh.core.fragment.discoverfragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aldarel.apps.cxyh.adapter.OrderPageAdapter;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.NoticeFragment;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.SendNewsActivity1;
import com.aldarel.apps.cxyh.core.activity.tabDiscover.VNewsFragment;
import com.aldarel.apps.cxyh.help.OnRefreshListener;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.PicViewPager;
import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯分类
 */
public class DisCoverFragment extends BaseFragment implements OnRefreshListener {

    public String[] tabTitles = new String[]{"V报", "头条"};

    /**
     * Titles handed to OrderPageAdapter, filled in order by initTabTitles.
     */
    public List<String> tabTitleList = new ArrayList<>();
    public OrderPageAdapter pagerAdapter;
    /**
     * Index 0 must hold a VNewsFragment, because the tab listener casts pageFragments.get(0) to
     * that type.
     */
    public List<Fragment> pageFragments = new ArrayList<>();

    public FrameLayout mFlTab;//背景
    public TabLayout mTabLayout;
    public LinearLayout mLlSendNews;
    public PicViewPager mViewPager;

    /**
     * Colors resolved by the view binding. White is used for both tabs while page 0 is selected;
     * black and gray mark the selected and unselected tab otherwise.
     */
    public int mWhite;
    public int mBlack;
    public int mGray;

    public static DisCoverFragment newInstance() {
        return new DisCoverFragment();
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dis_cover;
    }


    /**
     * Inflates one tab's custom view and labels it from tabTitleList, so position must be below
     * that list's size.
     */
    public final View createTabView(final int position) {
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.item_discover_tab, null);
        TextView textView = tabView.findViewById(R.id.tab_item_text);
        textView.setText(tabTitleList.get(position));
        return tabView;
    }

    @Override
    public void initEvent() {
        initTabTitles();
        setupViewPager();
    }
    /**
     * 设置Pager
     */
    public final void setupViewPager() {
        // Clearing first stops a repeated call from stacking extra fragments onto the adapter's
        // list.
        if (pageFragments.size() > 0) {
            pageFragments.clear();
        }
        pageFragments.add(VNewsFragment.newInstance());
        pageFragments.add(NoticeFragment.newInstance());
        pagerAdapter = new OrderPageAdapter(getChildFragmentManager(), tabTitleList, pageFragments);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the custom views are
        // attached further down, after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOffscreenPageLimit(1);
        pagerAdapter.notifyDataSetChanged();

        // threshold is 120 dp converted to pixels. colorRgb is the white color with its alpha byte
        // masked off, so that a computed alpha can be OR-ed in.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // 滑动距离阈值
            public int threshold = MoorDensityUtil.dp2px(120.0F);
            //颜色
            public int colorRgb = ContextCompat.getColor(getActivity(), R.color.white) & 0x00FFFFFF;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The binding sets mTabLayout to null on unbind, so callbacks arriving after that
                // do nothing.
                if (mTabLayout == null) {
                    return;
                }
                // Posts the selected position with event code 9985; setUserVisibleHint posts the
                // same event when the fragment becomes visible.
                EventBus.getDefault().post(new MessageEvent(9985, mTabLayout.getSelectedTabPosition()));

                if (mTabLayout.getSelectedTabPosition() == 0) {
                    VNewsFragment vNewsFragment = (VNewsFragment) pageFragments.get(0);
                    if (vNewsFragment != null) {
                        int scrollDistance = vNewsFragment.getScrollDistance();
                        // Below the threshold the header background fades in with scrolling. At or
                        // beyond it, the tab gets black text via applyTabStyle and the background
                        // keeps its last value.
                        if (scrollDistance < threshold) {
                            //白色
                            applyTabStyleAndText(DisCoverFragment.this, tab, true);
                            // Alpha grows linearly and stays below 255. With a threshold of 360
                            // px, a scroll of 180 px gives 180*255/360 = 127, so the background
                            // becomes 0x7F000000 | colorRgb, half-transparent.
                            int alpha = scrollDistance * 255 / threshold;
                            mFlTab.setBackgroundColor((alpha << 24) | colorRgb);

                        } else {
                            //黑色
                            applyTabStyle(DisCoverFragment.this, tab, true);
                        }
                    } else {
                        //白色
                        applyTabStyleAndText(DisCoverFragment.this, tab, true);
                    }
                    // On page 0 the pager fills the whole parent instead of starting below fl_tab,
                    // and the send-news button is shown.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    if (mViewPager != null) {
                        mViewPager.setLayoutParams(layoutParams);
                    }
                    mLlSendNews.setVisibility(View.VISIBLE);

                } else {
                    // Page 1 uses an opaque white header and places the pager below fl_tab. It
                    // hides the send-news button while keeping its layout space.
                    applyTabStyleAndText(DisCoverFragment.this, tab, true);
                    mFlTab.setBackgroundResource(R.color.white);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.BELOW, com.aldarel.apps.cxyh.R.id.fl_tab);
                    if (mViewPager != null) {
                        mViewPager.setLayoutParams(layoutParams);
                    }
                    mLlSendNews.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (mTabLayout == null) {
                    return;
                }
                // Styles the tab losing selection with isSelect false. It branches on the selected
                // position and the scroll distance the same way onTabSelected does.
                if (mTabLayout.getSelectedTabPosition() == 0) {
                    VNewsFragment vNewsFragment = (VNewsFragment) pageFragments.get(0);
                    if (vNewsFragment != null) {
                        int scrollDistance = vNewsFragment.getScrollDistance();
                        if (scrollDistance < threshold) {
                            //白色
                            applyTabStyleAndText(DisCoverFragment.this, tab, false);
                        } else {
                            //灰色
                            applyTabStyle(DisCoverFragment.this, tab, false);
                        }
                    } else {
                        //白色
                        applyTabStyleAndText(DisCoverFragment.this, tab, false);
                    }
                } else {
                    //灰色
                    applyTabStyleAndText(DisCoverFragment.this, tab, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Custom views are attached only after setupWithViewPager has created the tabs; without
        // them, setTabStyle and setTabStyleAndText change nothing.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // Styles the currently selected tab once at setup. requireNonNull throws if no tab exists
        // at that position.
        setTabStyleAndText(Objects.requireNonNull(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition())), true);
    }

    /**
     * 初始化TabLayout
     */
    public final void initTabTitles() {

        // Adding both titles in order keeps each tabTitleList index matched to the same
        // pageFragments index.
        tabTitleList.add(tabTitles[0]);
        tabTitleList.add(tabTitles[1]);

        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[1]));

    }


    public void onViewClicked() {
        // Ignores the click when Util.checkClickInterval() returns false.
        if (!Util.checkClickInterval()) return;
        // Logged-in users open SendNewsActivity1; other users start one-key login tagged
        // LOGIN_FROM_TO_CURRENT.
        if (isLogin()) {
            startActivity(new Intent(getActivity(), SendNewsActivity1.class));
        } else {
            PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible, page 0 is told it is shown only if its tab is
        // selected, and page 1 whenever the adapter returns it. The selected position is then
        // reposted. pagerAdapter stays null until setupViewPager has run.
        if (isVisibleToUser) {
            if (pagerAdapter != null) {
                if (mTabLayout != null && mTabLayout.getSelectedTabPosition() == 0 && pagerAdapter.getItem(0) != null) {//v报
                    pagerAdapter.getItem(0).onHiddenChanged(false);
                }
                if (pagerAdapter.getItem(1) != null) {//通知
                    pagerAdapter.getItem(1).onHiddenChanged(false);//通知
                }

            }
            if (mTabLayout != null) {
                EventBus.getDefault().post(new MessageEvent(9985, mTabLayout.getSelectedTabPosition()));
            }
        }
    }

    /**
     * 设置tab样式
     */
    public final void setTabStyle(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        // Only a custom view that is itself a TextView is restyled, with tab_item_text looked up
        // within it. Selected tabs get bold black text; the others get normal gray.
        if (customView != null && customView instanceof TextView) {
            TextView tabTextView = customView.findViewById(R.id.tab_item_text);
            if (isSelect) {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            //黑色灰色
            int textColor = isSelect ? mBlack : mGray;
            tabTextView.setTextColor(textColor);
        }
    }

    /**
     * 设置tab样式,文字
     */
    public final void setTabStyleAndText(TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        if (customView != null && customView instanceof TextView) {
            TextView tabTextView = customView.findViewById(R.id.tab_item_text);
            if (isSelect) {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            int textColor;
            // While page 0 is selected, both tabs are white and differ only in weight. On page 1,
            // selecting 头条 gives a bold black 头条 and a normal gray V报.
            if (mTabLayout.getSelectedTabPosition() == 0) {
                textColor = mWhite;
            } else {
                //黑色灰色
                textColor = isSelect ? mBlack : mGray;
            }
            tabTextView.setTextColor(textColor);
            //设置文字
            tabTextView.setText(tab.getText());
        }
    }

    @Override
    public void onRefresh2(String refreshType) {
        // refreshType must not be null, because a switch on a null String throws. Unknown values
        // leave the page unchanged.
        switch (refreshType) {
            case "LOGIN_FROM_V_FRAGMENT": {
                mViewPager.setCurrentItem(0);
                break;
            }
            case "LOGIN_FROM_NEW_FRAGMENT": {
                mViewPager.setCurrentItem(1);
                break;
            }
        }

    }

    /**
     * 设置tab样式,文字
     */
    public static void applyTabStyleAndText(DisCoverFragment fragment, TabLayout.Tab tab, boolean isSelect) {
        // Static pass-throughs used by the anonymous tab listener to reach the instance styling
        // methods.
        fragment.setTabStyleAndText(tab, isSelect);
    }

    /**
     * 设置tab样式
     */
    public static void applyTabStyle(DisCoverFragment fragment, TabLayout.Tab tab, boolean isSelect) {
        fragment.setTabStyle(tab, isSelect);
    }

}
