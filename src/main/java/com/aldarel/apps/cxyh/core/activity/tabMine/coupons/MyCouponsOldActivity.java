/*
 * Shows a paged list of past coupons fetched through RetrofitLoader, ten per page, with
 * pull-to-refresh and load-more on an XRecyclerView. initEvent sets up the list and its loading
 * listener, then requests page 1. The listener drives every later request and moves the page
 * counter, which responses and errors read back. Each response either replaces or extends the
 * shared items list, hands the whole list to the adapter again, and toggles the empty-state view
 * and the no-more flag.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CouponsOldBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimplePaddingItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsOldActivity extends BaseActivity {
  public TextView mTvTitle;
  public XRecyclerView mRecycler;
  public RelativeLayout mIvNoData;
  public CouponsOldAdapter adapter;

  /**
   * page is the last page asked for. totalPages is recomputed from every response and stops
   * onLoadMore once reached.
   */
  public int page=1,totalPages=0;
  /**
   * Shared by all loads: a refresh clears it, while the first load and each load-more append to
   * it.
   */
  public List<CouponsOldBean.ResultBean.ItemsBean> items=new ArrayList<>();

  @Override public int getLayoutId() {
    return R.layout.activity_my_coupons_old;
  }

  @Override public boolean useImmersionBar() {
    return false;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    String title=getResources().getString(R.string.history_coupons);
    mTvTitle.setText(title);
  }

  @Override public void initEvent() {
    adapter=new CouponsOldAdapter(this);
    LinearLayoutManager layoutManager=new LinearLayoutManager(this);
    mRecycler.setLayoutManager(layoutManager);
    mRecycler.setAdapter(adapter);
    mRecycler.addItemDecoration(
        new SimplePaddingItemDecoration(10, true));
    mRecycler.setPullRefreshEnabled(true);
    mRecycler.setLoadingMoreEnabled(true);

    setupLoadingListener();
    // The first load is neither a refresh nor a load-more, so its items are appended to the
    // still-empty list.
    loadCoupons(1, 10,false,false);
  }

  public final void loadCoupons(int page2, int everyCount, final boolean isRefresh,
      final boolean isLoadMore) {
    // The loader is created on first use and then reused for later requests.
    if (retrofitLoader == null) {
      retrofitLoader=RetrofitLoader.getInstance();
    }
    retrofitLoader.getHistoryCoupons(this, page2, everyCount,new RxCallBack<CouponsOldBean>(){
      @Override public void onNext(CouponsOldBean plateBean) {
        // The response can arrive after the screen has started closing; the views are left alone
        // in that case.
        if(isFinishing())return;
        int totalCount = plateBean.getResult().getTotalCount();
        // pages of 10 items, rounded up
        int pageCount=totalCount%10==0?(totalCount/10):((totalCount/10)+1);
        // For example, 25 items give 25/10 = 2 plus one partial page, so totalPages is 3, while 20
        // items give exactly 2.
        totalPages=pageCount;
        // Refresh replaces the list contents. Load-more appends to items and hands them to the
        // adapter again.
        if(isRefresh){
          if(items.size()>0){
            items.clear();
          }
          items.addAll(plateBean.getResult().getItems());
          adapter.setItems(items);
          mRecycler.refreshComplete();
        }else if(isLoadMore){
          items.addAll(plateBean.getResult().getItems());
          adapter.setItems(items);
        }else{
          items.addAll(plateBean.getResult().getItems());
          adapter.setItems(items);
        }

        // An empty result shows the no-data view and turns load-more off; any other result hides
        // it and re-enables load-more.
        if(totalCount==0){
          mIvNoData.setVisibility(View.VISIBLE);
          mRecycler.setLoadingMoreEnabled(false);
        }else{
          mIvNoData.setVisibility(View.GONE);
          mRecycler.setLoadingMoreEnabled(true);
          mRecycler.refreshComplete();
          // This reads the field page, not page2, so after a refresh or the first load a single
          // page of at most 10 items marks the list as complete.
          if(page==1&&totalCount<=10){
            mRecycler.setNoMore(true);
          }
        }
      }
      @Override public void onError(Throwable e) {
        // A failed load-more undoes the increment made in onLoadMore, so the same page is
        // requested next time. This runs before the finishing check so the counter stays in step
        // even then.
        if(isLoadMore)page--;
        if(isFinishing())return;
        mRecycler.refreshComplete();
      }
    });
  }

  public final void setupLoadingListener() {
    mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        // Resets the counter so the load-more that follows the refresh continues from page 2.
        page=1;
        loadCoupons(1, 10,true,false);
      }

      @Override public void onLoadMore() {
        // With totalPages 3, a load-more after page 3 only ends the spinner and sets no-more.
        // Before that, page goes up by one and that page is fetched as a load-more.
        if(page>=totalPages){
          mRecycler.refreshComplete();
          mRecycler.setNoMore(true);
        }else{
          page++;
          loadCoupons(page,10,false,true);
        }
      }
    });
  }

  /**
   * Bound only to the back view, so any accepted click closes the screen without checking which
   * view was clicked.
   */
  public void onViewClicked(View view) {
    // The click is ignored whenever Util.checkClickInterval returns false.
    if (!Util.checkClickInterval()) return;
    finish();
  }
}
