/*
 * Runs the top-up screen shown once a member's chosen mileage is used up. initEvent reads wyStatus
 * from the "bundle" extra, picks the company or personal texts, and starts loadMileageList. That
 * call fills two index-aligned lists and sets mileageLoaded, which the mileage picker needs before
 * it will open. Picking a row stores selectedMileageId and calls loadCarefreeInfo, which sets
 * spreadPrice and updateCardNo and shows the price. The pay button needs a picked mileage and the
 * ticked checkbox. When wyStatus is 2 it calls submitReplenish; otherwise it opens
 * BuyRepairActivity with the price and card number.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarefreeUpdateInfoBean;
import com.aldarel.apps.cxyh.bean.UpdateMileageBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyRepairActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 无忧 - 补存
 */
public class VipCheckShiftUpActivity extends BaseActivity {

    // 无忧状态，2 为公司
    public int wyStatus;
    // 补存金额
    public TextView mTvMoney;
    // 有效期
    public TextView mTvVipDate;
    // 注解
    public TextView mTvExplain;
    // 补存差价
    public double spreadPrice;
    // 补存卡号
    public String updateCardNo;
    // 里程选择
    public TextView mTvSelMileage;
    /**
     * Row that holds the mileage field, made visible by initEvent whenever a bundle is present.
     */
    public LinearLayout mLlSelMileage;
    /**
     * Pay is refused while this box is unticked; its changes also reach onCheckedChanged through
     * the view binding.
     */
    public CheckBox mBtnCheck;
    // 里程选择框
    public OptionsPickerView pickerView;
    /**
     * Picker labels, kept index-aligned with mileageItems, so row i of the picker maps to
     * mileageItems.get(i).getId().
     */
    public ArrayList<String> mileageParams = new ArrayList<>();
    public List<UpdateMileageBean.ItemBean> mileageItems = new ArrayList<>();
    /**
     * Gates showMileagePicker: set true only after a list loads, and false again whenever loading
     * fails.
     */
    public boolean mileageLoaded = false;
    // 提交按钮
    public TextView mTvPay;
    // 公司账号复制栏
    public ConstraintLayout mLlCompanyCopy;

    /**
     * Null until a picker row is confirmed, and cleared again when the price request fails; tv_pay
     * refuses to proceed while it is empty.
     */
    public String selectedMileageId;

