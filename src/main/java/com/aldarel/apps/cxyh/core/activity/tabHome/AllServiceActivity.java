/*
 * Shows every service item in two grids filled from one server request. The main list goes to the
 * upper grid through AllServiceTopAdapter, and the secondary list goes to the lower grid through
 * AllServiceBotAdapter. The three view fields are assigned by AllServiceActivity_ViewBinding, and
 * initData reads tvTitle, so binding has to happen before initData runs. initEvent starts the
 * request, and the callback builds new adapters for each response.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.ServiceGoodsAllBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import java.util.List;

public class AllServiceActivity extends BaseActivity {

    public TextView tvTitle;
    public MyGridView mGvHomeConvenience;
    public MyGridView mGvServiceConvenience;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_service;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar style, with dark icons, is applied directly here.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.home_service));
    }

    @Override
    public void initEvent() {
        loadServiceGoods();
    }

    public final void loadServiceGoods() {
        // retrofitLoader is an inherited field; it is fetched on first use and reused after that.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getServiceGoodsAll(this, new RxCallBack<ServiceGoodsAllBean>() {
            @Override
            public void onNext(ServiceGoodsAllBean data) {
                // The response can arrive after the screen has begun closing; the views are left
                // untouched in that case.
                if (isFinishing()) return;
                if (data == null) return;
                List<ServiceGoodsAllBean.ServiceGoodsBean> goods = data.getMainServiceGoodList();
                // The list is passed as it is; a null list gives the adapter zero rows, so that
                // grid shows nothing.
                AllServiceTopAdapter adapter = new AllServiceTopAdapter(AllServiceActivity.this, goods);
                mGvHomeConvenience.setAdapter(adapter);
                //服务
                List<ServiceGoodsAllBean.ServiceGoodsBean> nextGoods = data.getNextServiceGoodList();
                AllServiceBotAdapter botAdapter = new AllServiceBotAdapter(AllServiceActivity.this, nextGoods);
                mGvServiceConvenience.setAdapter(botAdapter);
            }

            // Failures are swallowed, so both grids simply stay empty.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The binding class wires this to the back area; closing the screen is all it does.
     */
    public void onViewClicked() {
        finish();
    }
}
