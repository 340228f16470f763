/*
 * Shows the second refund screen, where the user picks a reason before the refund is submitted. On
 * start it reads the balance id and scheme type from the intent and sets up a list that does not
 * scroll. It then loads the refundable amount, the refund type and the reason texts with the same
 * deduction request the first screen uses. Picking a list item calls onReasonSelected, which
 * stores the text. The next button requires that value; applyRefund then submits it and, on
 * success, opens the result screen and closes both this screen and the first step.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.AppManager;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DeductRefundBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.WyRefundReasonBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class WyCoinRefundStep2Activity extends BaseActivity implements WyCoinRefundStep2Adapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_item1_content)
    public TextView tvItem1Content;
    @BindView(R.id.tv_item2_content)
    public TextView tvItem2Content;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    private WyCoinRefundStep2Adapter adapter;
    /**
     * Text of the reason chosen in the list. It is null until onReasonSelected runs, and the next
     * button refuses to submit while it is empty.
     */
    private String reason;
    private int balanceId;
    private boolean needRefresh;
    private int schemeType;
    /**
     * Reason rows handed to the adapter; each successful load appends one row per server reason.
     */
    private List<WyRefundReasonBean> reasons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wy_coin_refund_step2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.tv_test_title1));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            balanceId = getIntent().getIntExtra("carefreeBalanceId", 0);
            schemeType = getIntent().getIntExtra("schemeType", 0);
        }
        adapter = new WyCoinRefundStep2Adapter(this);
        // Vertical scrolling is turned off on the layout manager and nested scrolling on the list,
        // so all rows are laid out and the list itself does not scroll.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The activity registers itself as the item listener and receives the chosen text through
        // onReasonSelected.
        adapter.setOnItemClickListener(this);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setAdapter(adapter);
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        loadDeductInfo(balanceId);
    }

    public final void loadDeductInfo(int id) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.deductRefund(this, id, new RxCallBack<DeductRefundBean>() {
            @Override
            public void onNext(DeductRefundBean response) {
                if (isFinishing()) {
                    return;
                }
                needRefresh = true;
                dismissLoading();
                if (response == null) {
                    return;
                }
                if (response.getDeduct() == null) {
                    return;
                }
                // The refund amount is formatted the same way as on the first screen and followed
                // by a unit character.
                tvItem1Content.setText(String.format("%s个", TTUtil.formatPrice(response.getDeduct().getRefundAmount() + "")));
                // The refund type label keeps its layout text when the server sends none.
                if (!TextUtils.isEmpty(response.getDeduct().getRefundType())) {
                    tvItem2Content.setText(response.getDeduct().getRefundType());
                }
                // With no reasons list, the amount labels are still filled but the adapter is left
                // untouched.
                if (response.getReasons() == null) {
                    return;
                }
                // Each server reason becomes a new WyRefundReasonBean that carries only its title,
                // so two reasons give two rows.
                int size = response.getReasons().size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        WyRefundReasonBean reasonBean = new WyRefundReasonBean();
                        reasonBean.setTitle(response.getReasons().get(i).getReason());
                        reasons.add(reasonBean);
                    }
                }
                adapter.setReasons(reasons);
            }

            @Override
            public void onError(Throwable ex) {
                if (isFinishing()) return;
                needRefresh = true;
                dismissLoading();
            }
        });
    }

    @Override
    public void onReasonSelected(String reason) {
        this.reason = reason;
    }

    @OnClick({R.id.btn_back, R.id.close_view, R.id.btn_next})
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Close also ends the first-step screen through AppManager, so the whole flow is
            // dismissed; back returns to the first step.
            case R.id.close_view:
                AppManager.getInstance().finishActivity(WyCoinRefundStep1Activity.class);
                finish();
                break;
            case R.id.btn_next:
                // Only emptiness is checked here; the text comes from the list as chosen.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showToastWithDuration(WyCoinRefundStep2Activity.this,
                            "请选择您的退币原因", ToastUtil.duration);
                    return;
                }
                applyRefund();
                break;
        }
    }

    /**
     * Submits the refund with the chosen reason. On success it posts MessageEvent 9988, opens the
     * result screen with the id and scheme type, then finishes the first step and this screen.
     * Errors show the server message only for an ApiException.
     */
    public final void applyRefund() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        //申请退币请求
        retrofitLoader.applyRefund(this, balanceId, reason, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean response) {
                if (isFinishing()) return;
                dismissLoading();
                EventBus.getDefault().post(new MessageEvent(9988));
                Intent intent = new Intent(WyCoinRefundStep2Activity.this, WyCoinRefundStep3Activity.class);
                intent.putExtra("carefreeBalanceId", balanceId);
                intent.putExtra("schemeType", schemeType);
                startActivity(intent);
                AppManager.getInstance().finishActivity(WyCoinRefundStep1Activity.class);
                finish();
            }

            @Override
            public void onError(Throwable ex) {
                if (isFinishing()) return;
                dismissLoading();
                if (ex instanceof ApiException) {
                    ApiException apiException = (ApiException) ex;
                    ToastUtil.showToastWithDuration(WyCoinRefundStep2Activity.this,
                            apiException.getMsg(),
                            ToastUtil.duration);
                }
            }
        });
    }
}
