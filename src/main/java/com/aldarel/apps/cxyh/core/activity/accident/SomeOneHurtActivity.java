/*
 * Shows a list of guide steps loaded for one service and acts on the step the user taps. initData
 * builds the list's adapter around the shared stepList. initEvent then requests the steps for the
 * SERVICE_ID extra and appends them to that list. A tapped step either shows a dial dialog with
 * the step's number or opens the photo evidence screen. callTT fetches a phone number for the same
 * dialog, and complete returns to the main screen after confirmation.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.adapter.AccidentGuideAdapter;
import com.aldarel.apps.cxyh.bean.AnyOneHurtBean;
import com.aldarel.apps.cxyh.bean.KeFuBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.accident.TakePhotoEvidenceActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.dialog.CallServiceDialog;
import com.aldarel.apps.cxyh.wediget.dialog.CompleteRiskDialog;
import com.aldarel.apps.cxyh.wediget.dialog.TTDialog;

import java.util.ArrayList;
import java.util.List;

public class SomeOneHurtActivity extends BaseActivity {

    public TextView tvTitle;
    public MaxRecyclerView rvStep;

    /**
     * The adapter is given this same list object in initData. Appending to it in onNext therefore
     * changes what the adapter shows once notifyDataSetChanged runs.
     */
    public List<AnyOneHurtBean.ResultBean> stepList = new ArrayList<>();

    public AccidentGuideAdapter accidentGuideAdapter;
    public String serviceId;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null)
            serviceId = intent.getStringExtra("SERVICE_ID");
        //网络请求
        if (TextUtils.isEmpty(serviceId)) return;
        retrofitLoader.accidentGuideSomeOneHurt(this, "2", serviceId, new RxCallBack<AnyOneHurtBean>() {
            @Override
            public void onNext(AnyOneHurtBean bean) {
                List<AnyOneHurtBean.ResultBean> result = bean.getResult();
                // This relies on accidentGuideAdapter already having been created in initData.
                // Each response is appended to stepList rather than replacing it.
                stepList.addAll(result);
                accidentGuideAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.accident_guide_some_one_hurt_tip));
        //step
        rvStep.setLayoutManager(new LinearLayoutManager(this));
        accidentGuideAdapter = new AccidentGuideAdapter();
        accidentGuideAdapter.items = stepList;
        accidentGuideAdapter.inflater = LayoutInflater.from(this);
        rvStep.setAdapter(accidentGuideAdapter);
        accidentGuideAdapter.itemClickListener = new AccidentGuideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AnyOneHurtBean.ResultBean bean) {
                int type = bean.getType();
                String externalLink = bean.getExternalLink();
                // Type 1 treats externalLink as the phone number shown in the dialog. Type 2 acts
                // only when externalLink is "uploadImage", and forwards serviceId to the photo
                // screen. Any other type or link does nothing.
                if (type == 1) {
                    //电话 dial
                    if (callServiceDialog == null) {
                        callServiceDialog = new CallServiceDialog(SomeOneHurtActivity.this);
                    }
                    callServiceDialog.getPhoneTextView().setText(bean.getExternalLink());
                    callServiceDialog.show();
                } else if (type == 2) {
                    //链接 open
                    if (externalLink.equals("uploadImage")) {
                        Intent intent = new Intent(SomeOneHurtActivity.this, TakePhotoEvidenceActivity.class);
                        intent.putExtra("SERVICE_ID", serviceId);
                        startActivity(intent);
                    }
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_some_one_hurt;
    }

    /**
     * Created on first need and then reused, both for type 1 step clicks and for callTT.
     */
    public CallServiceDialog callServiceDialog;

    public void back() {
        this.finish();
    }

    public void callTT() {
        retrofitLoader.getKeFuMobile(this, new RxCallBack<KeFuBean>() {
            @Override
            public void onNext(KeFuBean bean) {
                String tel = bean.getTel();
                // If the server returns an empty number, no dialog is shown.
                if (TextUtils.isEmpty(tel)) return;
                if (callServiceDialog == null) callServiceDialog = new CallServiceDialog(SomeOneHurtActivity.this);
                callServiceDialog.getPhoneTextView().setText(tel);
                callServiceDialog.show();
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public void complete() {
        CompleteRiskDialog completeRiskDialog = new CompleteRiskDialog(this);
        completeRiskDialog.show();
        // Only onSure is overridden. Confirming opens MainActivity with the order-fragment login
        // type and then closes this screen.
        completeRiskDialog.setSureOrCancelClickListener(new TTDialog.SureOrCancelClickListener() {
            @Override
            public void onSure() {
                MainActivity.startWithLoginType(SomeOneHurtActivity.this, "LOGIN_FROM_ORDER_FRAGMENT");
                SomeOneHurtActivity.this.finish();
            }
        });
    }
}
