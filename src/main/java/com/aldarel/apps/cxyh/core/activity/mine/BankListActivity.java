/*
 * Shows the user's saved bank cards in a pull-to-refresh list whose rows swipe to reveal delete,
 * and opens BankAddActivity from the add button. loadBankList fetches the cards and toggles the
 * empty-state image. It runs from initEvent, on each pull, after a successful delete, and on every
 * resume once a first load has succeeded. The adapter reports a card id for deletion, and a row
 * tap returns that card to the caller as the activity result.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BankListBean;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    /**
     * Created in initEvent. loadBankList's callback writes into it, so initEvent must run before
     * any load.
     */
    public BankListAdapter adapter;

    @Override
    public void initEvent() {
        adapter = new BankListAdapter(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new HFLinePaddingVerComDecoration(10, false));
        mRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecycler.setAdapter(adapter);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(false);
        // A delete tap in a row passes that card's id straight to the server call.
        adapter.setClickListener(code -> deleteBank(code));
        loadBankList();
        setRefreshListener();
    }

    public final void loadBankList() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getBankList(this, new RxCallBack<BankListBean>() {
            @Override
            public void onNext(BankListBean bankListBean) {
                // Set on the first successful response, so onResume does not reload until one load
                // has worked.
                needRefresh = true;
                // A null list and an empty list both count as no data. Example: a response with
                // zero cards clears the adapter and shows the placeholder image.
                if (bankListBean.getBankCardList() != null && bankListBean.getBankCardList().size() != 0) {
                    adapter.setCards(bankListBean.getBankCardList());
                    mIvNoData.setVisibility(View.INVISIBLE);
                } else {
                    adapter.setCards(null);
                    mIvNoData.setVisibility(View.VISIBLE);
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
                // The refresh indicator is closed at once, before the new data arrives.
                mRecycler.refreshComplete();
                loadBankList();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    public ImageView mIvNoData;
    public XRecyclerView mRecycler;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.txt_bank_card));

    }

    /**
     * False until loadBankList first succeeds, and nothing sets it back to false.
     */
    public boolean needRefresh;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            loadBankList();
        }
    }

    public void onViewClicked(View view) {
        // Back and add are also gated by Util.checkClickInterval(), on top of the binding's debounce.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.bank_add_card:
                startActivity(new Intent(this, BankAddActivity.class));
                break;
        }
    }

    /**
     * On success it shows a toast and reloads the whole list rather than removing the row locally.
     * On error the list stays as it was.
     */
    public final void deleteBank(String cardID) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.deleteBank(this, cardID, new RxCallBack<BaseBean>() {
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
}
