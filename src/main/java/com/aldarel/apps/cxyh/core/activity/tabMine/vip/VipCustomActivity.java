/*
 * Collects a car's brand and model, guide price, displacement and age, plus optional version text
 * and an optional purchase invoice photo, sends them for a membership price quote, and shows the
 * quote in a bottom dialog that can lead on to the purchase screen. On start it loads the picker
 * options, an upload token and any existing quote at the same time; the three pickers do nothing
 * until the options arrive and cardPriceLoaded is set. Each choice is kept as an id in a field,
 * and submitCardOrder checks these ids and copies them into the request map. The invoice photo
 * moves from the photo picker through onActivityResult, compression in uploadPhotos and
 * uploadSinglePhoto to uploadToQiniu, which stores the returned URL in purchaseInvoice. Every
 * returned quote is stored in customBean, and the dialogs' buy buttons read it when they start the
 * purchase screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CarefreeQueryIdBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.SnowingWebPageActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 无忧会员价格定制页面
 */
public class VipCustomActivity extends BaseActivity {

    /**
     * Container whose touch events initEvent passes on to the scroll view.
     */
    @BindView(R.id.ll_container)
    public LinearLayout mLlContainer;
    /**
     * 选择品牌车型
     */
    @BindView(R.id.tv_car_type)
    public TextView mTvCarType;
    /**
     * 选择指导价
     */
    @BindView(R.id.tv_car_money)
    public TextView mTvCarMoney;
    /**
     * 车辆排量
     */
    @BindView(R.id.tv_car_displacement)
    public TextView mTvCarDisplacement;
    /**
     * 车辆年龄
     */
    @BindView(R.id.tv_car_age)
    public TextView mTvCarAge;
    /**
     * 车型版本
     */
    @BindView(R.id.et_car_version_input)
    public CleanableEditText mEtCarVersionInput;
    /**
     * 上传购车发票
     */
    @BindView(R.id.ll_upload)
    public LinearLayout mLlUpload;
    /**
     * 购车发票上传状态
     */
    @BindView(R.id.tv_car_bill)
    public TextView mTvCarBill;
    /**
     * 年次数
     */
    @BindView(R.id.tv_year_times)
    public TextView mTvYearTimes;


    /*选择器*/
    public OptionsPickerView moneyPicker, displacementPicker, agePicker;

    /**
     * Text colors used by the picker results, the car type label and the two plan states of the
     * price range dialog.
     */
    public int mBlack1c1;
    public int mYelB98;
    public int mWhite;
    public int mBrown6e2;
    public int mBrown712;
    public int mBrown732;
    public int mBrown8c6;
    public int mGray6e6;
    public int mGrayA1a;


    /**
     * Set from the car type screen's result, or to "-1" by msgEvent; submitCardOrder will not send
     * a request while it is empty.
     */
    public String carModelId;//车品牌id
    /**
     * Filled by loadQiniuToken; while it is empty, uploadSinglePhoto requests a new token and does
     * not upload.
     */
    public String uploadToken;
    /**
     * Id of the chosen guide price, set by the money picker or by queryCarefreeOrder; required by
     * submitCardOrder.
     */
    public String purchaseId;
    /**
     * Id of the chosen displacement item; required by submitCardOrder.
     */
    public String displacementId;
    /**
     * Id of the chosen car age item; required by submitCardOrder.
     */
    public String carAgeId;
    /**
     * URL of the uploaded invoice image, set by uploadToQiniu; it is sent with the quote request
     * only when it is non-empty.
     */
    public String purchaseInvoice;

    /**
     * Latest quote from loadCustomPrice or submitCardOrder; the buy buttons return without doing
     * anything while it is null.
     */
    public CarefreeCustomBean customBean;
    /**
     * Picker display texts. Index i of each names list matches index i of the items list below it,
     * because loadCardDetail fills both from the same server list in the same order, and the
     * picker callbacks depend on that match.
     */
    public ArrayList<String> moneyNames = new ArrayList<String>();
    public ArrayList<String> displacementNames = new ArrayList<String>();
    public ArrayList<String> carAgeNames = new ArrayList<String>();

