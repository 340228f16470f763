/*
 * Shows a renewal quote for a pre-stored plan, for either an enterprise (companyRenew true) or a
 * personal account, and turns the pay button into either a plan submission or a jump to a
 * fee-detail screen. initEvent reads the intent extras, picks which container to show, and starts
 * two independent requests. loadPreScheme caches the response in preScheme and fills the car and
 * price views; loadCardDetail fills the parallel mileage lists used by the picker. Paying and
 * changing mileage read the cached preScheme, and submissions and mileage changes call
 * loadPreScheme again so the views follow the server state. Each success callback returns early
 * once the activity is finishing.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.PreSchemeBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;

/**
 * 预存方案续费选择
 */
public class VipPreSchemeRenewActivity extends BaseActivity {
    @BindView(R.id.tv_car_type)
    public TextView mTvCarType;
    @BindView(R.id.tv_car_price)
    public TextView mTvCarPrice;
    @BindView(R.id.tv_car_mileage)
    public TextView mTvCarMileage;
    /**
     * The personal card: shown only when companyRenew is false, while mRlContainerC holds the
     * enterprise card and is shown only when it is true.
     */
    @BindView(R.id.rlContainerP)
    public RelativeLayout mRlContainerP;
    @BindView(R.id.rlContainerC)
    public RelativeLayout mRlContainerC;
    @BindView(R.id.cbWyYearAllP)
    public CheckBox mCbWyYearAllP;
    @BindView(R.id.cbWyYearAllC)
    public CheckBox mCbWyYearAllC;
    @BindView(R.id.tvWyYearAllP)
    public TextView mTvWyYearAllP;
    @BindView(R.id.tvAllBasePriceP1)
    public TextView mTvAllBasePrice1P;
    @BindView(R.id.tvYearTtGoldHintP)
    public TextView mTvYearTtGoldHintP;
    @BindView(R.id.tvEquityYearDateP)
    public TextView mTvEquityYearDateP;
    @BindView(R.id.tvYearTtGoldP)
    public TextView mTvYearTtGoldP;
    @BindView(R.id.tvWyYearAllC)
    public TextView mTvWyYearAllC;
    @BindView(R.id.tvAllBasePriceC1)
    public TextView mTvAllBasePrice1C;
    @BindView(R.id.tvYearTtGoldC)
    public TextView mTvYearTtGoldC;
    @BindView(R.id.tvTitle)
    public TextView mTvTitle;
    //公里数选择器
    public OptionsPickerView pickerView;
    /**
     * Set true after loadCardDetail receives a non-null mileage list and false when that request
     * fails; showMileagePicker does nothing while it is false.
     */
    public boolean mileageLoaded;
    //选择的方案
    public int schemeType;
    /**
     * Coupon data from the intent, forwarded to later screens only when couponNum is non-empty;
     * couponPrice defaults to 0 when the extra is absent.
     */
    public String couponNum;
    public double couponPrice;
    /**
     * Chooses the request type string ("CAREFREE_ENTERPRISE" or "CAREFREE_PERSON"), the visible
     * container and the fee screen opened by goToCheckFee.
     */
    public boolean companyRenew;
    /**
     * Parallel lists: index i of mileageParams is the label of the entry whose item sits at index
     * i of mileageItems, so one picker position indexes both.
     */
    public ArrayList<String> mileageParams = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> mileageItems = new ArrayList<>();
    /**
     * Null until the first non-null plan response arrives; while it is null the pay button does
     * nothing.
     */
    public PreSchemeBean preScheme;

    @Override
    public int getLayoutId() {
        return R.layout.vip_activity_pre_scheme_renew;
    }

