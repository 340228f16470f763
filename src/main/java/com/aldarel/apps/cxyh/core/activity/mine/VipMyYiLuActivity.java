/*
 * Shows the current user's membership for the type passed in the "type" extra, filling an expiry
 * line and a list adapter from one server reply. Pull-to-refresh sends the same request again.
 * initData sets up the list and its refresh listener, and initEvent reads the type and makes the
 * first request. The view fields are set from outside by the matching binding class. Click
 * handlers close the screen, open VipAddLuLuActivity with type 2, or open the rights introduction
 * for group "14".
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.VipMyAdapter;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.member.RightIntroductionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimpleDividerItemNoTopDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VipMyYiLuActivity extends BaseActivity {


    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public TextView tvTitle;
    public XRecyclerView recycler;
    public TextView date;

    public VipMyAdapter adapter;
    /**
     * Taken from the "type" extra with a default of 0. Every reload reuses it.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_complete_certificate_tip;
    }

    @Override
    public void initEvent() {
        type = getIntent().getIntExtra("type", 0);
        loadVipInfo();
    }

    /**
     * The loader is obtained lazily because the inherited field can still be null here. Success
     * and failure both hide the loading indicator and finish the refresh, so the pull-to-refresh
     * header never stays open.
     */
    public final void loadVipInfo() {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        showLoading();
        retrofitLoader.getMyVip(this, type, new RxCallBack<MyVipInfoBean>() {
            @Override
            public void onNext(MyVipInfoBean data) {
                dismissLoading();
                // The reply must contain a member object. Its end value gets a fixed suffix before
                // display.
                date.setText(data.getVipMember().getEnd() + " 到期");
                // If the adapter does not exist yet, only the date line is updated.
                if (adapter != null) {
                    adapter.setData(data);
                }
                recycler.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request leaves the date text and list unchanged.
                dismissLoading();
                recycler.refreshComplete();
            }
        });
    }

    public final void initListener() {
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadVipInfo();
            }

            // Intentionally empty: initData disables loading more, leaving only refresh.
            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.old_my_member_title));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new VipMyAdapter(this);
        recycler.addItemDecoration(new SimpleDividerItemNoTopDecoration(this, 2));
        recycler.setAdapter(adapter);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(false);
        initListener();
    }

    public void llBack() {
        // Each click handler does nothing when Util.checkClickInterval() returns false.
        if (!Util.checkClickInterval()) return;
        finish();
    }

    public void onViewClicked() {
        if (!Util.checkClickInterval()) return;
        Intent intent = new Intent(this, VipAddLuLuActivity.class);
        // The add screen receives type 2 as an int extra.
        intent.putExtra("type", 2);
        startActivity(intent);

    }

    public void onView() {
        if (!Util.checkClickInterval()) return;
        Intent intent = new Intent(this, RightIntroductionActivity.class);
        // The rights screen receives the group id as the string "14". The LuLu screen passes "15"
        // the same way.
        intent.putExtra("VIP_GROUP_ID", "14");
        startActivity(intent);
    }

}
