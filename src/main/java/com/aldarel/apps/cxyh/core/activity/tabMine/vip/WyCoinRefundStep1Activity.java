/*
 * Shows the first refund screen for a coin balance. It reads the balance id and scheme type from
 * the launching intent, fetches deduction figures from the server and renders them as text. It
 * then either moves on to the reason screen or submits the refund directly. loadDeductInfo fills
 * the reason field, and onViewClicked checks that field before going on; an empty value sends the
 * user to a bank-card binding prompt instead. The needRefresh flag is set once any load answers,
 * and from then on onResume fetches again so the figures update when the user comes back from
 * another screen, such as bank binding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.DeductRefundBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo.BindBankActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class WyCoinRefundStep1Activity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_deduct)
    public TextView tvDeduct;
    @BindView(R.id.tv_all_sum)
    public TextView tvAllSum;
    @BindView(R.id.tv_rule_agreement)
    public TextView tvRuleAgreement;
    /**
     * Id of the balance being refunded. It comes from the "carefreeBalanceId" extra, is 0 when
     * that extra is absent, and is passed to every request and to the next screen.
     */
    private int balanceId;
    /**
     * Stays false until the first deduction request answers, with success or error. From then on
     * every onResume reloads the figures.
     */
    private boolean needRefresh;
    /**
     * Read from the "schemeType" extra and 0 when absent. Value 1 selects the three-line deduction
     * text and the route through the reason screen; any other value selects the two-line text and
     * a direct refund.
     */
    private int schemeType;
    /**
     * Refund type returned by the server. It stays null until a load succeeds with a deduct block,
     * and a null or blank value makes the next button show the bank-binding dialog instead of
     * proceeding.
     */
    private String reason;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wy_coin_refund_step1;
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
        // Underlines the agreement link text; anti-aliasing keeps the underlined glyphs smooth.
        tvRuleAgreement.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRuleAgreement.getPaint().setAntiAlias(true);
        loadDeductInfo(balanceId);
    }

    /**
     * Shows the loading indicator and requests deduction data for the given balance id. On success
     * it writes the deduction text, the refund total and the reason field. Callbacks that arrive
     * after the activity has started finishing are dropped.
     */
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
                // Set before the null checks, so even an empty response turns on reloading in
                // onResume.
                needRefresh = true;
                dismissLoading();
                if (response == null) {
                    return;
                }
                if (response.getDeduct() == null) {
                    return;
                }
                // With schemeType 1 the text gains a third line for subsidised interest. The used
                // token count and the subsidy each fill two placeholders because the deduction
                // equals the amount used. For example, useTtGoldNum 3 and subsidyPrice 12 print
                // "3" twice and "12" twice.
                if (schemeType == 1) {
                    tvDeduct.setText(String.format("已使用无忧币%s个\n已使用替替币%s个，将等额扣除无忧币%s个\n已补贴利息%s元，将等额扣除无忧币%s个",
                            TTUtil.formatPrice(response.getDeduct().getUseCarefreeNum() + ""),
                            TTUtil.formatPrice(response.getDeduct().getUseTtGoldNum() + ""),
                            TTUtil.formatPrice(response.getDeduct().getUseTtGoldNum() + ""),
                            TTUtil.formatPrice(response.getDeduct().getSubsidyPrice() + ""),
                            TTUtil.formatPrice(response.getDeduct().getSubsidyPrice() + "")
                    ));
                } else {
                    tvDeduct.setText(String.format("已使用无忧币%s个\n已使用替替币%s个，将等额扣除无忧币%s个",
                            TTUtil.formatPrice(response.getDeduct().getUseCarefreeNum() + ""),
                            TTUtil.formatPrice(response.getDeduct().getUseTtGoldNum() + ""),
                            TTUtil.formatPrice(response.getDeduct().getUseTtGoldNum() + "")));
                }
                // Builds a small HTML fragment so that only the refund amount appears in the
                // accent colour. The amount goes through formatPrice like the other figures.
                tvAllSum.setText(Html.fromHtml("总计可退还: <font color=\"#255AF5\">" + TTUtil.formatPrice(response.getDeduct().getRefundAmount() + "") + "</font>个无忧币"));

                reason = response.getDeduct().getRefundType();
            }

            @Override
            public void onError(Throwable ex) {
                if (isFinishing()) return;
                needRefresh = true;
                dismissLoading();
                // Only an ApiException carries a server message to show; any other error just
                // hides the loader.
                if (ex instanceof ApiException) {
                    ApiException apiException = (ApiException) ex;
                    ToastUtil.showToastWithDuration(WyCoinRefundStep1Activity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.close_view, R.id.btn_next, R.id.tv_rule_agreement})
    public void onViewClicked(View view) {
        // Clicks rejected by Util.checkClickInterval are dropped, in addition to the debouncing
        // listeners the binding class attaches.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.close_view:
                finish();
                break;
            case R.id.btn_next:
                // A missing refund type blocks both routes below and opens the bank-binding
                // prompt. TextUtils.isEmpty covers null and the empty string, and the trim check
                // catches values made only of whitespace.
                if (TextUtils.isEmpty(reason) || reason.trim().equals("")) {
                    showBindBankDialog();
                    return;
                }
                // Scheme 1 opens the reason screen with the same id and scheme and leaves this
                // screen open; other schemes submit at once.
                if (schemeType == 1) {
                    Intent intent = new Intent(WyCoinRefundStep1Activity.this, WyCoinRefundStep2Activity.class);
                    intent.putExtra("carefreeBalanceId", balanceId);
                    intent.putExtra("schemeType", schemeType);
                    startActivity(intent);
                } else {
                    applyRefund();
                }
                break;
            case R.id.tv_rule_agreement:
                // Opens the service agreement page in the in-app web activity, with the URL built
                // from the configured H5 base.
                Intent intent2 = new Intent(this, ActionActivity.class);
                intent2.putExtra("top_title", "服务协议");
                intent2.putExtra("isUrl", true);
                intent2.putExtra("isHide", false);
                intent2.putExtra("urls", ApiConfig.h5BaseUrl + "worryFreeOwner/serviceAgreement-grb");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Submits the refund for balanceId with a fixed reason text. On success it posts a
     * MessageEvent with code 9988 to EventBus, opens the result screen and finishes this screen.
     */
    public final void applyRefund() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        //申请退币请求:七天无理由
        retrofitLoader.applyRefund(this, balanceId, "七天无理由", new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean response) {
                if (isFinishing()) return;
                dismissLoading();
                EventBus.getDefault().post(new MessageEvent(9988));
                Intent intent = new Intent(WyCoinRefundStep1Activity.this, WyCoinRefundStep3Activity.class);
                intent.putExtra("carefreeBalanceId", balanceId);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable ex) {
                if (isFinishing()) return;
                dismissLoading();
                if (ex instanceof ApiException) {
                    ApiException apiException = (ApiException) ex;
                    ToastUtil.showToastWithDuration(WyCoinRefundStep1Activity.this,
                            apiException.getMsg(),
                            ToastUtil.duration);
                }
            }
        });
    }

    public final void showBindBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.teddybearDialog);
        View dialogView = View.inflate(this, R.layout.dialog_nomal_layout, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialogInstance = builder.create();
        // The back key can cancel the dialog, but a touch outside it does not.
        dialogInstance.setCanceledOnTouchOutside(false);
        dialogInstance.show();
        WindowManager.LayoutParams params = dialogInstance.getWindow().getAttributes();
        // The width is four fifths of the screen width in integer math, so 1080 px gives 864. The
        // attributes are applied after show().
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogInstance.getWindow().setAttributes(params);
        TextView tvCancel = dialogView.findViewById(R.id.close_view);
        TextView tvDetermine = dialogView.findViewById(R.id.btn_determine);
        TextView tvContent = dialogView.findViewById(R.id.tv_title);

        tvContent.setText("暂未绑定银行卡，是否前往绑定？");
        tvDetermine.setText("去绑定");

        tvCancel.setOnClickListener(v ->
                dialogInstance.dismiss()
        );
        // Confirm opens the bank-binding screen and closes the dialog. When the user returns,
        // onResume reloads the figures, so a new refund type can arrive.
        tvDetermine.setOnClickListener(v -> {
            startActivity(new Intent(this, BindBankActivity.class));
            dialogInstance.dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // No reload happens until the first request has answered and set the flag.
        if (needRefresh) {
            loadDeductInfo(balanceId);
        }
    }
}
