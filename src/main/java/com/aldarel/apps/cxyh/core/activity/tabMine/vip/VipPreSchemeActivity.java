/*
 * Shows the car owner's prepaid-scheme offer with four scheme types, lets them attach photos of
 * last period's insurance policies, submit a scheme, reset the quote or go on to payment.
 * initEvent reads the coupon extras, then starts the scheme load and the upload-token load.
 * loadPreScheme stores the server state in preScheme and renders the year card, number scheme and
 * day scheme from it. setCheck and onSelImg set schemeType, and the confirm tap in onBindClick
 * dispatches on schemeType plus server status to submitPreScheme, showGeneratingDialog or
 * showPaymentDetail. Photos flow through showPickImageDialog, onActivityResult, addImageAndUpload
 * and uploadInsurancePhotos into three per-slot lists.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
import android.content.Intent;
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

/**
 * None of the public view fields below is assigned in this class, yet initData, loadPreScheme and
 * the click handlers read them directly, so they have to be bound before those callbacks run; only
 * the photo-slot views (mIvAdd and mIvClose) are null-checked before use.
 */
public class VipPreSchemeActivity extends BaseActivity {

    /**
     * setCheck gives mRlContainer1 the selected background for types 3 and 4 and mRlContainer2 for
     * types 1 and 2, so the two containers group the day options and the year options.
     */
    public RelativeLayout mRlContainer1;
    /**
     * The four option checkboxes mCbWyYearAll, mCbWyYearTimes, mCbWyDayAll and mCbWyDayTimes stand
     * for types 1 to 4; every branch of setCheck and onSelImg leaves exactly one of them checked.
     */
    public CheckBox mCbWyYearTimes;
    public RelativeLayout mRlContainer2;
    public CheckBox mCbWyDayTimes;
    public TextView mTvTitle;
    public TextView mTvCarTypeTitle;
    public TextView mTvUploadWarrantyTitle;
    public TextView mTvCarType;
    public TextView mTvCarMileage;
    public TextView mTvCarPrice;
    public ConstraintLayout mClDay;
    /**
     * mGroupNoPrice and mGroupPrice are toggled as a pair by loadPreScheme: the first shows while
     * the day scheme is absent, unsubmitted or generating, the second only once it reaches status
     * 2.
     */
    public Group mGroupNoPrice;
    public Group mGroupPrice;
    public TextView mTvEquityYearDate;
    public ImageView mIvNoticeTimes;
    public TextView mTvDayTitle1;
    public TextView mTvNoticeTimesHint;
    public TextView mTvNoticeTimesPriceYearHint;
    //1
    public TextView mTvWyYearAllPre;
    public TextView mTvWyYearAll;
    public TextView mTvAllBasePrice1;
    public TextView mTvYearTtGold;
    public TextView mTvYearTtGoldHint;
    //2  不限里程
    public TextView mTvEquityDayDate;
    public ImageView mIvNoticeTimesDay1;
    public TextView mTvNoticeTimesDay1Hint;
    public TextView mTvWyYearTimesPre;
    public TextView mTvWyDayTimesPre;
    public ImageView mIvNoticeTimesDay2;
    public TextView mTvNoticeTimesDay2Hint;
    //3 不限里程（保单）
    public TextView mTvWyDayAllPre;
    public ImageView mIvNoticeTimesTop;
    public TextView mTvNoticeTimesTopHint;
    public TextView mTvWyDayAll;
    public TextView mTvDayTtGold;
    public ImageView mIvDayArrow;
    public TextView mTvDayMileageUse;
    public TextView mTvNoticeTimesPriceDayHint;
    public TextView mTvSchemeDayTitle;
    public TextView mTvAllBasePrice2;
    public CheckBox mCbWyDayAll;
    public CheckBox mCbWyYearAll;
    /**
     * mIvAdd1 to mIvAdd3 show the compulsory, commercial and driver policy photo or an add icon,
     * and mIvClose1 to mIvClose3 are the matching remove icons handled in onSelImg.
     */
    public ImageView mIvAdd1;
    public ImageView mIvAdd2;
    public ImageView mIvAdd3;
    public ImageView mIvClose1;
    public ImageView mIvClose2;
    public ImageView mIvClose3;

    //最终方案
    public PreSchemeBean preScheme;
    //上期保单 1 交强险 2 商业险 3 驾乘险
    public ArrayList<String> lastInsurancePaths = new ArrayList<>();
    /**
     * Slot lists for compulsory, commercial and driver policy photos. Each is replaced as a whole
     * by an upload result or by a path restored from the server, and an empty list is how onSelImg
     * and onBindClick tell that a slot still needs a photo.
     */
    public ArrayList<String> compulsoryInsurancePaths = new ArrayList<>();
    public ArrayList<String> commercialInsurancePaths = new ArrayList<>();
    public ArrayList<String> driverInsurancePaths = new ArrayList<>();

    //优惠券编号
    public String couponNum;
    /**
     * Read from the launching Intent with 0 as default; it is forwarded to later screens only when
     * couponNum is non-empty.
     */
    public double couponPrice;

    //方案类型：1 不限里程-年 2 按次-一次性支付 3 不限里程（保单） 4 不限里程（保单，无需上传上一期保单）
    public int schemeType;

