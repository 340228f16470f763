/*
 * Shows a three-page image guide in a ViewPager with a dark status-bar font. initData styles the
 * status bar and then calls initViewPager. initViewPager fills guideImageIds, wraps them in a
 * WelcomeGuideAdapter and attaches that adapter to vpGuide. GuideActivity_ViewBinding assigns
 * vpGuide, and initViewPager uses it without a null check, so it must be bound before initData
 * runs.
 */
package com.aldarel.apps.cxyh.core.activity.welcome;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.WelcomeGuideAdapter;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    /**
     * Drawable IDs in page order. Each initViewPager call appends three more without clearing, so
     * a second call would give six pages.
     */
    public List<Integer> guideImageIds = new ArrayList<Integer>();

    public ViewPager vpGuide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_list_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        initViewPager();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public final void initViewPager() {
        // 引导图片资源
        guideImageIds.add(R.drawable.img_guide_1);
        guideImageIds.add(R.drawable.img_guide_2);
        guideImageIds.add(R.drawable.img_guide_3);
        WelcomeGuideAdapter adapter = new WelcomeGuideAdapter(this, guideImageIds);
        // With three pages, a limit of 2 keeps every page alive from any position; on page 0, for
        // example, pages 1 and 2 are both retained.
        vpGuide.setOffscreenPageLimit(2);
        vpGuide.setAdapter(adapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int pageState) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // vpGuide is null once GuideActivity_ViewBinding.unbind has cleared it.
        if (vpGuide != null) {
            vpGuide.clearOnPageChangeListeners();
        }
    }
}
