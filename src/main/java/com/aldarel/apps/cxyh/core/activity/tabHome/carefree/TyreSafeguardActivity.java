/*
 * Shows a tyre-service page where a logged-in user picks one of three mutually exclusive items and
 * submits it to open the matching order or list screen. loadTyreOrder fetches a member status, a
 * top hint, a time flag and a fallback message, and keeps them in fields. onBindClick reads those
 * fields when items are tapped or submit is pressed. Item taps set selectedType and the matching
 * highlight. Submit needs a login, a member status of 5 or 7 and a chosen type, and a logged-out
 * user is sent to one-tap login.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.ServiceOrderWyBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.ServiceWyOrderActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.vip.VipWySpecialActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;

public class TyreSafeguardActivity extends BaseActivity {
    /**
     * Set when a load is owed or a response has arrived; onResume reloads while it is true and the
     * user is logged in, so after the first response every resume fetches again.
     */
    public boolean needLoad;
    /**
     * Stays 0 until a response arrives, so a submit before then falls to the membership dialog.
     */
    public int memberStatus;
    public String spreadText;
    /**
     * False until the response says otherwise, which keeps the third item locked and shows a toast
     * instead.
     */
    public boolean timeSatisfied;

    public TextView mTvTitle;
    public TextView mTvTopHint;
    public CheckBox mBtnCheckBt;
    public CheckBox mBtnCheckHtArtificial;
    public CheckBox mBtnCheckHtNature;
    public LinearLayout mLlItemBt;
    public LinearLayout mLlItemHtArtificial;
    public LinearLayout mLlItemHtNature;

    /**
     * 0 means nothing is chosen yet; 1, 2 and 3 stand for the three items and pick the branch
     * taken on submit.
     */
    public int selectedType;

    @Override
    public void initEvent() {
        // When logged out, the load is left to onResume after the user logs in.
        if (isLogin()) {
            loadTyreOrder();
        } else {
            needLoad = true;
        }
    }

    public final void loadTyreOrder() {
        showLoading();
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getTyreSupportsOrder(this, new RxCallBack<ServiceOrderWyBean>() {
            @Override
            public void onNext(ServiceOrderWyBean serviceOrderWyBean) {
                // Drops the response if the screen is closing, before any view is touched.
                if (isFinishing()) return;
                needLoad = true;
                dismissLoading();
                // A null body or data map returns early and leaves the earlier field values and
                // defaults as they were.
                if (serviceOrderWyBean == null) return;
                if (serviceOrderWyBean.getDataMap() == null) return;
                memberStatus = serviceOrderWyBean.getDataMap().getVipMemberStatus();
                // An empty hint keeps whatever text the layout already shows.
                if (!TextUtils.isEmpty(serviceOrderWyBean.getDataMap().getAcceptText()))
                    mTvTopHint.setText(serviceOrderWyBean.getDataMap().getAcceptText());
                timeSatisfied = serviceOrderWyBean.getDataMap().isCarefreeSatisfyTime();
                spreadText = serviceOrderWyBean.getDataMap().getSpreadText();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // Marks needLoad even on failure, so the next resume tries again.
                needLoad = true;
                dismissLoading();
            }
        });
    }

    /**
     * Shows the membership prompt at four fifths of the screen width. "No" closes it and "yes"
     * opens the membership page. The back key can cancel it but outside taps cannot.
     */
    @SuppressLint("CheckResult")
    public final void showVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_vip_tips, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Integer math on the screen width, e.g. 1080 px * 4 / 5 = 864 px, with the height
        // wrapping the content.
        int width = ScreenUtil.getScreenWidth(TyreSafeguardActivity.this) * 4 / 5;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = width; // 宽度
        lp.height = height; // 高度
        dialog.getWindow().setAttributes(lp);
        TextView tvNo = view.findViewById(R.id.tv_vip_no);
        TextView tvYes = view.findViewById(R.id.tv_vip_yes);
        TextView tvCheckBenefit = view.findViewById(R.id.tv_check_benefit);
        tvNo.setOnClickListener(v -> dialog.dismiss());
        tvYes.setOnClickListener(v -> {
            startActivity(new Intent(this, VipWySpecialActivity.class));
            dialog.dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from login or from any other screen once a load is owed.
        if (isLogin() && needLoad) loadTyreOrder();
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.tyre_safe));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tyre_safeguard;
    }

    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
            case R.id.submitView:
                if (isLogin()) {
                    // Only these two status values may order; any other value, including the
                    // default 0, opens the membership dialog.
                    if (memberStatus == 5 || memberStatus == 7) {
                        // With selectedType still 0 no case matches, and the tap does nothing.
                        switch (selectedType) {
                            case 1:
                                //补胎服务
                                Intent intent1 = new Intent(TyreSafeguardActivity.this, ServiceWyOrderActivity.class);
                                // Items 1 and 2 open the same order screen and differ only in the
                                // goods id and title they pass.
                                intent1.putExtra("service_goods_id", 81);
                                intent1.putExtra("service_title", "补胎服务");
                                startActivity(intent1);
                                break;
                            case 2:
                                //换胎服务(非自然磨损)
                                Intent intent2 = new Intent(TyreSafeguardActivity.this, ServiceWyOrderActivity.class);
                                intent2.putExtra("service_goods_id", 80);
                                intent2.putExtra("service_title", "换胎服务(非自然磨损)");
                                startActivity(intent2);
                                break;
                            case 3:
                                // Item 3 opens a service list instead, with type "5", the tyre
                                // flag and its own title.
                                Intent intent3 = new Intent(TyreSafeguardActivity.this, ServiceListActivity.class);
                                intent3.putExtra("type", "5");
                                intent3.putExtra("isTire", true);
                                intent3.putExtra("title", "换胎服务(自然磨损)");
                                startActivity(intent3);
                                break;
                        }
                    } else {
                        showVipDialog();
                    }
                } else {
                    // Logged-out users go to one-tap login; onResume then loads the data because
                    // needLoad is still true.
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
            case R.id.ll_item_bt:
                // Each item tap selects its own box and check box and clears the other two, so
                // only one item ever shows as chosen.
                selectedType = 1;
                mLlItemBt.setBackgroundResource(R.drawable.corner_item_select);
                mLlItemHtArtificial.setBackgroundResource(R.drawable.corner_item_unselect);
                mLlItemHtNature.setBackgroundResource(R.drawable.corner_item_unselect);
                mBtnCheckBt.setChecked(true);
                mBtnCheckHtArtificial.setChecked(false);
                mBtnCheckHtNature.setChecked(false);
                break;
            case R.id.ll_item_ht_artificial:
                selectedType = 2;
                mLlItemBt.setBackgroundResource(R.drawable.corner_item_unselect);
                mLlItemHtArtificial.setBackgroundResource(R.drawable.corner_item_select);
                mLlItemHtNature.setBackgroundResource(R.drawable.corner_item_unselect);
                mBtnCheckBt.setChecked(false);
                mBtnCheckHtArtificial.setChecked(true);
                mBtnCheckHtNature.setChecked(false);
                break;
            case R.id.ll_item_ht_nature:
                // Locked until the data reports the time rule met. It shows the server text, or a
                // built-in message if that is empty, and leaves the current choice unchanged.
                if (!timeSatisfied) {
                    if (!TextUtils.isEmpty(spreadText))
                        ToastUtil.showToastWithDuration(this, spreadText, ToastUtil.duration);
                    else
                        ToastUtil.showToastWithDuration(this, "成为无忧车主用户6个月后，方可享受此服务哦～", ToastUtil.duration);
                    break;
                }
                selectedType = 3;
                mLlItemBt.setBackgroundResource(R.drawable.corner_item_unselect);
                mLlItemHtArtificial.setBackgroundResource(R.drawable.corner_item_unselect);
                mLlItemHtNature.setBackgroundResource(R.drawable.corner_item_select);
                mBtnCheckBt.setChecked(false);
                mBtnCheckHtArtificial.setChecked(false);
                mBtnCheckHtNature.setChecked(true);
                break;
        }
    }

}
