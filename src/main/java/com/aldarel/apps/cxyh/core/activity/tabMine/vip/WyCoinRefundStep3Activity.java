/*
 * Shows the state of one coin refund request and lets the user cancel it. initEvent reads the
 * balance id and scheme type from the intent, requests the refund detail, and fills a grid with 15
 * fixed benefit tiles. When the detail arrives, showRefundStatus picks the hint, icon, colour and
 * label rows from the status code. Each label array is read by index inside a matching switch, so
 * the array order, the loop bound and the case numbers must stay in step. Submitting cancels the
 * request, posts an event and closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DetailRefundBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.WyRefundEquityBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 退币申请（第三步）
 */
public class WyCoinRefundStep3Activity extends BaseActivity {

    /**
     * These views, and the three colours below, are assigned by
     * WyCoinRefundStep3Activity_ViewBinding from the layout; they are null before binding and
     * after unbind.
     */
    public TextView tvTitle;
    public TextView tvTitleHint;
    public ImageView mVStatus;
    public TextView mTvStatus;
    /**
     * Visible only while the status is 1; every other handled status hides it.
     */
    public LinearLayout mLlStatus;
    /**
     * Holds one inflated label/value row for each field of the current status.
     */
    public LinearLayout mContainer;
    public MyGridView mGvMore;

    public int mGreen;
    public int mRed;
    public int mYel;

    /**
     * Identify the refund to load and cancel; schemeType 1 adds the reason row for status 1.
     */
    public int carefreeBalanceId;
    public int schemeType;

    /**
     * Tile captions for the benefit grid, paired by index with equityImages; each \n splits a
     * caption over two lines.
     */
    public String[] equityTitles = {
            "套餐内不限\n次优惠加油",
            "保险保障",
            "车辆维修",
            "车辆保养",
            "不限次洗车",
            "交通事故\n全流程代处理",
            "损失包赔",
            "超支补贴",
            "轮胎保障",
            "全天侯服务",
            "替缴车船税",
            "年检取送车",
            "兑换礼品",
            "增值收益",
            "结余归属"
    };

    /**
     * Row labels for status 1; label i is filled by case i of the matching switch, so reordering
     * labels without reordering cases pairs labels with the wrong values.
     */
    public String[] pendingLabels = {
            "退币原因：",
            "申请退币时间：",
            "退币编号：",
            "退币数量：",
            "退币方式：",
            "预计退币时间："
    };

    /**
     * Row labels for status 2, read by a loop of exactly 4 rows.
     */
    public String[] approvedLabels = {
            "退币数量：",
            "退币方式：",
            "审核通过时间：",
            "预计退币时间："
    };

    /**
     * Row labels for status 4, read by a loop of 3 rows.
     */
    public String[] paymentLabels = {
            "退币数量：",
            "退币方式：",
            "退币时间："
    };

    /**
     * Row labels for status 3; the last row shows the notes field as the failure reason.
     */
    public String[] failedLabels = {
            "退币数量：",
            "退币方式：",
            "退币时间：",
            "退币失败原因："
    };

