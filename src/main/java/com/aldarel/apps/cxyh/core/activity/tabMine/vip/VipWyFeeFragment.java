/*
 * Shows a two-pane price comparison table whose header, grid lines and rows switch between a blue
 * and a yellow color set. A sticky EventBus MessageEvent handled by changeColor picks the color
 * set and starts a price request for one level. The reply fills the left adapter and the content
 * adapter, which are given the same theme flag. initEvent picks the first color set from login
 * state and the stored USER_VIP value, builds both adapters with no data, and links the two
 * horizontal scrollers so they move together. Registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.VipPriceCompareBean;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.wediget.THorizontalScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipWyFeeFragment extends BaseFragment {

    public RecyclerView mRecyclerLeft;
    public RecyclerView mRecyclerContent;
    public HorizontalScrollView mThScroll1;
    public THorizontalScrollView mThScroll2;
    public View mVHeaderTop;
    public TextView mTvTitlePrice;
    public View mVLineVer1;
    public TextView mTvTitleLevel;
    public View mVLineVer2;
    public TextView mTvTitleMileage;
    public View mVLineVer3;
    public TextView mTvTitle1;
    public View mVLineHor1;
    public TextView mTvBase1;
    public View mVLineHor2;
    public TextView mTvBase1Z;
    public View mVLineVer4;
    public TextView mTvTitle2;
    public View mVLineHor3;
    public TextView mTvBase2;
    public View mVLineHor4;
    public TextView mTvBase2Z;
    public View mVLineVer5;
    public TextView mTvTitle3;
    public View mVLineHor5;
    public TextView mTvBase3;
    public View mVLineHor6;
    public TextView mTvBase3Z;
    public View mVLineVer6;
    public TextView mTvTitle4;
    public View mVLineHor7;
    public TextView mTvBase4;
    public View mVLineHor8;
    public TextView mTvBase4Z;
    public LinearLayout mLlHeaderContent;
    public View mVHeaderBot;

    /**
     * Both adapters are created in initEvent and are used without null checks when a reply
     * arrives, so they must exist before any request completes.
     */
    public VipWyFeeAdapter contentAdapter;
    public VipWyFeeLeftAdapter leftAdapter;
    /**
     * Set when a request ends in success or error; a reply with a null body leaves it unchanged.
     */
    public boolean loaded;
    /**
     * True only when the logged-in user's stored USER_VIP is 7; it becomes both adapters' starting
     * yellow-theme flag.
     */
    public boolean vipLimited;
    /**
     * Starts at 0, so the first event of either kind always loads; changeColor returns early when
     * an event asks for the type already held here.
     */
    public int compareType;
    /**
     * Color ints filled from resources by the view binding; applyColorTheme reads them, so it
     * relies on binding having run first.
     */
    public int mBlue71a;
    public int mBlueEef;
    public int mYelD6c;
    public int mYelC3a;
    public int mYelF8f;
    /**
     * Overwritten by every request, so an older reply still in flight no longer matches it.
     */
    private String requestedLevel;

    @Override
    public int getLayoutId() {
        return R.layout.fg_vip_wy_fee;
    }

    public static VipWyFeeFragment newInstance(String param) {
        return new VipWyFeeFragment();
    }

    /**
     * Runs on the main thread; being sticky, it also receives the last posted MessageEvent at the
     * moment of registration, so the table loads even when the event was posted before this
     * fragment registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changeColor(MessageEvent event) {
        int position = event.getPosition();
        // Example: with compareType 0, position 9801 applies the blue set and requests
        // CAREFREE_PERSON with the yellow flag false; once that reply sets compareType to 1,
        // another 9801 returns at once. 9802 does the same for the yellow set and
        // CAREFREE_ENTERPRISE, and any other position does nothing.
        if (position == 9801) {
            if (compareType == 1) return;
            applyColorTheme(true);//切到蓝色
            //蓝色接口，个人
            loadVipPriceCompare("CAREFREE_PERSON", false);
        }
        if (position == 9802) {
            if (compareType == 2) return;
            applyColorTheme(false);//切到黄色
            //黄色接口
            loadVipPriceCompare("CAREFREE_ENTERPRISE", true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check keeps a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        //todo 传进去的是黄色还是蓝色?
        if (isLogin()) {
            int user_vip = (int) SpManager.getInstance(getActivity()).get("USER_VIP", 0);
            // A stored value of 7 chooses the yellow set; any other value, and a logged-out user,
            // get blue. No data is requested here.
            if (user_vip == 7) {
                applyColorTheme(false);//切到黄色
                vipLimited = true;//黄色检测问题
            } else {
                applyColorTheme(true);
                vipLimited = false;
            }
        } else {
            applyColorTheme(true);
            vipLimited = false;
        }
        // The left adapter reports zero rows until setData hands it a reply.
        leftAdapter = new VipWyFeeLeftAdapter(getActivity(), vipLimited);
        mRecyclerLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerLeft.setAdapter(leftAdapter);
        contentAdapter = new VipWyFeeAdapter(getActivity(), vipLimited);
        mRecyclerContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerContent.setAdapter(contentAdapter);
        setupScrollSync();
    }

    /**
     * Nested scrolling is turned off so the two lists do not dispatch nested scroll events to an
     * enclosing parent.
     */
    public final void setupScrollSync() {
        if (mRecyclerLeft != null) {
            mRecyclerLeft.setNestedScrollingEnabled(false);
        }
        if (mRecyclerContent != null) {
            mRecyclerContent.setNestedScrollingEnabled(false);
        }

        // 标题滚动监听，同步到内容
        mThScroll1.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Each scroller copies the other's X offset and pins Y to 0. The pair does not loop,
            // because scrollTo to the offset a view already has changes nothing and fires no
            // listener.
            if (mThScroll2 != null) mThScroll2.scrollTo(scrollX, 0);
        });

        // 内容滚动监听，同步到标题
        mThScroll2.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (mThScroll1 != null) mThScroll1.scrollTo(scrollX, 0);
        });
    }

    /**
     * Recolors the header lines and titles directly and keeps no state; it returns without change
     * when the host activity is gone or finishing, and otherwise needs every bound view to be
     * non-null.
     */
    public final void applyColorTheme(boolean isBlueTheme) {
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (isBlueTheme) {
            mVHeaderTop.setBackgroundColor(mBlue71a);
            mVHeaderBot.setBackgroundColor(mBlue71a);
            mVLineVer1.setBackgroundColor(mBlue71a);
            mVLineVer2.setBackgroundColor(mBlue71a);
            mVLineVer3.setBackgroundColor(mBlue71a);
            mVLineVer4.setBackgroundColor(mBlue71a);
            mVLineVer5.setBackgroundColor(mBlue71a);
            mVLineVer6.setBackgroundColor(mBlue71a);
            mVLineHor1.setBackgroundColor(mBlue71a);
            mVLineHor2.setBackgroundColor(mBlue71a);
            mVLineHor3.setBackgroundColor(mBlue71a);
            mVLineHor4.setBackgroundColor(mBlue71a);
            mVLineHor5.setBackgroundColor(mBlue71a);
            mVLineHor6.setBackgroundColor(mBlue71a);
            mVLineHor7.setBackgroundColor(mBlue71a);
            mVLineHor8.setBackgroundColor(mBlue71a);
            mTvTitlePrice.setTextColor(mBlue71a);
            mTvTitleLevel.setTextColor(mBlue71a);
            mTvTitleMileage.setTextColor(mBlue71a);
            mTvBase1.setTextColor(mBlue71a);
            mTvBase1Z.setTextColor(mBlue71a);
            mTvBase2.setTextColor(mBlue71a);
            mTvBase2Z.setTextColor(mBlue71a);
            mTvBase3.setTextColor(mBlue71a);
            mTvBase3Z.setTextColor(mBlue71a);
            mTvBase4.setTextColor(mBlue71a);
            mTvBase4Z.setTextColor(mBlue71a);
            mTvTitle1.setTextColor(mBlue71a);
            mTvTitle2.setTextColor(mBlue71a);
            mTvTitle3.setTextColor(mBlue71a);
            mTvTitle4.setTextColor(mBlue71a);
            mLlHeaderContent.setBackgroundColor(mBlueEef);
        } else {
            mVHeaderTop.setBackgroundColor(mYelD6c);
            mVHeaderBot.setBackgroundColor(mYelD6c);
            mVLineVer1.setBackgroundColor(mYelD6c);
            mVLineVer2.setBackgroundColor(mYelD6c);
            mVLineVer3.setBackgroundColor(mYelD6c);
            mVLineVer4.setBackgroundColor(mYelD6c);
            mVLineVer5.setBackgroundColor(mYelD6c);
            mVLineVer6.setBackgroundColor(mYelD6c);
            mVLineHor1.setBackgroundColor(mYelD6c);
            mVLineHor2.setBackgroundColor(mYelD6c);
            mVLineHor3.setBackgroundColor(mYelD6c);
            mVLineHor4.setBackgroundColor(mYelD6c);
            mVLineHor5.setBackgroundColor(mYelD6c);
            mVLineHor6.setBackgroundColor(mYelD6c);
            mVLineHor7.setBackgroundColor(mYelD6c);
            mVLineHor8.setBackgroundColor(mYelD6c);
            mTvTitlePrice.setTextColor(mYelC3a);
            mTvTitleLevel.setTextColor(mYelC3a);
            mTvTitleMileage.setTextColor(mYelC3a);
            mTvBase1.setTextColor(mYelC3a);
            mTvBase1Z.setTextColor(mYelC3a);
            mTvBase2.setTextColor(mYelC3a);
            mTvBase2Z.setTextColor(mYelC3a);
            mTvBase3.setTextColor(mYelC3a);
            mTvBase3Z.setTextColor(mYelC3a);
            mTvBase4.setTextColor(mYelC3a);
            mTvBase4Z.setTextColor(mYelC3a);
            mTvTitle1.setTextColor(mYelC3a);
            mTvTitle2.setTextColor(mYelC3a);
            mTvTitle3.setTextColor(mYelC3a);
            mTvTitle4.setTextColor(mYelC3a);
            mLlHeaderContent.setBackgroundColor(mYelF8f);
        }
    }

    // 请求价格对比数据，并记录当前展示的类型（1 个人，2 企业，0 失败）
    public final void loadVipPriceCompare(String vipLevel, boolean needCheckTheme) {
        requestedLevel = vipLevel;
        // The callback keeps vipLevel and needCheckTheme from this call, so each reply is checked
        // against the level it was requested for.
        retrofitLoader.vipPriceCompare(getContext(), vipLevel, new RxCallBack<VipPriceCompareBean>() {
            @Override
            public void onNext(VipPriceCompareBean vipPriceCompareBean) {
                if (getActivity() == null) return;
                // A reply for a level that is no longer the latest request is dropped.
                if (!vipLevel.equals(requestedLevel)) return;
                // compareType is set before the null check, so a null body still records the type
                // and makes a repeat event for that type return early.
                if (vipLevel.equals("CAREFREE_ENTERPRISE")) {
                    compareType = 2;
                } else {
                    compareType = 1;
                }
                if (vipPriceCompareBean == null) return;
                loaded = true;
                // needCheckTheme becomes each adapter's yellow flag: false for the person level
                // and true for enterprise, as changeColor passes it.
                contentAdapter.setPriceCompare(vipPriceCompareBean, needCheckTheme);
                leftAdapter.setData(vipPriceCompareBean, needCheckTheme);
            }

            @Override
            public void onError(Throwable e) {
                if(getActivity() == null) return;
                loaded = true;
                // Errors skip the level check and reset compareType to 0, so the next event of
                // either kind requests again.
                compareType = 0;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
