/*
 * Runs the enterprise pre-stored quote screen. It loads a quote, shows the vehicle and two plans
 * (a yearly full plan and a per-period plan), and sends the chosen plan to payment or submission.
 * The per-period plan has three server statuses. At status 0 the user attaches up to three prior
 * policy photos: each is picked, uploaded with a token, and its returned key is stored in one of
 * three lists. Shared fields (selectedScheme, preSchemeBean, the picture lists) link click
 * handlers to the async callbacks, which can finish in any order.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Overrides the BaseActivity hooks getLayoutId, initData, initEvent and useImmersionBar, and uses
 * its inherited retrofitLoader, showLoading, dismissLoading and loadQnToken.
 */
public class VipPreSchemeCompanyActivity extends BaseActivity {

    /**
     * Each of the three photo slots is an add button while its picture list is empty and a preview
     * button once it holds an entry.
     */
    @BindView(R.id.iv_add_1)
    public ImageView mIvAdd1;
    @BindView(R.id.iv_add_2)
    public ImageView mIvAdd2;
    @BindView(R.id.iv_add_3)
    public ImageView mIvAdd3;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.cB_wyYearAll)
    public CheckBox mCbWyYearAll;
    @BindView(R.id.tv_wyYearAll)
    public TextView mTvWyYearAll;
    @BindView(R.id.cB_wyDayAll)
    public CheckBox mCbWyDayAll;
    @BindView(R.id.tv_wyDayAll)
    public TextView mTvWyDayAll;
    @BindView(R.id.tv_wyDayAll_pre)
    public TextView mTvWyDayAllPre;
    @BindView(R.id.rl_container1)
    public RelativeLayout mRlContainer1;
    @BindView(R.id.rl_container2)
    public RelativeLayout mRlContainer2;
    @BindView(R.id.tv_equityYearDate)
    public TextView mTvEquityYearDate;
    @BindView(R.id.tv_car_type)
    public TextView mTvCarType;
    @BindView(R.id.tv_car_price)
    public TextView mTvCarPrice;
    @BindView(R.id.tv_car_mileage)
    public TextView mTvCarMileage;
    /**
     * The close icons empty their slot. They are hidden for pictures that came from the server
     * quote, so those cannot be removed here.
     */
    @BindView(R.id.iv_close_1)
    public ImageView mIvClose1;
    @BindView(R.id.iv_close_2)
    public ImageView mIvClose2;
    @BindView(R.id.iv_close_3)
    public ImageView mIvClose3;
    @BindView(R.id.tv_scheme_yearTitle)
    public TextView mTvSchemeYearTitle;
    @BindView(R.id.tv_yearTitle_1)
    public TextView mTvYearTitle1;
    @BindView(R.id.tv_allBase_price_1)
    public TextView mTvAllBasePrice1;
    @BindView(R.id.tv_scheme_dayTitle)
    public TextView mTvSchemeDayTitle;
    @BindView(R.id.tv_dayTitle_1)
    public TextView mTvDayTitle1;
    @BindView(R.id.tv_allBase_price_2)
    public TextView mTvAllBasePrice2;
    @BindView(R.id.tv_day_ttGold)
    public TextView mTvDayTtGold;
    @BindView(R.id.tv_year_ttGold)
    public TextView mTvYearTtGold;
    @BindView(R.id.tv_dayCount_date)
    public TextView mTvEquityDayDate;
    @BindView(R.id.tv_cfpf_upload_warrantyTitle)
    public TextView mTvUploadWarrantyTitle;
    @BindView(R.id.tv_day_mileageUse)
    public TextView mTvDayMileageUse;
    @BindView(R.id.tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.tv_price_rest)
    public TextView mTvPriceRest;
    @BindView(R.id.ll_check)
    public LinearLayout mLlCheck;
    @BindView(R.id.iv_noticeTimes_day_1)
    public ImageView mIvNoticeTimesDay1;
    @BindView(R.id.tv_noticeTimesDay1_hint)
    public TextView mTvNoticeTimesDay1Hint;
    @BindView(R.id.iv_noticeTimes_top)
    public ImageView mIvNoticeTimesTop;
    @BindView(R.id.tv_noticeTimesTop_hint)
    public TextView mTvNoticeTimesTopHint;
    @BindView(R.id.iv_dayArrow)
    public ImageView mIvDayArrow;
    /**
     * Container whose constraints are rewritten at runtime when the per-period quote reaches
     * status 2.
     */
    @BindView(R.id.cl_day)
    public ConstraintLayout mClDay;
    /**
     * Exactly one of the two groups is visible: group_noPrice for status 0, status 1 or a missing
     * per-period scheme, and group_price for status 2.
     */
    @BindView(R.id.group_noPrice)
    public Group mGroupNoPrice;
    @BindView(R.id.group_price)
    public Group mGroupPrice;
    @BindView(R.id.iv_noticeTimes_day_2)
    public ImageView mIvNoticeTimesDay2;
    @BindView(R.id.tv_noticeTimesDay2_hint)
    public TextView mTvNoticeTimesDay2Hint;

    /**
     * Serves two roles: a single local path handed to the upload, and the combined key list sent
     * on submit. Confirm therefore rebuilds it from the three slot lists before submitting.
     */
    public ArrayList<String> uploadList = new ArrayList<>();
    /**
     * Filled either from the server's lastInsurances or from an upload's key list. Emptiness alone
     * decides whether a slot opens the picker or the preview.
     */
    public ArrayList<String> compulsoryPics = new ArrayList<>();//交强险
    public ArrayList<String> commercialPics = new ArrayList<>();//商业险
    public ArrayList<String> passengerPics = new ArrayList<>();//驾乘险
    /**
     * 1 means the yearly plan and 2 the per-period plan. Requests for the per-period plan use type
     * 3 instead of 2.
     */
    public int selectedScheme;
    /**
     * Re-read from SpManager key QN_TOKEN on every activity result, just before an upload starts.
     */
    public String qnToken;
    public PreSchemeBean preSchemeBean;
    /**
     * Taken from the launching intent and passed on unchanged to the fee screen and to the
     * custom-quote screen after a reset.
     */
    public String couponNum;
    public double couponPrice;
    /**
     * Parallel lists: index i of mileageOptions is the label for mileageItems.get(i), and the
     * picker index is used on both.
     */
    public ArrayList<String> mileageOptions = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> mileageItems = new ArrayList<>();
    public OptionsPickerView mileagePicker;
    /**
     * Gates showMileagePicker. It is true only after a card-detail response with a non-null list,
     * and false again after any error.
     */
    public boolean dataLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_pre_scheme_company;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets up the status bar here because useImmersionBar returns false.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(this.getResources().getString(R.string.title_activity_vip_pre_scheme_company));
    }

    @Override
    public void initEvent() {
        // The yearly plan is selected by default before any quote arrives.
        selectedScheme = 1;
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
            // Falls back to 0 when the extra is absent. The price is only forwarded when couponNum
            // is non-empty.
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0);
        }
        // Starting label. fetchPreScheme replaces it with the already-uploaded wording at status 1
        // or 2.
        applyHighlight(mTvUploadWarrantyTitle, "*上传上一期保单：");
        // The three requests start together and nothing orders their replies. The mileage picker
        // waits only on dataLoaded, not on the quote.
        fetchPreScheme();
        fetchCardDetail();//车险卡券查询（里程详情）
        // Requests an upload token early. The upload path reads the token from SpManager rather
        // than from this call's result.
        loadQnToken(this);
    }

    /**
     * 预存方案
     */
    public final void fetchPreScheme() {
        // Every request method creates the loader lazily in the same way, so any of them may be
        // the first to run.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // The spinner is dismissed in both callbacks, except when the activity is already
        // finishing.
        showLoading();
        // The same scheme identifier is sent to resetPreScheme, so both calls act on the
        // enterprise quote.
        retrofitLoader.getPreScheme(this, "CAREFREE_ENTERPRISE", new RxCallBack<PreSchemeBean>() {
            @Override
            public void onNext(PreSchemeBean bean) {
                // Stops before touching views of an activity that is closing.
                if (isFinishing()) return;
                dismissLoading();
                // A null reply leaves every view and preSchemeBean unchanged.
                if (bean == null) return;
                preSchemeBean = bean;
                /*
                 * 展示车辆信息
                 */
                if (preSchemeBean.getCarefreeApplySubmit() != null) {
                    // Each vehicle field is written only when non-empty, so the layout's default
                    // text stays in place otherwise.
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
                /*
                 * 车享无忧方案
                 */
                if (preSchemeBean.getCarefreeApplySubmit() != null) {
                    // Formatting with %s turns the price value into text for formatPrice, whatever
                    // its numeric type.
                    String allAmout = String.format("%s", preSchemeBean.getCarefreeApplySubmit().getCustomPrice());
                    mTvWyYearAll.setText(TTUtil.formatPrice(allAmout));
                    String allBasePrice = String.format("%s", preSchemeBean.getCarefreeApplySubmit().getOriginalCardPrice());
                    mTvAllBasePrice1.setText(String.format("基础数：%s", TTUtil.formatPrice(allBasePrice)));
                    // setFlags replaces all paint flags, so anti-alias is set again together with
                    // the strike-through.
                    mTvAllBasePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // Appending an empty string converts the coin count to text for the %s slot.
                    mTvYearTtGold.setText(String.format("赠送%s个替替币", preSchemeBean.getCarefreeApplySubmit().getTtGold() + ""));
                }
                /*
                 * 按期购买方案
                 */
                if (preSchemeBean.getCarefreeApplyDaysScheme() != null) {
                    // Per the code's own labels: 0 is not submitted, 1 is submitted and awaiting a
                    // quote, 2 is quoted. Any other value matches no case and leaves the views as
                    // they were.
                    int currentStatus = preSchemeBean.getCarefreeApplyDaysScheme().getStatus();
                    switch (currentStatus) {
                        case 0://未提交
                            // Status 0 keeps the picture slots editable: no server pictures are
                            // loaded and the close icons are left alone.
                            mGroupNoPrice.setVisibility(View.VISIBLE);
                            mGroupPrice.setVisibility(View.GONE);
                            mTvEquityDayDate.setText(getResources().getString(R.string.tv_dayCount_equityDate));
                            mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.tv_noticeTimesDay_hint));
                            break;
                        case 1://已提交待报价
                            mGroupNoPrice.setVisibility(View.VISIBLE);
                            mGroupPrice.setVisibility(View.GONE);
                            mTvEquityDayDate.setText(getResources().getString(R.string.tv_dayCount_equityDate));
                            mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.tv_noticeTimesNormal_hint));
                            // Switches the label to the already-uploaded wording, because the
                            // server already holds the pictures.
                            applyHighlight(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            // Server list order maps to slots: index 0 to compulsory, 1 to
                            // commercial, 2 to passenger. This is the same order confirm uses when
                            // it joins the lists.
                            if (preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances() != null) {
                                int size = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().size();
                                if (size > 0) {
                                    String insurUrl = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().get(0);
                                    // Clearing before adding keeps the list at one entry when the
                                    // quote is fetched again after a submit or mileage change.
                                    compulsoryPics.clear();
                                    compulsoryPics.add(insurUrl);
                                    // Rounded 8dp corners, requested at 200x200.
                                    if (mIvAdd1 != null)
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, insurUrl, mIvAdd1, MoorDensityUtil.dp2px(8), 200, 200);
                                    // Hides the close icon so a picture already on the server
                                    // cannot be cleared.
                                    if (mIvClose1 != null) mIvClose1.setVisibility(View.GONE);
                                }
                                if (size > 1) {
                                    String insurUrl = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().get(1);
                                    commercialPics.clear();
                                    commercialPics.add(insurUrl);
                                    if (mIvAdd2 != null)
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, insurUrl, mIvAdd2, MoorDensityUtil.dp2px(8), 200, 200);
                                } else {
                                    // A missing server picture makes the slot INVISIBLE, which
                                    // keeps its space. Example: with size 1, slot 1 shows its
                                    // picture and slots 2 and 3 are hidden.
                                    if (mIvAdd2 != null) mIvAdd2.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose2 != null) mIvClose2.setVisibility(View.GONE);
                                if (size > 2) {
                                    String insurUrl = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().get(2);
                                    passengerPics.clear();
                                    passengerPics.add(insurUrl);
                                    if (mIvAdd3 != null)
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, insurUrl, mIvAdd3, MoorDensityUtil.dp2px(8), 200, 200);
                                } else {
                                    if (mIvAdd3 != null) mIvAdd3.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose3 != null) mIvClose3.setVisibility(View.GONE);
                            }
                            break;
                        case 2://已报价
                            mGroupNoPrice.setVisibility(View.GONE);
                            mGroupPrice.setVisibility(View.VISIBLE);
                            try {
                                // Cloning copies the current constraints, so only
                                // tv_dayCount_mileageUse moves: below tv_dayCount_date, aligned to
                                // the parent's left, sized to wrap content.
                                ConstraintSet setCarCard = new ConstraintSet();
                                setCarCard.clone(mClDay);
                                setCarCard.connect(R.id.tv_dayCount_mileageUse, ConstraintSet.TOP, R.id.tv_dayCount_date, ConstraintSet.BOTTOM);
                                setCarCard.connect(R.id.tv_dayCount_mileageUse, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                                setCarCard.constrainWidth(R.id.tv_dayCount_mileageUse, ConstraintSet.WRAP_CONTENT);
                                setCarCard.constrainHeight(R.id.tv_dayCount_mileageUse, ConstraintSet.WRAP_CONTENT);
                                setCarCard.applyTo(mClDay);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            applyHighlight(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            String allAmoutDay = String.format("%s", preSchemeBean.getCarefreeApplyDaysScheme().getCustomPrice());
                            mTvWyDayAll.setText(TTUtil.formatPrice(allAmoutDay));
                            mTvDayTtGold.setText(String.format("赠送%s个替替币", preSchemeBean.getCarefreeApplyDaysScheme().getTtGold() + ""));
                            // %d needs an integer value: validity is shown in days and mileage in
                            // km.
                            mTvEquityDayDate.setText(String.format("权益有效期：%d天", preSchemeBean.getCarefreeApplyDaysScheme().getValidity()));
                            mTvDayMileageUse.setText(String.format("可用里程数：%dkm", preSchemeBean.getCarefreeApplyDaysScheme().getMileage()));

                            applyHighlight(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            // Same slot mapping and hidden close icons as status 1.
                            if (preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances() != null) {
                                int size = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().size();
                                if (size > 0) {
                                    String insurUrl = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().get(0);
                                    compulsoryPics.clear();
                                    compulsoryPics.add(insurUrl);
                                    if (mIvAdd1 != null)
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, insurUrl, mIvAdd1, MoorDensityUtil.dp2px(8), 200, 200);
                                    if (mIvClose1 != null) mIvClose1.setVisibility(View.GONE);
                                }
                                if (size > 1) {
                                    String insurUrl = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().get(1);
                                    commercialPics.clear();
                                    commercialPics.add(insurUrl);
                                    if (mIvAdd2 != null)
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, insurUrl, mIvAdd2, MoorDensityUtil.dp2px(8), 200, 200);
                                } else {
                                    if (mIvAdd2 != null) mIvAdd2.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose2 != null) mIvClose2.setVisibility(View.GONE);
                                if (size > 2) {
                                    String insurUrl = preSchemeBean.getCarefreeApplyDaysScheme().getLastInsurances().get(2);
                                    passengerPics.clear();
                                    passengerPics.add(insurUrl);
                                    if (mIvAdd3 != null)
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, insurUrl, mIvAdd3, MoorDensityUtil.dp2px(8), 200, 200);
                                } else {
                                    if (mIvAdd3 != null) mIvAdd3.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose3 != null) mIvClose3.setVisibility(View.GONE);
                            }
                            break;
                    }
                } else {
                    // With no per-period scheme in the reply, the screen looks like status 0 and
                    // the slots stay editable.
                    mGroupNoPrice.setVisibility(View.VISIBLE);
                    mGroupPrice.setVisibility(View.GONE);
                    mTvEquityDayDate.setText(getResources().getString(R.string.tv_dayCount_equityDate));
                    mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.tv_noticeTimesDay_hint));
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error only the spinner is dismissed; the previous content stays on screen.
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    /**
     * 车险卡券里程列表
     */
    public final void fetchCardDetail() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // No spinner for this request, because it only feeds the mileage picker.
        retrofitLoader.getCardDetail(this, new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean bean) {
                if (isFinishing()) return;
                if (bean == null) return;
                // A null list keeps the earlier options and does not change dataLoaded.
                if (bean.getMileageList() == null) return;
                mileageOptions.clear();
                mileageItems.clear();
                if (bean.getMileageList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getMileageList()) {
                        mileageOptions.add(item.getParam());//初始化选择器参数
                    }
                }
                // Items are added in the same order as their labels, keeping the two lists
                // index-aligned.
                mileageItems.addAll(bean.getMileageList());
                dataLoaded = true;
            }

            @Override
            public void onError(Throwable e) {
                // An error disables the picker even if an earlier load had succeeded.
                dataLoaded = false;
            }
        });
    }

    /*
     * 选择方案
     */
    public void setRlContainer(View v) {
        // The check box and container of each plan select the same scheme. The selected container
        // gets the seled background and the other gets the plain one.
        switch (v.getId()) {
            case R.id.mCbWyYearAll:
            case R.id.mRlContainer1:
                selectedScheme = 1;
                mRlContainer1.setBackgroundResource(R.drawable.dialog_cfpf_scheme_seled_bg);
                mRlContainer2.setBackgroundResource(R.drawable.dialog_cfpf_scheme_sel_bg);
                mCbWyYearAll.setChecked(true);
                mCbWyDayAll.setChecked(false);
                break;
            case R.id.mCbWyDayAll:
            case R.id.mRlContainer2:
                selectedScheme = 2;
                mRlContainer1.setBackgroundResource(R.drawable.dialog_cfpf_scheme_sel_bg);
                mRlContainer2.setBackgroundResource(R.drawable.dialog_cfpf_scheme_seled_bg);
                mCbWyYearAll.setChecked(false);
                mCbWyDayAll.setChecked(true);
                break;
        }
    }


    /*
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.mTvCarMileage, R.id.mTvConfirm, R.id.mTvPriceRest})
    public void onBindClick(View v) {
        // Dispatches back, mileage, reset and confirm clicks.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mTvCarMileage:
                showMileagePicker();
                break;
            case R.id.mTvPriceRest:
                showResetDialog();
                break;
            case R.id.mTvConfirm:
                // Confirm does nothing until a quote has been received.
                if (preSchemeBean == null) return;
                switch (selectedScheme) {
                    case 1://按年购买
                        // The yearly plan goes straight to payment detail with type 1, without any
                        // pictures.
                        if (preSchemeBean.getCarefreeApplySubmit() != null)
                            showSchemePayDetail(preSchemeBean.getCarefreeApplySubmit().getId(), 1);
                        break;
                    case 2://按期购买
                        if (preSchemeBean.getCarefreeApplyDaysScheme() != null) {
                            // For the per-period plan, the action depends on the server status of
                            // the last fetched quote.
                            int currentStatus = preSchemeBean.getCarefreeApplyDaysScheme().getStatus();
                            switch (currentStatus) {
                                case 0://未提交，提交上一期保单
                                    // Rebuilds uploadList in slot order, because uploadPicture
                                    // leaves a single local path in it. Example: with only slots 1
                                    // and 3 filled, the list is [compulsory key, passenger key].
                                    uploadList.clear();
                                    if (!compulsoryPics.isEmpty()) {
                                        uploadList.addAll(compulsoryPics);
                                    }
                                    if (!commercialPics.isEmpty()) {
                                        uploadList.addAll(commercialPics);
                                    }
                                    if (!passengerPics.isEmpty()) {
                                        uploadList.addAll(passengerPics);
                                    }
                                    // With no picture in any slot, a toast is shown and nothing is
                                    // submitted.
                                    if (uploadList.isEmpty()) {
                                        ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, "请上传上一期保单", ToastUtil.duration);
                                        return;
                                    }
                                    // Submits with the yearly apply id and type 3, which sends
                                    // DAY_SCHEME and the joined list.
                                    if (preSchemeBean.getCarefreeApplySubmit() != null)
                                        submitPreScheme(preSchemeBean.getCarefreeApplySubmit().getId(), 3);
                                    break;
                                case 1://已提交待报价
                                    // Status 1 has nothing new to send, so only the success dialog
                                    // is shown again.
                                    showSubmitSuccessDialog();
                                    break;
                                case 2://已报价
                                    // Status 2 asks for payment detail with type 3 under the
                                    // yearly apply id.
                                    if (preSchemeBean.getCarefreeApplySubmit() != null)
                                        showSchemePayDetail(preSchemeBean.getCarefreeApplySubmit().getId(), 3);
                                    break;
                            }
                        } else {
                            // Without a per-period scheme, behaves like status 0; adding an empty
                            // list contributes nothing.
                            uploadList.clear();
                            uploadList.addAll(compulsoryPics);
                            uploadList.addAll(commercialPics);
                            uploadList.addAll(passengerPics);
                            if (uploadList.isEmpty()) {
                                ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, "请上传上一期保单", ToastUtil.duration);
                                return;
                            }
                            if (preSchemeBean.getCarefreeApplySubmit() != null)
                                submitPreScheme(preSchemeBean.getCarefreeApplySubmit().getId(), 3);
                        }
                        break;
                }
                break;
        }
    }

    /*
     * 上传图片
     */
    @OnClick({R.id.mIvAdd1, R.id.mIvClose1, R.id.mIvAdd2, R.id.mIvClose2, R.id.mIvAdd3, R.id.mIvClose3})
    public void onSelImg(View v) {
        // Tapping any photo control while at least one slot is empty selects the per-period plan.
        // Once all three slots hold pictures, the selection is left alone.
        if (compulsoryPics.isEmpty() || commercialPics.isEmpty() || passengerPics.isEmpty()) {
            selectedScheme = 2;
            mRlContainer1.setBackgroundResource(R.drawable.dialog_cfpf_scheme_sel_bg);
            mRlContainer2.setBackgroundResource(R.drawable.dialog_cfpf_scheme_seled_bg);
            mCbWyYearAll.setChecked(false);
            mCbWyDayAll.setChecked(true);
        }
        switch (v.getId()) {
            case R.id.mIvAdd1://交强险
                // Request codes 102, 103 and 104 come back in onActivityResult as upload types 1,
                // 2 and 3 for the three slots.
                if (compulsoryPics.isEmpty()) {
                    showPhotoPickerDialog(102);
                } else {
                    // A filled slot opens the full-size viewer on its first stored entry.
                    if (mIvAdd1 == null) return;
                    openPhotoPreview(mIvAdd1, compulsoryPics.get(0));
                }
                break;
            case R.id.mIvClose1:
                // Each slot restores its own add drawable and hides its close icon. Clearing the
                // list makes the next tap open the picker again.
                if (mIvAdd1 != null) mIvAdd1.setImageResource(R.mipmap.cfpf_btn_add);
                if (mIvClose1 != null) mIvClose1.setVisibility(View.INVISIBLE);
                compulsoryPics.clear();
                break;
            case R.id.mIvAdd2://商业险
                if (commercialPics.isEmpty()) {
                    showPhotoPickerDialog(103);
                } else {
                    if (mIvAdd2 == null) return;
                    openPhotoPreview(mIvAdd2, commercialPics.get(0));
                }
                break;
            case R.id.mIvClose2:
                if (mIvAdd2 != null) mIvAdd2.setImageResource(R.mipmap.cfpf_img_add);
                if (mIvClose2 != null) mIvClose2.setVisibility(View.INVISIBLE);
                commercialPics.clear();
                break;
            case R.id.mIvAdd3://驾乘险
                if (passengerPics.isEmpty()) {
                    showPhotoPickerDialog(104);
                } else {
                    if (mIvAdd3 == null) return;
                    openPhotoPreview(mIvAdd3, passengerPics.get(0));
                }
                break;
            case R.id.mIvClose3:
                if (mIvAdd3 != null) mIvAdd3.setImageResource(R.mipmap.cfpf_img_add2);
                if (mIvClose3 != null) mIvClose3.setVisibility(View.INVISIBLE);
                passengerPics.clear();
                break;
        }
    }

    public final void openPhotoPreview(ImageView view, String url) {
        // An empty url opens nothing.
        if (TextUtils.isEmpty(url)) return;
        final ArrayList<ImgOptionEntity> images = new ArrayList<>();
        final int[] startLocation = new int[2];
        // The thumbnail's screen position and size travel with the url inside ImgOptionEntity.
        view.getLocationOnScreen(startLocation);
        int screenX = startLocation[0];
        int screenY = startLocation[1];
        images.add(new ImgOptionEntity(screenX, screenY, view.getWidth(), view.getHeight(), url));
        Intent intent = new Intent(this, PhotosShowActivity.class);
        // The viewer receives a one-item list and starts at index 0.
        intent.putExtra("position", 0);
        intent.putParcelableArrayListExtra("urls", images);
        startActivity(intent);
    }

    /**
     * Shows a full-width bottom sheet with camera, album and cancel options. The given code
     * becomes the request code that onActivityResult receives.
     */
    public final void showPhotoPickerDialog(final int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog2);
        View dialogView = View.inflate(this, R.layout.dialog_avatar_photo_selector_layout, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window attributes are set after show(): bottom gravity, slide animation, full width,
        // height wrapped to content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.WaitDialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView tvCamera = dialogView.findViewById(R.id.tv_camera);
        TextView tvAlbum = dialogView.findViewById(R.id.tv_photo_album);
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        tvCamera.setOnClickListener(v -> {
            // Returns early when Util.checkClickInterval() reports false, so the action is
            // skipped.
            if (!Util.checkClickInterval()) return;
            // Camera capture is compressed at quality 95; images under 100KB are left
            // uncompressed. The denied-permission callback only shows a toast.
            PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(VipPreSchemeCompanyActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance())
                            .compress(true)//是否压缩
                            .compressQuality(95)
                            .minimumCompressSize(100) //小于100KB的图片不压缩
                            .forResult(code),
                    () -> ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, "拍摄照片需要相机权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            // The sheet closes right away, whatever the permission result.
            dialog.dismiss();
        });
        tvAlbum.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            // Album picking allows a single image from a 3-column grid, with a camera tile and
            // preview. It uses the same 100KB compression threshold.
            PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(VipPreSchemeCompanyActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance())
                            .isCamera(true)
                            .selectionMode(PictureConfig.SINGLE)
                            .imageSpanCount(3)
                            .previewImage(true)
                            .isDragFrame(true)
                            .compress(true)
                            .minimumCompressSize(100)//小于100KB的图片不压缩
                            .forResult(code),
                    () -> ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is refreshed from SpManager before any upload, so one updated by loadQnToken
        // is used.
        qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
        // Only RESULT_OK is handled, so a cancelled pick leaves the slot unchanged.
        if (resultCode == RESULT_OK && requestCode == 102) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> postUrlList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // Only media marked compressed is uploaded, using its compressed path; any other
                // item is skipped.
                if (media.isCompressed()) {//压缩处理
                    postUrlList.add(media.getCompressPath());//交强险
                    uploadPicture(media.getCompressPath(), 1);
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 103) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> postUrlList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {//压缩处理
                    postUrlList.add(media.getCompressPath());//商业险
                    uploadPicture(media.getCompressPath(), 2);
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 104) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> postUrlList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {//压缩处理
                    postUrlList.add(media.getCompressPath());//驾乘险
                    uploadPicture(media.getCompressPath(), 3);
                }
            }
        }
    }

    /**
     * 上传七牛
     */
    public final void uploadPicture(String path, int schemeType) {
        // Overwrites the shared uploadList with one path, discarding the joined list confirm may
        // have built.
        uploadList.clear();
        uploadList.add(path);
        uploadAndFill(qnToken, schemeType);
    }

    /**
     * 标题有星号处理
     */
    public final void applyHighlight(TextView tv, String pcsTitle) {
        // Colors the first '*' red and every character after it dark; text before the star keeps
        // the view's color. Example: for "*上传上一期保单：" index 0 is red and indexes 1 to the end are
        // 0xFF1C1C1C.
        SpannableStringBuilder style = new SpannableStringBuilder(pcsTitle);
        if (pcsTitle.contains("*")) {
            int startIndex = pcsTitle.indexOf("*");
            //设置颜色
            style.setSpan(new ForegroundColorSpan(0xFFFF4F44), startIndex,
                    startIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置颜色剩下的字体
            style.setSpan(new ForegroundColorSpan(0xFF1C1C1C), startIndex + 1,
                    pcsTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(style);
        } else {
            tv.setText(pcsTitle);
        }
    }

    /*
     * 上传保单图片
     */
    public final void uploadAndFill(String qnToken, int schemeType) {
        // The wait dialog is closed through TipDialog.dismiss() in both callbacks.
        WaitDialog.show(this, "上传中...");
        // Passes the shared uploadList, which at this point holds the single path set by
        // uploadPicture.
        QiniuCloudUtil.getInstance().uploadPics(uploadList, qnToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                // On failure the slot and its list are left unchanged, and a new token is
                // requested for the next try.
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, "上传失败，请重新上传", ToastUtil.duration);
                /*
                 * 上传失败重新获取token
                 * */
                loadQnToken(VipPreSchemeCompanyActivity.this);
            }

            @Override
            public void onSuccess(List<String> keyList) {
                if (isFinishing()) return;
                TipDialog.dismiss();
                // schemeType picks the slot: 1 compulsory, 2 commercial, 3 passenger.
                switch (schemeType) {
                    case 1://交强险
                        // The slot list is replaced by the returned keys. When exactly one key
                        // came back, it is tagged with the slot's label through
                        // TTUtil.appendLabel.
                        compulsoryPics.clear();
                        compulsoryPics.addAll(keyList);
                        if (compulsoryPics.size() == 1) {
                            compulsoryPics.set(0, TTUtil.appendLabel(compulsoryPics.get(0), "交强险"));
                        }
                        // The thumbnail loads from the stored, labelled entry, so preview and
                        // submit both use that same string.
                        if (mIvAdd1 != null && !compulsoryPics.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, compulsoryPics.get(0), mIvAdd1, MoorDensityUtil.dp2px(8), 200, 200);
                        }
                        // Shows the close icon so an uploaded picture can be removed before
                        // submitting.
                        if (mIvClose1 != null) mIvClose1.setVisibility(View.VISIBLE);
                        break;
                    case 2://商业险
                        commercialPics.clear();
                        commercialPics.addAll(keyList);
                        if (commercialPics.size() == 1) {
                            commercialPics.set(0, TTUtil.appendLabel(commercialPics.get(0), "商业险"));
                        }
                        if (mIvAdd2 != null && !commercialPics.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, commercialPics.get(0), mIvAdd2, MoorDensityUtil.dp2px(8), 200, 200);
                        }
                        if (mIvClose2 != null) mIvClose2.setVisibility(View.VISIBLE);
                        break;
                    case 3://驾乘险
                        passengerPics.clear();
                        passengerPics.addAll(keyList);
                        if (passengerPics.size() == 1) {
                            passengerPics.set(0, TTUtil.appendLabel(passengerPics.get(0), "驾乘险"));
                        }
                        if (mIvAdd3 != null && !passengerPics.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeCompanyActivity.this, passengerPics.get(0), mIvAdd3, MoorDensityUtil.dp2px(8), 200, 200);
                        }
                        if (mIvClose3 != null) mIvClose3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /*
     * 提交预存方案
     */
    public final void submitPreScheme(int applyId, int uploadType) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        LinkedHashMap<String, Object> baseParams = new LinkedHashMap<>();
        // applyId is sent for every type; the other keys depend on uploadType.
        baseParams.put("applyId", applyId);
        // Type 2 sends NUMBER_SCHEME. Type 3 sends DAY_SCHEME plus the joined picture list from
        // uploadList. Any other type sends only applyId.
        switch (uploadType) {
            case 2:
                baseParams.put("applyIdentify", "NUMBER_SCHEME");
                break;
            case 3://按期购买
                baseParams.put("applyIdentify", "DAY_SCHEME");
                baseParams.put("lastInsurances", uploadList);
                break;
        }
        retrofitLoader.submitPreScheme(this, baseParams, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (isFinishing()) return;
                // Reloads the quote to pick up the new status, then confirms to the user.
                fetchPreScheme();//刷新页面
                showSubmitSuccessDialog();//弹出提交成功对话框
            }

            // A failed submit shows only the loader's common error message, and the user stays on
            // the same screen.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Fetches payment detail for the apply id and opens the fee screen with the prices packed in a
     * bundle under the key "bundle".
     */
    public final void showSchemePayDetail(int applyId, int schemeType) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getSchemePayDetail(this, applyId, schemeType, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean bean) {
                if (isFinishing()) return;
                if (bean == null) return;
                // Without full-payment data, nothing opens.
                if (bean.getFullPayment() == null) return;
                String baseNum = String.format("%s", bean.getFullPayment().getOriginalCardPrice());
                String ttGold = String.format("%s", bean.getFullPayment().getTtGold());
                Bundle bundle = new Bundle();
                bundle.putInt("applyId", applyId);
                // The full price goes as a raw double; base price and coins go as formatted
                // strings.
                bundle.putDouble("AllPrice", bean.getFullPayment().getCustomPrice());//全款
                bundle.putString("basePrice", TTUtil.formatPrice(baseNum));//基数
                bundle.putString("ttGold", TTUtil.formatPrice(ttGold));//赠送替替币
                // Installment data is optional. Its object and formatted coin amount are added
                // only when present.
                if (bean.getInstallment() != null) {
                    String InstallmentPrice = String.format("%s", bean.getInstallment().getInstallmentTtGold());
                    bundle.putSerializable("insObj", bean.getInstallment());
                    bundle.putString("insTtGold", TTUtil.formatPrice(InstallmentPrice));//分期替替币
                }
                bundle.putString("cardId", "39");
                bundle.putInt("SchemeType", schemeType);
                // The yearly plan sends 365 days. The per-period plan sends the quote's validity,
                // and sends no vipDate if that scheme is missing.
                switch (schemeType) {
                    case 1://按年购买
                        bundle.putInt("vipDate", 365);
                        break;
                    case 3://按期购买
                        if (preSchemeBean != null && preSchemeBean.getCarefreeApplyDaysScheme() != null) {
                            bundle.putInt("vipDate", preSchemeBean.getCarefreeApplyDaysScheme().getValidity());
                        }
                        break;
                }
                // The coupon goes along only when a coupon number was received.
                if (!TextUtils.isEmpty(couponNum)) {
                    bundle.putString("couponNum", couponNum);
                    bundle.putDouble("couponPrice", couponPrice);
                }
                Intent intent = new Intent(VipPreSchemeCompanyActivity.this, VipCheckFeeCompanyActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException messages are shown; any other error is silent.
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /*
     * 预存方案提交成功
     */
    public final void showSubmitSuccessDialog() {
        // Shows a dialog 4/5 of the screen width. Outside touches do not close it; the back key
        // can, since it is cancelable.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog2);
        View dialogView = View.inflate(this, R.layout.check_car_rights_dialog_layout, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;//设置dialog的宽度为屏幕宽度的4/5
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置dialog的高度为自适应
        dialog.getWindow().setAttributes(params);
        TextView title = dialogView.findViewById(R.id.tv_title);
        TextView content = dialogView.findViewById(R.id.tv_content);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);
        title.setText("提交成功");
        content.setText("正快马加鞭为您生成预存方案!\n快速获取请致电400-000-0000");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    public final void showMileagePicker() {
        // Until the mileage list has loaded, a tap on the mileage field does nothing.
        if (dataLoaded) {
            OptionsPickerBuilder pvOptionBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // The selected index is read from both parallel lists: the label goes to the field
                // and the item id goes to the server.
                String pickValue = mileageOptions.get(options1);
                mTvCarMileage.setText(pickValue);
                String mileageId = mileageItems.get(options1).getId();
                // The change is sent only when the quote has a yearly submit record to supply the
                // apply id.
                if (preSchemeBean != null && preSchemeBean.getCarefreeApplySubmit() != null)
                    modifyMileage(preSchemeBean.getCarefreeApplySubmit().getId(), mileageId);
            });
            //设置选择器布局样式
            pvOptionBuilder.setLayoutRes(R.layout.pickerview_custom_picker_view, v -> {
                TextView finish = v.findViewById(R.id.btnSubmit);
                TextView cancel = v.findViewById(R.id.btnCancel);
                TextView tvTitle = v.findViewById(R.id.tvTitle);
                tvTitle.setText("里程数");
                finish.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mileagePicker.returnData();
                        mileagePicker.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mileagePicker.dismiss();
                    }
                });
            });
            pvOptionBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            pvOptionBuilder.setContentTextSize(20);
            pvOptionBuilder.setItemVisibleCount(4);
            pvOptionBuilder.setLineSpacingMultiplier(2.0f);
            // The picker always opens on the first option, not on the current mileage.
            pvOptionBuilder.setSelectOptions(0, 0);
            // Built anew on each open and stored in a field so the button listeners above can
            // reach it.
            mileagePicker = pvOptionBuilder.build();
            //选择器数据
            mileagePicker.setPicker(mileageOptions);
            //显示
            mileagePicker.show();
        }
    }

    /*
     * 车险里程修改
     */
    public final void modifyMileage(int applyId, String mileageId) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        LinkedHashMap<String, Object> modifyParams = new LinkedHashMap<>();
        // Sends the yearly apply id together with the chosen mileage item's id.
        modifyParams.put("applyId", applyId);
        modifyParams.put("mileageId", mileageId);
        retrofitLoader.PreSchemeModify(this, modifyParams, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) return;
                /*
                 * 里程修改
                 */
                fetchPreScheme();//刷新页面
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /*
     * 重新报价
     */
    public final void resetPreScheme() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // Resets the enterprise quote. On success it opens the custom-quote screen with status
        // true and any coupon.
        retrofitLoader.resetPreScheme(this, "CAREFREE_ENTERPRISE", new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) return;
                if (baseBean == null) return;
                Intent intent = new Intent(VipPreSchemeCompanyActivity.this, VipUpCustomActivity.class);
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                    intent.putExtra("couponPrice", couponPrice);
                }
                intent.putExtra("status", true);
                startActivity(intent);
                // Closes this screen so back navigation does not return to the discarded quote.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException ex = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemeCompanyActivity.this, ex.getMsg(), ToastUtil.duration);
                }
            }
        });
    }


    @Override
    public boolean useImmersionBar() {
        // Opts out of the base class's immersion bar; initData sets the status bar itself.
        return false;
    }

    /*
     * 重新报价提示对话框
     */
    public final void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog2);
        View dialogView = View.inflate(this, R.layout.vip_dialog_reset, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // Outside touches do not close the dialog; only its buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;//设置dialog的宽度为屏幕宽度的4/5
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置dialog的高度为自适应
        dialog.getWindow().setAttributes(params);
        TextView title = dialogView.findViewById(R.id.tv_title);
        TextView content = dialogView.findViewById(R.id.tv_content);
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);
        title.setText("确定重新报价？");
        content.setText("当前报价信息将重置，请谨慎操作");
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            // The dialog closes right after the reset request starts, whatever the request's
            // outcome.
            resetPreScheme();
            dialog.dismiss();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases dialogs from the kongzue dialog library whenever the screen stops.
        BaseDialog.unload();
    }
}