    /**
     * Items behind the picker rows; a picked row index is looked up here to get the id that is
     * sent to the server.
     */
    public List<CarCardDetailBean.ItemBean> moneyItems = new ArrayList<CarCardDetailBean.ItemBean>();
    public List<CarCardDetailBean.ItemBean> displacementItems = new ArrayList<CarCardDetailBean.ItemBean>();
    public List<CarCardDetailBean.ItemBean> carAgeItems = new ArrayList<CarCardDetailBean.ItemBean>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_custom;
    }

    /**
     * Returns false; initData styles the status bar itself instead.
     */
    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Status bar styling for this screen.
        ImmersionBarUtil.initStatusBarDarkFontAccent(VipCustomActivity.this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // Because msgEvent is a sticky subscriber, a matching event posted before this point is
        // delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initEvent() {
        //全年不限次
        String allYearTimes = "全年不限次";
        // Only the characters at index 2 and 3 of the text, "不限", are drawn at 28dip; the rest
        // keep the view's text size.
        SpannableStringBuilder builderYearTimes = new SpannableStringBuilder(allYearTimes);
        builderYearTimes.setSpan(new AbsoluteSizeSpan(28, true), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvYearTimes.setText(builderYearTimes);

        // These three requests run at the same time and their callbacks can return in any order;
        // loadCustomPrice may open a price dialog before the picker options have loaded.
        loadCardDetail();
        loadQiniuToken();
        loadCustomPrice();
        // Touches on the container are handed to the scroll view, and its result is returned, so
        // dragging on the container still scrolls the page.
        mLlContainer.setOnTouchListener((v, event) -> findViewById(R.id.scrollView).dispatchTouchEvent(event));
    }

    /**
     * 指导价选择
     */
    public final void showMoneyPicker() {
        // Hides the keyboard that the version input may have opened, so it does not cover the
        // picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarMoney.getWindowToken(), 0);
        // Before loadCardDetail has succeeded the tap does nothing, apart from hiding the
        // keyboard.
        if (cardPriceLoaded) {
            // The selection callback gets the row index; the same index gives the label from
            // moneyNames and the id from moneyItems, e.g. row 2 shows moneyNames[2] and stores
            // moneyItems[2]'s id.
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
                String moneyName = moneyNames.get(options1);
                mTvCarMoney.setText(moneyName);
                mTvCarMoney.setTextColor(mBlack1c1);
                //id
                purchaseId = moneyItems.get(options1).getId();
            });
            // Custom layout: the finish button calls returnData, which runs the selection callback
            // above, and then dismisses; cancel only dismisses. The lambdas read the moneyPicker
            // field, which is assigned just below before any tap can happen.
            optionsPickerBuilder.setLayoutRes(R.layout.pickerview_custom_option, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView title = v.findViewById(R.id.tv_choose_title);
                    title.setText("指导价");

                    tvSubmit.setOnClickListener(v1 -> {
                        moneyPicker.returnData();
                        moneyPicker.dismiss();
                    });

                    tvCancel.setOnClickListener(v12 -> moneyPicker.dismiss());
                }
            });
            optionsPickerBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            optionsPickerBuilder.setContentTextSize(20);
            optionsPickerBuilder.setItemVisibleCount(6);
            optionsPickerBuilder.setLineSpacingMultiplier(2f);
            // Each opening starts on the first row, not on the last choice.
            optionsPickerBuilder.setSelectOptions(0, 0);
            // A new picker is built on each call, replacing the previous one in the field.
            moneyPicker = optionsPickerBuilder.build();
            moneyPicker.setPicker(moneyNames);
            moneyPicker.show();
        }
    }

    /**
     * 汽车排量选择
     */
    public final void showDisplacementPicker() {
        // Same flow as showMoneyPicker, but it fills the displacement label and displacementId.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarDisplacement.getWindowToken(), 0);
        // Nothing happens until the options have loaded.
        if (cardPriceLoaded) {
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
                String dispNmae = displacementNames.get(options1);
                mTvCarDisplacement.setText(dispNmae);
                mTvCarDisplacement.setTextColor(mBlack1c1);
                //id
                displacementId = displacementItems.get(options1).getId();
            });
            optionsPickerBuilder.setLayoutRes(R.layout.pickerview_custom_option, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView title = v.findViewById(R.id.tv_choose_title);
                    title.setText("排量");

                    tvSubmit.setOnClickListener(v1 -> {
                        displacementPicker.returnData();
                        displacementPicker.dismiss();
                    });

                    tvCancel.setOnClickListener(v12 -> displacementPicker.dismiss());
                }
            });
            optionsPickerBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            optionsPickerBuilder.setContentTextSize(20);
            optionsPickerBuilder.setItemVisibleCount(6);
            optionsPickerBuilder.setLineSpacingMultiplier(2f);
            optionsPickerBuilder.setSelectOptions(0, 0);
            displacementPicker = optionsPickerBuilder.build();
            displacementPicker.setPicker(displacementNames);
            displacementPicker.show();
        }
    }

    /**
     * 车龄选择
     */
    public final void showCarAgePicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarAge.getWindowToken(), 0);
        // Same flow as showMoneyPicker for car age, writing carAgeId.
        if (cardPriceLoaded) {
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {
                String ageName = carAgeNames.get(options1);
                mTvCarAge.setText(ageName);
                mTvCarAge.setTextColor(mBlack1c1);
                //id
                carAgeId = carAgeItems.get(options1).getId();
            });
            optionsPickerBuilder.setLayoutRes(R.layout.pickerview_custom_option, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView title = v.findViewById(R.id.tv_choose_title);
                    title.setText("车龄");

                    tvSubmit.setOnClickListener(v1 -> {
                        agePicker.returnData();
                        agePicker.dismiss();
                    });

                    tvCancel.setOnClickListener(v12 -> agePicker.dismiss());
                }
            });
            optionsPickerBuilder.setDividerColor(Color.parseColor("#EFEFEF"));
            optionsPickerBuilder.setContentTextSize(20);
            // The age picker shows 4 rows at a time, where the other two show 6.
            optionsPickerBuilder.setItemVisibleCount(4);
            optionsPickerBuilder.setLineSpacingMultiplier(2f);
            optionsPickerBuilder.setSelectOptions(0, 0);
            agePicker = optionsPickerBuilder.build();
            agePicker.setPicker(carAgeNames);
            agePicker.show();
        }
    }

    /**
     * Set to true only after a successful loadCardDetail response; the three show*Picker methods
     * check it before building a picker.
     */
    public boolean cardPriceLoaded = false;

    /**
     * 无忧会员价格下拉列表
     */
    public final void loadCardDetail() {
        // Created on first use here and in every other request method, so any of them can be
        // called first.
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCardDetail(this, new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean carCardDetailBean) {
                // If the response or the price or displacement list is null, the old lists and
                // flag are left as they were.
                if (carCardDetailBean == null) return;
                if (carCardDetailBean.getCarefreeCarePriceList() == null) return;
                if (carCardDetailBean.getDisplacementList() == null) return;
                //清空
                moneyNames.clear();
                displacementNames.clear();
                carAgeNames.clear();

                moneyItems.clear();
                displacementItems.clear();
                carAgeItems.clear();
                //初始化数据
                if (carCardDetailBean.getCarefreeCarePriceList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : carCardDetailBean.getCarefreeCarePriceList()) {
                        moneyNames.add(item.getParam());
                    }
                }
                if (carCardDetailBean.getDisplacementList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : carCardDetailBean.getDisplacementList()) {
                        displacementNames.add(item.getParam());
                    }
                }
                if (carCardDetailBean.getCarAgeList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : carCardDetailBean.getCarAgeList()) {
                        carAgeNames.add(item.getParam());
                    }
                }

                // Items are appended in the same order as their names above, which keeps each
                // names list parallel with its items list.
                moneyItems.addAll(carCardDetailBean.getCarefreeCarePriceList());
                displacementItems.addAll(carCardDetailBean.getDisplacementList());
                carAgeItems.addAll(carCardDetailBean.getCarAgeList());

                //选择数据加载好之后，才能进行下一步操作
                cardPriceLoaded = true;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Request code 6 used for the car type screen is matched again in onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.tv_car_type, R.id.tv_car_money, R.id.tv_car_displacement, R.id.tv_car_age, R.id.tv_car_bill, R.id.btn_check_history, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Every button, including back, ignores taps that Util.checkClickInterval rejects.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_car_type:
                // The car type screen returns the model's "id" and "name" through
                // onActivityResult.
                Intent mIntent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(mIntent, 6);
                break;
            case R.id.tv_car_money:
                showMoneyPicker();
                break;
            case R.id.tv_car_displacement:
                showDisplacementPicker();
                break;
            case R.id.tv_car_age:
                showCarAgePicker();
                break;
            case R.id.tv_car_bill:
                pickPhotos();
                break;
            case R.id.btn_check_history:
                // Opens the certificate list with CompleteStatus 0 and finishUI true.
                Intent certificateIntent = new Intent(this, CertificateMyActivity.class);
                certificateIntent.putExtra("CompleteStatus", 0);
                certificateIntent.putExtra("finishUI", true);
                startActivity(certificateIntent);
                break;
            case R.id.btn_commit:
                submitCardOrder();
                break;
        }
    }

    /**
     * 计算金额（后台远程定价）
     */
    public final void submitCardOrder() {
        // The version text is optional and is read before the checks, which only cover the four
        // ids.
        String carVersion = TTUtil.getInputText(mEtCarVersionInput);
        // The checks run in this order (guide price, model, displacement, age), and only the first
        // missing one is reported in a toast.
        if (TextUtils.isEmpty(purchaseId)) {
            ToastUtil.showToastWithDuration(this, "请选择您的指导价", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(carModelId)) {
            ToastUtil.showToastWithDuration(this, "请选择您的品牌车型", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(displacementId)) {
            ToastUtil.showToastWithDuration(this, "请选择您的汽车排量", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(carAgeId)) {
            ToastUtil.showToastWithDuration(this, "请选择您的车龄", ToastUtil.duration);
            return;
        }

        //请求参数
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> carDataMaps = new LinkedHashMap<>();
        carDataMaps.put("purchaseId", purchaseId);
        carDataMaps.put("displacementId", displacementId);
        carDataMaps.put("carAgeId", carAgeId);
        carDataMaps.put("carModelId", carModelId);

        // Optional fields are left out of the map entirely when they are empty, rather than sent
        // as empty strings.
        if (!TextUtils.isEmpty(carVersion)) {
            carDataMaps.put("carVersion", carVersion);
        }
        //购车发票，非必传
        if (!TextUtils.isEmpty(purchaseInvoice)) {
            carDataMaps.put("purchaseInvoice", purchaseInvoice);
        }
        retrofitLoader.getCarefreeCardPrice(this, carDataMaps, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean carefreeCustomBean) {
                if (carefreeCustomBean == null) return;

                // Replacing customBean means the buy buttons use this latest quote.
                customBean = carefreeCustomBean;
                // Status 1 is a fixed price. When isBuyExperience is 1, only the custom price
                // dialog is shown; otherwise the dialog offering both the custom and the
                // experience price is shown. Any other status shows the estimated fee.
                if (carefreeCustomBean.getStatus() == 1) {
                    //status为1，直接弹出价格弹窗
                    String price = String.format("%s", carefreeCustomBean.getCustomPrice());
                    String experiencePrice = String.format("%s", carefreeCustomBean.getExperiencePrice());

                    if (carefreeCustomBean.getIsBuyExperience() == 1) {
                        showPriceDialog(TTUtil.formatPrice(price));
                    } else {
                        //有体验价
                        showPriceRangeDialog(TTUtil.formatPrice(price), TTUtil.formatPrice(experiencePrice));
                    }
                } else {
                    //预估金额
                    String price = "¥" + carefreeCustomBean.getCardPriceMin();
                    // The "¥" prefix is added before formatPrice here, so the estimate dialog
                    // shows the text as it is. Unlike loadCustomPrice, this shows the estimate
                    // even when the minimum is 0.
                    showEstimatedFeeDialog(TTUtil.formatPrice(price));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException messages are shown; other failures are silent.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipCustomActivity.this, exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 加载七牛云token值
     */
    public void loadQiniuToken() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                // Stored for uploadSinglePhoto; a failed request leaves the old value in place.
                uploadToken = qiNiuTokenBean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 定制完成后，根据接口返回的状态，显示价格
     *
     * @param singlePrice
     */
    public final void showPriceDialog(String singlePrice) {
        //定制金额弹窗
        AlertDialog.Builder financialBuilder = new AlertDialog.Builder(this, R.style.DialogStyle);
        // This layout is shared with showEstimatedFeeDialog, which sets different texts on it.
        View dialogView = View.inflate(this, R.layout.dialog_financial_and_traffic, null);
        financialBuilder.setCancelable(true);
        financialBuilder.setView(dialogView);
        Dialog financialDialog = financialBuilder.create();
        financialDialog.setCanceledOnTouchOutside(true);
        // The window is changed after show(), once the dialog has built its own layout, so the
        // bottom gravity, full width and height set below are the values that take effect.
        financialDialog.show();
        Window window = financialDialog.getWindow();//get the window of Dialog
        window.setGravity(Gravity.BOTTOM);//set bottom
        window.setWindowAnimations(R.style.bottom_dialog_anim);//ADD animation
        WindowManager.LayoutParams params = window.getAttributes();//get params of the window
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Four fifths of the screen height, e.g. 1920 px gives 1920 * 4 / 5 = 1536 px.
        params.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        financialDialog.getWindow().setAttributes(params);//set params to window

        TextView price_tv = dialogView.findViewById(R.id.tv_original_price);
        TextView tv_price_dialog_tips = dialogView.findViewById(R.id.tv_price_dialog_tips);
        TextView tv_buy_now = dialogView.findViewById(R.id.tv_buy_now);
        TextView tv_cooperation_agreement = dialogView.findViewById(R.id.tv_cooperation_agreement);
        LinearLayout ll_price_dialog_tips = dialogView.findViewById(R.id.ll_price_dialog_tips);
        CheckBox cb_select_protocol = dialogView.findViewById(R.id.cb_select_protocol);
        ImageView iv_close_dialog = dialogView.findViewById(R.id.iv_close_dialog);

        // The price gets a "¥" prefix, and only that first character is drawn at 16dip.
        SpannableStringBuilder singleBuilder = new SpannableStringBuilder(String.format("¥%s", singlePrice));
        singleBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        price_tv.setText(singleBuilder);

        String tipsContent = getResources().getString(R.string.card_dialog_tips);
        // Only the third "•" in the tips text is colored white; see highlightOccurrence.
        tv_price_dialog_tips.setText(highlightOccurrence(tipsContent, "•", 3, Color.WHITE));
        // The tips row is made visible in this dialog; the estimated fee dialog does not touch it.
        ll_price_dialog_tips.setVisibility(View.VISIBLE);

        //是否选中协议
        cb_select_protocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tv_buy_now.setBackgroundResource(isChecked ? R.drawable.shape_red_bg_circle : R.drawable.shape_gray_bg_circle);
        });
        // Opens the membership agreement page, using the same tap interval check as the page
        // buttons.
        tv_cooperation_agreement.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) return;
            Intent intent = new Intent(this, SnowingWebPageActivity.class);
            intent.putExtra("SNOWING_WEB_LINK", "http://h5.example/worryFreeOwner/serviceAgreement");
            intent.putExtra("SNOWING_WEB_TITLE", "会员协议");
            startActivity(intent);
        });
        iv_close_dialog.setOnClickListener(v -> financialDialog.dismiss());
        // Needs a quote and a checked agreement box. It passes the custom price with memberId "36"
        // and memberDate "365", then closes the dialog.
        tv_buy_now.setOnClickListener(v -> {
            //custom会员价
            if (customBean == null) return;
            if (!cb_select_protocol.isChecked()) {
                ToastUtil.showToastWithDuration(VipCustomActivity.this, getResources().getString(R.string.choose_membership_agreement_tips), ToastUtil.duration);
                return;
            }
            Intent buyIntent = new Intent(this, BuyMemberActivity.class);
            buyIntent.putExtra(AppConstants.memberPrice, customBean.getCustomPrice());
            buyIntent.putExtra(AppConstants.memberId, "36");
            buyIntent.putExtra(AppConstants.memberDate, "365");
            startActivity(buyIntent);
            financialDialog.dismiss();
        });
    }

    /**
     * 有定制价+体验价
     *
     * @param singlePrice
     * @param praiseNum
     */
    public final void showPriceRangeDialog(String singlePrice, String praiseNum) {
        // Bottom dialog with two plan tiles, custom price and experience price; planMode records
        // the chosen tile for the buy button.
        AlertDialog.Builder financialBuilder = new AlertDialog.Builder(this, R.style.DialogStyle);
        View dialogView = View.inflate(this, R.layout.dialog_vip_custom_price, null);
        financialBuilder.setCancelable(true);
        financialBuilder.setView(dialogView);
        Dialog financialDialog = financialBuilder.create();
        financialDialog.setCanceledOnTouchOutside(true);
        financialDialog.show();
        Window window = financialDialog.getWindow();//get the window of Dialog
        window.setGravity(Gravity.BOTTOM);//set bottom
        window.setWindowAnimations(R.style.bottom_dialog_anim);//ADD animation
        WindowManager.LayoutParams params = window.getAttributes();//get params of the window
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        financialDialog.getWindow().setAttributes(params);//set params to window

        TextView price = dialogView.findViewById(R.id.tv_price);
        TextView tv_order_prompt = dialogView.findViewById(R.id.tv_order_prompt);
        TextView tv_price_desc = dialogView.findViewById(R.id.tv_price_desc);
        TextView tv_current_price = dialogView.findViewById(R.id.tv_current_price);
        TextView premium = dialogView.findViewById(R.id.tv_premium);
        TextView tv_experience_price = dialogView.findViewById(R.id.tv_experience_price);
        TextView tv_price_dialog_tips = dialogView.findViewById(R.id.tv_price_dialog_tips);

        TextView tv_buy_now = dialogView.findViewById(R.id.tv_buy_now);
        TextView tv_custom_tag = dialogView.findViewById(R.id.tv_custom_tag);
        TextView tv_experience_tag = dialogView.findViewById(R.id.tv_experience_tag);
        TextView tv_vip_tag = dialogView.findViewById(R.id.tv_vip_tag);
        TextView tv_cooperation_agreement = dialogView.findViewById(R.id.tv_cooperation_agreement);
        ImageView iv_close_dialog = dialogView.findViewById(R.id.iv_close_dialog);
        ImageView iv_check_one = dialogView.findViewById(R.id.iv_check_one);
        ImageView iv_check_two = dialogView.findViewById(R.id.iv_check_two);
        ImageView iv_check_three = dialogView.findViewById(R.id.iv_check_three);
        ImageView iv_check_four = dialogView.findViewById(R.id.iv_check_four);

        CheckBox cb_select_protocol = dialogView.findViewById(R.id.cb_select_protocol);
        FrameLayout fl_original_price = dialogView.findViewById(R.id.fl_original_price);
        FrameLayout fl_current_price = dialogView.findViewById(R.id.fl_current_price);
        RelativeLayout rl_fl_original_price = dialogView.findViewById(R.id.rl_fl_original_price);
        RelativeLayout rl_tips_bg = dialogView.findViewById(R.id.rl_tips_bg);
        // oParam is the smaller tile size and cParam the larger; the selected tile gets cParam.
        LinearLayout.LayoutParams oParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams cParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The tiles share the screen width minus 30dp in a 4:5 ratio. For a 1080 px screen at
        // density 3: (1080 - 90) * 4 / 9 = 440 px and (1080 - 90) * 5 / 9 = 550 px, with heights
        // of 130dp and 140dp.
        oParam.width = (ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(30)) * 4 / 9;//设置控制宽
        oParam.height = DensityUtil.dp2px(130);//设置控制高
        oParam.gravity = Gravity.BOTTOM;

        cParam.width = (ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(30)) * 5 / 9;//设置控制宽
        cParam.height = DensityUtil.dp2px(140);//设置控制高
        cParam.gravity = Gravity.BOTTOM;

        // The custom price tile starts with the larger size, which matches the layout that
        // selectPlan sets up.
        fl_original_price.setLayoutParams(cParam);
        fl_current_price.setLayoutParams(oParam);

        // Both prices get a "¥" prefix, with only that symbol drawn at 16dip.
        SpannableStringBuilder singleBuilder = new SpannableStringBuilder(String.format("¥%s", singlePrice));
        SpannableStringBuilder oBuilder = new SpannableStringBuilder(String.format("¥%s", praiseNum));

        singleBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        oBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tv_current_price.setText(singleBuilder);
        tv_experience_price.setText(oBuilder);

        //选择定制价
        fl_original_price.setOnClickListener(v -> selectPlan(fl_original_price, cParam, fl_current_price, oParam, rl_fl_original_price, rl_tips_bg, tv_vip_tag, tv_experience_tag, tv_custom_tag, price, tv_current_price, premium, tv_order_prompt, tv_experience_price, tv_price_desc, iv_check_one, iv_check_two, iv_check_three, iv_check_four, tv_price_dialog_tips, v));
        // Tapping the experience tile mirrors selectPlan: it swaps the tile sizes, backgrounds and
        // colors, and sets planMode to 1 for the buy button.
        fl_current_price.setOnClickListener(v -> {
            //体验价
            planMode = 1;

            fl_original_price.setLayoutParams(oParam);
            fl_current_price.setLayoutParams(cParam);
            rl_fl_original_price.setBackgroundResource(R.drawable.bg_vip_custom);
            rl_tips_bg.setBackgroundResource(R.drawable.shape_vip_right_tab_l);
            tv_vip_tag.setBackgroundResource(R.drawable.bg_vip_right_top);
            tv_experience_tag.setBackgroundResource(R.drawable.shape_vip_leave);
            tv_custom_tag.setBackgroundResource(R.drawable.bg_vip_right_top1);

            tv_experience_tag.setTextColor(mBrown732);
            price.setTextColor(mGray6e6);
            tv_current_price.setTextColor(mBlack1c1);
            premium.setTextColor(mGrayA1a);
            tv_vip_tag.setTextColor(mBrown8c6);
            tv_custom_tag.setTextColor(mWhite);
            tv_order_prompt.setTextColor(mBrown712);
            tv_experience_price.setTextColor(mBrown732);
            tv_price_desc.setTextColor(mYelB98);

            // The first two check marks are hidden and the last two shown, the reverse of
            // selectPlan.
            iv_check_one.setVisibility(View.INVISIBLE);
            iv_check_two.setVisibility(View.INVISIBLE);
            iv_check_three.setVisibility(View.VISIBLE);
            iv_check_four.setVisibility(View.VISIBLE);

            // The selected experience price becomes 36sp and the custom price 30sp, the reverse of
            // selectPlan.
            tv_current_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tv_experience_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            String tipsContent2 = getResources().getString(R.string.card_dialog_tips2);
            // This plan shows card_dialog_tips2 without the bullet highlighting.
            tv_price_dialog_tips.setText(tipsContent2);
        });
        //是否选中协议
        cb_select_protocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tv_buy_now.setBackgroundResource(isChecked ? R.drawable.shape_red_bg_circle : R.drawable.shape_gray_bg_circle);
        });
        tv_cooperation_agreement.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) return;
            Intent intent = new Intent(this, SnowingWebPageActivity.class);
            intent.putExtra("SNOWING_WEB_LINK", "http://h5.example/worryFreeOwner/serviceAgreement");
            intent.putExtra("SNOWING_WEB_TITLE", "会员协议");
            startActivity(intent);
        });
        iv_close_dialog.setOnClickListener(v -> financialDialog.dismiss());
        // Like the single price dialog, this needs a quote and a checked agreement box before it
        // starts the purchase.
        tv_buy_now.setOnClickListener(v -> {
            if (customBean == null) return;

            if (!cb_select_protocol.isChecked()) {
                ToastUtil.showToastWithDuration(VipCustomActivity.this, getResources().getString(R.string.choose_membership_agreement_tips), ToastUtil.duration);
                return;
            }

            Intent buyIntent;
            // planMode 0 sends the custom price with memberId "36" and memberDate "365"; any other
            // value sends the experience price with "37" and "30".
            if (planMode == 0) {
                buyIntent = new Intent(this, BuyMemberActivity.class);
                buyIntent.putExtra(AppConstants.memberPrice, customBean.getCustomPrice());
                buyIntent.putExtra(AppConstants.memberId, "36");
                buyIntent.putExtra(AppConstants.memberDate, "365");
                startActivity(buyIntent);
            } else {
                buyIntent = new Intent(this, BuyMemberActivity.class);
                buyIntent.putExtra(AppConstants.memberPrice, customBean.getExperiencePrice());
                buyIntent.putExtra(AppConstants.memberId, "37");
                buyIntent.putExtra(AppConstants.memberDate, "30");
                startActivity(buyIntent);
            }
            // The dialog closes only after a purchase screen has been started.
            financialDialog.dismiss();
        });
    }


    /**
     * 预估价弹窗
     *
     * @param singlePrice
     */
    public final void showEstimatedFeeDialog(String singlePrice) {
        //预估金额弹窗
        AlertDialog.Builder financialBuilder = new AlertDialog.Builder(this, R.style.DialogStyle);
        // Same layout and window setup as showPriceDialog, with the heading texts replaced for an
        // estimate.
        View dialogView = View.inflate(this, R.layout.dialog_financial_and_traffic, null);
        financialBuilder.setCancelable(true);
        financialBuilder.setView(dialogView);
        Dialog financialDialog = financialBuilder.create();
        financialDialog.setCanceledOnTouchOutside(true);
        financialDialog.show();
        Window window = financialDialog.getWindow();//get the window of Dialog
        window.setGravity(Gravity.BOTTOM);//set bottom
        window.setWindowAnimations(R.style.bottom_dialog_anim);//ADD animation
        WindowManager.LayoutParams params = window.getAttributes();//get params of the window
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.getScreenHeight(this) * 4 / 5;
        financialDialog.getWindow().setAttributes(params);//set params to window

        TextView tvCardAvePrice = dialogView.findViewById(R.id.tv_priceWithinYear);
        TextView tvOrderSubtitle = dialogView.findViewById(R.id.tv_order_subtitle);
        TextView tv_order_prompt = dialogView.findViewById(R.id.tv_order_prompt);
        TextView price_tv = dialogView.findViewById(R.id.tv_original_price);
        TextView tv_price_dialog_tips = dialogView.findViewById(R.id.tv_price_dialog_tips);
        TextView tv_buy_now = dialogView.findViewById(R.id.tv_buy_now);
        ImageView iv_close_dialog = dialogView.findViewById(R.id.iv_close_dialog);
        tvCardAvePrice.setText("以下金额为预估会员费");
        tvOrderSubtitle.setText("平台审核后给您精准报价");
        tv_order_prompt.setText("您的预估会员费为");

        // The caller has already put "¥" into singlePrice, so no prefix is added here; the 16dip
        // span covers the first character of the text.
        SpannableStringBuilder singleBuilder = new SpannableStringBuilder(singlePrice);
        singleBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        price_tv.setText(singleBuilder);

        String tipsContent = getResources().getString(R.string.card_dialog_tips);
        tv_price_dialog_tips.setText(highlightOccurrence(tipsContent, "•", 3, Color.WHITE));

        iv_close_dialog.setOnClickListener(v -> financialDialog.dismiss());
        // In this dialog the buy button only closes the dialog; it starts no purchase.
        tv_buy_now.setOnClickListener(v -> {
            //预估金额
            financialDialog.dismiss();
        });
    }


    /**
     * 上传单张图片到七牛云
     *
     * @param path
     */
    public final void uploadSinglePhoto(String path) {
        // Clearing first makes the list hold just this one path for uploadToQiniu.
        photoPaths.clear();
        photoPaths.add(path);
        // The upload uses the token stored by loadQiniuToken. While uploadToken is empty, the token
        // is requested again and this upload is not started.
        if (TextUtils.isEmpty(uploadToken)) {
            loadQiniuToken();
            ToastUtil.showToastWithDuration(this, "上传失败，请重试", ToastUtil.duration);
            return;
        }
        // The token is passed in, while the paths come from the photoPaths field.
        uploadToQiniu(uploadToken);
    }

    /**
     * Paths waiting to be uploaded; uploadSinglePhoto refills it with one path before each upload.
     */
    public ArrayList<String> photoPaths = new ArrayList<String>();

    /**
     * 获取权限后选择一张图片
     */
    public final void pickPhotos() {
        // The picker opens only after PermissionHelper's camera and storage request calls back;
        // the selection comes back through onActivityResult.
        PermissionHelper.requestCameraAndStorage(() -> {
            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
            // One photo at most, with a camera option and preview.
            builder.setPhotoCount(1);
            builder.setShowCamera(true);
            builder.setPreviewEnabled(true);
            builder.start(this);
        });
    }

    /**
     * 压缩选中的图片后上传
     *
     * @param protocols
     */
    public final void uploadPhotos(List<String> protocols) {
        // Compresses each chosen image into the app's "image" directory before upload.
        Luban.Builder lubanBuilder = Luban.with(TTCFApplication.instance.appContext);
        // 传入要压缩的图片列表
        lubanBuilder.load(protocols);
        // Luban does not compress files under this size, given in KB.
        lubanBuilder.ignoreBy(100);
        // 设置压缩后文件存储位置
        lubanBuilder.setTargetDir(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"));
        // 设置压缩回调并启动图片压缩
        lubanBuilder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // The loading indicator stays up for the whole compression and is dismissed on
                // success or failure.
                showLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(File file) {
                dismissLoading();
                // Each compressed file starts its own upload; since the picker allows one photo,
                // this runs once per pick.
                uploadSinglePhoto(file.toString());
            }

        }).launch();
    }

    /**
     * 根据车型查询指导价
     */
    public void queryCarefreeOrder(String carModelId) {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.carefreeQuery(this, carModelId, new RxCallBack<CarefreeQueryIdBean>() {
            @Override
            public void onNext(CarefreeQueryIdBean carefreeQueryIdBean) {
                // The returned id is stored even if no loaded guide price item matches it.
                purchaseId = carefreeQueryIdBean.getPurchaseId();
                // Checks every loaded item and shows the label of a matching id. If the options
                // have not loaded yet, the list is empty and the label stays unchanged.
                int leng = moneyItems.size();
                if (leng > 0) {
                    for (int i = 0; i < leng; i++) {
                        if (moneyItems.get(i).getId().equals(purchaseId)) {
                            mTvCarMoney.setText(moneyItems.get(i).getParam());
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
     * 上传到七牛
     *
     * @param uploadToken
     */
    public final void uploadToQiniu(String uploadToken) {
        // Only the first returned URL is kept, which is the single image in photoPaths.
        QiniuCloudUtil.getInstance().uploadPics(photoPaths, uploadToken, imgUrlList -> {
            purchaseInvoice = imgUrlList.get(0);
            mTvCarBill.setText("已上传");
            mTvCarBill.setTextColor(mBlack1c1);
        });
    }

    /**
     * 车品牌车型选择返回id
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 6 is the car type screen started from onViewClicked.
        super.onActivityResult(requestCode, resultCode, data);
        // data is null-checked before any extra is read; a missing "id" still leads to
        // queryCarefreeOrder with that null.
        if (resultCode == RESULT_OK && requestCode == 6 && data != null) {
            carModelId = data.getStringExtra("id");
            String carModelName = data.getStringExtra("name");
            // With a model name, the guide price field is locked: its arrow is removed and it is
            // disabled, because queryCarefreeOrder fills the guide price from the model.
            if (!TextUtils.isEmpty(carModelName)) {
                mTvCarType.setText(carModelName);
                mTvCarType.setTextColor(mBlack1c1);
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvCarMoney.setClickable(false);
                mTvCarMoney.setEnabled(false);
            }
            //根据车型查询指导价
            queryCarefreeOrder(carModelId);
        }

        //图片选择返回
        if (resultCode == RESULT_OK && requestCode == 233) {
            // Handles the photo picker's result, delivered under request code 233 with the paths
            // in "SELECTED_PHOTOS".
            if (data != null) {
                ArrayList<String> imgProtocolList = null;
                imgProtocolList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (imgProtocolList != null) {
                    // Loading is shown here and again in the compression onStart; both compression
                    // callbacks dismiss it.
                    showLoading();
                    uploadPhotos(imgProtocolList);
                }
            }
        }
    }

    /**
     * Returns fullContent with only the given occurrence of targetStr colored; the count starts at
     * 1. E.g. "a•b•c•d" with "•" and occurrence 3 matches at indexes 1, 3 and 5, so only index 5
     * to 6 is colored. If there are fewer occurrences, no span is added.
     */
    public static CharSequence highlightOccurrence(String fullContent, String targetStr, int targetOccurrenceInFullContent, @ColorInt int color) {
        if (TextUtils.isEmpty(fullContent)) {
            // 这里随便返回，没有逻辑意义
            return "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(fullContent);
        // If the target does not appear at all, the text comes back without any span.
        if (!fullContent.contains(targetStr)) {
            return ssb;
        }
        int count = 0;
        int length = fullContent.length();
        // The scan moves one character at a time and matching is case-sensitive, so overlapping
        // matches are each counted.
        for (int i = 0; i < length; i++) {
            boolean isTargetStart = fullContent.regionMatches(false, i, targetStr, 0, targetStr.length());
            if (isTargetStart) {
                count++;
                // Once count passes the wanted occurrence, later matches are counted but get no
                // span.
                if (targetOccurrenceInFullContent == count) {
                    ssb.setSpan(new ForegroundColorSpan(color), i, targetStr.length() + i, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return ssb;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When "USER_CARD" is 1 the invoice upload row is hidden; any other value, including the
        // default 0, shows it. It is checked on every resume, so a change made on another screen
        // applies on return.
        SpManager sp = SpManager.getInstance(this);
        int type = (int) sp.get("USER_CARD", 0);
        // Guards against the bound view being null.
        if (mLlUpload != null) {
            mLlUpload.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sticky, delivered on the main thread; the last matching event posted before registration
     * also reaches this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void msgEvent(MessageEvent event) {
        // Only events with position 9995 are handled here; the brand name is carried in the
        // event's type field.
        if (event.getPosition() == 9995) {
            String brandName = event.getType();
            // carModelId becomes "-1", which is non-empty and so passes the model check in
            // submitCardOrder.
            carModelId = "-1";
            if (!TextUtils.isEmpty(brandName)) {
                mTvCarType.setText(brandName);
                mTvCarType.setTextColor(mBlack1c1);
                // Undoes the lock from onActivityResult: the arrow comes back and the guide price
                // field can be tapped again.
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_grey_right_24, 0);
                mTvCarMoney.setClickable(true);
                mTvCarMoney.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 0 means the custom price plan and 1 the experience plan. The buy button of the price range
     * dialog reads it, and selectPlan and the experience tile set it.
     */
    public int planMode = 0;

    /**
     * Fetches any existing quote when the screen opens and shows the matching dialog; failures are
     * silent.
     */
    public final void loadCustomPrice() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();

        retrofitLoader.getCustomPrice(this, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean cardPriceBean) {
                if (cardPriceBean == null) return;
                // Stored so that a dialog opened from here can start a purchase with this quote.
                customBean = cardPriceBean;
                // Same choice of dialog as in submitCardOrder for status 1.
                if (cardPriceBean.getStatus() == 1) {
                    //已定价
                    String singlePrice = String.format("%s", cardPriceBean.getCustomPrice());
                    String praiseNum = String.format("%s", cardPriceBean.getExperiencePrice());
                    if (cardPriceBean.getIsBuyExperience() == 1) {
                        showPriceDialog(TTUtil.formatPrice(singlePrice));
                    } else {
                        showPriceRangeDialog(TTUtil.formatPrice(singlePrice), TTUtil.formatPrice(praiseNum));
                    }
                } else {
                    //预估
                    if (cardPriceBean.getCardPriceMin() != 0) {
                        // The estimate dialog is shown only when the minimum is non-zero, so a
                        // zero minimum opens no dialog.
                        String singlePrice = "¥" + cardPriceBean.getCardPriceMin();
                        showEstimatedFeeDialog(TTUtil.formatPrice(singlePrice));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Selects the custom price tile: sets planMode to 0, gives this tile the larger size, moves
     * the highlight backgrounds and colors onto it, and shows the bulleted tips. The experience
     * tile listener does the reverse.
     */
    public void selectPlan(FrameLayout fl_original_price, LinearLayout.LayoutParams cParam, FrameLayout fl_current_price, LinearLayout.LayoutParams oParam, RelativeLayout rl_fl_original_price, RelativeLayout rl_tips_bg, TextView tv_vip_tag, TextView tv_experience_tag, TextView tv_custom_tag, TextView price, TextView tv_current_price, TextView premium, TextView tv_order_prompt, TextView tv_experience_price, TextView tv_price_desc, ImageView iv_check_one, ImageView iv_check_two, ImageView iv_check_three, ImageView iv_check_four, TextView tv_price_dialog_tips, View view) {
        //定制价
        planMode = 0;
        // fl_original_price gets the larger cParam and fl_current_price the smaller oParam.
        fl_original_price.setLayoutParams(cParam);
        fl_current_price.setLayoutParams(oParam);
        rl_fl_original_price.setBackgroundResource(R.drawable.shape_vip_right_tab_l);
        rl_tips_bg.setBackgroundResource(R.drawable.bg_vip_custom);

        tv_vip_tag.setBackgroundResource(R.drawable.bg_vip_right_top2);
        tv_experience_tag.setBackgroundResource(R.drawable.bg_vip_right_top1);
        tv_custom_tag.setBackgroundResource(R.drawable.shape_vip_leave);

        tv_experience_tag.setTextColor(mWhite);
        price.setTextColor(mBrown712);
        tv_current_price.setTextColor(mBrown732);
        premium.setTextColor(mYelB98);

        tv_vip_tag.setTextColor(mBrown6e2);
        tv_custom_tag.setTextColor(mBrown732);
        tv_order_prompt.setTextColor(mGray6e6);
        tv_experience_price.setTextColor(mBlack1c1);
        tv_price_desc.setTextColor(mGrayA1a);

        // The first two check marks are shown and the last two hidden.
        iv_check_one.setVisibility(View.VISIBLE);
        iv_check_two.setVisibility(View.VISIBLE);
        iv_check_three.setVisibility(View.INVISIBLE);
        iv_check_four.setVisibility(View.INVISIBLE);
        // The selected custom price becomes 36sp and the experience price 30sp.
        tv_current_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        tv_experience_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // Restores card_dialog_tips with its third bullet highlighted, replacing the text the
        // experience tile may have set.
        String tipsContent = getResources().getString(R.string.card_dialog_tips);
        tv_price_dialog_tips.setText(highlightOccurrence(tipsContent, "•", 3, Color.WHITE));
    }
}