    /**
     * Upload token for QiniuCloudUtil. onActivityResult re-reads it from SpManager key QN_TOKEN,
     * empty if absent, on every result, so each upload uses the latest stored token.
     */
    public String qnToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_sos_order;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);

        mTvTitle.setText(getResources().getString(R.string.vip_pre_scheme_title));
    }

    @Override
    public void initEvent() {
        //默认选中不限里程 -年
        schemeType = 1;
        // Coupon extras are read once here and later forwarded to VipCheckFeeActivity or
        // VipUpCustomActivity; a missing couponPrice becomes 0.
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0);
        }

        // Starts the upload title in its before-submit wording; loadPreScheme switches it to the
        // already-uploaded wording when the day scheme is generating or ready.
        setAsteriskText(mTvUploadWarrantyTitle, "*上传上一期保单：");

        // Both requests are started here; the token is only needed later, when a picked photo
        // reaches uploadInsurancePhotos.
        loadPreScheme();

        loadQnToken(this);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls the kongzue dialog library's unload every time the activity stops, which also
        // happens when the picker, photo preview or payment screen is opened on top.
        BaseDialog.unload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including cancelled picks, so the token is refreshed before any
        // upload below starts.
        qnToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");

        // Request codes 102, 103 and 104 are the ones showPickImageDialog hands to the picker;
        // they map to upload types 1, 2 and 3, i.e. compulsory, commercial and driver. Only items
        // whose isCompressed is true are uploaded, using their compressed path, so an uncompressed
        // pick is skipped without any message.
        if (resultCode == RESULT_OK && requestCode == 102) {
            // 图片选择结果回调
            // 例如 LocalMedia 里面返回三种 path
            // 1.media.getPath(); 为原图 path
            // 2.media.getCutPath();为裁剪后 path，需判断 media.isCut();是否为 true
            // 3.media.getCompressPath();为压缩后 path,需判断 media.isCompressed();是否为 true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectList
            ) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                    addImageAndUpload(media.getCompressPath(), 1);
                }
            }
        }

        // Same handling for the commercial-policy slot, upload type 2.
        if (resultCode == RESULT_OK && requestCode == 103) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectList
            ) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                    addImageAndUpload(media.getCompressPath(), 2);
                }
            }
        }

        // Same handling for the driver-policy slot, upload type 3.
        if (resultCode == RESULT_OK && requestCode == 104) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectList
            ) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                    addImageAndUpload(media.getCompressPath(), 3);
                }
            }
        }
    }

    /**
     * Click entry point for back, confirm and the requote flag. Confirm does nothing until
     * loadPreScheme has stored preScheme, then dispatches on schemeType as last set by setCheck or
     * onSelImg, with 1 as the default from initEvent.
     */
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.pre_scheme_back:
                finish();
                break;
            case R.id.tv_ok:
                //立即开通 - 马上生成预存方案
                if (preScheme == null) {
                    return;
                }

                switch (schemeType) {
                    case 1:
                        // Type 1 has no submission step and goes straight to payment details with
                        // the apply id; nothing happens if the apply record is missing.
                        if (preScheme.getCarefreeApplySubmit() != null) {
                            showPaymentDetail(preScheme.getCarefreeApplySubmit().getId(), 1);
                        }

                        break;
                    case 2:
                        //按次
                        if (preScheme.getCarefreeApplyNumberScheme() == null) {
                            //未提交
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                // A missing number scheme is treated like status 0: submit with
                                // identity NUMBER_SCHEME, whose success path reloads the scheme
                                // and shows the generating dialog.
                                submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 2);
                            }
                            return;
                        }
                        // Status values per the server comments: 0 unsubmitted, 1 generating, 2
                        // ready. Example: status 1 only re-shows the generating dialog and sends
                        // nothing, while status 2 fetches payment details for type 2.
                        int status_year = preScheme.getCarefreeApplyNumberScheme().getStatus();
                        switch (status_year) {
                            case 0:
                                //未提交
                                if (preScheme.getCarefreeApplySubmit() != null) {
                                    submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 2);
                                }
                                break;
                            case 1:
                                //方案生成中
                                showGeneratingDialog();
                                break;
                            case 2:
                                //方案生效（立即支付）
                                if (preScheme.getCarefreeApplySubmit() != null) {
                                    showPaymentDetail(preScheme.getCarefreeApplySubmit().getId(), 2);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        //按天
                        if (preScheme.getCarefreeApplyDaysScheme() == null) {
                            //未提交
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 3);
                            }
                            return;
                        }
                        // For the day scheme only status 0, or a missing scheme, leads to a
                        // submit; generating and ready states skip the photo check because the
                        // server already holds the submitted photos.
                        int status_day = preScheme.getCarefreeApplyDaysScheme().getStatus();
                        switch (status_day) {
                            case 0:
                                //未提交：判断是否上传了上一期保单
                                lastInsurancePaths.clear();
                                // lastInsurancePaths is rebuilt here in slot order compulsory,
                                // commercial, driver, replacing the single local path the last
                                // upload left in it. Example: with only commercial and driver
                                // filled the list becomes [commercial, driver], two items.
                                if (!compulsoryInsurancePaths.isEmpty()) {
                                    lastInsurancePaths.addAll(compulsoryInsurancePaths);
                                }

                                if (!commercialInsurancePaths.isEmpty()) {
                                    lastInsurancePaths.addAll(commercialInsurancePaths);
                                }

                                if (!driverInsurancePaths.isEmpty()) {
                                    lastInsurancePaths.addAll(driverInsurancePaths);
                                }

                                // At least one slot must be filled; any single one of the three is
                                // enough to pass this check.
                                if (lastInsurancePaths.isEmpty()) {
                                    ToastUtil.showToastWithDuration(this, "请上传上一期保单", ToastUtil.duration);
                                    return;
                                }

                                if (preScheme.getCarefreeApplySubmit() != null) {
                                    submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 3);
                                }
                                break;
                            case 1:
                                //方案生成中
                                showGeneratingDialog();
                                break;
                            case 2:
                                //方案生效（立即支付）
                                if (preScheme.getCarefreeApplySubmit() != null) {
                                    // A ready day scheme asks for payment details as type 3, which
                                    // makes showPaymentDetail send isTimes false and the day
                                    // scheme's validity.
                                    showPaymentDetail(preScheme.getCarefreeApplySubmit().getId(), 3);
                                }
                                break;
                            default:
                                break;
                        }

                        break;
                    // Type 4 submits with schemeType_ 3, so the request carries DAY_SCHEME and
                    // lastInsurancePaths as it currently stands, without the rebuild and non-empty
                    // check of case 3. Afterwards only status 2 leads anywhere, to payment as type
                    // 4; statuses 0 and 1 do nothing on tap.
                    case 4:
                        //按天(不需要上传上一期保单)
                        if (preScheme.getCarefreeApplyDaysScheme() == null) {
                            //未提交
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                submitPreScheme(preScheme.getCarefreeApplySubmit().getId(), 3);
                            }
                            return;
                        }
                        if (preScheme.getCarefreeApplyDaysScheme().getStatus() == 2) {
                            //方案生效（立即支付）
                            if (preScheme.getCarefreeApplySubmit() != null) {
                                showPaymentDetail(preScheme.getCarefreeApplySubmit().getId(), 4);
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            // The flag button asks for confirmation first, because resetPreScheme discards the
            // current quote and leaves this screen.
            case R.id.tv_flag:
                //重新报价
                showResetDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sends applyId plus an applyIdentify chosen from schemeType_: 2 gives NUMBER_SCHEME, 3 gives
     * DAY_SCHEME with lastInsurances added; any other value sends applyId alone. Callers must fill
     * lastInsurancePaths before a type 3 call.
     */
    public final void submitPreScheme(int applyId, int schemeType_) {
        // retrofitLoader is created lazily here and in every other request method, so any of them
        // may be the first call.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("applyId", applyId);
        switch (schemeType_) {
            case 2:
                map.put("applyIdentify", "NUMBER_SCHEME");
                break;
            case 3:
                map.put("applyIdentify", "DAY_SCHEME");
                // The paths sent here are the uploaded ones, carrying the labels
                // uploadInsurancePhotos appended, in the slot order onBindClick built.
                map.put("lastInsurances", lastInsurancePaths);
                break;
            default:
                break;
        }
        retrofitLoader.submitPreScheme(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean response) {
                // Callbacks after finish() are dropped so a closing screen is not touched. On
                // success the scheme is reloaded, moving the status that onBindClick dispatches on
                // to generating, and the generating dialog is shown.
                if (isFinishing())
                    return;

                //提交成功，刷新方案
                loadPreScheme();
                //提示：平台正在生成预存方案中
                showGeneratingDialog();
            }

            // A failed submit shows nothing and leaves preScheme unchanged, so tapping confirm
            // repeats the same branch.
            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Fetches the whole scheme state and renders it in order: car info, year card, then the number
     * scheme over the same year views, then the day scheme. Because the number-scheme branch
     * writes the same TextViews as the year-card block, its values win when it exists with status
     * 1 or 2.
     */
    public final void loadPreScheme() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        // The loading indicator is closed in both onNext and onError, except when the activity is
        // already finishing.
        showLoading();
        retrofitLoader.getPreScheme(this, new RxCallBack<PreSchemeBean>() {
            @Override
            public void onNext(PreSchemeBean response) {
                if (isFinishing())
                    return;

                dismissLoading();

                // A null body keeps whatever preScheme held before, so confirm taps keep acting on
                // older data, or stay ignored if nothing was ever loaded.
                if (response == null)
                    return;

                preScheme = response;

                // Car fields are only overwritten with non-empty strings, so whatever the layout
                // shows stays for missing values.
                if (response.getCarefreeApplySubmit() != null) {
                    if (!TextUtils.isEmpty(response.getCarefreeApplySubmit().getCarModelVersion())) {
                        mTvCarType.setText(response.getCarefreeApplySubmit().getCarModelVersion());
                    }

                    if (!TextUtils.isEmpty(response.getCarefreeApplySubmit().getPurchaseSection())) {
                        mTvCarPrice.setText(response.getCarefreeApplySubmit().getPurchaseSection());
                    }

                    if (!TextUtils.isEmpty(response.getCarefreeApplySubmit().getMileageSection())) {
                        mTvCarMileage.setText(response.getCarefreeApplySubmit().getMileageSection());
                    }
                }

                //年卡
                if (response.getCarefreeApplySubmit() != null) {
                    // Prices pass through String.format %s and then TTUtil.formatPrice. The base
                    // price is struck through; setFlags replaces every paint flag, so
                    // anti-aliasing is set again together with the strike.
                    String allPrice = TTUtil.formatPrice(String.format("%s", response.getCarefreeApplySubmit().getCustomPrice()));
                    mTvWyYearAll.setText(allPrice);

                    String basePrice = TTUtil.formatPrice(String.format("%s", response.getCarefreeApplySubmit().getOriginalCardPrice()));
                    mTvAllBasePrice1.setText(String.format("基础数：%s", basePrice));
                    mTvAllBasePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    mTvYearTtGold.setText(String.format("赠送%s个替替币", response.getCarefreeApplySubmit().getTtGold() + ""));

                    // The year area shows the notice icon with the not-submitted text and hides
                    // the price hint; the number-scheme block below may override this.
                    mIvNoticeTimes.setVisibility(View.VISIBLE);
                    mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                    mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                    mTvNoticeTimesHint.setText(getResources().getString(R.string.scheme_notice_not_submitted));
                }

                // A null number scheme or status 0 means it is unsubmitted: the year views repeat
                // the apply-record values and the not-submitted notice.
                if (response.getCarefreeApplyNumberScheme() == null
                        || response.getCarefreeApplyNumberScheme().getStatus() == 0) {
                    //未提交
                    if (response.getCarefreeApplySubmit() != null) {
                        String allPrice = TTUtil.formatPrice(String.format("%s", response.getCarefreeApplySubmit().getCustomPrice()));
                        mTvWyYearAll.setText(allPrice);

                        String basePrice = TTUtil.formatPrice(String.format("%s", response.getCarefreeApplySubmit().getOriginalCardPrice()));
                        mTvAllBasePrice1.setText(String.format("基础数：%s", basePrice));
                        mTvAllBasePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        mTvYearTtGold.setText(String.format("赠送%s个替替币", response.getCarefreeApplySubmit().getTtGold() + ""));
                    }

                    mIvNoticeTimes.setVisibility(View.VISIBLE);
                    mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                    mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                    mTvNoticeTimesHint.setText(getResources().getString(R.string.scheme_notice_not_submitted));
                } else {
                    //方案状态（方案状态：0：未提交，1：方案生成中，2：已提交）
                    String allPrice = TTUtil.formatPrice(String.format("%s", response.getCarefreeApplyNumberScheme().getCustomPrice()));
                    mTvWyYearAll.setText(allPrice);

                    String basePrice = TTUtil.formatPrice(String.format("%s", response.getCarefreeApplyNumberScheme().getOriginalCardPrice()));
                    mTvAllBasePrice1.setText(String.format("基础数：%s", basePrice));
                    mTvAllBasePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    mTvYearTtGold.setText(String.format("赠送%s个替替币", response.getCarefreeApplyNumberScheme().getTtGold() + ""));

                    mTvEquityYearDate.setText(String.format("权益有效期：%d天", response.getCarefreeApplyNumberScheme().getValidity()));

                    // Status 1 keeps the icon with the generating text. Status 2 hides icon and
                    // notice as INVISIBLE, so they keep their space, and shows schemeStr or - when
                    // it is empty.
                    switch (response.getCarefreeApplyNumberScheme().getStatus()) {
                        case 1:
                            mIvNoticeTimes.setVisibility(View.VISIBLE);
                            mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                            mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                            mTvNoticeTimesHint.setText(getResources().getString(R.string.scheme_generating));
                            break;
                        case 2:
                            mIvNoticeTimes.setVisibility(View.INVISIBLE);
                            mTvNoticeTimesHint.setVisibility(View.INVISIBLE);
                            mTvNoticeTimesPriceYearHint.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(response.getCarefreeApplyNumberScheme().getSchemeStr())) {
                                mTvNoticeTimesPriceYearHint.setText(response.getCarefreeApplyNumberScheme().getSchemeStr());
                            } else {
                                mTvNoticeTimesPriceYearHint.setText("-");
                            }
                            break;
                        case 0:
                            mIvNoticeTimes.setVisibility(View.VISIBLE);
                            mTvNoticeTimesHint.setVisibility(View.VISIBLE);
                            mTvNoticeTimesPriceYearHint.setVisibility(View.GONE);
                            mTvNoticeTimesHint.setText(getResources().getString(R.string.scheme_notice_not_submitted));
                            break;
                        default:
                            break;
                    }
                }

                // Day scheme: absent or status 0 shows the no-price group with default date and
                // notice, status 1 the same group with the generating notice, status 2 switches to
                // the price group.
                if (response.getCarefreeApplyDaysScheme() == null) {
                    //未提交
                    mGroupNoPrice.setVisibility(View.VISIBLE);
                    mGroupPrice.setVisibility(View.GONE);
                    mTvEquityDayDate.setText(getResources().getString(R.string.days_scheme_equity_date_default));
                    mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.days_scheme_notice_hint));
                } else {
                    //方案状态（方案状态：0：未提交，1：方案生成中，2：已提交）
                    switch (response.getCarefreeApplyDaysScheme().getStatus()) {
                        case 0:
                            mGroupNoPrice.setVisibility(View.VISIBLE);
                            mGroupPrice.setVisibility(View.GONE);
                            mTvEquityDayDate.setText(getResources().getString(R.string.days_scheme_equity_date_default));
                            mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.days_scheme_notice_hint));
                            break;
                        case 1:
                            mGroupNoPrice.setVisibility(View.VISIBLE);
                            mGroupPrice.setVisibility(View.GONE);
                            mTvEquityDayDate.setText(getResources().getString(R.string.days_scheme_equity_date_default));
                            mTvNoticeTimesDay2Hint.setText(getResources().getString(R.string.scheme_generating));

                            // While generating, the photos come from the server and are read-only:
                            // positions 0, 1 and 2 fill the compulsory, commercial and driver
                            // slots, an empty slot's add button becomes invisible and every close
                            // icon is hidden. Filling the slot lists also makes onSelImg open a
                            // preview instead of the picker.
                            setAsteriskText(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            // Positions map by index. Example: a server list of two paths fills
                            // slots 1 and 2 and hides mIvAdd3, whichever kinds of policy those two
                            // photos were.
                            if (!response.getCarefreeApplyDaysScheme().getLastInsurances().isEmpty()) {
                                int picSize = response.getCarefreeApplyDaysScheme().getLastInsurances().size();
                                if (picSize > 0) {
                                    String path = response.getCarefreeApplyDaysScheme().getLastInsurances().get(0);
                                    compulsoryInsurancePaths.clear();
                                    compulsoryInsurancePaths.add(path);
                                    if (mIvAdd1 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, path, mIvAdd1, MoorDensityUtil.dp2px(8.0F), 200, 200);
                                    }
                                    if (mIvClose1 != null)
                                        mIvClose1.setVisibility(View.GONE);
                                }
                                if (picSize > 1) {
                                    String path = response.getCarefreeApplyDaysScheme().getLastInsurances().get(1);
                                    commercialInsurancePaths.clear();
                                    commercialInsurancePaths.add(path);
                                    if (mIvAdd2 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, path, mIvAdd2, MoorDensityUtil.dp2px(8.0F), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd2 != null)
                                        mIvAdd2.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose2 != null)
                                    mIvClose2.setVisibility(View.GONE);
                                if (picSize > 2) {
                                    String path = response.getCarefreeApplyDaysScheme().getLastInsurances().get(2);
                                    driverInsurancePaths.clear();
                                    driverInsurancePaths.add(path);
                                    if (mIvAdd3 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, path, mIvAdd3, MoorDensityUtil.dp2px(8.0F), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd3 != null)
                                        mIvAdd3.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose3 != null)
                                    mIvClose3.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            mGroupNoPrice.setVisibility(View.GONE);
                            mGroupPrice.setVisibility(View.VISIBLE);
                            // Re-anchors view_07a5 below view_06d2 at wrap-content size inside
                            // mClDay; an exception here is printed and the rest of the status-2
                            // rendering still runs.
                            try {
                                ConstraintSet constraintSet = new ConstraintSet();
                                constraintSet.clone(mClDay);
                                constraintSet.connect(R.id.view_07a5, ConstraintSet.TOP, R.id.view_06d2, ConstraintSet.BOTTOM);
                                constraintSet.connect(R.id.view_07a5, ConstraintSet.LEFT, R.id.view_06d2, ConstraintSet.LEFT);
                                constraintSet.constrainWidth(R.id.view_07a5, ConstraintSet.WRAP_CONTENT);
                                constraintSet.constrainHeight(R.id.view_07a5, ConstraintSet.WRAP_CONTENT);
                                constraintSet.applyTo(mClDay);

                                mTvWyDayAllPre.setText("一次性预存");
                                //上传上一期
                                setAsteriskText(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The ready day scheme shows its price, coins, validity days and
                            // mileage; for example mileage 5000 gives 可用里程数：5000km.
                            String allPrice3 = TTUtil.formatPrice(String.format("%s", response.getCarefreeApplyDaysScheme().getCustomPrice()));
                            mTvWyDayAll.setText(allPrice3);

                            mTvDayTtGold.setText(String.format("赠送%s个替替币", response.getCarefreeApplyDaysScheme().getTtGold() + ""));

                            mTvEquityDayDate.setText(String.format("权益有效期：%d天", response.getCarefreeApplyDaysScheme().getValidity()));

                            mIvNoticeTimesTop.setVisibility(View.VISIBLE);
                            mTvNoticeTimesTopHint.setVisibility(View.VISIBLE);
                            mTvDayMileageUse.setText(String.format("可用里程数：%dkm", response.getCarefreeApplyDaysScheme().getMileage()));
                            if (!TextUtils.isEmpty(response.getCarefreeApplyDaysScheme().getSchemeStr())) {
                                mTvNoticeTimesPriceDayHint.setText(response.getCarefreeApplyDaysScheme().getSchemeStr());
                            } else {
                                mTvNoticeTimesPriceDayHint.setText("-");
                            }

                            setAsteriskText(mTvUploadWarrantyTitle, "*已传上一期保单：");
                            // Same read-only restore of server photos as in status 1, so a ready
                            // scheme shows the photos that were submitted.
                            if (!response.getCarefreeApplyDaysScheme().getLastInsurances().isEmpty()) {
                                int picSize = response.getCarefreeApplyDaysScheme().getLastInsurances().size();
                                if (picSize > 0) {
                                    String path = response.getCarefreeApplyDaysScheme().getLastInsurances().get(0);
                                    compulsoryInsurancePaths.clear();
                                    compulsoryInsurancePaths.add(path);
                                    if (mIvAdd1 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, path, mIvAdd1, MoorDensityUtil.dp2px(8.0F), 200, 200);
                                    }
                                    if (mIvClose1 != null)
                                        mIvClose1.setVisibility(View.GONE);
                                }
                                if (picSize > 1) {
                                    String path = response.getCarefreeApplyDaysScheme().getLastInsurances().get(1);
                                    commercialInsurancePaths.clear();
                                    commercialInsurancePaths.add(path);
                                    if (mIvAdd2 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, path, mIvAdd2, MoorDensityUtil.dp2px(8.0F), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd2 != null)
                                        mIvAdd2.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose2 != null)
                                    mIvClose2.setVisibility(View.GONE);
                                if (picSize > 2) {
                                    String path = response.getCarefreeApplyDaysScheme().getLastInsurances().get(2);
                                    driverInsurancePaths.clear();
                                    driverInsurancePaths.add(path);
                                    if (mIvAdd3 != null) {
                                        GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, path, mIvAdd3, MoorDensityUtil.dp2px(8.0F), 200, 200);
                                    }
                                } else {
                                    if (mIvAdd3 != null)
                                        mIvAdd3.setVisibility(View.INVISIBLE);
                                }
                                if (mIvClose3 != null)
                                    mIvClose3.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the loading indicator; preScheme and the views keep their
                // previous state.
                if (isFinishing())
                    return;

                dismissLoading();
            }
        });
    }

    //上传保单
    public final void addImageAndUpload(String path, int type) {
        // lastInsurancePaths doubles as a one-item upload queue: it is replaced by the new local
        // path, and type picks which slot list receives the result. onBindClick rebuilds it from
        // the slot lists before a day-scheme submit.
        lastInsurancePaths.clear();
        lastInsurancePaths.add(path);
        uploadInsurancePhotos(qnToken, type);
    }

    public final void uploadInsurancePhotos(String token, int type) {
        // Uploads every path in lastInsurancePaths with the given token; the wait dialog stays
        // until one of the callbacks closes it.
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(lastInsurancePaths, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> picPaths) {
                if (isFinishing())
                    return;

                // On success the slot list for type 1, 2 or 3 is replaced by the returned paths
                // and its close icon is shown; any other type only closes the dialog.
                TipDialog.dismiss();
                //上传成功
                switch (type) {
                    case 1:
                        compulsoryInsurancePaths.clear();
                        compulsoryInsurancePaths.addAll(picPaths);
                        // Example: one returned path p becomes TTUtil.appendLabel(p, "交强险"), and
                        // that labelled path is both the thumbnail and what onBindClick later
                        // submits; if several paths come back none is labelled.
                        if (compulsoryInsurancePaths.size() == 1)
                            compulsoryInsurancePaths.set(0, TTUtil.appendLabel(compulsoryInsurancePaths.get(0), "交强险"));
                        if (mIvAdd1 != null && !compulsoryInsurancePaths.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, compulsoryInsurancePaths.get(0), mIvAdd1, MoorDensityUtil.dp2px(8.0F), 200, 200);
                        }
                        if (mIvClose1 != null)
                            mIvClose1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        commercialInsurancePaths.clear();
                        commercialInsurancePaths.addAll(picPaths);
                        if (commercialInsurancePaths.size() == 1)
                            commercialInsurancePaths.set(0, TTUtil.appendLabel(commercialInsurancePaths.get(0), "商业险"));
                        if (mIvAdd2 != null && !commercialInsurancePaths.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, commercialInsurancePaths.get(0), mIvAdd2, MoorDensityUtil.dp2px(8.0F), 200, 200);
                        }
                        if (mIvClose2 != null)
                            mIvClose2.setVisibility(View.VISIBLE);

                        break;
                    case 3:
                        driverInsurancePaths.clear();
                        driverInsurancePaths.addAll(picPaths);
                        if (driverInsurancePaths.size() == 1)
                            driverInsurancePaths.set(0, TTUtil.appendLabel(driverInsurancePaths.get(0), "驾乘险"));
                        if (mIvAdd3 != null && !driverInsurancePaths.isEmpty()) {
                            GlideUtil.loadRoundedWithSizeAlt(VipPreSchemeActivity.this, driverInsurancePaths.get(0), mIvAdd3, MoorDensityUtil.dp2px(8.0F), 200, 200);
                        }
                        if (mIvClose3 != null)
                            mIvClose3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onFail() {
                // On failure the slot keeps its previous content, a retry message is shown and a
                // new upload token is requested for the next try.
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(VipPreSchemeActivity.this, "上传失败，请重新上传", ToastUtil.duration);
                //重新获取上传凭证
                loadQnToken(VipPreSchemeActivity.this);
            }
        });
    }


    //提示 再次报价
    public final void showResetDialog() {
        // Confirmation dialog sized to 4/5 of screen width, e.g. 864 px on a 1080 px screen; the
        // back key cancels it, outside taps do not.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View mView = View.inflate(this, R.layout.dialog_requote_confirm, null);
        builder.setCancelable(true);
        builder.setView(mView);
        final Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(lp);

        TextView tv_title = mView.findViewById(R.id.tv_title_3);
        TextView tv_message = mView.findViewById(R.id.tv_address);

        TextView tv_cancel = mView.findViewById(R.id.tv_cancel_2);
        TextView tv_ok = mView.findViewById(R.id.tv_ok);

        tv_title.setText("确定重新报价？");
        tv_message.setText("当前报价信息将重置，请谨慎操作");

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Confirm starts the reset request and closes the dialog at once; navigation happens only
        // when the request succeeds.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPreScheme();
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to reset the quote. On a non-null reply it opens VipUpCustomActivity,
     * carrying the coupon only when couponNum is non-empty, and finishes this screen. Of the
     * errors, only an ApiException is shown, through its message.
     */
    public final void resetPreScheme() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        retrofitLoader.resetPreScheme(this, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean response) {
                if (isFinishing())
                    return;

                if (response == null)
                    return;

                //重置
                Intent intent = new Intent(VipPreSchemeActivity.this, VipUpCustomActivity.class);
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                    intent.putExtra("couponPrice", couponPrice);
                }
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipPreSchemeActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }


    /**
     * Informational dialog used after a successful submit and when confirm is tapped while a
     * scheme is generating; same sizing and cancel rules as the reset dialog, with one OK button.
     */
    public final void showGeneratingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View mView = View.inflate(this, R.layout.dialog_scheme_generating, null);
        builder.setCancelable(true);
        builder.setView(mView);
        final Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(lp);

        TextView tv_title = mView.findViewById(R.id.tv_title_3);
        TextView tv_message = mView.findViewById(R.id.tv_address);
        TextView tv_ok = mView.findViewById(R.id.tv_ok);

        tv_title.setText("提交成功");
        tv_message.setText("平台正在生成预存方案中，\n预计一个工作日内完成，请耐心等待");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Handles taps on the three photo slots and their remove icons. While any slot is empty, every
     * such tap first switches the selection to type 3 with its styling, exactly as setCheck does,
     * so working with photos selects the day scheme; once all three are filled the selection is
     * left alone.
     */
    public void onSelImg(View view) {
        if (compulsoryInsurancePaths.isEmpty() || commercialInsurancePaths.isEmpty() || driverInsurancePaths.isEmpty()) {
            //不足三张
            this.schemeType = 3;
            mRlContainer1.setBackgroundResource(R.drawable.bg_pre_scheme_selected);
            mRlContainer2.setBackgroundResource(R.drawable.bg_pre_scheme_unselected);
            mTvYearTtGoldHint.setVisibility(View.VISIBLE);
            mCbWyYearAll.setChecked(false);
            mCbWyYearTimes.setChecked(false);
            mCbWyDayAll.setChecked(true);
            mCbWyDayTimes.setChecked(false);
        }
        // An empty slot opens the picker with that slot's request code, 102, 103 or 104, which
        // onActivityResult matches; a filled slot previews its first path instead.
        switch (view.getId()) {
            //交强险
            case R.id.add_compulsory_insurance:
                //追加
                if (compulsoryInsurancePaths.isEmpty()) {
                    showPickImageDialog(102);
                } else {
                    //查看大图
                    if (mIvAdd1 == null)
                        return;
                    showPhotoPreview(mIvAdd1, compulsoryInsurancePaths.get(0));
                }
                break;
            //商业险
            case R.id.add_commercial_insurance:
                //追加
                if (commercialInsurancePaths.isEmpty()) {
                    showPickImageDialog(103);
                } else {
                    //查看大图
                    if (mIvAdd2 == null)
                        return;
                    showPhotoPreview(mIvAdd2, commercialInsurancePaths.get(0));
                }
                break;
            //驾乘险
            case R.id.add_driver_insurance:
                //追加
                if (driverInsurancePaths.isEmpty()) {
                    showPickImageDialog(104);
                } else {
                    //查看大图
                    if (mIvAdd3 == null)
                        return;
                    showPhotoPreview(mIvAdd3, driverInsurancePaths.get(0));
                }
                break;
            //关闭 移除
            case R.id.iv_avatar:
                // The remove icons iv_avatar, iv_back and iv_bank_logo restore the slot's add
                // icon, hide its close icon and empty its list; nothing is sent to the server.
                if (mIvAdd1 != null)
                    mIvAdd1.setImageResource(R.mipmap.ic_add_compulsory_policy);
                if (mIvClose1 != null)
                    mIvClose1.setVisibility(View.INVISIBLE);
                compulsoryInsurancePaths.clear();
                break;
            case R.id.iv_back:
                if (mIvAdd2 != null)
                    mIvAdd2.setImageResource(R.mipmap.ic_add_commercial_policy);
                if (mIvClose2 != null)
                    mIvClose2.setVisibility(View.INVISIBLE);
                commercialInsurancePaths.clear();
                break;
            case R.id.iv_bank_logo:
                if (mIvAdd3 != null)
                    mIvAdd3.setImageResource(R.mipmap.ic_add_driver_policy);
                if (mIvClose3 != null)
                    mIvClose3.setVisibility(View.INVISIBLE);
                driverInsurancePaths.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Opens PhotosShowActivity at index 0 with one ImgOptionEntity built from the thumbnail's
     * on-screen position, its size and the path; an empty path does nothing.
     */
    public final void showPhotoPreview(ImageView imageView, String mPicturePath) {
        if (!TextUtils.isEmpty(mPicturePath)) {
            ArrayList<ImgOptionEntity> imgOptionEntities = new ArrayList<>();
            int[] location = new int[2];
            // getLocationOnScreen fills location with x then y in screen pixels.
            imageView.getLocationOnScreen(location);
            imgOptionEntities.add(new ImgOptionEntity(location[0], location[1], imageView.getWidth(), imageView.getHeight(), mPicturePath));
            Intent intent = new Intent(this, PhotosShowActivity.class);
            intent.putExtra("position", 0);
            intent.putParcelableArrayListExtra("urls", imgOptionEntities);
            startActivity(intent);
        }
    }

    /**
     * Bottom sheet offering camera, gallery and cancel, full width at the bottom, closable by an
     * outside tap. Both picker options pass requestCode on, so the result returns to
     * onActivityResult for the right slot. The sheet closes right after the permission request is
     * made, whatever its outcome.
     */
    public final void showPickImageDialog(int requestCode) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.common_dialog_theme);
        View itemView = View.inflate(this, R.layout.dialog_pick_image, null);
        builder.setCancelable(true);
        builder.setView(itemView);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_sheet_anim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView camera = itemView.findViewById(R.id.camera);
        TextView photos = itemView.findViewById(R.id.photos);
        TextView cancel = itemView.findViewById(R.id.tv_cancel_2);
        camera.setOnClickListener(v -> {
            // Taps rejected by Util.checkClickInterval are dropped, so a double tap does not open the
            // camera twice.
            if (!Util.checkClickInterval()) {
                return;
            }
            // onActivityResult only uploads media marked compressed, so the compress setting here
            // is what lets a photo reach the upload; camera shots use quality 95.
            PermissionHelper.requestCameraAndStorage(() -> {
                        PictureSelector.create(VipPreSchemeActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())
                                .compress(true)
                                .compressQuality(95)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(requestCode);// 拍照后回调
                    },
                    () -> ToastUtil.showToastWithDuration(VipPreSchemeActivity.this, "拍摄照片需要相机权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });
        photos.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            // Gallery picking is single-select, with a camera button in the grid, so each result
            // fills one slot.
            PermissionHelper.requestCameraAndStorage(() -> {
                        PictureSelector.create(VipPreSchemeActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.getInstance())
                                .isCamera(true)  //图片列表界面显示拍摄图片按钮
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(3) //列表每行显示个数
                                .previewImage(true) // 是否可预览图片 true or false
                                .isDragFrame(true) // 是否可拖动裁剪框(固定)
                                .compress(true)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .forResult(requestCode);//结果回调onActivityResult code
                    },
                    () -> ToastUtil.showToastWithDuration(VipPreSchemeActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });

        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Maps option views to schemeType: view_00e7 and tv_order_title give 1; view_00e8, view_06d1,
     * view_06d3 and view_07e4 give 2; view_00e4, view_06cf, view_06d0 and view_07dd give 3;
     * view_00e5, view_06d2 and view_07de give 4. Each case checks one box and clears the other
     * three.
     */
    public void setCheck(View view) {
        switch (view.getId()) {
            //不限里程
            case R.id.view_00e7:
            case R.id.tv_order_title:
                schemeType = 1;
                // Types 1 and 2 both highlight mRlContainer2 and types 3 and 4 mRlContainer1; the
                // coin hint is hidden only for type 2.
                mRlContainer1.setBackgroundResource(R.drawable.bg_pre_scheme_unselected);
                mRlContainer2.setBackgroundResource(R.drawable.bg_pre_scheme_selected);

                mTvYearTtGoldHint.setVisibility(View.VISIBLE);

                mCbWyYearAll.setChecked(true);
                mCbWyYearTimes.setChecked(false);

                mCbWyDayAll.setChecked(false);
                mCbWyDayTimes.setChecked(false);
                break;
            //按次
            case R.id.view_00e8:
            case R.id.view_06d1:
            case R.id.view_06d3:
            case R.id.view_07e4:
                schemeType = 2;
                mRlContainer1.setBackgroundResource(R.drawable.bg_pre_scheme_unselected);
                mRlContainer2.setBackgroundResource(R.drawable.bg_pre_scheme_selected);

                //隐藏替替币提示
                mTvYearTtGoldHint.setVisibility(View.GONE);

                mCbWyYearAll.setChecked(false);
                mCbWyYearTimes.setChecked(true);

                mCbWyDayAll.setChecked(false);
                mCbWyDayTimes.setChecked(false);
                break;
            //不限里程（保单）
            case R.id.view_00e4:
            case R.id.view_06cf:
            case R.id.view_06d0:
            case R.id.view_07dd:
                schemeType = 3;
                mRlContainer1.setBackgroundResource(R.drawable.bg_pre_scheme_selected);
                mRlContainer2.setBackgroundResource(R.drawable.bg_pre_scheme_unselected);

                mTvYearTtGoldHint.setVisibility(View.VISIBLE);

                mCbWyYearAll.setChecked(false);
                mCbWyYearTimes.setChecked(false);
                mCbWyDayAll.setChecked(true);
                mCbWyDayTimes.setChecked(false);
                break;
            //不限里程（保单）按次
            case R.id.view_00e5:
            case R.id.view_06d2:
            case R.id.view_07de:
                schemeType = 4;
                mRlContainer1.setBackgroundResource(R.drawable.bg_pre_scheme_selected);
                mRlContainer2.setBackgroundResource(R.drawable.bg_pre_scheme_unselected);

                mTvYearTtGoldHint.setVisibility(View.VISIBLE);

                mCbWyYearAll.setChecked(false);
                mCbWyYearTimes.setChecked(false);
                mCbWyDayAll.setChecked(false);
                mCbWyDayTimes.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Colors the first '*' red and everything after it near-black; characters before the star keep
     * the view's color. Example: *上传上一期保单： makes index 0 red and index 1 to the end dark. Text
     * without '*' is set plain.
     */
    public final void setAsteriskText(TextView textView, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (text.contains("*")) {
            int length = text.indexOf("*");
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan redSpan = new ForegroundColorSpan(0xFFFF4F44);
            // SPAN_INCLUSIVE_INCLUSIVE lets text inserted at either edge take the span's color,
            // which only matters if the text is later edited.
            builder.setSpan(redSpan, length, length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFF1C1C1C);
            builder.setSpan(blackSpan, length + 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(builder);
        } else
            textView.setText(text);
    }

    /**
     * Fetches payment details for applyId and schemeType_ and opens VipCheckFeeActivity with
     * everything in a Bundle under the extra key bundle. Nothing opens unless the reply and its
     * fullPayment are both non-null.
     */
    public final void showPaymentDetail(int applyId, int schemeType_) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        retrofitLoader.getSchemePayDetail(this, applyId, schemeType_, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean response) {
                if (isFinishing())
                    return;

                if (response == null)
                    return;

                if (response.getFullPayment() == null)
                    return;

                //基础数
                String allPrice = String.format("%s", response.getFullPayment().getOriginalCardPrice());
                //替替币
                String ttGold = String.format("%s", response.getFullPayment().getTtGold());

                // AllPrice carries the raw customPrice as a double, while basePrice, ttGold and
                // insTtGold are formatted strings; insObj and insTtGold are present only when an
                // installment option exists.
                Bundle bundle = new Bundle();
                bundle.putDouble("AllPrice", response.getFullPayment().getCustomPrice());
                bundle.putString("basePrice", TTUtil.formatPrice(allPrice));
                bundle.putString("ttGold", TTUtil.formatPrice(ttGold));

                if (response.getInstallment() != null) {
                    //替替币
                    String insTtgold = String.format("%s", response.getInstallment().getInstallmentTtGold());
                    bundle.putSerializable("insObj", response.getInstallment());
                    bundle.putString("insTtGold", TTUtil.formatPrice(insTtgold));
                }

                // cardId is the same fixed string for every scheme type.
                bundle.putString("cardId", "38");
                bundle.putInt("SchemeType", schemeType_);

                // isTimes is true for types 2 and 4; vipDate is 365 for types 1 and 2 and the day
                // scheme's validity for 3 and 4, left out when preScheme has no day scheme.
                // Example: type 3 with validity 90 puts isTimes false and vipDate 90.
                switch (schemeType_) {
                    //1 不限里程-年
                    case 1:
                        bundle.putBoolean("isTimes", false);
                        bundle.putInt("vipDate", 365);
                        break;
                    //2 按年次-一次性支付
                    case 2:
                        bundle.putBoolean("isTimes", true);
                        bundle.putInt("vipDate", 365);
                        break;
                    case 3:
                        //3 不限里程（保单）
                        bundle.putBoolean("isTimes", false);
                        if (preScheme != null
                                && preScheme.getCarefreeApplyDaysScheme() != null)
                            bundle.putInt("vipDate", preScheme.getCarefreeApplyDaysScheme().getValidity());
                        break;
                    case 4:
                        //4 不限里程（保单）按次
                        bundle.putBoolean("isTimes", true);
                        if (preScheme != null
                                && preScheme.getCarefreeApplyDaysScheme() != null)
                            bundle.putInt("vipDate", preScheme.getCarefreeApplyDaysScheme().getValidity());
                        break;
                    default:
                        break;
                }

                //优惠券
                if (!TextUtils.isEmpty(couponNum)) {
                    // couponPrice travels only with a non-empty couponNum, the same rule
                    // resetPreScheme follows.
                    bundle.putString("couponNum", couponNum);
                    bundle.putDouble("couponPrice", couponPrice);
                }

                Intent intent = new Intent(VipPreSchemeActivity.this, VipCheckFeeActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            // A failed payment-detail request leaves the user on this screen with no message, so
            // tapping confirm simply retries it.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