    @Override
    public void initEvent() {
        // Scheme 1 is the default selection; setCheck also writes 1, and the pay handler branches
        // on this value for personal accounts.
        schemeType = 1;
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0);
            companyRenew = getIntent().getBooleanExtra("companyRenew", false);
        }


        // The enterprise and personal layouts are exclusive, so exactly one of the two cards is
        // visible.
        if (companyRenew) {
            mRlContainerP.setVisibility(View.GONE);
            mRlContainerC.setVisibility(View.VISIBLE);
        } else {
            mRlContainerP.setVisibility(View.VISIBLE);
            mRlContainerC.setVisibility(View.GONE);
        }
        // The two requests are independent and may finish in either order; only loadPreScheme
        // shows the loading indicator.
        loadPreScheme();
        loadCardDetail();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.preScheme_renew));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Dispatches clicks by view id: back closes, rule asks to reset the quote, the mileage text
     * opens the picker, and pay routes by account type, schemeType and plan status.
     */
    public void onBindClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rule:
                showResetDialog();
                break;
            case R.id.tv_car_mileage:
                showMileagePicker();
                break;
            case R.id.pay:
                // Pay is ignored until loadPreScheme has stored a plan.
                if (preScheme == null) return;
                // Enterprise renewals always open the fee detail with scheme 1, whatever
                // schemeType holds.
                if (companyRenew) {
                    if (preScheme.getCarefreeApplySubmit() != null)
                        goToCheckFee(preScheme.getCarefreeApplySubmit().getId(), 1);
                } else {
                    switch (schemeType) {
                        case 1:
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                goToCheckFee(preScheme.getCarefreeApplySubmit().getId(), 1);
                            }
                            break;
                        // Scheme 2 follows the numbered scheme's status: 0 submits it, 1 only
                        // shows the pending dialog, 2 opens the fee detail with scheme 2, and any
                        // other status does nothing. With no numbered scheme yet, it is submitted.
                        // Example: schemeType 2 with status 1 sends no request and just shows the
                        // dialog.
                        case 2:
                            if (preScheme.getCarefreeApplyNumberScheme() != null) {
                                switch (preScheme.getCarefreeApplyNumberScheme().getStatus()) {
                                    case 0://未提交
                                        if (preScheme.getCarefreeApplySubmit() != null) {
                                            submitScheme(preScheme.getCarefreeApplySubmit().getId(), 2);
                                        }
                                        break;
                                    case 1://已提交,待处理
                                        showSubmitSuccessDialog();
                                        break;
                                    case 2://处理完成
                                        if (preScheme.getCarefreeApplySubmit() != null) {
                                            goToCheckFee(preScheme.getCarefreeApplySubmit().getId(), 2);
                                        }
                                        break;
                                }
                            } else {
                                if (preScheme.getCarefreeApplySubmit() != null) {
                                    submitScheme(preScheme.getCarefreeApplySubmit().getId(), 2);
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 提交方案成功的弹窗
     */
    public final void showSubmitSuccessDialog() {
        //大的对话框
        AlertDialog.Builder builderBig = new AlertDialog.Builder(this, R.style.BigDialog);
        // Inflates the success layout into a dialog that is sized to four fifths of the screen
        // width after show(); integer math makes a 1080-pixel screen give 864.
        View viewBig = View.inflate(this, R.layout.dialog_renew_successs, null);
        builderBig.setCancelable(true);
        builderBig.setView(viewBig);
        final Dialog dialogBig = builderBig.create();
        // With cancelable true but canceled-on-touch-outside false, the back key closes the dialog
        // but taps outside it do not.
        dialogBig.setCanceledOnTouchOutside(false);
        dialogBig.show();
        WindowManager.LayoutParams params = dialogBig.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogBig.getWindow().setAttributes(params);

        TextView tvTitle, tvDescription, tvCommand;
        tvTitle = viewBig.findViewById(R.id.tvTitleDialog);
        tvDescription = viewBig.findViewById(R.id.tvDescriptionDialog);
        tvCommand = viewBig.findViewById(R.id.tvComCommand);
        tvTitle.setText("提交成功");
        tvDescription.setText("正快马加鞭为您生成续存方案!\n快速获取请致电400-555-0100");

        // The single button only dismisses; no request or reload is tied to it.
        tvCommand.setOnClickListener(
                v ->
                        dialogBig.dismiss());
    }

    /**
     * 重置的弹窗
     */
    public final void showResetDialog() {
        //大的对话框
        AlertDialog.Builder builderBig = new AlertDialog.Builder(this, R.style.BigDialog);
        // Confirmation step in front of resetScheme; the reset request is sent only from the
        // confirm button.
        View viewBig = View.inflate(this, R.layout.dialog_pre_scheme_cancel, null);
        builderBig.setCancelable(true);
        builderBig.setView(viewBig);
        final Dialog dialogBig = builderBig.create();
        dialogBig.setCanceledOnTouchOutside(false);
        dialogBig.show();
        WindowManager.LayoutParams params = dialogBig.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogBig.getWindow().setAttributes(params);

        TextView tvTitle, tvDescription, tvCancel, tvSure;
        tvTitle = viewBig.findViewById(R.id.tvTitleDialog);
        tvDescription = viewBig.findViewById(R.id.tvDescriptionDialog);
        tvCancel = viewBig.findViewById(R.id.tvDialogCancel);
        tvSure = viewBig.findViewById(R.id.tvComCommand);
        tvTitle.setText("确定重新报价？");
        tvDescription.setText("当前报价信息将重置，请谨慎操作");

        tvCancel.setOnClickListener(
                v ->
                        dialogBig.dismiss());
        // resetScheme is asynchronous, so the dialog closes at once, and the navigation happens
        // later when the reset succeeds.
        tvSure.setOnClickListener(v -> {
            resetScheme();
            dialogBig.dismiss();
        });

    }

    /**
     * Selects personal scheme 1: sets schemeType, highlights the personal card, shows its bonus
     * hint and checks its box, without changing the enterprise views.
     */
    public void setCheck(View view) {
        schemeType = 1;
        mRlContainerP.setBackgroundResource(R.drawable.shape_rectangle_pre_scheme);
        mTvYearTtGoldHintP.setVisibility(View.VISIBLE);
        mCbWyYearAllP.setChecked(true);
    }

    /**
     * Highlights the enterprise card and checks its box; schemeType is left untouched.
     */
    public void setRlContainer(View view) {
        mRlContainerC.setBackgroundResource(R.drawable.shape_rectangle_pre_enterprise);
        mCbWyYearAllC.setChecked(true);
    }

    /**
     * 获取预存信息
     */
    public final void loadPreScheme() {
        // retrofitLoader is fetched on first use; every request method repeats this check, so any
        // of them can run first.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The indicator is dismissed in both callbacks, except when the activity is already
        // finishing.
        showLoading();
        retrofitLoader.getPreScheme(this, companyRenew ? "CAREFREE_ENTERPRISE" : "CAREFREE_PERSON", new RxCallBack<PreSchemeBean>() {
            @Override
            public void onNext(PreSchemeBean preSchemeBean) {
                if (isFinishing()) return;
                dismissLoading();

                // A null response leaves the previous preScheme and all views unchanged.
                if (null == preSchemeBean) return;
                preScheme = preSchemeBean;

                //车信息
                if (preSchemeBean.getCarefreeApplySubmit() != null) {
                    // Empty strings are skipped, so those views keep whatever text they already
                    // show.
                    if(!TextUtils.isEmpty(preSchemeBean.getCarefreeApplySubmit().getCarModelVersion())){
                        mTvCarType.setText(preSchemeBean.getCarefreeApplySubmit().getCarModelVersion());
                    }
                    if(!TextUtils.isEmpty(preSchemeBean.getCarefreeApplySubmit().getPurchaseSection())){
                        mTvCarPrice.setText(preSchemeBean.getCarefreeApplySubmit().getPurchaseSection());
                    }
                    if(!TextUtils.isEmpty(preSchemeBean.getCarefreeApplySubmit().getMileageSection())){
                        mTvCarMileage.setText(preSchemeBean.getCarefreeApplySubmit().getMileageSection());
                    }
                }
                //预存方案信息
                if (companyRenew) {
                    if (preSchemeBean.getCarefreeApplySubmit() != null) {
                        // Values are turned into strings with "%s" before TTUtil.formatPrice,
                        // which takes a String.
                        String AllPrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplySubmit().getCustomPrice()));
                        mTvWyYearAllC.setText(AllPrice);

                        String basePrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplySubmit().getOriginalCardPrice()));
                        mTvAllBasePrice1C.setText(String.format("基础数：%s", basePrice));
                        // setFlags replaces the paint's flags entirely, leaving only
                        // strike-through and anti-aliasing, so the base price is drawn crossed
                        // out.
                        mTvAllBasePrice1C.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        // Appending "" turns the bonus value into a String before it is formatted.
                        mTvYearTtGoldC.setText(String.format("赠送%s个替替币", preSchemeBean.getCarefreeApplySubmit().getTtGold() + ""));
                    }
                } else {
                    // Personal values from the submitted application are written first and may be
                    // overwritten by the block below.
                    if (preSchemeBean.getCarefreeApplySubmit() != null) {
                        String AllPrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplySubmit().getCustomPrice()));
                        mTvWyYearAllP.setText(AllPrice);

                        String basePrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplySubmit().getOriginalCardPrice()));
                        mTvAllBasePrice1P.setText(String.format("基础数：%s", basePrice));
                        mTvAllBasePrice1P.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        mTvYearTtGoldP.setText(String.format("赠送%s个替替币", preSchemeBean.getCarefreeApplySubmit().getTtGold() + ""));
                    }
                    // A numbered scheme that is pending or done (status not 0) replaces the price,
                    // base price and bonus and also sets the validity days. Example: with status 0
                    // or no numbered scheme, the else branch writes the submitted values again.
                    if (preSchemeBean.getCarefreeApplyNumberScheme() != null
                            && preSchemeBean.getCarefreeApplyNumberScheme().getStatus() != 0) {//待处理或处理完成的方案
                        String AllPrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplyNumberScheme().getCustomPrice()));
                        mTvWyYearAllP.setText(AllPrice);

                        String basePrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplyNumberScheme().getOriginalCardPrice()));
                        mTvAllBasePrice1P.setText(String.format("基础数：%s", basePrice));
                        mTvAllBasePrice1P.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        mTvYearTtGoldP.setText(String.format("赠送%s个替替币", preSchemeBean.getCarefreeApplyNumberScheme().getTtGold() + ""));

                        mTvEquityYearDateP.setText(String.format("权益有效期：%d天", preSchemeBean.getCarefreeApplyNumberScheme().getValidity()));
                    } else if (preSchemeBean.getCarefreeApplySubmit() != null) {
                        String AllPrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplySubmit().getCustomPrice()));
                        mTvWyYearAllP.setText(AllPrice);

                        String basePrice = TTUtil.formatPrice(String.format("%s", preSchemeBean.getCarefreeApplySubmit().getOriginalCardPrice()));
                        mTvAllBasePrice1P.setText(String.format("基础数：%s", basePrice));
                        mTvAllBasePrice1P.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        mTvYearTtGoldP.setText(String.format("赠送%s个替替币", preSchemeBean.getCarefreeApplySubmit().getTtGold() + ""));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure only dismisses the indicator; the views keep their earlier content.
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    /**
     * 公里数列表
     */
    public final void loadCardDetail() {
        // Loads the mileage options without a loading indicator; the picker stays disabled until
        // this succeeds.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCardDetail(this, new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean carCardDetailBean) {
                if (isFinishing()) return;
                // A null response or null list returns before any change, so mileageLoaded keeps
                // its previous value.
                if (null == carCardDetailBean) return;

                //公里数
                if (null == carCardDetailBean.getMileageList()) return;
                // Both lists are cleared together so their indices stay aligned after refilling.
                mileageParams.clear();
                mileageItems.clear();
                if (carCardDetailBean.getMileageList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : carCardDetailBean.getMileageList()) {
                        mileageParams.add(item.getParam());
                    }
                }
                // Items are added in the same order as their labels, keeping index i matched in
                // both lists. An empty list still sets mileageLoaded, so the picker then opens
                // with no rows.
                mileageItems.addAll(carCardDetailBean.getMileageList());
                mileageLoaded = true;
            }

            @Override
            public void onError(Throwable e) {
                // A failed reload turns the picker off even if an earlier load had succeeded.
                mileageLoaded = false;
            }
        });
    }

    /**
     * 重置方案
     */
    public final void resetScheme() {
        // Resets the quote on the server, then opens VipUpCustomActivity to build a new one and
        // closes this screen.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.resetPreScheme(this, companyRenew ? "CAREFREE_ENTERPRISE" : "CAREFREE_PERSON", new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) return;
                // A null response leaves the user on this screen.
                if (null == baseBean) return;

                Intent intent = new Intent(VipPreSchemeRenewActivity.this, VipUpCustomActivity.class);
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                    intent.putExtra("couponPrice", couponPrice);
                }
                // "status" carries the account type, and "RenewStatus" marks the flow as a
                // renewal.
                intent.putExtra("status", companyRenew);
                intent.putExtra("RenewStatus", true);
                startActivity(intent);

                // finish() removes this screen, so it does not sit on the back stack behind the
                // new one.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException failures show a toast; other errors are silent.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemeRenewActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 弹出公里数选择框
     */
    public final void showMileagePicker() {
        // Builds a new picker on every call, but only after the mileage list has loaded.
        if (mileageLoaded) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String mileageNum = mileageParams.get(options1);
                // The label changes before the server answers; a successful change triggers
                // loadPreScheme, which writes the server's mileage text again.
                mTvCarMileage.setText(mileageNum);

                String mileageCode = mileageItems.get(options1).getId();
                //修改公里数
                if (preScheme != null) {
                    if (preScheme.getCarefreeApplySubmit() != null) {
                        modifyMileage(preScheme.getCarefreeApplySubmit().getId(), mileageCode);
                    }
                }
            })

                    .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                        TextView tvSubmit, tvCancel, tvCenter;
                        tvSubmit = v.findViewById(R.id.btnSubmit);
                        tvCancel = v.findViewById(R.id.btnCancel);
                        tvCenter = v.findViewById(R.id.tv_title);
                        tvCenter.setText("里程数");
                        tvSubmit.setOnClickListener(v1 -> {
                            // pickerView is read only when a button is tapped, after build() has
                            // assigned it below.
                            pickerView.returnData();
                            pickerView.dismiss();
                        });
                        tvCancel.setOnClickListener(v12 -> pickerView.dismiss());

                    })
                    .setDividerColor(Color.parseColor("#EFEFEF"))
                    .setContentTextSize(20)
                    .setItemVisibleCount(4)
                    .setLineSpacingMultiplier(2f)
                    .setSelectOptions(0, 0);

            pickerView = pickerBuilder.build();
            pickerView.setPicker(mileageParams);
            pickerView.show();
        }
    }

    /**
     * 跳转支付费用明细页
     */
    public final void goToCheckFee(int applyId, int scheme) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSchemePayDetail(this, applyId, scheme, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean carefreeCustomBean) {
                if (isFinishing()) return;
                if (null == carefreeCustomBean) return;
                // Without full-payment data no screen is opened.
                if (null == carefreeCustomBean.getFullPayment()) return;

                String basePrice = String.format("%s", carefreeCustomBean.getFullPayment().getOriginalCardPrice());
                String TtGold = String.format("%s", carefreeCustomBean.getFullPayment().getTtGold());
                Bundle bundle = new Bundle();
                bundle.putInt("applyId", applyId);
                // AllPrice is passed as the raw double, while the base price and bonus are passed
                // as strings formatted by TTUtil.formatPrice.
                bundle.putDouble("AllPrice", carefreeCustomBean.getFullPayment().getCustomPrice());
                bundle.putString("basePrice", TTUtil.formatPrice(basePrice));
                bundle.putString("ttGold", TTUtil.formatPrice(TtGold));
                // Installment data is optional; "insObj" and "insTtGold" are added only when it is
                // present.
                if (carefreeCustomBean.getInstallment() != null) {//分期
                    String InsTtGold = String.format("%s", carefreeCustomBean.getInstallment().getInstallmentTtGold());
                    bundle.putSerializable("insObj", carefreeCustomBean.getInstallment());
                    bundle.putString("insTtGold", TTUtil.formatPrice(InsTtGold));
                }
                bundle.putInt("SchemeType", scheme);
                // Validity is passed as a fixed 365 days.
                bundle.putInt("vipDate", 365);//天
                bundle.putBoolean("RenewStatus", true);
                if (!TextUtils.isEmpty(couponNum)) {
                    bundle.putString("couponNum", couponNum);
                    bundle.putDouble("couponPrice", couponPrice);
                }
                // The enterprise screen gets cardId "39", and the personal screen below gets "38".
                if (companyRenew) {//企业
                    bundle.putString("cardId", "39");
                    Intent intent = new Intent(VipPreSchemeRenewActivity.this, VipCheckFeeCompanyActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("cardId", "38");
                    // isTimes is false for scheme 1 and true for scheme 2; any other scheme leaves
                    // it unset.
                    switch (scheme) {
                        case 1:
                            bundle.putBoolean("isTimes", false);
                            break;
                        case 2:
                            bundle.putBoolean("isTimes", true);
                            break;
                    }

                    Intent intent = new Intent(VipPreSchemeRenewActivity.this, VipCheckFeePersonalActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemeRenewActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 提交方案
     */
    public final void submitScheme(int applyId, int scheme) {
        // Submits the plan for applyId; scheme 2 adds applyIdentify "NUMBER_SCHEME", and any other
        // scheme sends only applyId.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("applyId", applyId);
        if (scheme == 2) {
            params.put("applyIdentify", "NUMBER_SCHEME");
        }
        retrofitLoader.submitPreScheme(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) return;
                //重新加载
                loadPreScheme();
                showSubmitSuccessDialog();
            }

            // Submission failures are silent, and the screen stays as it was.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 修改公里数
     */
    public final void modifyMileage(int applyId, String paramCode) {
        // Sends the id of the chosen mileage item, not its display label, together with the
        // application id.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("applyId", applyId);
        params.put("mileageId", paramCode);
        retrofitLoader.PreSchemeModify(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // On success the plan is reloaded so the prices match the new mileage.
                if (isFinishing()) return;
                //重新加载
                loadPreScheme();
            }

            @Override
            public void onError(Throwable e) {
                // On an API error a toast is shown, and the mileage label keeps the picked value
                // because no reload happens.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemeRenewActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });

    }
}
