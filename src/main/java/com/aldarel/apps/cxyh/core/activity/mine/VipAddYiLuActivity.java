/*
 * Shows the member_level_1 screen: getMyVip fills a list through VipLevelOneAdapter and a price
 * label, and the purchase button leads to certification, login or a BuyVipDialog. initEvent reads
 * the "type" extra and calls loadVip. loadVip runs again on pull-to-refresh and on each onResume
 * after the first success. vipInfo holds the latest response and feeds onViewClicked and both
 * dialog actions. Unlike VipAddLuLuActivity, the redirect home depends on the stored USER_VIP
 * value, not on the response.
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
import com.aldarel.apps.cxyh.adapter.VipLevelOneAdapter;
import com.aldarel.apps.cxyh.bean.MyVipInfoBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.login.loginandregister.LoginAndRegisterActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.member.RightIntroductionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.SimpleDividerItemNoTopDecoration;
import com.aldarel.apps.cxyh.wediget.dialog.BuyVipDialog;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

import java.text.DecimalFormat;

public class VipAddYiLuActivity extends BaseActivity {
    public LinearLayout llBack;
    public TextView tvTitle;
    public TextView tvPrice;
    public XRecyclerView recycler;

    public VipLevelOneAdapter adapter;
    /**
     * Sent unchanged to getMyVip; it is 0 when the intent has no "type" extra.
     */
    public int type;
    /**
     * Set only after a successful load, so the first onResume does not duplicate the request from
     * initEvent.
     */
    public boolean needRefresh = false;
    /**
     * Null until a response arrives. onViewClicked treats null like a logged-out user, and the
     * dialog actions read it when they are tapped.
     */
    public MyVipInfoBean vipInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_upgrade_vip;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.member_level_1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adapter = new VipLevelOneAdapter(this);
        recycler.addItemDecoration(new SimpleDividerItemNoTopDecoration(this, 2));
        recycler.setAdapter(adapter);
        // Pull-to-refresh calls loadVip through setRefreshListener; load-more is disabled, so
        // onLoadMore stays empty.
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(false);
        setRefreshListener();
    }

    @Override
    public void initEvent() {
        type = getIntent().getIntExtra("type", 0);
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

                needRefresh = true;
                // USER_VIP is read with a default of 0. A value of 1 or 2 opens the home page and
                // finishes this screen, yet the price and list below are still updated.
                int user_vip = (int) SpManager.getInstance(VipAddYiLuActivity.this).get("USER_VIP", 0);
                if (user_vip == 1 || user_vip == 2) {
                    MainActivity.startWithLoginType(VipAddYiLuActivity.this,
                            "LOGIN_FROM_HOME_FRAGMENT");
                    finish();
                }
                // A price of 0 leaves tvPrice with its layout text. Other prices are shown with
                // two decimals, so 12.5 becomes ¥12.50.
                if (myVipInfoBean.getUser().getVipPrice() != 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    tvPrice.setText("¥" + decimalFormat.format(myVipInfoBean.getUser().getVipPrice
                            ()));
                }
                if (adapter != null) {
                    adapter.updateGoodsList(myVipInfoBean);
                }
                recycler.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // A failure hides only the indicators; the earlier vipInfo and price stay on
                // screen.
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

    public void llBack() {
        if (!Util.checkClickInterval()) {
            return;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            loadVip();
        }
    }

    public void onView() {
        if (!Util.checkClickInterval()) {
            return;
        }
        Intent intentRights = new Intent(this, RightIntroductionActivity.class);
        // Group id "14" picks this level's rights page; VipAddLuLuActivity passes "15".
        intentRights.putExtra("VIP_GROUP_ID", "14");
        startActivity(intentRights);
    }

    public void onViewClicked() {
        if (!Util.checkClickInterval()) {
            return;
        }
        // IS_LOGIN defaults to false. A logged-out user, or one without loaded vipInfo, reaches
        // LoginAndRegisterActivity at the end.
        if ((boolean) SpManager.getInstance(TTCFApplication.instance.appContext).get(AppConstants.IS_LOGIN,
                false)) {
            if (vipInfo != null) {
                // A certificate flag of 0 opens CertificateMyActivity with CompleteStatus 0
                // instead of the purchase dialog.
                if (vipInfo.getUser().getIsCertificateComplete() == 0) {
                    Intent intent = new Intent(this, CertificateMyActivity.class);
                    intent.putExtra("CompleteStatus", 0);
                    startActivity(intent);
                } else {
                    // A new dialog is built on every allowed click. Its listeners read vipInfo at
                    // tap time, so they see any refresh that happened in between.
                    BuyVipDialog buyVipDialog = new BuyVipDialog(this);
                    // Action view: opens VipAddLuLuActivity with type 2, then closes both the
                    // dialog and this screen.
                    buyVipDialog.getActionView().setOnClickListener(v -> {
                        // Each dialog button has its own click-interval check, separate from the
                        // one that guards the purchase button.
                        if (!Util.checkClickInterval()) {
                            return;
                        }
                        Intent intent = new Intent(this, VipAddLuLuActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                        buyVipDialog.dismiss();
                        finish();
                    });
                    // Title view: opens BuyMemberActivity with price, card category id and
                    // available days under the AppConstants keys. Unlike the action path, this
                    // screen stays open.
                    buyVipDialog.getTitleView().setOnClickListener(v -> {
                        if (!Util.checkClickInterval()) {
                            return;
                        }
                        Intent intent = new Intent(this, BuyMemberActivity.class);
                        intent.putExtra(AppConstants.memberPrice,
                                vipInfo.getUser().getVipPrice());
                        intent.putExtra(AppConstants.memberId,
                                vipInfo.getUser().getCardCategoryId());
                        intent.putExtra(AppConstants.memberDate,
                                vipInfo.getUser().getAvailableDay());
                        startActivity(intent);
                        buyVipDialog.dismiss();
                    });
                    buyVipDialog.show();
                }
                // Stops here so a routed, logged-in user is not also sent to login.
                return;
            }
        }
        LoginAndRegisterActivity.start(this, "LOGIN_FROM_TO_CURRENT");
    }
}
