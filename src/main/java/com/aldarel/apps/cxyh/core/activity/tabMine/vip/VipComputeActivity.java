/*
 * Collects a car's model, guide price, registration date, annual mileage and five yearly running
 * costs, validates them, asks the server for a price calculation and opens VipCompareFeeActivity
 * with the result. Picker options and cardId arrive from loadCardDetail when the screen starts.
 * The model comes either back from CarTypeActivity through onActivityResult, which then asks the
 * server for the matching guide price, or from a sticky EventBus event that marks a custom model
 * with carModelId "-1". The selection fields carModelId, purchaseId, carRegisterDate and mileageId
 * are shared state written by those callbacks and pickers, and calculatePrice checks all of them
 * before it submits.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Dialog;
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CarefreeQueryIdBean;
import com.aldarel.apps.cxyh.bean.ComputeExpenseBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

public class VipComputeActivity extends BaseActivity {

    @BindView(R.id.view_0677)
    public TextView mTvCarType;
    @BindView(R.id.view_0670)
    public TextView mTvCarMoney;
    @BindView(R.id.view_066b)
    public TextView mTvCarAge;

    @BindView(R.id.view_066e)
    public TextView mTvCarMileage;
    @BindView(R.id.view_019b)
    public CleanableEditText mEtInsuranceInput;
    @BindView(R.id.view_01af)
    public CleanableEditText mEtUpKeepInput;
    @BindView(R.id.view_01a4)
    public CleanableEditText mEtOilFeeInput;
    @BindView(R.id.view_01b2)
    public CleanableEditText mEtWashCarInput;
    @BindView(R.id.view_01a5)
    public CleanableEditText mEtOtherInput;
    /**
     * Server ids and the date string of the current choices; each stays null until its picker or
     * callback sets it, and calculatePrice refuses to submit while any is empty.
     */
    public String carModelId;
    public String carRegisterDate;
    public String purchaseId;
    public String mileageId;
    public OptionsPickerView moneyPicker;
    /**
     * Parallel lists: moneyNames.get(i) is the label of moneyItems.get(i), and the mileage lists
     * pair the same way, because loadCardDetail fills both from one response list in the same
     * order; the pickers rely on this to map a chosen index to an id.
     */
    public ArrayList<String> moneyNames = new ArrayList<>();
    public ArrayList<String> mileageNames = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> moneyItems = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> mileageItems = new ArrayList<>();
    public TimePickerView timePicker;
    /**
     * Taken from the first card detail entry; stays 0 while that list is empty or the load has not
     * succeeded, and is sent as a string.
     */
    public int cardId;

    public OptionsPickerView mileagePicker;
    /**
     * Set once a card detail response passes its checks; the price and mileage pickers do nothing
     * until then.
     */
    public boolean dataLoaded = false;
    /**
     * Text color each label switches to once a value has been chosen for it.
     */
    @BindColor(R.color.black_1c1c1c)
    public int mBlack1c1;
    /**
     * Sum of the five cost fields from the last submit, forwarded to the comparison screen as
     * YearPrice.
     */
    public double yearPrice;
    /**
     * Custom model name from the sticky event; sent only when carModelId is "-1".
     */
    public String otherModel;

    @Override
    public int getLayoutId() {
        return R.layout.act_vip_compute;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Back arrow; the binding calls this no-argument overload rather than the one taking a View.
     */
    @OnClick({R.id.iv_back_return})
    public void onViewClicked() {
        finish();
    }


    @OnClick({R.id.tv_car_type, R.id.tv_car_money, R.id.tv_car_age, R.id.tv_car_mileage, R.id.tv_toSubmit})
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_car_type:
                final Intent intent = new Intent(this, CarTypeActivity.class);
                // Request code 6 is matched in onActivityResult, which reads the chosen model's id
                // and name.
                startActivityForResult(intent, 6);
                break;
            case R.id.tv_car_money:
                showMoneyPicker();
                break;
            case R.id.tv_car_age:
                //开启选择器
                updateTimePickerDate();
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.tv_car_mileage:
                showMileagePicker();
                break;
            case R.id.tv_toSubmit:
                calculatePrice();
                break;
        }
    }

    /**
     * 校验输入后请求计算价格，成功后跳转到费用对比页
     */
    public final void calculatePrice() {
        // Checks run in a fixed order and stop at the first missing value, so the user sees one
        // toast at a time; the selections are checked before the typed costs.
        String tCarInsure = TTUtil.getInputText(mEtInsuranceInput);
        String tUpKeep = TTUtil.getInputText(mEtUpKeepInput);
        String tOilFee = TTUtil.getInputText(mEtOilFeeInput);
        String tWashCar = TTUtil.getInputText(mEtWashCarInput);
        String tOther = TTUtil.getInputText(mEtOtherInput);
        if (TextUtils.isEmpty(carModelId)) {
            ToastUtil.showToastWithDuration(this, "请选择车型", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(purchaseId)) {
            ToastUtil.showToastWithDuration(this, "请选择新车指导价", ToastUtil.duration);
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
        if (TextUtils.isEmpty(tCarInsure)) {
            ToastUtil.showToastWithDuration(this, "请填写保险费用", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(tUpKeep)) {
            ToastUtil.showToastWithDuration(this, "请填写保养费用", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(tOilFee)) {
            ToastUtil.showToastWithDuration(this, "请填写加油费用", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(tWashCar)) {
            ToastUtil.showToastWithDuration(this, "请填写洗车费用", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(tOther)) {
            ToastUtil.showToastWithDuration(this, "请填写其它费用", ToastUtil.duration);
            return;
        }
        // The cost strings go into the request as typed; only the total stored in yearPrice is
        // parsed here.
        ComputeExpenseBean expense = new ComputeExpenseBean();
        expense.setInsurance(tCarInsure);
        expense.setKeep(tUpKeep);
        expense.setOil(tOilFee);
        expense.setWash(tWashCar);
        if (!TextUtils.isEmpty(tOther)) {
            expense.setOther(tOther);
        } else {
            expense.setOther("0");
        }
        // Parsing happens before the loading indicator and request, so a non-numeric entry such as
        // "12a" only shows a toast. Example: 3000 + 800 + 6000 + 400 + 200 gives yearPrice
        // 10400.0.
        try {
            yearPrice = computeTotal();
        } catch (NumberFormatException e) {
            ToastUtil.showToastWithDuration(this, "请填写正确的费用", ToastUtil.duration);
            return;
        }

        showLoading();
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps the parameters in insertion order; the expense bean is nested under
        // carefreeExpense.
        LinkedHashMap<String, Object> maps = new LinkedHashMap<>();
        maps.put("cardId", cardId + "");
        maps.put("purchaseId", purchaseId);
        maps.put("carRegisterDate", carRegisterDate);
        maps.put("carModelId", carModelId);
        maps.put("mileageId", mileageId);
        // otherModel is added only for the custom model marker, and only when a name is present.
        if (carModelId.equals("-1")) {
            if (!TextUtils.isEmpty(otherModel)) {
                maps.put("otherModel", otherModel);
            }
        }
        maps.put("carefreeExpense", expense);
        retrofitLoader.getCalculatePrice(this, maps, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean carefreeCustomBean) {
                // A response that arrives after the screen started finishing is ignored, so no
                // activity is started from a closing one.
                if (isFinishing())
                    return;
                // Loading is dismissed before the null checks, so an incomplete response clears
                // the indicator but opens nothing.
                dismissLoading();
                //跳转到费用对比页
                if (carefreeCustomBean == null)
                    return;
                if (carefreeCustomBean.getFullPayment() == null)
                    return;
                if (carefreeCustomBean.getInstallment() == null)
                    return;
                // Price values are turned into text and passed through TTUtil.formatPrice before
                // being bundled; the custom price and yearPrice go as raw doubles.
                String basePrice = String.format("%s", carefreeCustomBean.getFullPayment().getOriginalCardPrice());
                String ttGold = String.format("%s", carefreeCustomBean.getFullPayment().getTtGold());
                String instTtGold = String.format("%s", carefreeCustomBean.getInstallment().getInstallmentTtGold());
                // Everything travels in one Bundle under the extra key "bundle", so the comparison
                // screen must read it back by these same keys.
                Bundle bundle = new Bundle();
                bundle.putDouble("AllPrice", carefreeCustomBean.getFullPayment().getCustomPrice());
                bundle.putString("basePrice", TTUtil.formatPrice(basePrice));
                bundle.putSerializable("insObj", carefreeCustomBean.getInstallment());
                bundle.putString("ttGold", TTUtil.formatPrice(ttGold));
                bundle.putString("insTtGold", TTUtil.formatPrice(instTtGold));
                bundle.putString("cardId", cardId + "");
                bundle.putDouble("YearPrice", yearPrice);
                bundle.putInt("SchemeType", 1); //用户费用自填方式
                Intent intent = new Intent(VipComputeActivity.this, VipCompareFeeActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing())
                    return;
                dismissLoading();
                // Only an ApiException has its message shown; any other failure just clears the
                // loading indicator.
                if (e instanceof ApiException) {
                    ToastUtil.showToastWithDuration(VipComputeActivity.this, ((ApiException) e).getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    /**
     * 算出总数
     */
    public final double computeTotal() {
        // Reads the fields again rather than taking calculatePrice's copies, so the total matches
        // what is on screen at that moment. Double.parseDouble throws NumberFormatException for
        // empty or non-numeric text, so an empty other field is left out of the sum instead of
        // being parsed.
        String tCarInsure = TTUtil.getInputText(mEtInsuranceInput);
        String tUpKeep = TTUtil.getInputText(mEtUpKeepInput);
        String tOilFee = TTUtil.getInputText(mEtOilFeeInput);
        String tWashCar = TTUtil.getInputText(mEtWashCarInput);
        String tOther = TTUtil.getInputText(mEtOtherInput);
        if (TextUtils.isEmpty(tOther))
            return Double.parseDouble(tCarInsure) + Double.parseDouble(tUpKeep) + Double.parseDouble(tOilFee) + Double.parseDouble(tWashCar);
        return Double.parseDouble(tCarInsure) + Double.parseDouble(tUpKeep) + Double.parseDouble(tOilFee) + Double.parseDouble(tWashCar) + Double.parseDouble(tOther);
    }

    /**
     * Because the subscription is sticky, an event posted before this screen registered in
     * initData is still delivered right after registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)      //其他车型
    public void msgEvent(MessageEvent messageEvent) {
        // Only events whose position is 9995 are handled, and their type string is taken as the
        // custom model name. carModelId becomes "-1" even for an empty name, which passes the
        // model check in calculatePrice but sends no otherModel.
        if (messageEvent.getPosition() == 9995) {
            String type = messageEvent.getType();
            otherModel = type;
            carModelId = "-1";
            if (!TextUtils.isEmpty(otherModel)) {
                mTvCarType.setText(otherModel);
                mTvCarType.setTextColor(mBlack1c1);
                // A custom model has no guide price to look up, so the price field is re-enabled
                // with its arrow for a manual choice.
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_city, 0);
                mTvCarMoney.setClickable(true);
                mTvCarMoney.setEnabled(true);
            }
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initTransparentStatusBar(this);
        // The guard avoids the exception EventBus throws when a subscriber registers twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent() {
        // Starts the asynchronous option load and builds a first time picker; the price and
        // mileage pickers stay inert until the load sets dataLoaded.
        loadCardDetail();
        initTimePicker();
    }

    /**
     * Fills the picker lists and cardId. A response missing any checked list is dropped before
     * the old lists are cleared. Every accepted load clears the lists first, so reloading never
     * duplicates options. Errors are ignored, leaving dataLoaded unchanged.
     */
    public final void loadCardDetail() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCardDetail(this, new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean carCardDetailBean) {
                if (isFinishing()) {
                    return;
                }
                if (carCardDetailBean == null)
                    return;
                if (carCardDetailBean.getCarefreeCarePriceList() == null)
                    return;
                if (carCardDetailBean.getDisplacementList() == null)
                    return;
                if (carCardDetailBean.getMileageList() == null || carCardDetailBean.getCardDetailList() == null)
                    return;
                moneyNames.clear();
                mileageNames.clear();
                moneyItems.clear();
                mileageItems.clear();
                int isCertificate = carCardDetailBean.getIsCertificateComplete();
                // The certificate flag is persisted through SpManager under the key
                // USER_VIP_CERTIFI.
                SpManager.getInstance(VipComputeActivity.this).put("USER_VIP_CERTIFI", isCertificate);
                // Only the first card entry is used.
                if (carCardDetailBean.getCardDetailList().size() > 0) {
                    cardId = carCardDetailBean.getCardDetailList().get(0).getCardId();
                }
                if (carCardDetailBean.getCarefreeCarePriceList().size() > 0) {
                    for (CarCardDetailBean.ItemBean itemBean : carCardDetailBean.getCarefreeCarePriceList()) {
                        moneyNames.add(itemBean.getParam()); //汇总
                    }
                }
                if (carCardDetailBean.getMileageList().size() > 0) {
                    for (CarCardDetailBean.ItemBean itemBean : carCardDetailBean.getMileageList()) {
                        mileageNames.add(itemBean.getParam());
                    }
                }
                // Items are added in the same order as their names, keeping the index pairing the
                // pickers need.
                moneyItems.addAll(carCardDetailBean.getCarefreeCarePriceList());
                mileageItems.addAll(carCardDetailBean.getMileageList());
                dataLoaded = true;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    /**
     * 汽车年龄选择器
     */
    public final void initTimePicker() {//Dialog 模式下，在底部弹出
        // Rebuilt by updateTimePickerDate on each open, so the end date is always today.
        // The range starts on 1 January 2000, since Calendar months count from 0.
        if (timePicker == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2000, Calendar.JANUARY, 1);
            Calendar endDate = Calendar.getInstance();
            // Setting only year, month and day keeps the current time of day, so the upper bound
            // is today at this moment.
            endDate.set(endDate.get(Calendar.YEAR),
                    endDate.get(Calendar.MONTH),
                    endDate.get(Calendar.DATE));
            TimePickerBuilder ticketTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    //获取时间并赋值
                    carRegisterDate = TimeUtil.formatDate(date).replace("/", "-");
                    mTvCarAge.setText(carRegisterDate);
                    mTvCarAge.setTextColor(mBlack1c1);
                }
            });
            ticketTime.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date));
            ticketTime.setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.5f)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .isDialog(true);
            timePicker = ticketTime.build();
            //修改dialog 在底部弹出并且宽度填充
            Dialog mDialog = timePicker.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                timePicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.TimePickerAnimFadeStyle); //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
                }
            }
        }
    }

    public final void updateTimePickerDate() {
        // Clearing the field gets initTimePicker past its null guard so the range is rebuilt; the
        // wheel then opens on today's date instead of an earlier pick.
        timePicker = null;
        initTimePicker();
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR),
                endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DATE));
        timePicker.setDate(endDate);
    }

    public final void showMileagePicker() {//Dialog 模式下，在底部弹出
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarMileage.getWindowToken(), 0);
        // Until the card detail load succeeds the tap does nothing and shows no message.
        if (dataLoaded) {
            //条件选择器
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = mileageNames.get(options1);
                    mTvCarMileage.setText(tx);
                    mTvCarMileage.setTextColor(mBlack1c1);
                    mileageId = mileageItems.get(options1).getId(); //获取选中id

                }
            }).setLayoutRes(R.layout.layout_picker_header_bar, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView confirm = v.findViewById(R.id.header_bar_confirm);
                    TextView cancel = v.findViewById(R.id.header_bar_cancel);
                    TextView title = v.findViewById(R.id.sub_text_aer);
                    title.setText("年里程数");
                    //确定
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData hands the wheel's current position to the select listener
                            // above; mileagePicker is already assigned, since build runs before
                            // show.
                            mileagePicker.returnData();
                            mileagePicker.dismiss();

                        }
                    });
                    //取消
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mileagePicker.dismiss();
                        }
                    });

                }
            });
            builder.setDividerColor(Color.parseColor("#EFEFEF"));
            builder.setContentTextSize(20);
            builder.setItemVisibleCount(4);
            //行间距
            builder.setLineSpacingMultiplier(2f);
            // A new picker is built on every tap, so the wheel always opens on the first option
            // rather than the last choice.
            builder.setSelectOptions(0, 0);
            mileagePicker = builder.build();
            mileagePicker.setPicker(mileageNames);
            mileagePicker.show();
        }

    }

    public final void showMoneyPicker() {//Dialog 模式下，在底部弹出
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTvCarMoney.getWindowToken(), 0);
        if (dataLoaded) {
            //条件选择器
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = moneyNames.get(options1);
                    mTvCarMoney.setText(tx);
                    mTvCarMoney.setTextColor(mBlack1c1);
                    purchaseId = moneyItems.get(options1).getId(); //获取选中id
                }
            }).setLayoutRes(R.layout.layout_picker_header_bar, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView confirm = v.findViewById(R.id.header_bar_confirm);
                    TextView cancel = v.findViewById(R.id.header_bar_cancel);
                    TextView title = v.findViewById(R.id.sub_text_aer);
                    title.setText("新车指导价");
                    //确定
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moneyPicker.returnData();
                            moneyPicker.dismiss();

                        }
                    });
                    //取消
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moneyPicker.dismiss();
                        }
                    });

                }
            });
            builder.setDividerColor(Color.parseColor("#EFEFEF"));
            builder.setContentTextSize(20);
            builder.setItemVisibleCount(6);
            //行间距
            builder.setLineSpacingMultiplier(2f);
            builder.setSelectOptions(0, 0);
            moneyPicker = builder.build();
            moneyPicker.setPicker(moneyNames);
            moneyPicker.show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6:
                    if (data != null) {
                        // carModelId is replaced even when the result has no name, and the guide
                        // price lookup runs either way.
                        carModelId = data.getStringExtra("id");
                        String name = data.getStringExtra("name");
                        if (!TextUtils.isEmpty(name)) {
                            mTvCarType.setText(name);
                            mTvCarType.setTextColor(mBlack1c1);
                            // The price field is locked without its arrow while the server
                            // supplies this model's guide price; onError in queryCarefreeById
                            // unlocks it.
                            mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            mTvCarMoney.setClickable(false);
                            mTvCarMoney.setEnabled(false);

                        }

                        //调用查询接口，匹配新车指导价
                        queryCarefreeById(carModelId);
                    }
                    break;
            }
        }

    }

    public void queryCarefreeById(String carefreeId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.carefreeQuery(this, carefreeId, new RxCallBack<CarefreeQueryIdBean>() {
            @Override
            public void onNext(CarefreeQueryIdBean carefreeQueryIdBean) {
                // purchaseId is taken from the response even when no loaded option matches it; the
                // label changes only on a match, and if ids repeat the last match wins.
                purchaseId = carefreeQueryIdBean.getPurchaseId();
                //匹配新车过程
                int size = moneyItems.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (moneyItems.get(i).getId().equals(purchaseId)) {
                            mTvCarMoney.setText(moneyItems.get(i).getParam());
                            mTvCarMoney.setTextColor(mBlack1c1);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the price field becomes selectable again so the user can pick a guide
                // price by hand.
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_city, 0);
                mTvCarMoney.setClickable(true);
                mTvCarMoney.setEnabled(true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the sticky subscriber is not kept after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
