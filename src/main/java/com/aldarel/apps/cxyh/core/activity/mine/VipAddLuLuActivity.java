/*
 * Shows the member_level_2 screen, fills its list from the getMyVip request, and leads the user on
 * to a rights page or to purchase. initData sets up a pull-to-refresh list with
 * VipLevelTwoAdapter. initEvent reads the "type" and "add" extras and calls loadVip. loadVip runs
 * again on each pull-to-refresh and on each onResume once a load has succeeded. Each response is
 * kept in vipInfo, and onViewClicked reads it to choose the certificate screen, VipDeLuLuActivity
 * or the login screen. VipAddLuLuActivity_ViewBinding fills the view fields and attaches the click
 * handlers.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.adapter.VipLevelTwoAdapter;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.member.RightIntroductionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimpleDividerItemNoTopDecoration;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class VipAddLuLuActivity extends BaseActivity {
    public LinearLayout llBack;
    public TextView tvTitle;
    public XRecyclerView recycler;

    public VipLevelTwoAdapter adapter;
    /**
     * Sent unchanged to getMyVip; it is 0 when the starting intent has no "type" extra.
     */
    public int type;
    /**
     * Stays false until the first successful load, so onResume does not repeat the request that
     * initEvent started. After that, every return to this screen reloads.
     */
    public boolean needRefresh = false;
    /**
     * The latest getMyVip response. While it is null, onViewClicked sends even a logged-in user to
     * login.
     */
    public MyVipInfoBean vipInfo;

    // Taken from the "add" extra; when set, the status check no longer sends the user to the home page
    public boolean addMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_upgrade_vip_level_two;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.member_level_2));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new VipLevelTwoAdapter(this);
        recycler.addItemDecoration(new SimpleDividerItemNoTopDecoration(this, 2));
        recycler.setAdapter(adapter);
        // Only pull-to-refresh is used; load-more stays off, which is why onLoadMore is empty.
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(false);
        setRefreshListener();
    }

    @Override
    public void initEvent() {
        type = getIntent().getIntExtra("type", 0);
        addMode = getIntent().getBooleanExtra("add", false);
        loadVip();
    }

    public final void loadVip() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.getMyVip(this, type, new RxCallBack<MyVipInfoBean>() {
            @Override
            public void onNext(MyVipInfoBean myVipInfoBean) {
                dismissLoading();
                vipInfo = myVipInfoBean;
                // A member status of 2 sends the user to the home page and closes this screen,
                // unless the "add" extra was true. Either way, the rest of onNext still stores the
                // flag and fills the adapter.
                if (myVipInfoBean.getUser().getVipMemberStatus() == 2) {

                    if (!addMode){
                        MainActivity.startWithLoginType(VipAddLuLuActivity.this,
                                "LOGIN_FROM_HOME_FRAGMENT");
                        finish();
                    }
                }
                needRefresh = true;
                if (adapter != null) {
                    adapter.setData(myVipInfoBean);
                }
                // Stops the refresh header after both pulled and automatic loads; onError does the
                // same, so a failed request also ends the animation.
                recycler.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // A failure only hides the indicators; vipInfo and needRefresh keep their earlier
                // values, so the previous data stays usable.
                dismissLoading();
                recycler.refreshComplete();
            }
        });
    }

    public final void setRefreshListener() {
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadVip();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Util.checkClickInterval is a second throttle on top of the binding's debouncing listener.
     */
    public void llBack() {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload on the first resume, because initEvent's request has not set the flag
        // yet.
        if (needRefresh) {
            loadVip();
        }
    }

    public void onView() {
        if (!Util.checkClickInterval()) {
            return;
        }
        Intent intentRights = new Intent(this, RightIntroductionActivity.class);
        // Group id "15" picks this level's rights page; VipAddYiLuActivity passes "14".
        intentRights.putExtra("VIP_GROUP_ID", "15");
        startActivity(intentRights);
    }

    public void onViewClicked() {
        if (!Util.checkClickInterval()) {
            return;
        }
        // IS_LOGIN is read with a false default. A logged-out user, or one whose vipInfo has not
        // loaded yet, falls through to LoginAndRegisterActivity below.
        if ((boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get(AppConstants.IS_LOGIN,
                false)) {
            if (vipInfo != null) {
                // A certificate flag of 0 opens CertificateMyActivity with CompleteStatus 0. Any
                // other value sends price, card category id and available days to
                // VipDeLuLuActivity, which reads them back under the same AppConstants keys.
                if (vipInfo.getUser().getIsCertificateComplete() == 0) {
                    Intent intent = new Intent(this, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, VipDeLuLuActivity.class);
                    intent.putExtra(AppConstants.memberPrice,
                            vipInfo.getUser().getVipPrice());
                    intent.putExtra(AppConstants.memberId,
                            vipInfo.getUser().getCardCategoryId());
                    intent.putExtra(AppConstants.memberDate,
                            vipInfo.getUser().getAvailableDay());
                    startActivity(intent);
                }
                // Ends here once a logged-in user with loaded data has been routed, so the login
                // fallback is not also opened.
                return;
            }
        }
        LoginAndRegisterActivity.start(this, "LOGIN_FROM_TO_CURRENT");
    }
}
