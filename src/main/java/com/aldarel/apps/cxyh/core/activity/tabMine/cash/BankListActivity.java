/*
 * Shows the user's bound bank cards in a pull-to-refresh list whose rows support swiping, and
 * opens BankAddActivity to add a card. loadBankList fetches the cards and swaps the adapter
 * contents and the empty-state image; deleteBank removes a card by the bind code the adapter
 * reports and reloads on success. The list is fetched once at start, then reloaded on pull, after
 * each successful delete, and on every resume once a first load has succeeded.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BankListBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.HFLinePaddingVerComDecoration;
import com.aldarel.apps.cxyh.wediget.SwipeItemLayout;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class BankListActivity extends BaseActivity {

    public TextView tvTitle;
    public XRecyclerView mRecycler;
    public ImageView mIvNoData;
    public BankListAdapter bankAdapter;
    /**
     * Becomes true after the first successful load and is never reset; onResume uses it to skip
     * reloading until data has arrived once.
     */
    public boolean isLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.main_mine_cash_bankList));
    }

    @Override
    public void initEvent() {
        bankAdapter = new BankListAdapter(BankListActivity.this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(
                new HFLinePaddingVerComDecoration(10, false));
        // Lets SwipeItemLayout rows respond to swipe gestures inside the list.
        mRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecycler.setAdapter(bankAdapter);
        mRecycler.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used; there is no paging, so onLoadMore stays empty.
        mRecycler.setLoadingMoreEnabled(false);
        // The adapter reports the bind code of the card to delete.
        bankAdapter.setClickListener((bindCode) -> {
            deleteBank(bindCode);
        });
        loadBankList();
        setRefreshListener();
    }

    public final void deleteBank(String bindCode) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // A failed delete is ignored, with no toast and no reload.
        retrofitLoader.deleteBank(this, bindCode, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showToastWithDuration(BankListActivity.this, "操作成功", ToastUtil.duration);
                loadBankList();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void loadBankList() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getBankList(this, new RxCallBack<BankListBean>() {
            @Override
            public void onNext(BankListBean bean) {
                isLoaded = true;
                // A null or empty card list clears the adapter and shows the no-data image;
                // otherwise the image is set INVISIBLE, which keeps its layout space.
                if (bean.getBankCardList() == null || bean.getBankCardList().size() == 0) {
                    bankAdapter.setBankCards(null);
                    mIvNoData.setVisibility(View.VISIBLE);
                } else {
                    bankAdapter.setBankCards(bean.getBankCardList());
                    mIvNoData.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void setRefreshListener() {
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed at once rather than after the reload finishes.
                mRecycler.refreshComplete();
                loadBankList();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on returning to this screen, for example after adding a card, but not while no
        // load has succeeded yet.
        if (isLoaded)
            loadBankList();
    }

    public void onViewClicked(View view) {
        // Util.checkClickInterval adds a gate on top of the binding's debouncing; when it returns
        // false the click is dropped.
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_bank:
                startActivity(new Intent(this, BankAddActivity.class));
                break;
        }
    }
}
