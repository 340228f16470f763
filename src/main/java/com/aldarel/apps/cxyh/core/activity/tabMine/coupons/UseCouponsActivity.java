/*
 * Lets the user pick one usable coupon from a list and returns the choice to the calling screen.
 * initEvent reads the pay type, product category and preselected coupon number from the intent,
 * sets up the list with pull-to-refresh, and loads the kind of coupon that matches the pay type. A
 * refresh reloads the same kind. Each load hands the coupons and the preselected number to
 * UseCouponsPayAdapter and shows the empty-state view when the list is empty. Adapter selections
 * are stored through onCouponSelected, and onConfirm sends them back with RESULT_OK.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.UseAbleCouponsBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.SimplePaddingTopIndexItemDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class UseCouponsActivity extends BaseActivity implements UseCouponsPayAdapter.OnItemClickListener {
  /**
   * Intent extra keys. initEvent reads the first three, and onConfirm writes the last two into the
   * result.
   */
  static final String ARG_USE_COUPON_PAY_TYPE = "VipPay";
  static final String ARG_USE_COUPON_DCB_TYPE = "ProductCategory";
  static final String ARG_USE_COUPON_PAY_COUPONS = "SelCouponNum";
  static final String ARG_USE_COUPON_NUM = "couponNum";
  static final String ARG_USE_COUPON_PRICE = "couponPrice";

  public TextView mTvTitle;
  public XRecyclerView mRecycler;
  public RelativeLayout mIvNoData;

  public UseCouponsPayAdapter payAdapter;

  /**
   * Passed unchanged to the adapter with each loaded list.
   */
  public String selectedCouponNum; //已选优惠券

  /**
   * 1, 2 and 3 select the Wy, Dcb and Dragon loaders. 0 or any other value loads month coupons,
   * both here and on refresh.
   */
  public int payType;
  public String productCategory;
  /**
   * Set by onCouponSelected. They stay null and 0.0 until a coupon is picked.
   */
  public String couponNum;
  public double couponPrice;

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    mTvTitle.setText(getResources().getString(R.string.use_coupons_title));
  }

  @Override public void initEvent() {

    if (getIntent() != null) {
      // Defaults to 0 when the extra is absent, which leads to the month coupon loader.
      payType = getIntent().getIntExtra(ARG_USE_COUPON_PAY_TYPE,0);
      productCategory = getIntent().getStringExtra(ARG_USE_COUPON_DCB_TYPE);
      selectedCouponNum = getIntent().getStringExtra(ARG_USE_COUPON_PAY_COUPONS);
    }
    payAdapter = new UseCouponsPayAdapter(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecycler.setLayoutManager(layoutManager);
    mRecycler.setAdapter(payAdapter);
    payAdapter.setOnItemClickListener(this);
    mRecycler.addItemDecoration(new SimplePaddingTopIndexItemDecoration(10, 12));

    mRecycler.setPullRefreshEnabled(true);
    // Load-more is enabled, but onLoadMore only ends the loading state and sends no request.
    mRecycler.setLoadingMoreEnabled(true);
    setupLoadingListener();

    // This switch must match the one in setupLoadingListener so that a refresh reloads the same
    // kind of coupon.
    switch (payType) {
      case 1:
        loadWyCoupons();
        break;
      case 2:
        loadDcbCoupons();
        break;
      case 3:
        loadDragonCoupons();
        break;
      case 0:
      default:
        loadMonthCoupons();
        break;
    }
  }

  /**
   * The four loaders differ only in the RetrofitLoader call they make. retrofitLoader is created
   * on first use if it is still null.
   */
  public final void loadMonthCoupons() {
    if (retrofitLoader == null) {
      retrofitLoader = RetrofitLoader.getInstance();
    }
    retrofitLoader.getUsableMonthCoupons(this, new RxCallBack<UseAbleCouponsBean>() {
      @SuppressLint("SetTextI18n") @Override
      public void onNext(UseAbleCouponsBean useAbleCouponsBean) {
        // Skips view updates when the response arrives after the activity has started finishing.
        if (isFinishing()) return;
        // A null body returns without stopping the refresh or load-more indicators.
        if (useAbleCouponsBean == null) {
          return;
        }
        // A size of 0 shows the no-data view; any other size hides it.
        int size = useAbleCouponsBean.getUsableCoupons().size();
        payAdapter.setCoupons(useAbleCouponsBean.getUsableCoupons(), selectedCouponNum);
        mRecycler.refreshComplete();
        mIvNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        mRecycler.loadMoreComplete();
      }

      @Override
      public void onError(Throwable t) {
        if (isFinishing()) return;
        // On error the list keeps the coupons it already shows, and only the loading indicators
        // stop.
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
      }
    });
  }

  public final void loadDragonCoupons() {
    if(retrofitLoader == null){
      retrofitLoader = RetrofitLoader.getInstance();
    }
    retrofitLoader.getUsableDragonCoupons(this,new RxCallBack<UseAbleCouponsBean>() {
      @SuppressLint("SetTextI18n") @Override
      public void onNext(UseAbleCouponsBean useAbleCouponsBean) {
        if (isFinishing()) return;
        if (useAbleCouponsBean == null) {
          return;
        }
        int size = useAbleCouponsBean.getUsableCoupons().size();
        payAdapter.setCoupons(useAbleCouponsBean.getUsableCoupons(), selectedCouponNum);
        mRecycler.refreshComplete();
        mIvNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        mRecycler.loadMoreComplete();
      }

      @Override
      public void onError(Throwable t) {
        if (isFinishing()) return;
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
      }
    });
  }

  public final void loadDcbCoupons() {
    if (retrofitLoader == null) {
      retrofitLoader = RetrofitLoader.getInstance();
    }
    // Only this request sends productCategory, which is null if the intent did not carry it.
    retrofitLoader.getUsableDcbCoupons(this, productCategory, new RxCallBack<UseAbleCouponsBean>() {
      @SuppressLint("SetTextI18n") @Override
      public void onNext(UseAbleCouponsBean useAbleCouponsBean) {
        if (isFinishing()) return;
        if (useAbleCouponsBean == null) {
          return;
        }
        int size = useAbleCouponsBean.getUsableCoupons().size();
        payAdapter.setCoupons(useAbleCouponsBean.getUsableCoupons(), selectedCouponNum);
        mRecycler.refreshComplete();
        mIvNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        mRecycler.loadMoreComplete();
      }

      @Override
      public void onError(Throwable t) {
        if (isFinishing()) return;
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
      }
    });
  }

  public final void loadWyCoupons() {
    if (retrofitLoader == null) {
      retrofitLoader = RetrofitLoader.getInstance();
    }
    retrofitLoader.getUsableWyCoupons(this, new RxCallBack<UseAbleCouponsBean>() {
      @SuppressLint("SetTextI18n") @Override
      public void onNext(UseAbleCouponsBean useAbleCouponsBean) {
        if (isFinishing()) return;
        if (useAbleCouponsBean == null) {
          return;
        }
        int size = useAbleCouponsBean.getUsableCoupons().size();
        payAdapter.setCoupons(useAbleCouponsBean.getUsableCoupons(), selectedCouponNum);
        mRecycler.refreshComplete();
        mIvNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        mRecycler.loadMoreComplete();
      }

      @Override
      public void onError(Throwable t) {
        if (isFinishing()) return;
        mRecycler.refreshComplete();
        mRecycler.loadMoreComplete();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_use_coupons;
  }

  @Override public boolean useImmersionBar() {
    return false;
  }

  /**
   * Called from the back view. It finishes without setting a result, so the caller receives the
   * default RESULT_CANCELED.
   */
  public void onViewClicked() {
    finish();
  }

  /**
   * Returns whatever onCouponSelected last stored. With no selection these are null and 0.0.
   */
  public void onConfirm() {
    Intent intent = new Intent();
    intent.putExtra(ARG_USE_COUPON_NUM, couponNum);
    intent.putExtra(ARG_USE_COUPON_PRICE, couponPrice);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Registered with the adapter in initEvent. It only stores the choice, and onConfirm is what
   * sends it back.
   */
  @Override public void onCouponSelected(String couponNum, double couponPrice) {
    this.couponNum = couponNum;
    this.couponPrice = couponPrice;
  }

  public final void setupLoadingListener() {
    mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        switch (payType){
          case 1:
            loadWyCoupons();
            break;
          case 2:
            loadDcbCoupons();
            break;
          case 3:
            loadDragonCoupons();
            break;
          default:
          case 0:
            loadMonthCoupons();
            break;
        }
      }
      @Override public void onLoadMore() {
          mRecycler.loadMoreComplete();
      }
    });
  }
}
