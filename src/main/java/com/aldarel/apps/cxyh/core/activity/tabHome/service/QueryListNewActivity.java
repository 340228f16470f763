/*
 * Shows the violation query result for one vehicle. initEvent reads the type text, plate number,
 * type code, VIN and engine number from the Intent extras that QueryVioActivity sets, shows the
 * first two, attaches an empty QueryListAdapter to the list, and starts queryViolations. The
 * result is handled in an RxCallBack. A non-empty record list shows the totals header and fills
 * the adapter. An empty list or an error shows the no-data image instead.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.QueryListAdapter;
import com.aldarel.apps.cxyh.bean.QueryVioBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SrecyclerView;

import java.util.LinkedHashMap;

/**
 * 功能描述：查询结果
 */
public class QueryListNewActivity extends BaseActivity {

    /**
     * These are filled from the Intent in initEvent and read again in queryViolations to build the
     * request parameters.
     */
    public String carType;
    public String carNumber;
    public String carTypeCode;
    public String vin;
    public String engineNumber;
    public QueryListAdapter adapter;

    public TextView mTvTitle;
    public TextView mTvCarType;
    public TextView mTvCarNumber;
    public TextView mTvIllegalNum;
    public TextView mTvIllegalSum;
    public TextView mTvIllegalScore;
    public SrecyclerView mRecycler;
    public ImageView mIvNoData;
    public TextView mTvQueryOld;
    public TextView mTvError;
    public RelativeLayout mLayoutHeader;


    @Override
    public int getLayoutId() {
        return R.layout.activity_query_list_new_2;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.query_violation_title));
    }

    @Override
    public void initEvent() {
        // The link to the older records list is hidden on this screen.
        mTvQueryOld.setVisibility(View.INVISIBLE);
        carType = getIntent().getStringExtra("type");
        carNumber = getIntent().getStringExtra("carN");
        carTypeCode = getIntent().getStringExtra("carT");
        vin = getIntent().getStringExtra("vin");
        engineNumber = getIntent().getStringExtra("engN");

        mTvCarType.setText(carType);
        mTvCarNumber.setText(carNumber);

        // The list starts with no data and is filled only when the query returns records. The
        // third argument is false here, while QueryListOldActivity passes true.
        adapter = new QueryListAdapter(this, null, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setNestedScrollingEnabled(false);

        queryViolations();
    }

    /**
     * Only the back icon has a case. The interval check first drops rapid repeat clicks.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public final void queryViolations() {
        // Reuses the loader held by the base class and fetches the singleton only on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps the parameters in the insertion order below: cph, cjh, fdj, cx.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The plate value is the type text joined to the number with every space removed. For
        // example, "A" and "B 12 3" give "AB123". VIN and engine number have their spaces stripped
        // the same way.
        map.put("cph", carType + carNumber.replace(" ", ""));
        map.put("cjh", vin.replace(" ", ""));
        map.put("fdj", engineNumber.replace(" ", ""));
        map.put("cx", carTypeCode);

        retrofitLoader.getQueryVio(this, map, new RxCallBack<QueryVioBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(QueryVioBean t) {
                // The header and list appear only when at least one record came back. Otherwise
                // only the no-data image is made visible, and the header keeps whatever visibility
                // the layout gives it.
                if (t.getBreakRulesList().size() > 0) {
                    mLayoutHeader.setVisibility(View.VISIBLE);
                    // Appending "" turns each total into text, so a count of 3 shows as "3".
                    mTvIllegalNum.setText(t.getWzts() + ""); //违章处数
                    mTvIllegalSum.setText(t.getWzfkhj() + ""); //罚款合计
                    mTvIllegalScore.setText(t.getWzjfhj() + ""); //扣分合计

                    adapter.setData(t.getBreakRulesList());
                } else {
                    mIvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reuse the no-data image but switch it to the error icon. The message is
                // set only when non-empty, so otherwise the layout's own error text stays.
                mIvNoData.setImageResource(R.mipmap.ic_query_error);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    mTvError.setText(e.getMessage());
                }
                mIvNoData.setVisibility(View.VISIBLE);

            }
        });
    }
}
