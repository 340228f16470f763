/*
 * Shows a carefree-fee price comparison as two lists, a left column and a content table, inside
 * horizontal scroll views kept in step. initEvent reads from the intent whether the page is
 * personal or enterprise and builds both adapters with that flag. It then colors the header and
 * grid lines blue for personal or yellow for enterprise, and requests the matching comparison
 * data. The response is handed to both adapters at once, and onViewClicked finishes the activity.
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
import com.aldarel.apps.cxyh.bean.VipPriceCompareBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.THorizontalScrollView;

/**
 * 无忧费用 页
 * 滚动栏（横向同步）、主题色切换、价格对比
 */
public class VipWyFeeActivity extends BaseActivity {

    public RecyclerView mRecyclerLeft;
    public RecyclerView mRecyclerContent;
    public HorizontalScrollView mThScroll1;
    public THorizontalScrollView mThScroll2;
    public LinearLayout mLlHeaderContent;
    public View mVHeaderTop;
    public View mVHeaderBot;
    public View mVLineVer1;
    public View mVLineVer2;
    public View mVLineVer3;
    public View mVLineVer4;
    public View mVLineVer5;
    public View mVLineVer6;
    public View mVLineHor1;
    public View mVLineHor2;
    public View mVLineHor3;
    public View mVLineHor4;
    public View mVLineHor5;
    public View mVLineHor6;
    public View mVLineHor7;
    public View mVLineHor8;
    public TextView tvTitle;
    public TextView mTvTitlePrice;
    public TextView mTvTitleLevel;
    public TextView mTvTitleMileage;
    public TextView mTvBase1;
    public TextView mTvBase1Z;
    public TextView mTvBase2;
    public TextView mTvBase2Z;
    public TextView mTvBase3;
    public TextView mTvBase3Z;
    public TextView mTvBase4;
    public TextView mTvBase4Z;
    public TextView mTvTitle1;
    public TextView mTvTitle2;
    public TextView mTvTitle3;
    public TextView mTvTitle4;

    public VipWyFeeAdapter contentAdapter;
    public VipWyFeeLeftAdapter leftAdapter;
    /**
     * Set to true once the price request returns, on success or on error.
     */
    public boolean headerBlue;
    /**
     * True unless the intent carries isPersonal=true.
     */
    public boolean isEnterprise;

    // 主题色 — 蓝色 / 淡黄色
    public int mBlue71a;
    /**
     * applyTheme reads these ints directly, so they must hold resolved colors before initEvent
     * runs. An unset field is 0, which is a fully transparent color.
     */
    public int mBlueEef;
    public int mYelD6c;
    public int mYelC3a;
    public int mYelF8f;

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            // An intent without the extra counts as enterprise. For example, if isPersonal is
            // missing, getBooleanExtra gives false, so isEnterprise is true.
            isEnterprise = !getIntent().getBooleanExtra("isPersonal", false);
            leftAdapter = new VipWyFeeLeftAdapter(this, isEnterprise);
            mRecyclerLeft.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerLeft.setAdapter(leftAdapter);
            contentAdapter = new VipWyFeeAdapter(this, isEnterprise);
            mRecyclerContent.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerContent.setAdapter(contentAdapter);

            // Personal gets the blue theme and "CAREFREE_PERSON"; enterprise gets the yellow theme
            // and "CAREFREE_ENTERPRISE". The flag goes to the adapters at construction and again
            // with the data.
            if (!isEnterprise) {
                tvTitle.setText(getResources().getString(R.string.vip_wy_fee_personal_title));
                applyTheme(true);
                loadPriceCompare("CAREFREE_PERSON", false);
            } else {
                tvTitle.setText(getResources().getString(R.string.vip_wy_fee_company_title));
                applyTheme(false);
                loadPriceCompare("CAREFREE_ENTERPRISE", true);
            }
        }
        // This runs even when the intent is null, so the scroll listeners are always installed
        // even if the adapters were never created.
        setupScrollSync();
    }

    public final void setupScrollSync() {
        if (mRecyclerLeft != null) {
            // Nested scrolling is turned off on both lists so they do not take part in nested
            // scrolling with a parent.
            mRecyclerLeft.setNestedScrollingEnabled(false);
        }
        if (mRecyclerContent != null) {
            mRecyclerContent.setNestedScrollingEnabled(false);
        }
        // 横向滚动同步
        mThScroll1.setOnScrollChangeListener((view, scrollX, scrollY, oldX, oldY) -> {
            // Copies only the x offset to the second view and pins its y to 0, so dragging the
            // first view keeps both horizontal sections aligned.
            if (mThScroll2 != null) {
                mThScroll2.scrollTo(scrollX, 0);
            }
        });
        mThScroll2.setOnScrollChangeListener((view, scrollX, scrollY, oldX, oldY) -> {
            // Mirror of the listener above, so a drag on either view moves the other.
            if (mThScroll1 != null) {
                mThScroll1.scrollTo(scrollX, 0);
            }
        });
    }

    /**
     * Closes the page by finishing the activity.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_wy_fee;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public final void applyTheme(boolean isBlue) {
        // Returns without touching the views when the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        // In blue, the grid lines, header bars and all header texts use mBlue71a, with mBlueEef
        // behind the header content. In yellow, the lines use mYelD6c, the texts mYelC3a and the
        // header content mYelF8f.
        if (isBlue) {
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

    /**
     * This isEnterprise parameter shadows the field, and it is the value the adapters receive with
     * the data.
     */
    public final void loadPriceCompare(String status, boolean isEnterprise) {
        retrofitLoader.vipPriceCompare(this, status, new RxCallBack<VipPriceCompareBean>() {
            @Override
            public void onNext(VipPriceCompareBean data) {
                // The callback can arrive after the activity starts finishing, so the result is
                // ignored then.
                if (isFinishing()) {
                    return;
                }
                // A null response leaves both adapters as they were built.
                if (null == data) {
                    return;
                }
                headerBlue = true;
                // Both adapters get the same bean and flag, so the left column and content rows
                // come from one response.
                contentAdapter.setPriceCompare(data, isEnterprise);
                leftAdapter.setData(data, isEnterprise);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                headerBlue = true;
            }
        });
    }
}
