/*
 * Collects a car's details (model, guide price, displacement, registration date, yearly mileage,
 * version and an optional invoice photo) for a personal or company card price, submits them, and
 * opens the matching scheme screen. On start it loads the option lists for the pickers. Only after
 * the first successful load does it fetch the user's earlier entries, which it matches against
 * those lists to prefill the form. A catalogue model (request code 6) has its guide price looked
 * up by the server and locked; a custom model name from a sticky EventBus event unlocks the price
 * picker and makes the version required. Chosen ids sit in string fields that submitOrder checks
 * in a fixed order before sending.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CarefreeQueryIdBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.BraetheInterpolator;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * des:精准定价
 */
public class VipUpCustomActivity extends BaseActivity {

    /**
     * Certification entry: hidden when the stored certification flag equals 1 and shown otherwise,
     * both after loadCardDetail and in onResume.
     */
    @BindView(R.id.ll_upload)
    LinearLayout mLlUpload;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Free-text version: required only while isOtherModel is true, and sent as carVersion whenever
     * it is non-empty.
     */
    @BindView(R.id.et_car_version_input)
    CleanableEditText mEtCarVersionInput;
    /**
     * Guide price field: clickable and enabled only for a custom model; for a catalogue model
     * queryCarModel fills its text and it stays disabled.
     */
    @BindView(R.id.tv_car_money)
    TextView mTvCarMoney;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_car_displacement)
    TextView mTvCarDisplacement;
    /**
     * Shows the registration date in the same dash-separated form that submitOrder sends.
     */
    @BindView(R.id.tv_car_age)
    TextView mTvCarAge;

    /**
     * Target of the looping breath animation started at the end of initEvent.
     */
    @BindView(R.id.iv_custom_shield)
    ImageView mIvCustomShield;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout mRlToolBar;
    @BindView(R.id.iv_custom_pedestal)
    ImageView mIvCustomPedestal;
    @BindView(R.id.iv_vip_name)
    ImageView mIvVipName;
    @BindView(R.id.tv_flag)
    TextView mTvFlag;
    /**
     * Made visible each time isOtherModel is set true and invisible each time it is set false, so
     * it marks the custom-model state.
     */
    @BindView(R.id.tv_car_flag)
    TextView mTvCarFlag;
    /**
     * Shows "已上传" (uploaded) once purchaseInvoice holds a URL, from history or from a finished
     * upload.
     */
    @BindView(R.id.tv_car_bill)
    TextView mTvCarBill;
    @BindView(R.id.tv_slogan)
    TextView mTvSlogan;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    /**
     * Gets the same background colour as the toolbar so the top area reads as one band.
     */
    @BindView(R.id.fl_top)
    RelativeLayout mFlTop;

    /*颜色值*/
    @BindColor(R.color.yel_f8)
    int mYel;
    @BindColor(R.color.black_0b0)
    int mBlack0b0;
    @BindColor(R.color.blue_050)
    int mBlue050;
    @BindColor(R.color.purple_c9b)
    int mPurple;
    @BindColor(R.color.brown_130)
    int mBrown;
    /**
     * Text colour applied to any field once it holds a real value, replacing its placeholder
     * colour.
     */
    @BindColor(R.color.black_1c1)
    int mBlack1c1;
    @BindColor(R.color.white)
    int mWhite;
    /*Data*/
    private boolean isOtherModel;
    //价格选择器
    private OptionsPickerView pricePicker;
    //排量选择器
    private OptionsPickerView displacementPicker;
    //里程选择器
    private OptionsPickerView mileagePicker;
    //时间选择器
    private TimePickerView timePicker;
    //呼吸动画
    private AnimatorSet breathAnimator;


    /**
     * Coupon number and price come from the launching intent and are forwarded to the next screen
     * only when couponNum is non-empty.
     */
    private String couponNum;
    private double couponPrice;

    /**
     * Id of the chosen guide price. It is set by the price picker, by fillHistory, or by
     * queryCarModel, which overwrites it with the server's value.
     */
    private String purchaseId;
    /**
     * Id of the chosen displacement option, taken from displacementList at the picked index or
     * from history.
     */
    private String displacementId;
    /**
     * "-1" marks a custom model whose name is in otherModel; any other value is a catalogue id
     * from CarTypeActivity or from history.
     */
    private String carModelId;
    /**
     * Id of the chosen yearly mileage option, taken from mileageList at the picked index or from
     * history.
     */
    private String mileageId;
    private String otherModel;
    /**
     * Registration date string from the time picker or from history, submitted unchanged.
     */
    private String carRegisterDate;
    /**
     * 39 when isCompany is true and 38 otherwise; sent as the cardId parameter.
     */
    private int cardId;
    /**
     * From the "RenewStatus" extra; after a successful submit it selects the renew scheme screen
     * over the company or personal one.
     */
    private boolean isRenew;

    /**
     * Each params list holds getParam() of the item at the same index in the matching item list
     * below. Both are filled from the same response list in the same order, and the picker
     * callbacks rely on this to turn a picked index into an id.
     */
    private ArrayList<String> priceParams = new ArrayList<>();
    private ArrayList<String> displacementParams = new ArrayList<>();
    private ArrayList<String> mileageParams = new ArrayList<>();

    /**
     * Full option items kept so a picked index or a history id can be resolved to an item id.
     */
    private List<CarCardDetailBean.ItemBean> priceList = new ArrayList<>();
    private List<CarCardDetailBean.ItemBean> displacementList = new ArrayList<>();
    private List<CarCardDetailBean.ItemBean> mileageList = new ArrayList<>();
    //图片
    private ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Upload token fetched at start and again after each failed upload, then passed unchanged to
     * QiniuCloudUtil.
     */
    private String qiniuToken;
    /**
     * URL of the uploaded invoice image, or the one from history; sent only when non-empty.
     */
    private String purchaseInvoice;
    /**
     * Becomes true after the first usable card-detail response. It gates all three option pickers
     * and keeps the history fill from running a second time.
     */
    private boolean dataLoaded = false;
    /**
     * From the "status" extra; selects colours and images, cardId, the product tag sent to the
     * server and the next screen.
     */
    private boolean isCompany;


    /**
     * Sticky, so an event posted before this activity registers is still delivered once initData
     * registers it. Runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void msgEvent(MessageEvent event) {
        // Only the event with position 9995 is handled; its getType() carries the custom model
        // name.
        if (event.getPosition() == 9995) {
            otherModel = event.getType();
            // carModelId becomes "-1" even when the name is empty, but the views and isOtherModel
            // change only for a non-empty name.
            carModelId = "-1";
            if (!TextUtils.isEmpty(otherModel)) {
                mTvCarType.setText(otherModel);
                mTvCarType.setTextColor(mBlack1c1);
                // Shows the arrow icon and unlocks the price field so the user picks a guide price
                // by hand, since the server cannot derive one for a custom model.
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_first_blood, 0);
                mTvCarMoney.setClickable(true);
                mTvCarMoney.setEnabled(true);
                mTvCarFlag.setVisibility(View.VISIBLE);
                isOtherModel = true;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_custom;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void initEvent() {

        // Reads the launch extras and styles the screen; without an intent all fields keep their
        // defaults (personal, no coupon, not renewing, cardId 0).
        if (getIntent() != null) {
            couponNum = getIntent().getStringExtra("couponNum");
            couponPrice = getIntent().getDoubleExtra("couponPrice", 0);
            isCompany = getIntent().getBooleanExtra("status", false);
            isRenew = getIntent().getBooleanExtra("RenewStatus", false);
            // For example, "status" true gives the tertiary status bar and cardId 39; false or
            // missing gives the neutral style and cardId 38.
            if (isCompany) {
                ImmersionBarUtil.initStatusBarTertiary(this);
                cardId = 39;
            } else {
                ImmersionBarUtil.initStatusBarNeutral(this);
                cardId = 38;
            }
            mTvTitle.setText(isCompany ? getResources().getString(R.string.title_vip_company) : getResources().getString(R.string.title_vip_personal));
            mIvBg.setImageResource(isCompany ? R.mipmap.ic_screen_bg_business : R.mipmap.ic_screen_bg_personal);
            mIvVipName.setImageResource(isCompany ? R.mipmap.ic_vip_title_company : R.mipmap.ic_vip_title_personal);
            mIvCustomShield.setImageResource(isCompany ? R.mipmap.ic_custom_shield_business : R.mipmap.ic_custom_shield_normal);
            mIvCustomPedestal.setImageResource(isCompany ? R.mipmap.ic_custom_pedestal_business : R.mipmap.ic_custom_pedestal_normal);
            mTvFlag.setBackgroundResource(isCompany ? R.drawable.ic_vip_flag_bg_business : R.drawable.ic_vip_flag_bg_personal);
            mTvFlag.setTextColor(isCompany ? mWhite : mBrown);
            mTvSlogan.setTextColor(isCompany ? mYel : mPurple);
            mRlToolBar.setBackgroundColor(isCompany ? mBlack0b0 : mBlue050);
            mFlTop.setBackgroundColor(isCompany ? mBlack0b0 : mBlue050);
        }


        // Starts the load chain that ends in fillHistory. The token is fetched early so it is
        // ready when a photo is picked, and the time picker is built once here for reuse.
        loadCardDetail();

        fetchQiniuToken();

        initTimePicker();

        startBreathAnimation(mIvCustomShield);
    }

    /**
     * Fetches the option lists for the three pickers. A response is dropped when the activity is
     * finishing or when the price or displacement list is null. Errors are ignored, so dataLoaded
     * stays false and the pickers do not open.
     */
    private void loadCardDetail() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCardDetail(this, new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean carCardDetailBean) {
                if (isFinishing()) {
                    return;
                }
                if (carCardDetailBean == null) {
                    return;
                }
                if (carCardDetailBean.getCarefreeCarePriceList() == null) {
                    return;
                }
                if (carCardDetailBean.getDisplacementList() == null) {
                    return;
                }
                //数据置空
                priceParams.clear();
                displacementParams.clear();
                mileageParams.clear();
                priceList.clear();
                displacementList.clear();
                mileageList.clear();
                //是否已认证
                int isCertificateComplete = carCardDetailBean.getIsCertificateComplete();
                // Stored in SpManager so onResume can reapply the flag, for example after
                // returning from the certification screen.
                SpManager.getInstance(VipUpCustomActivity.this).put("USER_VIP_CERTIFI", isCertificateComplete);
                if (mLlUpload != null) {
                    mLlUpload.setVisibility(isCertificateComplete == 1 ? View.GONE : View.VISIBLE);
                }
                //card detail list
                if (carCardDetailBean.getCardDetailList().size() > 0) {
                    mTvFlag.setText(carCardDetailBean.getCardDetailList().get(0).getHint());
                    mTvSlogan.setText(carCardDetailBean.getCardDetailList().get(0).getSlogan());
                }

                //price params
                if (carCardDetailBean.getCarefreeCarePriceList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : carCardDetailBean.getCarefreeCarePriceList()) {
                        priceParams.add(item.getParam());
                    }
                }
                //displacement params
                if (carCardDetailBean.getDisplacementList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : carCardDetailBean.getDisplacementList()) {
                        displacementParams.add(item.getParam());
                    }
                }
                //mileage params
                if (carCardDetailBean.getMileageList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : carCardDetailBean.getMileageList()) {
                        mileageParams.add(item.getParam());
                    }
                }

                // Added in the same order as the params lists above, which keeps the two
                // index-aligned.
                priceList.addAll(carCardDetailBean.getCarefreeCarePriceList());
                displacementList.addAll(carCardDetailBean.getDisplacementList());
                mileageList.addAll(carCardDetailBean.getMileageList());

                // The history fill runs only after the first load, because fillHistory matches
                // saved ids against these lists and would find nothing while they are empty.
                if (!dataLoaded) {
                    refreshCustomPrice();
                }
                dataLoaded = true;
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Requests the user's saved entries under the same tag that submitOrder sends as
     * productCategory. fillHistory runs only when the response has a non-null history; errors are
     * ignored.
     */
    private void refreshCustomPrice() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        String tag = isCompany ? "CAREFREE_ENTERPRISE" : "CAREFREE_PERSON";
        retrofitLoader.getCustomPrice(this, tag, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean carefreeCustomBean) {
                if (isFinishing()) {
                    return;
                }
                if (carefreeCustomBean == null) {
                    return;
                }
                //是否有历史填充值
                if (carefreeCustomBean.getHistory() != null) {
                    fillHistory(carefreeCustomBean);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Copies saved entries into fields and views. Each id is kept only if an option item matches
     * it, so an option no longer offered leaves that field empty. Matching accepts the first item
     * whose id string contains the saved id as text, and the saved id is stored; for example, a
     * saved purchaseId of 12 and an item id "12" give purchaseId "12".
     */
    public void fillHistory(CarefreeCustomBean carefreeCustomBean) {
        //fill purchaseId
        if (priceList.size() > 0) {
            for (CarCardDetailBean.ItemBean item : priceList) {
                if (item.getId().contains("" + carefreeCustomBean.getHistory().getPurchaseId())) {
                    this.purchaseId = "" + carefreeCustomBean.getHistory().getPurchaseId();
                    break;
                }
            }
        }
        //car model id
        if (carefreeCustomBean.getHistory().getCarModelId() < 0) {
            this.carModelId = "-1";
            this.otherModel = carefreeCustomBean.getHistory().getOtherModel();
            String purchaseSection = carefreeCustomBean.getHistory().getPurchaseSection();

            if (!TextUtils.isEmpty(otherModel)) {
                mTvCarType.setText(otherModel);
                mTvCarType.setTextColor(mBlack1c1);
            }
            if (!TextUtils.isEmpty(purchaseSection)) {
                mTvCarMoney.setText(purchaseSection);
                mTvCarMoney.setTextColor(mBlack1c1);
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_first_blood, 0);
                mTvCarMoney.setClickable(true);
                mTvCarMoney.setEnabled(true);
                mTvCarFlag.setVisibility(View.VISIBLE);
                isOtherModel = true;
            }
        } else {
            // Catalogue model: the price field is locked and queryCarModel fetches the price id
            // and text; a saved id of 0 skips that lookup.
            this.carModelId = "" + carefreeCustomBean.getHistory().getCarModelId();
            //精准定价填充
            if (!TextUtils.isEmpty(carefreeCustomBean.getHistory().getCarModelVersion())) {
                mTvCarType.setText(carefreeCustomBean.getHistory().getCarModelVersion());
                mTvCarType.setTextColor(mBlack1c1);
            }
            if (!TextUtils.isEmpty(carModelId)) {
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvCarMoney.setClickable(false);
                mTvCarMoney.setEnabled(false);
                isOtherModel = false;
                mTvCarFlag.setVisibility(View.INVISIBLE);
                if (carefreeCustomBean.getHistory().getCarModelId() != 0) {
                    queryCarModel(carModelId);
                }
            }
        }
        //fill displacement id
        if (carefreeCustomBean.getHistory().getDisplacementId() > 0) {
            if (displacementList.size() > 0) {
                for (CarCardDetailBean.ItemBean item : displacementList) {
                    if (item.getId().contains("" + carefreeCustomBean.getHistory().getDisplacementId())) {
                        this.displacementId = "" + carefreeCustomBean.getHistory().getDisplacementId();
                        if (!TextUtils.isEmpty(carefreeCustomBean.getHistory().getDisplacementSection())) {
                            mTvCarDisplacement.setText(carefreeCustomBean.getHistory().getDisplacementSection());
                            mTvCarDisplacement.setTextColor(mBlack1c1);
                        }
                        break;
                    }
                }
            }
        }
        //car register date
        if (!TextUtils.isEmpty(carefreeCustomBean.getHistory().getCarRegisterDate())) {
            this.carRegisterDate = carefreeCustomBean.getHistory().getCarRegisterDate();
            mTvCarAge.setText(carefreeCustomBean.getHistory().getCarRegisterDate());
            mTvCarAge.setTextColor(mBlack1c1);
        }
        //mileage id
        if (carefreeCustomBean.getHistory().getMileageId() > 0) {
            if (mileageList.size() > 0) {
                for (CarCardDetailBean.ItemBean item : mileageList) {
                    if (item.getId().contains("" + carefreeCustomBean.getHistory().getMileageId())) {
                        this.mileageId = "" + carefreeCustomBean.getHistory().getMileageId();
                        if (!TextUtils.isEmpty(carefreeCustomBean.getHistory().getMileageSection())) {
                            mTvCarMileage.setText(carefreeCustomBean.getHistory().getMileageSection());
                            mTvCarMileage.setTextColor(mBlack1c1);
                        }

                        break;
                    }
                }
            }
        }
        //car version
        if (!TextUtils.isEmpty(carefreeCustomBean.getHistory().getCarVersion())) {
            mEtCarVersionInput.setText(carefreeCustomBean.getHistory().getCarVersion());
            mEtCarVersionInput.setTextColor(mBlack1c1);
        }
        //purchase invoice
        if (!TextUtils.isEmpty(carefreeCustomBean.getHistory().getPurchaseInvoice())) {
            this.purchaseInvoice = carefreeCustomBean.getHistory().getPurchaseInvoice();
            mTvCarBill.setText("已上传");
            mTvCarBill.setTextColor(mBlack1c1);
        }
    }

    /**
     * Asks the server for the guide price id of a catalogue model and stores it in purchaseId,
     * even if no option matches. Errors are ignored, which leaves the previous price.
     */
    public void queryCarModel(String carModelId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.carefreeQuery(this, carModelId, new RxCallBack<CarefreeQueryIdBean>() {
            @Override
            public void onNext(CarefreeQueryIdBean carefreeQueryIdBean) {
                //purchase id
                purchaseId = carefreeQueryIdBean.getPurchaseId();

                int size = priceList.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // Unlike fillHistory, matching here uses exact string equality. With no
                        // match the price text stays as it was while purchaseId has already
                        // changed.
                        if (priceList.get(i).getId().equals(purchaseId)) {
                            mTvCarMoney.setText(priceList.get(i).getParam());
                            mTvCarMoney.setTextColor(mBlack1c1);
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns false, and initEvent applies its own status bar style through ImmersionBarUtil
     * according to isCompany.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.ll_upload, R.id.tv_car_money, R.id.tv_car_type, R.id.tv_car_bill, R.id.tv_car_displacement, R.id.tv_car_mileage, R.id.tv_update, R.id.tv_car_age})
    public void onViewClicked(View view) {
        // Taps that Util.checkClickInterval rejects are ignored, which keeps a double tap from
        // opening a screen or submitting twice.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_upload:
                // Opens certification with a completion status of 0 and finishUI set; on return,
                // onResume reapplies the stored certification flag.
                Intent intent = new Intent(this, CertificateMyActivity.class);
                intent.putExtra("CompleteStatus", 0);
                intent.putExtra("finishUI", true);
                startActivity(intent);
                break;
            case R.id.tv_car_money:
                showPricePicker();
                break;
            case R.id.tv_car_type:
                // Request code 6 is matched in onActivityResult to read the chosen model.
                startActivityForResult(new Intent(this, CarTypeActivity.class), 6);
                break;
            case R.id.tv_car_bill:
                selectPicture();
                break;
            case R.id.tv_car_displacement:
                showDisplacementPicker();
                break;
            case R.id.tv_car_mileage:
                showMileagePicker();
                break;
            case R.id.tv_update:
                submitOrder();
                break;
            case R.id.tv_car_age:
                // The picker is moved to today on each opening, so it does not start at the
                // previously chosen date.
                setTodayOnTimePicker();
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
        }
    }

    /**
     * Builds the date picker once; later calls do nothing while timePicker exists.
     */
    private void initTimePicker() {
        if (timePicker == null) {
            Calendar startCalendar = Calendar.getInstance();
            // Calendar months start at 0, so the earliest selectable day is the first of January
            // 2000.
            startCalendar.set(2000, 0, 1);
            Calendar endCalendar = Calendar.getInstance();
            // Sets the date part to today and keeps the current time of day from getInstance,
            // making today the last selectable day.
            endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
            // The type array shows only year, month and day wheels, with five visible rows and a
            // dialog presentation.
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
                //格式转换
                carRegisterDate = TimeUtil.formatDate(date).replace("/", "-");
                mTvCarAge.setText(carRegisterDate);
                mTvCarAge.setTextColor(mBlack1c1);
            })
                    .setTimeSelectChangeListener(date -> TimeUtil.formatDate(date))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.5f)
                    .setRangDate(startCalendar,endCalendar)//时间设置
                    .isDialog(true);
            timePicker = pvTime.build();
            //修改动画样式
            Dialog mDialog = timePicker.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
    }

    /**
     * Does nothing until initTimePicker has built the picker.
     */
    private void setTodayOnTimePicker() {
        if (timePicker != null) {
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
            timePicker.setDate(endCalendar);
        }
    }

    private void selectPicture() {
        // The gallery opens only after camera and storage permissions are granted; otherwise a
        // toast asks the user to enable them in settings.
        PermissionHelper.requestCameraAndStorage(() -> {
            // Gallery with a camera option, preview and compression; results return under request
            // code 102.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCamera(true)
                    .selectionMode(1)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isDragFrame(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(102);
        }, () -> ToastUtil.showToastWithDuration(this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6: CarTypeActivity returns the model "id" and "name". A non-empty name
        // locks the price field for a catalogue model.
        if (resultCode == RESULT_OK && requestCode == 6 && data != null) {
            carModelId = data.getStringExtra("id");
            String name = data.getStringExtra("name");

            if (!TextUtils.isEmpty(name)) {
                mTvCarType.setText(name);
                mTvCarType.setTextColor(mBlack1c1);
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvCarMoney.setClickable(false);
                mTvCarMoney.setEnabled(false);
                isOtherModel = false;
                mTvCarFlag.setVisibility(View.INVISIBLE);

            }
            // Runs even when no name came back, so the price id is still looked up for the
            // returned id.
            queryCarModel(carModelId);
        }
        // Request code 102: only compressed items are used, and each one starts its own upload
        // through onPictureSelected.
        if (resultCode == RESULT_OK && requestCode == 102) {
            List<String> mImagePaths = new ArrayList<>();
            mImagePaths.clear();
            // 图片选择结果回调
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : mSelectList) {
                if (media.isCompressed()) {
                    mImagePaths.add(media.getCompressPath());
                    onPictureSelected(media.getCompressPath());
                }
            }
        }
    }

    /**
     * Hides the keyboard, then does nothing until dataLoaded is true. A new picker is built on
     * every tap, starting at the first option.
     */
    private void showPricePicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarMoney.getWindowToken(), 0);
        if (dataLoaded) {
            //条件选择器
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String price = priceParams.get(options1);
                mTvCarMoney.setText(price);
                mTvCarMoney.setTextColor(mBlack1c1);
                // The picked index resolves to both the label and the id because priceParams and
                // priceList are index-aligned.
                purchaseId = priceList.get(options1).getId();

            }).setLayoutRes(R.layout.detect_pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView verify = v.findViewById(R.id.btnSubmit);
                    TextView cancel = v.findViewById(R.id.btnCancel);
                    TextView title = v.findViewById(R.id.tvTitle);
                    title.setText("指导价");
                    verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData fires the selection callback above before the dialog
                            // closes; cancel only dismisses, so nothing changes.
                            pricePicker.returnData();
                            pricePicker.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pricePicker.dismiss();
                        }
                    });
                }
            });
            // Shared styling with the displacement and mileage pickers.
            pickerBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            pickerBuilder.setContentTextSize(20);
            pickerBuilder.setItemVisibleCount(6);
            pickerBuilder.setLineSpacingMultiplier(2.0f);
            pickerBuilder.setSelectOptions(0, 0);
            pricePicker = pickerBuilder.build();
            pricePicker.setPicker(priceParams);
            pricePicker.show();
        }
    }

    /**
     * Same flow as showPricePicker, over displacementParams and displacementList under the title
     * "排量" (displacement).
     */
    private void showDisplacementPicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarDisplacement.getWindowToken(), 0);
        if (dataLoaded) {
            //条件选择器
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String displacement = displacementParams.get(options1);
                mTvCarDisplacement.setText(displacement);
                mTvCarDisplacement.setTextColor(mBlack1c1);
                // Index-aligned lookup of the displacement id for the picked label.
                displacementId = displacementList.get(options1).getId();

            }).setLayoutRes(R.layout.detect_pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView verify = v.findViewById(R.id.btnSubmit);
                    TextView cancel = v.findViewById(R.id.btnCancel);
                    TextView title = v.findViewById(R.id.tvTitle);
                    title.setText("排量");
                    verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            displacementPicker.returnData();
                            displacementPicker.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            displacementPicker.dismiss();
                        }
                    });
                }
            });
            pickerBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            pickerBuilder.setContentTextSize(20);
            pickerBuilder.setItemVisibleCount(6);
            pickerBuilder.setLineSpacingMultiplier(2.0f);
            pickerBuilder.setSelectOptions(0, 0);
            displacementPicker = pickerBuilder.build();
            displacementPicker.setPicker(displacementParams);
            displacementPicker.show();
        }
    }

    /**
     * Same flow again for mileage, titled "里程数" (mileage), with four visible rows instead of six.
     */
    private void showMileagePicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarMileage.getWindowToken(), 0);
        if (dataLoaded) {
            //条件选择器
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String mileage = mileageParams.get(options1);
                mTvCarMileage.setText(mileage);
                mTvCarMileage.setTextColor(mBlack1c1);
                // Index-aligned lookup of the mileage id for the picked label.
                mileageId = mileageList.get(options1).getId();

            }).setLayoutRes(R.layout.detect_pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView verify = v.findViewById(R.id.btnSubmit);
                    TextView cancel = v.findViewById(R.id.btnCancel);
                    TextView title = v.findViewById(R.id.tvTitle);
                    title.setText("里程数");
                    verify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mileagePicker.returnData();
                            mileagePicker.dismiss();

                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mileagePicker.dismiss();
                        }
                    });
                }
            });
            pickerBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            pickerBuilder.setContentTextSize(20);
            pickerBuilder.setItemVisibleCount(4);
            pickerBuilder.setLineSpacingMultiplier(2.0f);
            pickerBuilder.setSelectOptions(0, 0);
            mileagePicker = pickerBuilder.build();
            mileagePicker.setPicker(mileageParams);
            mileagePicker.show();
        }
    }

    /*图片结果回调*/
    private void onPictureSelected(String path) {
        // Holds one path at a time, so each picked image replaces the last before its upload.
        picturePaths.clear();
        picturePaths.add(path);
        //七牛
        uploadPicture(qiniuToken);
    }

    /*上传图片到七牛*/
    private void uploadPicture(String token) {
        // On failure it hides loading, asks the user to upload again and fetches a new token for
        // the retry. On success the first returned URL becomes purchaseInvoice and the bill field
        // shows uploaded.
        QiniuCloudUtil.getInstance().uploadPics(picturePaths, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                ToastUtil.showToastWithDuration(VipUpCustomActivity.this, "上传失败，请重新上传", ToastUtil.duration);
                fetchQiniuToken();
            }

            @Override
            public void onSuccess(List<String> picUrlList) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // Only the first URL is kept, since picturePaths holds a single path.
                purchaseInvoice = picUrlList.get(0);
                mTvCarBill.setText("已上传");
                mTvCarBill.setTextColor(mBlack1c1);
            }
        });
    }

    /*获取七牛token*/
    public void fetchQiniuToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Stores the returned token; errors are ignored and the previous token stays in place.
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                qiniuToken = qiNiuTokenBean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /*提交订单*/
    private void submitOrder() {
        // Checks run in this order and the first missing value stops the submit with its own
        // toast. For example, with model and price chosen but no displacement, only the
        // displacement toast appears and no request is sent.
        String version = TTUtil.getInputText(mEtCarVersionInput);
        if (TextUtils.isEmpty(carModelId)) {
            ToastUtil.showToastWithDuration(this, "请选择您的品牌车型", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(purchaseId)) {
            ToastUtil.showToastWithDuration(this, "请选择您的指导价", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(displacementId)) {
            ToastUtil.showToastWithDuration(this, "请选择您的汽车排量", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(carRegisterDate)) {
            ToastUtil.showToastWithDuration(this, "请选择行驶证上的注册日期", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(mileageId)) {
            ToastUtil.showToastWithDuration(this, "请选择预计年行驶里程", ToastUtil.duration);
            return;
        }
        // Version is required only for a custom model, where the server has no catalogue version.
        if (isOtherModel && TextUtils.isEmpty(version)) {
            ToastUtil.showToastWithDuration(this, "请填写车辆版本", ToastUtil.duration);
            return;
        }
        // The loading shown here is dismissed in both callbacks unless the activity is already
        // finishing.
        showLoading();
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("cardId",cardId+"");
        params.put("purchaseId", purchaseId);
        params.put("displacementId", displacementId);
        params.put("carRegisterDate", carRegisterDate);
        params.put("carModelId", carModelId);
        // Uses the same tag that refreshCustomPrice used to load the history.
        params.put("productCategory", isCompany ? "CAREFREE_ENTERPRISE" : "CAREFREE_PERSON");
        params.put("mileageId", mileageId);
        if (!TextUtils.isEmpty(version)) {
            params.put("carVersion", version);
        }
        if (!TextUtils.isEmpty(purchaseInvoice)) {
            params.put("purchaseInvoice", purchaseInvoice);
        }
        // The custom model name is sent only with the "-1" marker.
        if (carModelId.equals("-1") && !TextUtils.isEmpty(otherModel)) {
            params.put("otherModel", otherModel);
        }

        retrofitLoader.getCarefreeCardPrice(this, params, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean carefreeCustomBean) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                if (carefreeCustomBean == null) {
                    return;
                }
                Intent intent;
                // Renewals go to the renew screen with companyRenew; otherwise the company or
                // personal scheme screen is chosen by isCompany.
                if (isRenew) {
                    intent = new Intent(VipUpCustomActivity.this, VipPreSchemeRenewActivity.class);
                    intent.putExtra("companyRenew", isCompany);
                } else {
                    if (isCompany) {
                        intent = new Intent(VipUpCustomActivity.this, VipPreSchemeCompanyActivity.class);
                    } else {
                        intent = new Intent(VipUpCustomActivity.this, VipPreSchemePersonalActivity.class);
                    }
                }
                if (!TextUtils.isEmpty(couponNum)) {
                    intent.putExtra("couponNum", couponNum);
                    intent.putExtra("couponPrice", couponPrice);
                }
                startActivity(intent);
                // Finishing here means Back from the scheme screen does not return to this form.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // Only ApiException messages are shown; any other error just hides the loading.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipUpCustomActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (breathAnimator != null) {
            // The set repeats forever, so it is cancelled here to stop it driving the view after
            // destroy.
            breathAnimator.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the set only if it has started, so onResume resumes only this pause.
        if (breathAnimator != null && breathAnimator.isStarted()) {
            breathAnimator.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the flag that loadCardDetail stored; the default 0 shows the upload entry when
        // nothing has been stored.
        int vipCertifi = (int) SpManager.getInstance(this).get("USER_VIP_CERTIFI", 0);
        if (mLlUpload != null) {
            mLlUpload.setVisibility(vipCertifi == 1 ? View.GONE : View.VISIBLE);
        }
        // Only a set that onPause paused is resumed, from where it stopped.
        if (breathAnimator != null && breathAnimator.isPaused()) {
            breathAnimator.resume();
        }
    }

    /**
     * Moves the view vertically through 0, 5, 0 and -6 pixels in each 2400 ms cycle, repeating
     * forever. The set's duration applies to its child animator. The set is created only once, so
     * a repeat call does not start a second animation.
     */
    private void startBreathAnimation(ImageView breathView) {
        ObjectAnimator breathAnim = ObjectAnimator.ofFloat(breathView, "translationY", 0F, 5, 0F, -6);
        breathAnim.setRepeatCount(ObjectAnimator.INFINITE);
        if (breathAnimator == null) {
            breathAnimator = new AnimatorSet();
            breathAnimator.play(breathAnim);
            breathAnimator.setDuration(2400);
            breathAnimator.setInterpolator(new BraetheInterpolator());
            breathAnimator.start();
        }
    }

}