    /**
     * Cleared at the start of initEquityList, so a repeated call does not append a second set.
     */
    public List<String> equityImages =  new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.wy_coin_refund_step3_layout;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        if (getIntent() != null) {
            // getIntExtra gives 0 for an absent key, and loadDetail still runs with that id.
            carefreeBalanceId = getIntent().getIntExtra("carefreeBalanceId", 0);
            schemeType = getIntent().getIntExtra("schemeType", 0);
        }
        // The detail request and the grid setup do not depend on each other; the grid is filled
        // even if the request fails.
        loadDetail(carefreeBalanceId);
        initEquityList();
    }

    /**
     * 取消退币
     * @param carefreeBalanceId
     */
    public final void cancelRefund(int carefreeBalanceId) {
        // The inherited loader is fetched from the singleton only on first use.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.cancelRefund(this, carefreeBalanceId, new RxCallBack<BaseBean>() {

            @Override
            public void onNext(BaseBean baseBean) {
                // A result that arrives after the screen started closing is dropped, so no UI work
                // is done on a finishing activity.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // Announces the cancellation on the default event bus before this screen closes.
                EventBus.getDefault().post(new MessageEvent(9988));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // Only an ApiException supplies a message to show; any other failure just hides
                // the loading indicator and leaves the screen open.
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    ToastUtil.showToastWithDuration(WyCoinRefundStep3Activity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Taps that Util.checkClickInterval rejects as too close to the previous one are ignored.
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.close_view:
                finish();
                break;
            case R.id.back_view:
                finish();
                break;
            // Cancels the refund shown here, using the id taken from the intent.
            case R.id.tv_submit:
                cancelRefund(carefreeBalanceId);
                break;
            default:
                break;
        }
    }

    /**
     * 退币详情
     * @param carefreeBalanceId
     */
    public final void loadDetail(int carefreeBalanceId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.detailRefund(this, carefreeBalanceId, new RxCallBack<DetailRefundBean>() {

            @Override
            public void onNext(DetailRefundBean b) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // A null detail leaves the layout in its initial state.
                if (b == null)
                    return;
                showRefundStatus(b);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                // A failed load only hides the loading indicator; nothing is shown and the request
                // is not retried.
                dismissLoading();
            }
        });
    }


    public final void initEquityList(){
        equityImages.clear();
        equityImages.add("https://images.example/icon/carefree/refund/icon_refuel.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_insure.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_keep.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_maintenance.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_wash.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_accident.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_loss.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_subsidy.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_tire.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_ervice.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_tax.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_inspect_annually.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_gift.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_income.png");
        equityImages.add("https://images.example/icon/carefree/refund/icon_balance.png");

        List<WyRefundEquityBean> equityBeans = new ArrayList<>();
        // The bound of 15 must not exceed the size of equityImages or equityTitles; each holds 15
        // now, and a shorter one throws an index exception.
        for (int i = 0; i < 15; i++){
            WyRefundEquityBean bean = new WyRefundEquityBean();
            bean.setImg(equityImages.get(i));
            bean.setTitle(equityTitles[i]);
            equityBeans.add(bean);
        }
        WyCoinRefundStep3Adapter equityAdapter = new WyCoinRefundStep3Adapter(WyCoinRefundStep3Activity.this, equityBeans);
        mGvMore.setAdapter(equityAdapter);
        mGvMore.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        // This tvTitle is the bound page title, not one of the row-local views of the same name in
        // showRefundStatus.
        tvTitle.setText(getResources().getString(R.string.refund_match));

    }

    public final void showRefundStatus(DetailRefundBean b) {
        // Status 1 builds the pending-review rows (six), 2 the approved rows (four), 3 the failed
        // rows (four) and 4 the paid rows (three); any other value leaves the views unchanged.
        int status = b.getStatus();
        switch (status) {
            case 1:
                tvTitleHint.setText("您的退币申请平台已收到，\n正在为您加急处理！");
                mVStatus.setImageResource(R.drawable.wy_ic_status_ing);
                mTvStatus.setText("平台审核中");
                mTvStatus.setTextColor(mYel);
                mLlStatus.setVisibility(View.VISIBLE);
                // Clearing first makes a repeated load replace the rows instead of adding to them.
                mContainer.removeAllViews();
                // For example, schemeType 2 produces five rows, starting with the application
                // time.
                for (int i = 0; i < 6; i++) {
                    // Inflated without a parent, so the root's layout attributes are not applied;
                    // mContainer gives the row default params on addView.
                    View view = View.inflate(this, R.layout.wy_coin_refund_item2, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    // the reason row is only shown for scheme type 1
                    if (schemeType == 1 || i != 0) {
                        tvTitle.setText(pendingLabels[i]);
                        switch (i) {
                            case 0:
                                // Each text field falls back to "-" when it is null or empty, so
                                // every row shows a value.
                                if (!TextUtils.isEmpty(b.getReason())) {
                                    tvContent.setText(b.getReason());
                                }else {
                                    tvContent.setText("-");
                                }
                                break;
                            case 1:
                                if (!TextUtils.isEmpty(b.getCreateTime())) {
                                    tvContent.setText(b.getCreateTime());
                                }else {
                                    tvContent.setText("-");
                                }
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(b.getAssociatedNo())) {
                                    tvContent.setText(b.getAssociatedNo());
                                }else {
                                    tvContent.setText("-");
                                }
                                break;
                            case 3:
                                // The amount is turned into a string by appending it to an empty
                                // string, passed through TTUtil.formatPrice, and given 个 as its
                                // unit.
                                tvContent.setText(String.format("%s个",TTUtil.formatPrice(b.getRefundAmount() + "")));
                                break;
                            case 4:
                                if (!TextUtils.isEmpty(b.getRefundType())) {
                                    tvContent.setText(b.getRefundType());
                                }else {
                                    tvContent.setText("-");
                                }
                                break;
                            case 5:
                                // The expected time is a fixed text of 7 working days, not a value
                                // from the server.
                                tvContent.setText("7个工作日内");
                                break;
                        }
                        mContainer.addView(view);
                    }
                }

                break;
            case 2:
                tvTitleHint.setText("您的退币申请平台已审核通过，\n正在为您加急安排打款！");
                mVStatus.setImageResource(R.drawable.wy_ic_status_ok);
                mTvStatus.setText("平台审核通过");
                mTvStatus.setTextColor(mGreen);
                mLlStatus.setVisibility(View.GONE);
                mContainer.removeAllViews();
                for (int i = 0; i < 4; i++) {
                    View view = View.inflate(this, R.layout.wy_coin_refund_item2, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);

                    tvTitle.setText(approvedLabels[i]);
                    switch (i) {
                        case 0:
                            tvContent.setText(String.format("%s个",TTUtil.formatPrice(b.getRefundAmount() + "")));
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(b.getRefundType())) {
                                tvContent.setText(b.getRefundType());
                            }else {
                                tvContent.setText("-");
                            }
                            break;
                        case 2:
                            // The approval-time row is filled from the check time field.
                            if (!TextUtils.isEmpty(b.getCheckTime())) {
                                tvContent.setText(b.getCheckTime());
                            }else {
                                tvContent.setText("-");
                            }
                            break;
                        case 3:
                            tvContent.setText("7个工作日内");
                            break;
                    }
                    mContainer.addView(view);
                }

                break;
            case 3:
                tvTitleHint.setText("您的无忧币退币申请失败，\n如有需要，请致电平台！");
                mVStatus.setImageResource(R.drawable.wy_ic_status_fail);
                mTvStatus.setText("退币失败");
                mTvStatus.setTextColor(mRed);
                mLlStatus.setVisibility(View.GONE);
                // Adds the amount, the method, the time (taken from the check time) and the
                // failure reason.
                for (int i = 0; i < 4; i++) {
                    View view = View.inflate(this, R.layout.wy_coin_refund_item2, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);

                    tvTitle.setText(failedLabels[i]);
                    switch (i) {
                        case 0:
                            tvContent.setText(String.format("%s个",TTUtil.formatPrice(b.getRefundAmount() + "")));
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(b.getRefundType())) {
                                tvContent.setText(b.getRefundType());
                            }else {
                                tvContent.setText("-");
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(b.getCheckTime())) {
                                tvContent.setText(b.getCheckTime());
                            }else {
                                tvContent.setText("-");
                            }
                            break;
                        case 3:
                            // The notes field fills the failure-reason row.
                            if (!TextUtils.isEmpty(b.getNotes())) {
                                tvContent.setText(b.getNotes());
                            }else {
                                tvContent.setText("-");
                            }
                            break;
                    }
                    mContainer.addView(view);
                }
                break;
            case 4:
                tvTitleHint.setText("您的无忧币已退还成功，\n祝您用车生活愉快！");
                mVStatus.setImageResource(R.drawable.wy_ic_status_ok);
                mTvStatus.setText("打款成功");
                mTvStatus.setTextColor(mGreen);
                mLlStatus.setVisibility(View.GONE);
                mContainer.removeAllViews();
                // Adds the amount, the method and the payment time.
                for (int i = 0; i < 3; i++) {
                    View view = View.inflate(this, R.layout.wy_coin_refund_item2, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);

                    tvTitle.setText(paymentLabels[i]);
                    switch (i) {
                        case 0:
                            tvContent.setText(String.format("%s个",TTUtil.formatPrice(b.getRefundAmount() + "")));
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(b.getRefundType())) {
                                tvContent.setText(b.getRefundType());
                            }else {
                                tvContent.setText("-");
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(b.getPaymentTime())) {
                                tvContent.setText(b.getPaymentTime());
                            }else {
                                tvContent.setText("-");
                            }
                            break;
                    }
                    mContainer.addView(view);
                }

                break;
            // An unknown status changes nothing, so the layout keeps what it showed before.
            default:
                break;
        }
    }
}
