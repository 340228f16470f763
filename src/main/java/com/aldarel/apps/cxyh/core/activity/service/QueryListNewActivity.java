/*
 * Shows the traffic-violation result for one vehicle. initViews reads the vehicle details that the
 * launching screen passed as Intent extras and sets up an empty list, then calls loadQueryData.
 * loadQueryData sends the details to a remote query through RetrofitLoader. Its callback then
 * either fills a totals header and the list, or shows a no-data or error image. The view fields
 * are filled by QueryListNewActivity_ViewBinding.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.QueryListAdapter;
import com.aldarel.apps.cxyh.bean.QueryVioBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SrecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryListNewActivity extends BaseActivity {
    public QueryListAdapter adapter;
    /**
     * Filled in initViews from the extras "type", "carN", "carT", "vin" and "engN".
     * QueryVioActivity sends the plate prefix text, trimmed plate number, car-type code, VIN and
     * engine number under these keys.
     */
    public String carType;
    public String carNumber;
    public String carCode;
    public String vin;
    public String engineNumber;

    /**
     * Assigned by QueryListNewActivity_ViewBinding and set back to null by its unbind.
     */
    public TextView mTvTitle;
    public TextView mTvCarType;
    public TextView mTvCarNumber;
    public TextView mTvIllegalNum;
    public TextView mTvIllegalSum;
    public TextView mTvIllegalScore;
    public SrecyclerView mRecycler;
    public ImageView mIvNoData;
    public RelativeLayout mLayoutHeader;
    public TextView mTvQueryOld;
    public TextView mTvError;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // The title comes from a string resource given by its raw numeric id.
        mTvTitle.setText(getResources().getString(2131624341));
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_list_new;
    }

    @Override
    public void initViews() {
        // INVISIBLE hides the old-query link but keeps its space in the layout, unlike GONE.
        mTvQueryOld.setVisibility(View.INVISIBLE);
        carType = getIntent().getStringExtra("type");
        carNumber = getIntent().getStringExtra("carN");
        carCode = getIntent().getStringExtra("carT");
        vin = getIntent().getStringExtra("vin");
        engineNumber = getIntent().getStringExtra("engN");

        mTvCarType.setText(carType);
        mTvCarNumber.setText(carNumber);

        // The adapter starts with null data and a false flag, where QueryListOldActivity passes
        // true. Rows arrive later through setData in onNext.
        adapter = new QueryListAdapter(this, null, false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not start nested scrolls with a
        // scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);

        loadQueryData();
    }

    /**
     * carNumber, vin and engineNumber must be non-null, because replace is called on each of them.
     * Spaces are removed before sending. For example, carType "A" and carNumber "B 12 345" give
     * cph "AB12345".
     */
    public final void loadQueryData() {
        // retrofitLoader is inherited and is created lazily on the first query if it is unset.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps the keys in the order cph, cjh, fdj, cx.
        Map<String, Object> map = new LinkedHashMap<>();
        //(车牌类型+车牌号码)
        map.put("cph", carType + carNumber.replace(" ", ""));
        //车架号
        map.put("cjh", vin.replace(" ", ""));
        //发动机号
        map.put("fdj", engineNumber.replace(" ", ""));
        //车型
        map.put("cx", carCode);
        // RxCallBack delivers either onNext with the parsed QueryVioBean or onError with the
        // failure.
        retrofitLoader.getQueryVio(this, map, new RxCallBack<QueryVioBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onNext(QueryVioBean o) {
                // A non-empty list shows the header with the count (wzts), fine total (wzfkhj) and
                // points total (wzjfhj). Each is turned into text by appending an empty string. An
                // empty list only shows the no-data image and leaves the header untouched.
                if (o.getBreakRulesList().size() > 0) {
                    mLayoutHeader.setVisibility(View.VISIBLE);
                    mTvIllegalNum.setText(o.getWzts() + "");
                    mTvIllegalSum.setText(o.getWzfkhj() + "");
                    mTvIllegalScore.setText(o.getWzjfhj() + "");
                    adapter.setData(o.getBreakRulesList());
                } else {
                    mIvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the same image view is reused with the error picture. mTvError is
                // replaced only when the message is non-empty; otherwise its layout text stays.
                mIvNoData.setImageResource(R.mipmap.ic_query_error_old);
                if (!TextUtils.isEmpty(e.getMessage())) {
                    mTvError.setText(e.getMessage());
                }
                mIvNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The binding routes both the back icon and tv_query_old here. Only iv_back is handled, so a
     * click on tv_query_old has no effect. checkClickInterval drops clicks that come too soon
     * after the previous one.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