    /**
     * Layout whose views VipCheckShiftUpActivity_ViewBinding looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_check_shift_up;
    }

    /**
     * Filled by the view binding from a color resource, and applied to the mileage text once a
     * value is picked.
     */
    public int mBlack1c1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Without an intent or a "bundle" extra nothing is set up: the layout keeps its defaults and
     * no mileage request is sent.
     */
    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // A missing key gives 0, which takes the personal branch below.
                wyStatus = bundle.getInt("WyStatus", 0);
                bundle.getString("cardId");
                // Company accounts show the account-copy panel and its instructions, and the pay
                // button says replenish instead of next.
                if (wyStatus == 2) {
                    mLlCompanyCopy.setVisibility(View.VISIBLE);
                    mTvStep1Title.setText("年养车开支补存至平台专用受控账户：");
                    mTvStep1InputHint.setText("*  补存时请备注车牌号码及注册手机号码");
                    mTvCompanyHint.setText("补存后一个工作日内权益生效，如有问题\n请致电400-000-0000");
                    mLlCompanyCopy.setBackgroundResource(R.mipmap.ic_check_money_company_copy_bg);
                    mBtnCarefree.setText(getResources().getString(R.string.btn_company_copy));
                    mTvPay.setText(getResources().getString(R.string.btn_replenish));
                } else {
                    mLlCompanyCopy.setVisibility(View.GONE);
                    mBtnCarefree.setText(getResources().getString(R.string.btn_carefree_personal));
                    mTvPay.setText(getResources().getString(R.string.btn_next));
                }
                mTvTitleTop.setText("由于您爱车的自选里程数已使用完毕");
                mTvTitleDetail.setText("请及时补存无忧币");
                mTvHint2.setText("您需要补存");
                mTvHint3.setText("如您不补存，加油权益将被暂停");
                mTvVipDate.setText("—");
                // Colors only the second "•" in the explanation text white; see
                // buildHighlightText.
                mTvExplain.setText(buildHighlightText(getResources().getString(R.string.vip_check_shift_up_sub_title_02),
                        "•", 2, Color.WHITE));
                mTvMoney.setText("0");
                mLlSelMileage.setVisibility(View.VISIBLE);
                // Starts the list request; until it succeeds, tapping the mileage field does
                // nothing.
                loadMileageList();
            }
        }
    }

    /**
     * Fetches the mileage options. On success both lists are cleared and refilled from the same
     * response, so their indexes stay aligned.
     */
    public final void loadMileageList() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getUpdateMileageList(VipCheckShiftUpActivity.this, new RxCallBack<UpdateMileageBean>() {
            @Override
            public void onNext(UpdateMileageBean bean) {
                // Responses that arrive after finishing are dropped, and a null bean or null list
                // leaves the previous lists and flag untouched.
                if (isFinishing())
                    return;
                if (bean == null)
                    return;
                if (bean.getMileageList() == null)
                    return;
                mileageParams.clear();
                mileageItems.clear();
                if (bean.getMileageList().size() > 0) {
                    for (UpdateMileageBean.ItemBean item : bean.getMileageList()) {
                        mileageParams.add(item.getParam());
                    }
                }
                // An empty list still sets mileageLoaded, so the picker then opens with no rows.
                mileageItems.addAll(bean.getMileageList());
                mileageLoaded = true;
            }

            @Override
            public void onError(Throwable e) {
                // The flag is cleared before the finishing check, so a failed reload disables the
                // picker either way. Error code 30151 opens the blocking full-mileage dialog,
                // other ApiExceptions show their message, and any other error is silent.
                mileageLoaded = false;
                if (isFinishing())
                    return;
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    if (exception.getErrorCode() == 30151) {
                        showMileageFullDialog();
                    } else {
                        ToastUtil.showToastWithDuration(VipCheckShiftUpActivity.this, exception.getMsg(), ToastUtil.duration);
                    }
                }
            }
        });
    }

    /**
     * Quotes the top-up for selectedMileageId. It runs after every confirmed pick, so each
     * response overwrites spreadPrice and updateCardNo.
     */
    public final void loadCarefreeInfo() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getUpdateCarefreeInfo(VipCheckShiftUpActivity.this, selectedMileageId, new RxCallBack<CarefreeUpdateInfoBean>() {
            @Override
            public void onNext(CarefreeUpdateInfoBean bean) {
                if (bean == null)
                    return;
                spreadPrice = bean.getSpreadPrice();
                updateCardNo = bean.getUpdateCardNo();
                // A zero spread price shows "0". For example, 99.5 becomes "99.5" before it goes to
                // TTUtil.formatPrice.
                if (spreadPrice != 0) {
                    // 更新价格
                    String price = String.format("%s", spreadPrice);
                    mTvMoney.setText(TTUtil.formatPrice(price));
                } else {
                    mTvMoney.setText("0");
                }
                // The day count fills a %d slot, so an expire day of 30 puts 30 into the
                // remaining-days text.
                mTvVipDate.setText(String.format("有效期还剩%d天", bean.getExpireDay()));
            }

            // On failure, the price, card number and selection are cleared, so pay asks for a
            // mileage again.
            @Override
            public void onError(Throwable e) {
                spreadPrice = 0;
                updateCardNo = null;
                selectedMileageId = null;
                if (isFinishing())
                    return;
                mTvMoney.setText("0");
            }
        });
    }

    /**
     * Hides the keyboard, then opens the picker only if the list has loaded. A new picker is built
     * on each call and stored in pickerView, which the custom buttons read.
     */
    public final void showMileagePicker() {
        // 隐藏输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvSelMileage.getWindowToken(), 0);
        if (mileageLoaded) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v)
                    -> {
                // The index is checked against both lists, so a stale row index cannot read past
                // either one.
                if (options1 < 0 || options1 >= mileageItems.size() || options1 >= mileageParams.size())
                    return;
                String text = mileageParams.get(options1);
                mTvSelMileage.setText(String.format("提档%s", text));
                mTvSelMileage.setTextColor(mBlack1c1);
                selectedMileageId = mileageItems.get(options1).getId();
                // Each confirmed pick sends a fresh price request.
                loadCarefreeInfo();
            });

            // The custom layout replaces the default buttons. OK calls returnData, which runs the
            // selection callback above, then dismisses; Cancel only dismisses.
            pickerBuilder.setLayoutRes(R.layout.pickerview_city, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvOk = v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = v.findViewById(R.id.btn_cancel);
                    final TextView title = v.findViewById(R.id.tv_picker_title);
                    title.setText("里程数");
                    tvOk.setOnClickListener(v1 -> {
                        pickerView.returnData();
                        pickerView.dismiss();
                    });

                    ivCancel.setOnClickListener(v12 -> pickerView.dismiss());
                }
            });
            pickerBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            pickerBuilder.setContentTextSize(20);
            pickerBuilder.setItemVisibleCount(4);
            pickerBuilder.setLineSpacingMultiplier(2.0f);
            // The first row is preselected each time the picker opens.
            pickerBuilder.setSelectOptions(0, 0);

            // Must be assigned before either button is tapped, since their listeners read this
            // field rather than a local.
            pickerView = pickerBuilder.build();
            pickerView.setPicker(mileageParams);
            pickerView.show();
        }
    }

    /**
     * Blocking dialog: back presses and outside taps are off. Its only exit is the positive
     * button, which opens the main screen and finishes this one.
     */
    public final void showMileageFullDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VipCheckShiftUpActivity.this, R.style.dialog);
        final View dialog_view = View.inflate(VipCheckShiftUpActivity.this, R.layout.pmt_dialog_view, null);
        builder.setCancelable(false);
        builder.setView(dialog_view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Sized after show(): 4/5 of the screen width, so a 1080 px wide screen gives 864 px, with
        // wrap-content height.
        params.width = ScreenUtil.getScreenWidth(VipCheckShiftUpActivity.this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvDialogTitle = dialog_view.findViewById(R.id.tv_title);
        TextView tvDialogMessage = dialog_view.findViewById(R.id.tv_dialog_message);
        TextView tvDialogPositive = dialog_view.findViewById(R.id.tv_dialog_positive);
        tvDialogTitle.setText("您爱车的自选里程数已达最高值");
        tvDialogMessage.setText("无法进行补存操作，\n如有问题请联系客服");
        tvDialogPositive.setOnClickListener(view -> {
            MainActivity.startWithLoginType(VipCheckShiftUpActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
            finish();
            dialog.dismiss();
        });
    }

    /**
     * Same layout, sizing and exit as the full-mileage dialog, shown after a company submission
     * succeeds.
     */
    public final void showSubmitSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VipCheckShiftUpActivity.this, R.style.dialog);
        final View dialog_view = View.inflate(VipCheckShiftUpActivity.this, R.layout.pmt_dialog_view, null);
        builder.setCancelable(false);
        builder.setView(dialog_view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(VipCheckShiftUpActivity.this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvDialogTitle = dialog_view.findViewById(R.id.tv_title);
        TextView tvDialogMessage = dialog_view.findViewById(R.id.tv_dialog_message);
        TextView tvDialogPositive = dialog_view.findViewById(R.id.tv_dialog_positive);
        tvDialogTitle.setText("提交成功");
        tvDialogMessage.setText("已收到您的补存订单，\n平台会第一时间与您联系");
        tvDialogPositive.setOnClickListener(view -> {
            MainActivity.startWithLoginType(VipCheckShiftUpActivity.this, "LOGIN_FROM_HOME_FRAGMENT");
            finish();
            dialog.dismiss();
        });
    }

    /**
     * 将 content 中第 count 处 keyword 设为 color 颜色
     */
    public static CharSequence buildHighlightText(String content, String keyword, int count, @ColorInt int color) {
        // Null or empty content returns an empty string before any matching.
        if (TextUtils.isEmpty(content))
            return "";
        SpannableStringBuilder s = new SpannableStringBuilder(content);
        if (content.contains(keyword)) {
            // Scans one character at a time with case-sensitive matching, and colors only the
            // count-th match. For "a•b•c" with "•" and count 2, the match at 1 makes num 1 and the
            // match at 3 gets the span 3–4. A count of 0 or more than the number of matches colors
            // nothing.
            int index = 0, num = 0;
            while (index < content.length()) {
                if (content.regionMatches(false, index, keyword, 0, keyword.length())) {
                    if (num + 1 == count) {
                        s.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    num++;
                }
                index++;
            }
        }
        return s;
    }

    public void onViewClicked(View view) {
        // Clicks that arrive too soon after the last one are ignored for every branch.
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.tv_pay:
                // Checks run in order: a picked mileage, then the ticked box, then the account
                // type.
                if (TextUtils.isEmpty(selectedMileageId)) {
                    ToastUtil.showToastWithDuration(this, getResources().getString(R.string.input_mileage_all_tips), ToastUtil.duration);
                    return;
                }
                if (!mBtnCheck.isChecked()) {
                    ToastUtil.showToastWithDuration(this, getResources().getString(R.string.check_carefree_us_replenish), ToastUtil.duration);
                    return;
                }
                if (wyStatus == 2) {
                    // A company account with no card number from the price request returns without
                    // a message.
                    if (TextUtils.isEmpty(updateCardNo))
                        return;
                    submitReplenish(updateCardNo);
                } else {
                    // Personal accounts go on to BuyRepairActivity with the quoted price and card
                    // number; this screen stays open under it.
                    Intent intentNext = new Intent(VipCheckShiftUpActivity.this, BuyRepairActivity.class);
                    intentNext.putExtra(AppConstants.memberPrice, spreadPrice);
                    intentNext.putExtra(AppConstants.memberRepair, updateCardNo);
                    startActivity(intentNext);
                }
                break;
            case R.id.back_view:
                finish();
                break;
            case R.id.btn_copy:
                TTUtil.copyToClipboard(this, getResources().getString(R.string.company_account));
                ToastUtil.showToastWithDuration(this, "复制成功！", ToastUtil.duration);
                break;
            case R.id.btn_carefree:
                Intent intent = new Intent(this, ActionActivity.class);
                intent.putExtra("top_title", "服务协议");
                intent.putExtra("isUrl", true);
                intent.putExtra("isHide", false);
                // The agreement page path differs by account type: company accounts (status 2) get
                // one page and all others the personal one.
                if (wyStatus == 2) {
                    intent.putExtra("urls", ApiConfig.h5BaseUrl + "worryFreeOwner/serviceAgreement-qyb");
                } else {
                    intent.putExtra("urls", ApiConfig.h5BaseUrl + "worryFreeOwner/serviceAgreement-grb");
                }
                startActivity(intent);
                break;
            case R.id.tv_sel_mileage:
                showMileagePicker();
                break;
        }
    }

    /**
     * Only changes the pay button's look; the click handler still checks mBtnCheck itself.
     */
    public void onCheckedChanged(boolean isChecked) {
        mTvPay.setBackgroundResource(isChecked ? R.mipmap.ic_next_btn_state_button : R.mipmap.ic_next_btn_state_button_disable);
    }

    /**
     * Sends the card number. Success closes the loading view and shows the success dialog, and an
     * ApiException shows its message. Neither callback acts once the activity is finishing.
     */
    public final void submitReplenish(String updateCardNo) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.submitReplenish(VipCheckShiftUpActivity.this,
                updateCardNo, new RxCallBack<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (isFinishing())
                            return;
                        dismissLoading();
                        showSubmitSuccessDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFinishing())
                            return;
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            ToastUtil.showToastWithDuration(VipCheckShiftUpActivity.this, apiException.getMsg(), ToastUtil.duration);
                        }
                    }
                });
    }

    /**
     * Filled by the view binding and set back to null by its unbind.
     */
    public TextView mTvTitle;
    public TextView mTvTitleTop;
    public TextView mTvTitleDetail;
    public TextView mTvBaseMoney;
    public TextView mBtnCarefree;
    public TextView mTvStep1Title;
    public TextView mTvStep1InputHint;
    public TextView mTvHint2;
    public TextView mTvHint3;
    public TextView mTvCompanyHint;
}
