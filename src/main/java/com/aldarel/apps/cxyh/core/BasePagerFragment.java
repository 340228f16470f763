/*
 * Fragment base for ViewPager pages that calls loadData only once the view has been set up and the
 * page is visible, however those two events are ordered.
 */
package com.aldarel.apps.cxyh.core;

import android.os.Bundle;

/**
 * description: 使用ViewPager切换时懒加载的Fragment基类
 */
public abstract class BasePagerFragment extends BaseFragment {
    /**
     * 是否使用过懒加载
     */
    public boolean hasLoaded = false;

    /**
     * initData() 是否已执行
     */
    public boolean isDataLoaded = false;

    /**
     * 当前Fragment是否处于可见状态
     */
    public boolean isVisibleToUser;

    /**
     * 由 setUserVisibleHint() 判断是否需要加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    public boolean lazyLoad() {
        return loadIfNeeded(false);
    }

    public boolean loadIfNeeded(boolean force) {
        // Both conditions must hold: initData has run and the page is visible. If the hint arrives
        // first, initData's call to lazyLoad triggers the load; if the view is ready first, the
        // hint does. force = true reloads even after the first load.
        if (isDataLoaded && isVisibleToUser && (!hasLoaded || force)) {
            loadData();
            hasLoaded = true;
            return true;
        }
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Subclasses that override initData must set this flag and call lazyLoad themselves, or
        // loadData never runs.
        isDataLoaded = true;
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        // Returning 0 gives no valid layout to inflate, so concrete subclasses override this.
        return 0;
    }

    @Override
    public void initEvent() {

    }

    public abstract void loadData();
}
