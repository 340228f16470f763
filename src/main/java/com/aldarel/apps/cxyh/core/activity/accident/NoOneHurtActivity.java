/*
 * Guides the user through the no-one-hurt case for one service order. initData sets up the step
 * list and its click handling. initEvent loads the steps and the order's cancel flag for the
 * intent's SERVICE_ID. The remaining methods handle the buttons: cancelling the order after
 * confirmation, finishing via a confirmation dialog that opens MainActivity, calling the support
 * number, and taking photo evidence. The response callback in initEvent uses guideAdapter, so it
 * depends on initData having created the adapter before the response arrives.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.AccidentGuideAdapter;
import com.aldarel.apps.cxyh.bean.AnyOneHurtBean;
import com.aldarel.apps.cxyh.bean.CancelServiceOrderBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.TakePhotoEvidenceActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.help.CustomLinearLayoutManager;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CancelSuccessDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CompleteRiskDialog;
import com.aldarel.apps.cxyh.wediget.dialog.TTDialog;

import java.util.ArrayList;
import java.util.List;

public class NoOneHurtActivity extends BaseActivity {

    public TextView tvTitle;
    public MaxRecyclerView rvStep;
    public TextView btCancelOrder;
    public AccidentGuideAdapter guideAdapter;
    /**
     * The adapter's items point at this same list, so adding to it and calling
     * notifyDataSetChanged is how the screen updates.
     */
    public List<AnyOneHurtBean.ResultBean> resultList = new ArrayList<>();
    public CancelSuccessDialog cancelSuccessDialog;
    /**
     * Created lazily and shared by the step-click handler and callTT. Whichever runs last sets the
     * number shown.
     */
    public CallServiceDialog callServiceDialog;
    public String serviceId;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_one_hurt;
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("SERVICE_ID");
        }
        // Without a service id no request is made. The list stays empty and the cancel button
        // keeps its layout state.
        if (TextUtils.isEmpty(serviceId)) return;
        retrofitLoader.accidentGuideSomeOneHurt(this, "1", serviceId, new RxCallBack<AnyOneHurtBean>() {
            @Override
            public void onNext(AnyOneHurtBean bean) {
                // A canCancel of 0 greys out and disables the cancel button. Any other value, for
                // example 1, enables it in the main colour.
                if (bean.getCanCancel() == 0) {
                    btCancelOrder.setTextColor(getResources().getColor(R.color.color_cc));
                    btCancelOrder.setEnabled(false);
                } else {
                    btCancelOrder.setTextColor(getResources().getColor(R.color.main_color));
                    btCancelOrder.setEnabled(true);
                }
                List<AnyOneHurtBean.ResultBean> result = bean.getResult();
                // Results are appended rather than replacing the list, so a second successful load
                // would show the steps twice.
                resultList.addAll(result);
                guideAdapter.notifyDataSetChanged();
            }

            // On error nothing changes: the list stays empty and the cancel button keeps its
            // layout state.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.title_no_hurt_someone));
        // Steps are listed vertically with CustomLinearLayoutManager inside a MaxRecyclerView.
        rvStep.setLayoutManager(new CustomLinearLayoutManager(this));
        guideAdapter = new AccidentGuideAdapter();
        guideAdapter.items = resultList;
        guideAdapter.inflater = LayoutInflater.from(this);
        rvStep.setAdapter(guideAdapter);
        // For a step of type 1, its externalLink is shown as the phone number in the call dialog.
        // For type 2, only the link "uploadImage" opens the photo screen. Any other type or link
        // does nothing.
        guideAdapter.itemClickListener = bean -> {
            int type = bean.getType();
            String externalLink = bean.getExternalLink();
            if (type == 1) {
                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(this);
                }
                callServiceDialog.getPhoneTextView().setText(bean.getExternalLink());
                callServiceDialog.show();
            } else if (type == 2) {
                if (externalLink.equals("uploadImage")) {
                    Intent intent = new Intent(this, TakePhotoEvidenceActivity.class);
                    intent.putExtra("SERVICE_ID", serviceId);
                    startActivity(intent);
                }
            }
        };
    }

    public void back() {
        finish();
    }

    public void cancel() {
        // Without a service id the confirmation dialog is never shown, so there is nothing to
        // cancel.
        if (TextUtils.isEmpty(serviceId)) return;
        if (cancelSuccessDialog == null) {
            cancelSuccessDialog = new CancelSuccessDialog(this);
        }
        // The listener is replaced on each call, so confirming always cancels using the current
        // serviceId.
        cancelSuccessDialog.setOnSureListener(() -> {
            cancelOrder(serviceId);//调用取消接口
        });
        cancelSuccessDialog.show();
    }

    public void complete() {
        // A new dialog is built on every call. Its listener is attached right after show, before
        // the user can tap anything.
        CompleteRiskDialog completeRiskDialog = new CompleteRiskDialog(this);
        completeRiskDialog.show();
        completeRiskDialog.setSureOrCancelClickListener(new TTDialog.SureOrCancelClickListener() {
            @Override
            public void onSure() {
                MainActivity.startWithLoginType(NoOneHurtActivity.this, "LOGIN_FROM_ORDER_FRAGMENT");
            }
        });
    }

    public void callTT() {
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {

            @Override
            public void onNext(KeFuBean bean) {
                String tel = bean.getTel();
                // If the response has no number, no dialog appears.
                if (TextUtils.isEmpty(tel)) return;

                if (callServiceDialog == null) {
                    callServiceDialog = new CallServiceDialog(NoOneHurtActivity.this);
                }
                callServiceDialog.getPhoneTextView().setText(tel);
                callServiceDialog.show();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void cancelOrder(String serviceId) {
        // The indicator shown here is dismissed in both callbacks.
        showLoading();
        retrofitLoader.cancelServiceOrder(this, serviceId, new RxCallBack<CancelServiceOrderBean>() {
            @Override
            public void onNext(CancelServiceOrderBean bean) {
                dismissLoading();
                // On success the app moves to MainActivity with the order-fragment login type, and
                // this screen is finished so that back does not return to a cancelled order.
                MainActivity.startWithLoginType(NoOneHurtActivity.this, "LOGIN_FROM_ORDER_FRAGMENT");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the indicator is removed, and the user stays on this screen.
                dismissLoading();
            }
        });
    }

    public void photo() {
        // This opens the same screen that a type 2 "uploadImage" step opens from the list.
        Intent intent = new Intent(this, TakePhotoEvidenceActivity.class);
        intent.putExtra("SERVICE_ID", serviceId);
        startActivity(intent);
    }

}
