/*
 * Shows the personal pre-stored scheme screen. It fetches the user's pre-scheme from the server,
 * fills the year card and the day card from each scheme's status, and lets the user pick one of
 * four scheme types, change the mileage band and attach pictures in three insurance slots. The buy
 * button routes on the selected type and the server status to submitPreScheme, to a success
 * dialog, or to goToCheckFee, which opens VipCheckFeePersonalActivity with a Bundle of prices.
 * Slots are filled through showPhotoSourceDialog, onActivityResult and uploadPics, which use
 * lastInsurances as the upload queue; the buy path later refills that same list as the submit
 * payload. loadPreScheme runs again after each successful submit or mileage change, so the view
 * keeps following the server.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.PreSchemeBean;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class VipPreSchemePersonalActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_close_1)
    public ImageView mIvClose1;
    @BindView(R.id.iv_close_2)
    public ImageView mIvClose2;
    @BindView(R.id.iv_close_3)
    public ImageView mIvClose3;
    @BindView(R.id.iv_add_1)
    public ImageView mIvAdd1;
    @BindView(R.id.iv_add_2)
    public ImageView mIvAdd2;
    @BindView(R.id.iv_add_3)
    public ImageView mIvAdd3;
    /**
     * Shared by two paths. uploadPhoto clears it and puts in the one local path to upload. The
     * scheme 3 buy path clears it and fills it with the uploaded URLs of all three slots, in slot
     * order, just before submitPreScheme sends it. Anything that runs between those steps sees
     * whichever content was written last.
     */
    public ArrayList<String> lastInsurances = new ArrayList<>();
    @BindView(R.id.tv_car_type)
    public TextView mTvCarType;
    @BindView(R.id.tv_car_price)
    public TextView mTvCarPrice;
    @BindView(R.id.group_no_price)
    public Group mGroupNoPrice;
    @BindView(R.id.group_price)
    public Group mGroupPrice;
    @BindView(R.id.tv_all_base_price_1)
    public TextView mTvAllBasePrice1;
    @BindView(R.id.tv_all_base_price_2)
    public TextView mTvAllBasePrice2;
    @BindView(R.id.tv_year_tt_gold)
    public TextView mTvYearTtGold;
    @BindView(R.id.tv_day_tt_gold)
    public TextView mTvDayTtGold;
    @BindView(R.id.rl_container_1)
    public RelativeLayout mRlContainer1;
    @BindView(R.id.rl_container_2)
    public RelativeLayout mRlContainer2;
    @BindView(R.id.tv_wy_year_all)
    public TextView mTvWyYearAll;
    @BindView(R.id.tv_wy_day_all)
    public TextView mTvWyDayAll;
    @BindView(R.id.cb_wy_year_all)
    public CheckBox mCbWyYearAll;
    @BindView(R.id.cb_wy_year_times)
    public CheckBox mCbWyYearTimes;
    @BindView(R.id.cb_wy_day_all)
    public CheckBox mCbWyDayAll;
    @BindView(R.id.cb_wy_day_times)
    public CheckBox mCbWyDayTimes;
    @BindView(R.id.tv_wy_year_all_pre)
    public TextView mTvWyYearAllPre;
    @BindView(R.id.tv_wy_year_times_pre)
    public TextView mTvWyYearTimesPre;
    @BindView(R.id.tv_equity_year_date)
    public TextView mTvEquityYearDate;
    @BindView(R.id.tv_notice_times_hint)
    public TextView mTvNoticeTimesHint;
    @BindView(R.id.iv_notice_times)
    public ImageView mIvNoticeTimes;
    @BindView(R.id.tv_notice_times_price_year_hint)
    public TextView mTvNoticeTimesPriceYearHint;
    @BindView(R.id.tv_wy_day_all_pre)
    public TextView mTvWyDayAllPre;
    @BindView(R.id.tv_wy_day_times_pre)
    public TextView mTvWyDayTimesPre;
    @BindView(R.id.tv_equity_day_date)
    public TextView mTvEquityDayDate;
    @BindView(R.id.tv_notice_times_day_1_hint)
    public TextView mTvNoticeTimesDay1Hint;
    @BindView(R.id.iv_notice_times_day_1)
    public ImageView mIvNoticeTimesDay1;
    @BindView(R.id.tv_day_title_1)
    public TextView mTvDayTitle1;
    @BindView(R.id.tv_notice_times_day_2_hint)
    public TextView mTvNoticeTimesDay2Hint;
    @BindView(R.id.iv_notice_times_day_2)
    public ImageView mIvNoticeTimesDay2;
    @BindView(R.id.tv_car_mileage)
    public TextView mTvCarMileage;
    @BindView(R.id.tv_car_type_title)
    public TextView mTvCarTypeTitle;
    @BindView(R.id.cl_day)
    public ConstraintLayout mClDay;
    @BindView(R.id.tv_day_mileage_use)
    public TextView mTvDayMileageUse;
    @BindView(R.id.iv_notice_times_top)
    public ImageView mIvNoticeTimesTop;
    @BindView(R.id.tv_notice_times_top_hint)
    public TextView mTvNoticeTimesTopHint;
    @BindView(R.id.tv_notice_times_price_day_hint)
    public TextView mTvNoticeTimesPriceDayHint;
    @BindView(R.id.tv_year_tt_gold_hint)
    public TextView mTvYearTtGoldHint;
    @BindView(R.id.iv_day_arrow)
    public ImageView mIvDayArrow;
    @BindView(R.id.tv_upload_warranty_title)
    public TextView mTvUploadWarrantyTitle;
    @BindView(R.id.tv_scheme_day_title)
    public TextView mTvSchemeDayTitle;
    /**
     * One list per picture slot (slot 1, 2 and 3, matching iv_add_1 to iv_add_3 and request codes
     * 102 to 104). A slot counts as filled when its list is non-empty; onSelImg, the buy path and
     * the close buttons all test only that. Each list is filled from upload results or from the
     * server's lastInsurances, and it is emptied by its close button.
     */
    public ArrayList<String> compulsoryInsurancePics = new ArrayList<>();
    public ArrayList<String> commercialInsurancePics = new ArrayList<>();
    public ArrayList<String> driverInsurancePics = new ArrayList<>();
    /**
     * Assigned only in onActivityResult, from the value stored under QN_TOKEN in SpManager, so it
     * is read fresh just before each upload starts.
     */
    public String qnToken;
    /**
     * Null until the first successful loadPreScheme. The buy button does nothing while it is null.
     * The mileage picker also needs its submit record before it can send a change.
     */
    public PreSchemeBean preScheme;
    /**
     * Coupon data taken from the launching Intent. It is forwarded to the fee screen and to the
     * reset screen only when couponNum is non-empty.
     */
    public String couponNum;
    public double couponPrice;
    /**
     * Parallel lists filled by loadMileage: index i of mileageNames is the label shown in the
     * picker, and index i of mileageItems supplies the id sent by modifyMileage. Both are cleared
     * together so the indexes stay aligned.
     */
    public ArrayList<String> mileageNames = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> mileageItems = new ArrayList<>();
    /**
     * Rebuilt each time the picker opens. The picker's own button listeners read this field, which
     * is set by build() before the picker is shown.
     */
    public OptionsPickerView optionsPickerView;
    /**
     * The selected scheme, 1 to 4, as labelled in the onBindClick switch. It starts at 1 in
     * initEvent and is changed by setCheck and onSelImg. Only onBindClick reads it.
     */
    public int schemeType;
    /**
     * True only after loadMileage has succeeded. It is reset to false on error, and
     * showMileagePicker opens nothing while it is false.
     */
    public boolean mileageLoaded;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets dark status bar icons here because useImmersionBar() returns false for this screen.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.app_persone_present));
    }

    @Override
    public void initEvent() {
        // Starts on scheme 1, matching whichever check box the layout marks by default; the view
        // is only changed when setCheck or onSelImg runs. The three loads below are asynchronous
        // and finish in any order. Each callback checks only its own data.
        schemeType = 1;
        if (getIntent() != null) {
            // couponPrice falls back to 0 when the extra is absent. couponNum stays null in that
            // case, and later code treats null the same as empty.
            couponNum = getIntent().getStringExtra("couponNum");
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0);
        }
        // The day card's upload title starts in its "upload" wording. loadPreScheme switches it to
        // the "already uploaded" wording when the day scheme status is 1 or 2.
        setHighlightedText(mTvUploadWarrantyTitle, "*上传上一期保单：");
        loadPreScheme();
        loadMileage();
        loadQnToken(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_pre_scheme_personal;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, not only when the activity finishes, so dialog state kept by
        // BaseDialog is released each time the screen leaves view.
        BaseDialog.unload();
    }

    /**
     * Receives the picture chosen through showPhotoSourceDialog. The request code given there
     * (102, 103 or 104) says which slot (1, 2 or 3) the picture belongs to. Results that are not
     * RESULT_OK are ignored, so a cancelled pick leaves the slot unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is re-read before any upload starts, so an upload uses the latest stored value
        // rather than one captured at start-up. An absent key yields the empty default.
        qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // The three cases differ only in the slot number passed to uploadPhoto. The
                    // selectList lists are built but not read afterwards.
                    case 102:
                        List<String> selectList = new ArrayList<>();
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : result) {
                            // Only media reported as compressed are uploaded, and their compressed
                            // path is used; any other item in the result is skipped.
                            if (media.isCompressed()) {
                                selectList.add(media.getCompressPath());
                                uploadPhoto(media.getCompressPath(), 1);
                            }
                        }
                        break;
                    case 103:
                        List<String> selectList2 = new ArrayList<>();
                        List<LocalMedia> result2 = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : result2) {
                            if (media.isCompressed()) {
                                selectList2.add(media.getCompressPath());
                                uploadPhoto(media.getCompressPath(), 2);
                            }
                        }
                        break;
                    case 104:
                        List<String> selectList3 = new ArrayList<>();
                        List<LocalMedia> result3 = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : result3) {
                            if (media.isCompressed()) {
                                selectList3.add(media.getCompressPath());
                                uploadPhoto(media.getCompressPath(), 3);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Queues one path and uploads it. lastInsurances is cleared first, so each upload carries just
     * this picture. The slot number passes through to uploadPics, which decides which slot list
     * receives the returned URLs.
     */
    public final void uploadPhoto(String path, int type) {
        lastInsurances.clear();
        lastInsurances.add(path);
        uploadPics(qnToken, type);
    }

    /**
     * Handles back, buy, re-quote (tv_scheme_row) and the mileage field. The buy branch decides
     * what to do from schemeType together with the server status of the matching scheme.
     */
    @OnClick({R.id.iv_back, R.id.tv_btn_buy, R.id.tv_scheme_row, R.id.tv_car_mileage})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn_buy:
                // Nothing is sent until loadPreScheme has filled preScheme, so an early tap is
                // ignored.
                if (preScheme == null) {
                    return;
                }
                switch (schemeType) {
                    // Scheme 1 has no pre-submit step: it goes straight to the fee screen with the
                    // submit record's id, provided that record exists.
                    case 1://年不限
                        if (preScheme.getCarefreeApplySubmit() != null) {
                            goToCheckFee(preScheme.getCarefreeApplySubmit().getId(), 1);
                        }
                        break;
                    case 2://年限量
                        if (preScheme.getCarefreeApplyNumberScheme() != null) {
                            // For scheme 2 the status decides the step: 0 submits the number
                            // scheme, 1 shows the "submitted" dialog, and 2 opens the fee screen.
                            // Any other status does nothing. With no number scheme at all, it
                            // submits.
                            switch (preScheme.getCarefreeApplyNumberScheme().getStatus()) {
                                case 0:
                                    if (preScheme.getCarefreeApplySubmit() != null) {
                                        submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 2);
                                    }
                                    break;
                                case 1:
                                    showSubmitSuccessDialog();
                                    break;
                                case 2:
                                    if (preScheme.getCarefreeApplySubmit() != null) {
                                        goToCheckFee(preScheme.getCarefreeApplySubmit().getId(), 2);
                                    }
                                    break;
                            }
                        } else {
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 2);
                            }
                        }
                        break;
                    case 3://日不限
                        if (preScheme.getCarefreeApplyDaysScheme() != null) {
                            switch (preScheme.getCarefreeApplyDaysScheme().getStatus()) {
                                case 0:
                                    // Scheme 3 needs at least one uploaded picture. The URLs of
                                    // all three slots are gathered in slot order, e.g. with only
                                    // slots 1 and 3 filled the list is [slot1, slot3].
                                    // submitPreScheme then sends that list.
                                    lastInsurances.clear();
                                    if (!compulsoryInsurancePics.isEmpty()) {
                                        lastInsurances.addAll(compulsoryInsurancePics);
                                    }
                                    if (!commercialInsurancePics.isEmpty()) {
                                        lastInsurances.addAll(commercialInsurancePics);
                                    }
                                    if (!driverInsurancePics.isEmpty()) {
                                        lastInsurances.addAll(driverInsurancePics);
                                    }
                                    // With every slot empty, a toast asks for the previous policy
                                    // and no request is made.
                                    if (lastInsurances.isEmpty()) {
                                        ToastUtil.showToastWithDuration(this, "请上传上一期保单", ToastUtil.duration);
                                        return;
                                    }
                                    if (preScheme.getCarefreeApplySubmit() != null) {
                                        submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 3);
                                    }
                                    break;
                                case 1:
                                    showSubmitSuccessDialog();
                                    break;
                                case 2:
                                    if (preScheme.getCarefreeApplySubmit() != null) {
                                        goToCheckFee(preScheme.getCarefreeApplySubmit().getId(), 3);
                                    }
                                    break;
                            }
                        } else {
                            lastInsurances.clear();
                            lastInsurances.addAll(compulsoryInsurancePics);
                            lastInsurances.addAll(commercialInsurancePics);
                            lastInsurances.addAll(driverInsurancePics);
                            if (lastInsurances.isEmpty()) {
                                ToastUtil.showToastWithDuration(this, "请上传上一期保单", ToastUtil.duration);
                                return;
                            }
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 3);
                            }
                        }
                        break;
                    case 4://日定量
                        // With a days scheme present, scheme 4 acts only at status 2, where it
                        // opens the fee screen. Statuses 0 and 1 do nothing.
                        if (preScheme.getCarefreeApplyDaysScheme() != null) {
                            switch (preScheme.getCarefreeApplyDaysScheme().getStatus()) {
                                case 2:
                                    if (preScheme.getCarefreeApplySubmit() != null) {
                                        goToCheckFee(preScheme.getCarefreeApplySubmit().getId(), 4);
                                    }
                                    break;
                            }
                        } else {
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 3);
                            }
                        }
                        break;
                }
                break;
            case R.id.tv_scheme_row:
                // Asks for confirmation first. The actual reset happens in resetPreScheme and
                // leads to another screen.
                showResetDialog();
                break;
            case R.id.tv_car_mileage:
                showMileagePicker();
                break;
        }
    }

    /**
     * Fetches the "CAREFREE_PERSON" pre-scheme and rebuilds every status-driven part of the view.
     * It is called at start, after a successful submit, and after a mileage change. A loading
     * indicator is shown and is dismissed on both success and error.
     */
    public final void loadPreScheme() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        showLoading();
        retrofitLoader.getPreScheme(this, "CAREFREE_PERSON", new RxCallBack<PreSchemeBean>() {
            @Override
            public void onNext(PreSchemeBean bean) {
                // Stops if the activity is finishing, so no views are touched and the loading
                // dialog is not dismissed.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                if (bean == null) {
                    return;
                }
                // A null response keeps the previous preScheme. A non-null one replaces it before
                // any view is filled, so buy taps from then on use the new statuses.
                preScheme = bean;

                // Car fields are overwritten only by non-empty values. An empty value leaves
                // whatever text the view already shows.
                if (bean.getCarefreeApplySubmit() != null) {
                    if (!TextUtils.isEmpty(bean.getCarefreeApplySubmit().getCarModelVersion())) {
                        mTvCarType.setText(bean.getCarefreeApplySubmit().getCarModelVersion());
                    }
                    if (!TextUtils.isEmpty(bean.getCarefreeApplySubmit().getPurchaseSection())) {
                        mTvCarPrice.setText(bean.getCarefreeApplySubmit().getPurchaseSection());
                    }
                    if (!TextUtils.isEmpty(bean.getCarefreeApplySubmit().getMileageSection())) {
                        mTvCarMileage.setText(bean.getCarefreeApplySubmit().getMileageSection());
                    }
                }
                // Fills the year card from the submit record. The number scheme block below may
                // then overwrite the same views.
                if (bean.getCarefreeApplySubmit() != null) {
                    // Formatting with %s turns the value into its string form, e.g. a double
                    // 1999.0 becomes "1999.0". TTUtil.formatPrice then produces the shown text.
                    String priceFormat = String.format("%s", bean.getCarefreeApplySubmit().getCustomPrice());
                    String price = TTUtil.formatPrice(priceFormat);
                    mTvWyYearAll.setText(price);
                    String basePriceFormat = String.format("%s", bean.getCarefreeApplySubmit().getOriginalCardPrice());
                    String basePrice = TTUtil.formatPrice(basePriceFormat);
                    mTvAllBasePrice1.setText(String.format("基础数：%s", basePrice));
                    // Replaces all paint flags with strike-through plus anti-alias, so the base
                    // price is drawn crossed out; any other flags set on that paint are dropped.
                    mTvAllBasePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    mTvYearTtGold.setText(String.format("赠送%s个替替币", bean.getCarefreeApplySubmit().getTtGold() + ""));
                    mIvNoticeTimes.setVisibility(View.VISIBLE);
                    mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                    mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                    mTvNoticeTimesHint.setText(getResources().getString(R.string.once_begin_use));
                }
                // When a number scheme exists with a status other than 0, its price, base price,
                // gold and validity replace those just written from the submit record. Otherwise
                // the else branch writes the submit record's values again and shows the start-use
                // hint.
                if (bean.getCarefreeApplyNumberScheme() != null && bean.getCarefreeApplyNumberScheme().getStatus() != 0) {
                    String priceFormat = String.format("%s", bean.getCarefreeApplyNumberScheme().getCustomPrice());
                    String price = TTUtil.formatPrice(priceFormat);
                    mTvWyYearAll.setText(price);
                    String basePriceFormat = String.format("%s", bean.getCarefreeApplyNumberScheme().getOriginalCardPrice());
                    String basePrice = TTUtil.formatPrice(basePriceFormat);
                    mTvAllBasePrice1.setText(String.format("基础数：%s", basePrice));
                    mTvAllBasePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    mTvYearTtGold.setText(String.format("赠送%s个替替币", bean.getCarefreeApplyNumberScheme().getTtGold() + ""));
                    // %d needs an integer value, e.g. a validity of 180 shows "权益有效期：180天".
                    mTvEquityYearDate.setText(String.format("权益有效期：%d天", bean.getCarefreeApplyNumberScheme().getValidity()));

                    switch (bean.getCarefreeApplyNumberScheme().getStatus()) {
                        case 0:
                            mIvNoticeTimes.setVisibility(View.VISIBLE);
                            mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                            mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                            mTvNoticeTimesHint.setText(getResources().getString(R.string.once_begin_use));
                            break;
                        case 1:
                            mIvNoticeTimes.setVisibility(View.VISIBLE);
                            mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                            mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                            mTvNoticeTimesHint.setText(getResources().getString(R.string.next_year_begin_use));
                            break;
                        // At status 2 the start-use hint is hidden but keeps its space
                        // (INVISIBLE), and the price hint shows the scheme's text, or "-" when
                        // that text is empty.
                        case 2:
                            mIvNoticeTimes.setVisibility(View.INVISIBLE);
                            mTvNoticeTimesHint.setVisibility(View.INVISIBLE);
                            mTvNoticeTimesPriceYearHint.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getCarefreeApplyNumberScheme().getSchemeStr())) {
                                mTvNoticeTimesPriceYearHint.setText(bean.getCarefreeApplyNumberScheme().getSchemeStr());
                            } else {
                                mTvNoticeTimesPriceYearHint.setText("-");
                            }
                            break;
                    }
                } else {
                    // Also reached when the number scheme exists with status 0, so that status
                    // shows the submit record's prices.
                    if (bean.getCarefreeApplySubmit() != null) {
                        String priceFormat = String.format("%s", bean.getCarefreeApplySubmit().getCustomPrice());
                        String price = TTUtil.formatPrice(priceFormat);
                        mTvWyYearAll.setText(price);
                        String basePriceFormat = String.format("%s", bean.getCarefreeApplySubmit().getOriginalCardPrice());
                        String basePrice = TTUtil.formatPrice(basePriceFormat);
                        mTvAllBasePrice1.setText(String.format("基础数：%s", basePrice));
                        mTvAllBasePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        mTvYearTtGold.setText(String.format("赠送%s个替替币", bean.getCarefreeApplySubmit().getTtGold() + ""));
                    }
                    mIvNoticeTimes.setVisibility(View.VISIBLE);
                    mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                    mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                    mTvNoticeTimesHint.setText(getResources().getString(R.string.once_begin_use));
                }
                // The day card: statuses 0 and 1, and a missing days scheme, show the no-price
                // group. Status 2 shows the price group with the scheme's own price, gold,
                // validity and mileage.
                if (bean.getCarefreeApplyDaysScheme() != null) {
                    switch (bean.getCarefreeApplyDaysScheme().getStatus()) {
                        case 0:
                            mGroupNoPrice.setVisibility(View.VISIBLE);
                            mGroupPrice.setVisibility(View.GONE);
                            mTvEquityDayDate.setText(getResources().getString(R.string.next_period_query_plan));
                            mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.next_period_begin_use));
                            break;
                        // Status 1 also loads the pictures already stored on the server into the
                        // slots and hides their remove buttons.
                        case 1:
                            mGroupNoPrice.setVisibility(View.VISIBLE);
                            mGroupPrice.setVisibility(View.GONE);
                            mTvEquityDayDate.setText(getResources().getString(R.string.next_period_query_plan));
                            mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.next_year_begin_use));

                            setHighlightedText(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            // Server pictures fill the slots by position: index 0 goes to slot 1,
                            // index 1 to slot 2, index 2 to slot 3. With a count of 1, slots 2 and
                            // 3 get their add images hidden. With a count of 0, slot 1 is
                            // untouched and slots 2 and 3 are hidden.
                            if (bean.getCarefreeApplyDaysScheme().getLastInsurances() != null) {
                                int count = bean.getCarefreeApplyDaysScheme().getLastInsurances().size();
                                if (count > 0) {
                                    final String pic1 = bean.getCarefreeApplyDaysScheme().getLastInsurances().get(0);
                                    compulsoryInsurancePics.clear();
                                    compulsoryInsurancePics.add(pic1);
                                    if (mIvAdd1 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, pic1, mIvAdd1, MoorDensityUtil.dp2px(8), 200, 200);
                                    }
                                    if (mIvClose1 != null) {
                                        mIvClose1.setVisibility(View.GONE);
                                    }
                                }
                                if (count > 1) {
                                    final String pic2 = bean.getCarefreeApplyDaysScheme().getLastInsurances().get(1);
                                    commercialInsurancePics.clear();
                                    commercialInsurancePics.add(pic2);
                                    if (mIvAdd2 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, pic2, mIvAdd2, MoorDensityUtil.dp2px(8), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd2 != null) {
                                        mIvAdd2.setVisibility(View.INVISIBLE);
                                    }
                                }
                                if (mIvClose2 != null) {
                                    mIvClose2.setVisibility(View.GONE);
                                }
                                if (count > 2) {
                                    final String pic3 = bean.getCarefreeApplyDaysScheme().getLastInsurances().get(2);
                                    driverInsurancePics.clear();
                                    driverInsurancePics.add(pic3);
                                    if (mIvAdd3 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, pic3, mIvAdd3, MoorDensityUtil.dp2px(8), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd3 != null) {
                                        mIvAdd3.setVisibility(View.INVISIBLE);
                                    }
                                }
                                if (mIvClose3 != null) {
                                    mIvClose3.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // Shows the price group and moves the mileage line under the day title.
                        // The ConstraintSet edits run inside try, so an exception there is only
                        // printed and the prices below are still filled.
                        case 2:
                            mGroupNoPrice.setVisibility(View.GONE);
                            mGroupPrice.setVisibility(View.VISIBLE);
                            try {
                                // clone copies mClDay's current constraints. The connects then
                                // anchor tv_day_mileage_use's top and left to tv_day_title_1, and
                                // applyTo writes the changed set back to the layout.
                                ConstraintSet cs = new ConstraintSet();
                                cs.clone(mClDay);
                                cs.connect(R.id.tv_day_mileage_use, ConstraintSet.TOP, R.id.tv_day_title_1, ConstraintSet.BOTTOM);
                                cs.connect(R.id.tv_day_mileage_use, ConstraintSet.LEFT, R.id.tv_day_title_1, ConstraintSet.LEFT);
                                cs.constrainWidth(R.id.tv_day_mileage_use, ConstraintSet.WRAP_CONTENT);
                                cs.constrainHeight(R.id.tv_day_mileage_use, ConstraintSet.WRAP_CONTENT);
                                cs.applyTo(mClDay);
                                mTvWyDayAllPre.setText("一次性预存");

                                setHighlightedText(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String priceFormat = String.format("%s", bean.getCarefreeApplyDaysScheme().getCustomPrice());
                            String price = TTUtil.formatPrice(priceFormat);
                            mTvWyDayAll.setText(price);
                            mTvDayTtGold.setText(String.format("赠送%s个替替币", bean.getCarefreeApplyDaysScheme().getTtGold() + ""));
                            mTvEquityDayDate.setText(String.format("权益有效期：%d天", bean.getCarefreeApplyDaysScheme().getValidity()));

                            mIvNoticeTimesTop.setVisibility(View.VISIBLE);
                            mTvNoticeTimesTopHint.setVisibility(View.VISIBLE);
                            // getMileage() is formatted with %d, so it must be an integral value,
                            // e.g. 3000 shows "可用里程数：3000km".
                            mTvDayMileageUse.setText(String.format("可用里程数：%dkm", bean.getCarefreeApplyDaysScheme().getMileage()));
                            if (!TextUtils.isEmpty(bean.getCarefreeApplyDaysScheme().getSchemeStr())) {
                                mTvNoticeTimesPriceDayHint.setText(bean.getCarefreeApplyDaysScheme().getSchemeStr());
                            } else {
                                mTvNoticeTimesPriceDayHint.setText("-");
                            }

                            setHighlightedText(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            // Same slot filling as in status 1. It runs again here because status
                            // 2 also comes with stored pictures.
                            if (bean.getCarefreeApplyDaysScheme().getLastInsurances() != null) {
                                int count = bean.getCarefreeApplyDaysScheme().getLastInsurances().size();
                                if (count > 0) {
                                    final String pic1 = bean.getCarefreeApplyDaysScheme().getLastInsurances().get(0);
                                    compulsoryInsurancePics.clear();
                                    compulsoryInsurancePics.add(pic1);
                                    if (mIvAdd1 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, pic1, mIvAdd1, MoorDensityUtil.dp2px(8), 200, 200);
                                    }
                                    if (mIvClose1 != null) {
                                        mIvClose1.setVisibility(View.GONE);
                                    }
                                }
                                if (count > 1) {
                                    final String pic2 = bean.getCarefreeApplyDaysScheme().getLastInsurances().get(1);
                                    commercialInsurancePics.clear();
                                    commercialInsurancePics.add(pic2);
                                    if (mIvAdd2 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, pic2, mIvAdd2, MoorDensityUtil.dp2px(8), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd2 != null) {
                                        mIvAdd2.setVisibility(View.INVISIBLE);
                                    }
                                }
                                if (mIvClose2 != null) {
                                    mIvClose2.setVisibility(View.GONE);
                                }
                                if (count > 2) {
                                    final String pic3 = bean.getCarefreeApplyDaysScheme().getLastInsurances().get(2);
                                    driverInsurancePics.clear();
                                    driverInsurancePics.add(pic3);
                                    if (mIvAdd3 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, pic3, mIvAdd3, MoorDensityUtil.dp2px(8), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd3 != null) {
                                        mIvAdd3.setVisibility(View.INVISIBLE);
                                    }
                                }
                                if (mIvClose3 != null) {
                                    mIvClose3.setVisibility(View.GONE);
                                }
                            }
                            break;
                    }
                } else {
                    // Without a days scheme the day card shows the same no-price state as status
                    // 0.
                    mGroupNoPrice.setVisibility(View.VISIBLE);
                    mGroupPrice.setVisibility(View.GONE);
                    mTvEquityDayDate.setText(getResources().getString(R.string.next_period_query_plan));
                    mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.next_period_begin_use));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        });
    }

    /**
     * Makes the tapped scheme the only checked box and records its number in schemeType. Several
     * views map to one scheme, e.g. cb_wy_day_all, ll_wy_day_all, tv_wy_day_all_pre and
     * view_day_all all select 3. The containers get the custom background to mark the chosen card.
     */
    @OnClick({R.id.cb_wy_year_all, R.id.cb_wy_year_times, R.id.cb_wy_day_all, R.id.cb_wy_day_times, R.id.ll_wy_year_times, R.id.ll_wy_day_all, R.id.tv_day_title_1, R.id.view_year_all, R.id.view_year_times, R.id.view_day_all, R.id.view_day_times, R.id.tv_wy_year_times_pre, R.id.tv_wy_day_all_pre})
    public void setCheck(View view) {
        switch (view.getId()) {
            case R.id.cb_wy_year_all:
            case R.id.view_year_all:
                schemeType = 1;
                mRlContainer1.setBackgroundResource(R.drawable.bg_item_vip_custom);
                mRlContainer2.setBackgroundResource(R.drawable.bg_item_vip);
                mTvYearTtGoldHint.setVisibility(View.VISIBLE);
                mCbWyYearAll.setChecked(true);
                mCbWyYearTimes.setChecked(false);
                mCbWyDayAll.setChecked(false);
                mCbWyDayTimes.setChecked(false);
                break;

            // Scheme 2 hides the gold hint under the year card. The other three schemes show it.
            case R.id.cb_wy_year_times:
            case R.id.ll_wy_year_times:
            case R.id.tv_wy_year_times_pre:
            case R.id.view_year_times:
                schemeType = 2;
                mRlContainer1.setBackgroundResource(R.drawable.bg_item_vip_custom);
                mRlContainer2.setBackgroundResource(R.drawable.bg_item_vip);
                mTvYearTtGoldHint.setVisibility(View.GONE);
                mCbWyYearAll.setChecked(false);
                mCbWyYearTimes.setChecked(true);
                mCbWyDayAll.setChecked(false);
                mCbWyDayTimes.setChecked(false);
                break;

            case R.id.cb_wy_day_all:
            case R.id.ll_wy_day_all:
            case R.id.tv_wy_day_all_pre:
            case R.id.view_day_all:
                schemeType = 3;
                mRlContainer1.setBackgroundResource(R.drawable.bg_item_vip);
                mRlContainer2.setBackgroundResource(R.drawable.bg_item_vip_custom);
                mTvYearTtGoldHint.setVisibility(View.VISIBLE);
                mCbWyYearAll.setChecked(false);
                mCbWyYearTimes.setChecked(false);
                mCbWyDayAll.setChecked(true);
                mCbWyDayTimes.setChecked(false);
                break;

            case R.id.cb_wy_day_times:
            case R.id.tv_day_title_1:
            case R.id.view_day_times:
                schemeType = 4;
                mRlContainer1.setBackgroundResource(R.drawable.bg_item_vip);
                mRlContainer2.setBackgroundResource(R.drawable.bg_item_vip_custom);
                mTvYearTtGoldHint.setVisibility(View.VISIBLE);
                mCbWyYearAll.setChecked(false);
                mCbWyYearTimes.setChecked(false);
                mCbWyDayAll.setChecked(false);
                mCbWyDayTimes.setChecked(true);
                break;
        }
    }

    /**
     * Opens the "提交成功" notice. It is used after a successful submit and when a tapped scheme is
     * already at status 1. The dialog can be closed with the back key or its confirm button, but
     * not by touching outside.
     */
    public final void showSubmitSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.dialog_vip_notice, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // The window attributes are changed after show(), since the window's size is set at that
        // point. The dialog is then resized to four fifths of the screen width, e.g. 1080 px gives
        // 864 px, with height following its content.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvYes = view.findViewById(R.id.tv_confirm);
        mTvTitle.setText("提交成功");
        mTvContent.setText("正快马加鞭为您生成预存方案!\n快速获取请致电400-555-0100");
        mTvYes.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Fetches the pay details of one scheme and opens VipCheckFeePersonalActivity with them in a
     * Bundle under "bundle". The parameter schemeType shadows the field, so the bundle gets the
     * value passed in by onBindClick. Only ApiException errors show their message; other errors
     * are silent.
     */
    public final void goToCheckFee(int id, int schemeType) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getSchemePayDetail(this, id, schemeType, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // Without a full-payment part nothing opens, even when an installment part exists.
                if (bean.getFullPayment() == null) {
                    return;
                }
                String basePriceFormat = String.format("%s", bean.getFullPayment().getOriginalCardPrice());
                String basePriceGoldFormat = String.format("%s", bean.getFullPayment().getTtGold());
                Bundle bundle = new Bundle();
                // AllPrice is passed as the raw number, while the base price and the gold are
                // passed as strings already formatted by TTUtil.formatPrice.
                bundle.putDouble("AllPrice", bean.getFullPayment().getCustomPrice());
                bundle.putString("basePrice", TTUtil.formatPrice(basePriceFormat));
                bundle.putString("ttGold", TTUtil.formatPrice(basePriceGoldFormat));
                // The installment extras are present only when the server sends an installment
                // part, so the receiver must handle their absence.
                if (bean.getInstallment() != null) {
                    String insTtGoldFormat = String.format("%s", bean.getInstallment().getInstallmentTtGold());
                    bundle.putSerializable("insObj", bean.getInstallment());
                    bundle.putString("insTtGold", TTUtil.formatPrice(insTtGoldFormat));
                }
                // cardId is sent as this fixed string for every scheme type.
                bundle.putString("cardId", "38");
                bundle.putInt("SchemeType", schemeType);
                // Year schemes (1, 2) send 365 days. Day schemes (3, 4) send the days scheme's
                // validity, or no vipDate at all when preScheme or its days scheme is null.
                // isTimes is true for 2 and 4, e.g. type 4 with a validity of 90 sends isTimes
                // true and vipDate 90.
                switch (schemeType) {
                    case 1:
                        bundle.putBoolean("isTimes", false);
                        bundle.putInt("vipDate", 365);
                        break;
                    case 3:
                        bundle.putBoolean("isTimes", false);
                        if (preScheme != null && preScheme.getCarefreeApplyDaysScheme() != null) {
                            bundle.putInt("vipDate", preScheme.getCarefreeApplyDaysScheme().getValidity());
                        }
                        break;
                    case 2:
                        bundle.putBoolean("isTimes", true);
                        bundle.putInt("vipDate", 365);
                        break;
                    case 4:
                        bundle.putBoolean("isTimes", true);
                        if (preScheme != null && preScheme.getCarefreeApplyDaysScheme() != null) {
                            bundle.putInt("vipDate", preScheme.getCarefreeApplyDaysScheme().getValidity());
                        }
                        break;
                }
                // The coupon is forwarded only when a coupon number arrived with the launching
                // Intent.
                if (!TextUtils.isEmpty(couponNum)) {
                    bundle.putString("couponNum", couponNum);
                    bundle.putDouble("couponPrice", couponPrice);
                }
                Intent intent = new Intent(VipPreSchemePersonalActivity.this, VipCheckFeePersonalActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemePersonalActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * Colors the first "*" with the first color and everything after it with the second color.
     * Text before the "*" keeps the view's own color. For "*上传上一期保单：" the "*" is at index 0, so
     * the spans cover [0,1) and [1,9). Text without "*" is set unstyled.
     */
    public final void setHighlightedText(TextView textView, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (text.contains("*")) {
            int index = text.indexOf("*");
            ForegroundColorSpan star = new ForegroundColorSpan(0xFFFF4F44);
            builder.setSpan(star, index, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            star = new ForegroundColorSpan(0xFF1C1C1C);
            builder.setSpan(star, index + 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Uploads the queued lastInsurances through QiniuCloudUtil using the given token, showing a
     * wait dialog meanwhile. On success the returned URLs replace the chosen slot's list and its
     * thumbnail and remove button are shown.
     */
    public final void uploadPics(String token, final int type) {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(lastInsurances, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                // On failure a toast asks for a retry and loadQnToken refreshes the token, so a
                // later pick can upload again. The slot stays as it was.
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(VipPreSchemePersonalActivity.this, "上传失败，请重新上传", ToastUtil.duration);
                loadQnToken(VipPreSchemePersonalActivity.this);
            }

            @Override
            public void onSuccess(List<String> pictureUrls) {
                // If the activity is finishing the URLs are dropped and the wait dialog is not
                // dismissed here.
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                switch (type) {
                    case 1:
                        compulsoryInsurancePics.clear();
                        compulsoryInsurancePics.addAll(pictureUrls);
                        // When exactly one URL comes back, it is passed through TTUtil.appendLabel
                        // with the slot's label. Lists of any other size are kept as returned. The
                        // first URL is what the thumbnail and the later preview use.
                        if (compulsoryInsurancePics.size() == 1) {
                            compulsoryInsurancePics.set(0, TTUtil.appendLabel(compulsoryInsurancePics.get(0), "交强险"));
                        }
                        if (mIvAdd1 != null && !compulsoryInsurancePics.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, compulsoryInsurancePics.get(0), mIvAdd1, MoorDensityUtil.dp2px(8), 200, 200);
                        }
                        if (mIvClose1 != null) {
                            mIvClose1.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        commercialInsurancePics.clear();
                        commercialInsurancePics.addAll(pictureUrls);
                        if (commercialInsurancePics.size() == 1) {
                            commercialInsurancePics.set(0, TTUtil.appendLabel(commercialInsurancePics.get(0), "商业险"));
                        }
                        if (mIvAdd2 != null && !commercialInsurancePics.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, commercialInsurancePics.get(0), mIvAdd2, MoorDensityUtil.dp2px(8), 200, 200);
                        }
                        if (mIvClose2 != null) {
                            mIvClose2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        driverInsurancePics.clear();
                        driverInsurancePics.addAll(pictureUrls);
                        if (driverInsurancePics.size() == 1) {
                            driverInsurancePics.set(0, TTUtil.appendLabel(driverInsurancePics.get(0), "驾乘险"));
                        }
                        if (mIvAdd3 != null && !driverInsurancePics.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemePersonalActivity.this, driverInsurancePics.get(0), mIvAdd3, MoorDensityUtil.dp2px(8), 200, 200);
                        }
                        if (mIvClose3 != null) {
                            mIvClose3.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sends the pre-scheme request for one submit record. Type 2 marks it NUMBER_SCHEME. Type 3
     * marks it DAY_SCHEME and attaches lastInsurances, so the caller must fill that list first.
     * Any other type sends only applyId.
     */
    public final void submitPreScheme(int applyId, int type) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // A LinkedHashMap keeps the parameters in the order they are put.
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("applyId", applyId);
        switch (type) {
            case 2://年限量
                params.put("applyIdentify", "NUMBER_SCHEME");
                break;
            case 3://日不限
                params.put("applyIdentify", "DAY_SCHEME");
                // The list is put in by reference; what is sent is its content when the loader
                // reads the map.
                params.put("lastInsurances", lastInsurances);
                break;
        }
        retrofitLoader.submitPreScheme(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) {
                    return;
                }
                // After a successful submit the scheme is fetched again so status-driven text and
                // layout update, and then the confirmation dialog is shown. Errors get only the
                // loader's common error message.
                loadPreScheme();
                showSubmitSuccessDialog();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Handles the three slot images and their remove buttons. Tapping an empty slot opens the
     * photo source sheet with that slot's request code. Tapping a filled slot previews its first
     * URL.
     */
    @OnClick({R.id.iv_add_1, R.id.iv_add_2, R.id.iv_add_3, R.id.iv_close_1, R.id.iv_close_2, R.id.iv_close_3})
    public void onSelImg(View view) {
        // While any slot is empty, touching a slot or a remove button also selects scheme 3 and
        // applies the same view changes setCheck makes for it. Once all three slots are filled the
        // selection is left alone.
        if (compulsoryInsurancePics.isEmpty() || commercialInsurancePics.isEmpty() || driverInsurancePics.isEmpty()) {
            schemeType = 3;
            mRlContainer1.setBackgroundResource(R.drawable.bg_item_vip);
            mRlContainer2.setBackgroundResource(R.drawable.bg_item_vip_custom);
            mTvYearTtGoldHint.setVisibility(View.VISIBLE);
            mCbWyYearAll.setChecked(false);
            mCbWyYearTimes.setChecked(false);
            mCbWyDayAll.setChecked(true);
            mCbWyDayTimes.setChecked(false);
        }
        switch (view.getId()) {
            case R.id.iv_add_1:
                // Request codes 102, 103 and 104 come back in onActivityResult and map to slots 1,
                // 2 and 3.
                if (compulsoryInsurancePics.isEmpty()) {
                    showPhotoSourceDialog(102);
                } else {
                    if (mIvAdd1 == null) {
                        return;
                    }
                    showPhotoPreview(mIvAdd1, compulsoryInsurancePics.get(0));
                }
                break;
            case R.id.iv_add_2:
                if (commercialInsurancePics.isEmpty()) {
                    showPhotoSourceDialog(103);
                } else {
                    if (mIvAdd2 == null) {
                        return;
                    }
                    showPhotoPreview(mIvAdd2, commercialInsurancePics.get(0));
                }
                break;
            case R.id.iv_add_3:
                if (driverInsurancePics.isEmpty()) {
                    showPhotoSourceDialog(104);
                } else {
                    if (mIvAdd3 == null) {
                        return;
                    }
                    showPhotoPreview(mIvAdd3, driverInsurancePics.get(0));
                }
                break;
            // iv_close_1 to iv_close_3 are the remove buttons for slots 1 to 3. Each one restores its slot's placeholder image and empties that slot's list.
            case R.id.iv_close_1:
                if (mIvAdd1 != null) {
                    mIvAdd1.setImageResource(R.mipmap.tabmine_jiahao_day);
                }
                if (mIvClose1 != null) {
                    mIvClose1.setVisibility(View.INVISIBLE);
                }
                compulsoryInsurancePics.clear();
                break;
            case R.id.iv_close_2:
                if (mIvAdd2 != null) {
                    mIvAdd2.setImageResource(R.mipmap.tabmine_jiahao_yeah);
                }
                if (mIvClose2 != null) {
                    mIvClose2.setVisibility(View.INVISIBLE);
                }
                commercialInsurancePics.clear();
                break;
            case R.id.iv_close_3:
                if (mIvAdd3 != null) {
                    mIvAdd3.setImageResource(R.mipmap.tabmine_jiahao);
                }
                if (mIvClose3 != null) {
                    mIvClose3.setVisibility(View.INVISIBLE);
                }
                driverInsurancePics.clear();
                break;
        }
    }

    /**
     * Shows a bottom sheet with camera, gallery and cancel. The cHOOSE value is passed to
     * forResult, so onActivityResult knows which slot the picture is for. The sheet can be
     * dismissed by touching outside it.
     */
    public final void showPhotoSourceDialog(final int cHOOSE) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.dialog_pic_source, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is placed at the bottom, given the share_animation style, and stretched to
        // the full width after show().
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView cameraTv = view.findViewById(R.id.tv_photograph);
        TextView galleryTv = view.findViewById(R.id.tv_gallery);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        cameraTv.setOnClickListener(v -> {
            // When Util.checkClickInterval() returns false the tap is ignored and the sheet stays
            // open.
            if (!Util.checkClickInterval()) {
                return;
            }
            // Both buttons ask for camera and storage together. The first callback opens the
            // picker and the second only shows a toast asking the user to grant the permission in
            // settings.
            PermissionHelper.requestCameraAndStorage(() -> {
                PictureSelector.create(VipPreSchemePersonalActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .compress(true)
                        .compressQuality(95)
                        .minimumCompressSize(100)
                        .forResult(cHOOSE);
            }, () -> {
                ToastUtil.showToastWithDuration(VipPreSchemePersonalActivity.this, "拍摄照片需要相机权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });
            // The sheet closes right after the permission request is made, without waiting for its
            // result.
            dialog.dismiss();
        });
        galleryTv.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            PermissionHelper.requestCameraAndStorage(() -> {
                // The gallery allows one image (SINGLE), with compression on, so onActivityResult
                // normally gets one item.
                PictureSelector.create(VipPreSchemePersonalActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())// 使用加载引擎
                        .isCamera(true)// 是否显示拍照按钮
                        .selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(3)// 每行显示个数
                        .previewImage(true)// 是否可预览图片
                        .isDragFrame(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .forResult(cHOOSE);
            }, () -> {
                ToastUtil.showToastWithDuration(VipPreSchemePersonalActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });
            dialog.dismiss();
        });
        cancelTv.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Opens PhotosShowActivity on the one given URL. An empty URL opens nothing.
     */
    public final void showPhotoPreview(ImageView imageView, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        ArrayList<ImgOptionEntity> images = new ArrayList<>();
        int[] location = new int[2];
        // The thumbnail's screen position and size are passed with the URL in ImgOptionEntity. The
        // view must already be laid out, otherwise width and height are 0.
        imageView.getLocationOnScreen(location);
        ImgOptionEntity imageSize = new ImgOptionEntity(location[0], location[1], imageView.getWidth(), imageView.getHeight(), imgUrl);
        images.add(imageSize);

        Intent intent = new Intent(VipPreSchemePersonalActivity.this, PhotosShowActivity.class);
        intent.putExtra("position", 0);
        intent.putParcelableArrayListExtra("urls", images);
        startActivity(intent);
    }

    /**
     * Confirms a re-quote. Only the confirm button starts resetPreScheme; cancel and the back key
     * just close the dialog.
     */
    public final void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.dialog_pre_scheme_reset, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvYes = view.findViewById(R.id.tv_confirm);
        mTvTitle.setText("确定重新报价？");
        mTvContent.setText("当前报价信息将重置，请谨慎操作");
        mTvCancel.setOnClickListener(v -> dialog.dismiss());
        // resetPreScheme is started before the dialog closes. Its result arrives later and may
        // finish this activity.
        mTvYes.setOnClickListener(v -> {
            resetPreScheme();
            dialog.dismiss();
        });
    }

    /**
     * Resets the "CAREFREE_PERSON" pre-scheme on the server. On success this screen is replaced by
     * VipUpCustomActivity. A null response keeps the user here, and only ApiException errors show
     * a message.
     */
    public final void resetPreScheme() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.resetPreScheme(this, "CAREFREE_PERSON", new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // The coupon travels on to the new screen, status is sent as false, and finish()
                // removes this screen so back does not return to the old quote.
                Intent intent = new Intent(VipPreSchemePersonalActivity.this, VipUpCustomActivity.class);
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                    intent.putExtra("couponPrice", couponPrice);
                }
                intent.putExtra("status", false);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemePersonalActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    //获取里程数
    public final void loadMileage() {
        // Loads the mileage options used by the mileage picker. The call runs at start alongside
        // loadPreScheme, and its result only fills mileageNames and mileageItems. The picker reads
        // them later.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCardDetail(this, new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean bean) {
                if (isFinishing()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // A response without a list leaves both lists and mileageLoaded as they were.
                if (bean.getMileageList() == null) {
                    return;
                }
                // An empty list still ends with mileageLoaded true and both lists empty.
                mileageNames.clear();
                mileageItems.clear();
                if (bean.getMileageList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getMileageList()) {
                        mileageNames.add(item.getParam());
                    }
                }
                mileageItems.addAll(bean.getMileageList());
                mileageLoaded = true;
            }

            @Override
            public void onError(Throwable e) {
                // On error the flag is reset, so showMileagePicker opens nothing until a later
                // load succeeds.
                mileageLoaded = false;
            }
        });
    }

    /**
     * Builds and shows a single-column picker over mileageNames, starting at the first item.
     * Nothing opens until loadMileage has succeeded.
     */
    public final void showMileagePicker() {
        if (mileageLoaded) {
            OptionsPickerBuilder pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String itemText = mileageNames.get(options1);
                // The chosen label is shown at once. The server is updated only when preScheme has
                // a submit record, and otherwise only the text changes.
                mTvCarMileage.setText(itemText);

                // options1 indexes both parallel lists, so the name shown and the id sent come
                // from the same entry.
                String mileageId = mileageItems.get(options1).getId();
                if (preScheme != null && preScheme.getCarefreeApplySubmit() != null) {
                    modifyMileage(preScheme.getCarefreeApplySubmit().getId(), mileageId);
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
                final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                final TextView ivCancel = v.findViewById(R.id.btnCancel);
                final TextView mPickerTitle = v.findViewById(R.id.tv_title);
                mPickerTitle.setText("里程数");
                tvSubmit.setOnClickListener(v1 -> {
                    // returnData() runs the select callback above, then the picker closes. Cancel
                    // only closes it, so nothing is selected.
                    optionsPickerView.returnData();
                    optionsPickerView.dismiss();
                });
                ivCancel.setOnClickListener(v12 -> optionsPickerView.dismiss());
            }).setDividerColor(Color.parseColor("#EFEFEF")).setContentTextSize(20)
                    .setItemVisibleCount(4)
                    .setLineSpacingMultiplier(2f)
                    .setSelectOptions(0, 0);
            // build() sets the field before show(), so the button listeners above can use it when
            // tapped.
            optionsPickerView = pvCustomOptions.build();
            optionsPickerView.setPicker(mileageNames);
            optionsPickerView.show();
        }
    }

    /**
     * Sends the new mileage id for the submit record. On success the scheme is reloaded so prices
     * match the new band. Only ApiException errors show their message.
     */
    public final void modifyMileage(int applyId, String mileageId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("applyId", applyId);
        params.put("mileageId", mileageId);
        retrofitLoader.PreSchemeModify(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) {
                    return;
                }
                // The reload also replaces preScheme, so later buy taps use the statuses sent
                // after the change.
                loadPreScheme();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemePersonalActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }
}
