/*
 * Shows the user's invite earnings: the current balance, a scrolling tip line and a list of income
 * records, with links to the withdrawal and full-earnings pages. initEvent sets up the marquee and
 * the RecyclerView with an InviteEarningsAdapter, then starts loadData. The loadData callback
 * fills the views and keeps the response in mBean. onResume reloads once a first request has
 * finished, so returning from another page refreshes the balance. The withdraw button forwards
 * fields of mBean to InviteCashActivity, so it does nothing until a load has succeeded.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.InitWithDrawBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MarqueeTextView;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

import java.util.LinkedHashMap;

/**
 * 邀请金收益
 */

public class InviteEarningActivity extends BaseActivity {
    public TextView tvTitle;
    public MarqueeTextView mTvMarquee;
    public LinearLayout mLlHeaderHint;
    public MaxRecyclerView mRecycler;
    public TextView mTvNoData;
    public RelativeLayout mRlNoData;
    public TextView mTvNewBalance;

    public InviteEarningsAdapter mAdapter;
    /**
     * Set by both the success and the error callback; onResume reloads only once it is true.
     */
    public boolean mDataLoaded;
    public InitWithDrawBean mBean;
    /**
     * Color int written by the view binding at bind time, before initEvent applies it to the
     * marquee.
     */
    public int mTxYellow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_earning;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarHighlight(this);
        tvTitle.setText(getResources().getString(R.string.invite_earning_title));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        mTvMarquee.setTextSize(getResources().getDimension(R.dimen.sp_12));
        mTvMarquee.setTextColor(mTxYellow);
        mTvMarquee.setTextSpeed(2.0f);

        mAdapter = new InviteEarningsAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        loadData();
    }

    public final void loadData() {
        // retrofitLoader is inherited from the base class and is fetched lazily on the first load.
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("os", "android");
        retrofitLoader.initWithDraw(this, map, new RxCallBack<InitWithDrawBean>() {
            @Override
            public void onNext(InitWithDrawBean bean) {
                mDataLoaded = true;
                mBean = bean;
                // An empty tip falls back to a fixed hint saying that only whole amounts can be
                // withdrawn.
                if (!TextUtils.isEmpty(bean.getBalanceTips())) {
                    mTvMarquee.setText(bean.getBalanceTips());
                } else {
                    mTvMarquee.setText("提示：提现只可整数提现，零钱只能等满整在提出");
                }
                if (!TextUtils.isEmpty(bean.getNewBalance())) {
                    mTvNewBalance.setText(bean.getNewBalance());
                }
                // Without a page the adapter keeps its previous items, so a reload that returns no
                // page does not clear the list.
                if (bean.getPage() != null) {
                    mAdapter.setItems(bean.getPage().getItems());
                }
            }

            @Override
            public void onError(Throwable e) {
                mDataLoaded = true;
                // Only an ApiException shows a toast with its message; other failures are silent
                // and the previous data stays on screen.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(InviteEarningActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTvMarquee != null && mTvMarquee.isScrolling()) mTvMarquee.setScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTvMarquee != null && !mTvMarquee.isScrolling()) mTvMarquee.setScroll(true);
        // Example: the first onResume runs while the request from initEvent is still pending, so
        // mDataLoaded is false and nothing is sent. After the user returns from InviteCashActivity
        // it is true, and the balance is fetched again.
        if (mDataLoaded) {
            loadData();
        }
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_all_earnings:
                startActivity(new Intent(this, InviteAllEarningsActivity.class));
                break;
            case R.id.tv_withdraw:
                // mBean is null until a successful load, so a tap before that is ignored.
                if (mBean == null) return;
                Intent intent = new Intent(this, InviteCashActivity.class);
                Bundle bundle = new Bundle();
                // These key names are the contract with InviteCashActivity, which gets them inside
                // the "bundle" extra. PayType is put as an int and the rest as strings.
                bundle.putString("balance", mBean.getNewBalance());
                bundle.putString("cashTime", mBean.getWithdrawalTime());
                bundle.putString("AccountTime", mBean.getMoneyToAccountTime());
                bundle.putString("PayNum", mBean.getPayeeNumber());
                bundle.putString("PayName", mBean.getPayeeName());
                bundle.putInt("PayType", mBean.getPayInfoExist());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }
}
