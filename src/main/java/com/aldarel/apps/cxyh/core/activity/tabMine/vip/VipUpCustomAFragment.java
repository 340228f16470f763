/*
 * Collects a user's car and insurance details, requests a custom membership card price from the
 * server, and opens VipCheckFeeActivity with the returned price. On start it registers with
 * EventBus, then fetches the card detail option lists (guide price, displacement, car age) and an
 * upload token. The three option pickers open only after those lists arrive, and each choice
 * stores the matching item id by row index. The car model comes either from the CarTypeActivity
 * result, which also triggers a guide price lookup, or from a sticky MessageEvent that sets the
 * model id to "-1" with a typed name. An optional invoice photo is picked, compressed and
 * uploaded, and its key is sent with the order; when the page first becomes visible, a saved
 * custom price is fetched and may be offered in a bottom dialog.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.CarCardDetailBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.CarefreeQueryIdBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseFragment;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VipUpCustomAFragment extends BaseFragment {
    public CleanableEditText mEtCarVersionInput;
    public CleanableEditText mEtInsuranceCompanyInput;
    public TextView mTvCarType;
    public TextView mTvCarMoney;
    public TextView mTvCarDisplacement;
    public TextView mTvCarAge;
    public TextView mTvInsuranceDate;
    public TextView mTvCarBill;
    public TextView mTvFlag;
    public TextView mTvSlogan;
    public ImageView mIvBg;
    public LinearLayout mLlUpload;
    public ImageView mIvVipName;
    /**
     * Colour applied to a text view once it holds a chosen value instead of its placeholder.
     */
    public int mBlack1c1;
    /**
     * Mirrors the last setUserVisibleHint value; msgEvent ignores model name events while this is
     * false.
     */
    public boolean isUserVisible;
    /**
     * The three option pickers are rebuilt on every open, and their Submit and Cancel handlers
     * read these fields, so each field always points at the picker currently showing.
     */
    public OptionsPickerView moneyPicker;
    public OptionsPickerView displacementPicker;
    public OptionsPickerView agePicker;
    /**
     * Built once by showInsuranceDatePicker during initEvent and reused for every later tap.
     */
    public TimePickerView insuranceDatePicker;

    /**
     * Display strings for the pickers; each list is index-aligned with the matching item list
     * below, so a picker row index selects both the text and the id.
     */
    public ArrayList<String> moneyOptions = new ArrayList<>();
    public ArrayList<String> displacementOptions = new ArrayList<>();
    public ArrayList<String> carAgeOptions = new ArrayList<>();

    /**
     * Items returned by the card detail request, in the same order as the option strings above.
     */
    public List<CarCardDetailBean.ItemBean> moneyItems = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> displacementItems = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> carAgeItems = new ArrayList<>();

    /**
     * Selected model id; "-1" marks a model typed by name (see msgEvent), otherwise it comes from
     * the CarTypeActivity result.
     */
    public String carModelId;
    public String purchaseId;
    public String displacementId;
    public String carAgeId;
    /**
     * Chosen expiry date as shown on screen and sent to the server, with each '/' from
     * TimeUtil.formatDate replaced by '.'.
     */
    public String insuranceExpireDate;
    /**
     * Card id of the first card detail entry; stays 0 until loadCardDetail fills it and is sent as
     * a string.
     */
    public int cardId;
    public String otherModelName;

    /**
     * Holds at most one local file path at a time, because uploadPhoto clears it before adding.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Null until loadQnToken succeeds; uploadPhoto asks for it again when it is empty.
     */
    public String qnToken;
    /**
     * Key of the uploaded invoice image, sent as purchaseInvoice when present.
     */
    public String invoicePath;

    /**
     * Price data from loadCustomPrice, read later by showPriceDialog.
     */
    public CarefreeCustomBean customBean;

    /**
     * Gates the three option pickers; set only after a card detail response passes its null checks
     * and is never reset to false.
     */
    public boolean cardDetailLoaded = false;

    public static VipUpCustomAFragment newInstance(String param) {
        VipUpCustomAFragment fragment = new VipUpCustomAFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_custom_up;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check keeps a second initData call from registering twice, which EventBus rejects
        // with an exception. Because msgEvent is a sticky subscriber, a MessageEvent that was
        // already posted is delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initEvent() {
        // Both requests run asynchronously, while the date picker is built synchronously, so the
        // insurance date field works even before any response arrives.
        loadCardDetail();
        loadQnToken();
        showInsuranceDatePicker();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the flag cached by loadCardDetail; the default 0 keeps the upload row visible.
        // Re-reading on resume updates the row after returning from CertificateMyActivity.
        int isCertificateComplete = (Integer) SpManager.getInstance(getActivity()).get("USER_THREE_CERTIFI", 0);
        // The view may not be bound yet when this runs, so the visibility change is skipped in
        // that case.
        if (null != mLlUpload) {
            mLlUpload.setVisibility(isCertificateComplete == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    public void loadQnToken() {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Stores only the token; on error qnToken keeps its old value, and uploadPhoto handles the
        // empty case.
        retrofitLoader.getQnToken(getActivity(), new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean object) {
                qnToken = object.getToken();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void loadCardDetail() {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCardDetail(getActivity(), new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean bean) {
                // Any of these early returns leaves cardDetailLoaded false, so the pickers stay
                // closed.
                if (bean == null) {
                    return;
                }
                if (bean.getCarefreeCarePriceList() == null) {
                    return;
                }
                if (bean.getDisplacementList() == null) {
                    return;
                }
                // Clearing first means a repeated load replaces the lists instead of appending
                // duplicates.
                moneyOptions.clear();
                displacementOptions.clear();
                carAgeOptions.clear();

                moneyItems.clear();
                displacementItems.clear();
                carAgeItems.clear();

                int isCertificateComplete = bean.getIsCertificateComplete();

                // Caches the certification flag so onResume can set the upload row without a
                // request.
                SpManager.getInstance(getActivity()).put("USER_THREE_CERTIFI", isCertificateComplete);

                if (null != mLlUpload) {
                    mLlUpload.setVisibility(isCertificateComplete == 1 ? View.GONE : View.VISIBLE);
                }

                // Only the first card detail entry is used, for the banner text, image, slogan and
                // the cardId sent with the order.
                if (bean.getCardDetailList().size() > 0) {
                    mTvFlag.setText(bean.getCardDetailList().get(0).getHint());
                    GlideUtil.loadPlain(getActivity(), bean.getCardDetailList().get(0).getBackPic(), mIvVipName);
                    mTvSlogan.setText(bean.getCardDetailList().get(0).getSlogan());
                    cardId = bean.getCardDetailList().get(0).getCardId();
                }
                //指导价
                if (bean.getCarefreeCarePriceList().size() > 0) {
                    // Each item's param becomes one picker row, in the same order in which
                    // moneyItems is filled below, so row i maps to item i.
                    for (CarCardDetailBean.ItemBean item : bean.getCarefreeCarePriceList()) {
                        moneyOptions.add(item.getParam());
                    }
                }
                //排量
                if (bean.getDisplacementList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getDisplacementList()) {
                        displacementOptions.add(item.getParam());
                    }
                }
                //车龄
                if (bean.getCarAgeList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getCarAgeList()) {
                        carAgeOptions.add(item.getParam());
                    }
                }

                moneyItems.addAll(bean.getCarefreeCarePriceList());
                displacementItems.addAll(bean.getDisplacementList());
                carAgeItems.addAll(bean.getCarAgeList());

                // Set last, so a picker can open only after all three lists have been filled.
                cardDetailLoaded = true;
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public final void showMoneyPicker() {
        // The keyboard is hidden on every tap, even when the picker does not open.
        InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(mTvCarMoney.getWindowToken(), 0); //强制隐藏键盘
        // Before the card details arrive the tap does nothing.
        if (cardDetailLoaded) {
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String value = moneyOptions.get(options1);
                    mTvCarMoney.setText(value);
                    mTvCarMoney.setTextColor(mBlack1c1);
                    purchaseId = moneyItems.get(options1).getId();
                }
            }).setLayoutRes(R.layout.layout_time_picker,
                    new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                            TextView btnCancel = v.findViewById(R.id.btnCancel);
                            TextView tvTitle = v.findViewById(R.id.tvTitle);
                            tvTitle.setText("指导价");
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData passes the current selection to the
                                    // OnOptionsSelectListener above; Cancel dismisses without
                                    // calling it, so nothing changes.
                                    moneyPicker.returnData();
                                    moneyPicker.dismiss();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    moneyPicker.dismiss();
                                }
                            });
                        }
                    })
                    .setDividerColor(Color.parseColor("#EFEFEF"))
                    .setContentTextSize(20)
                    .setItemVisibleCount(6)
                    .setLineSpacingMultiplier(2.0f)
                    .setSelectOptions(0, 0);
            // A fresh picker is built on each open, and setSelectOptions(0, 0) makes it start at
            // the first row rather than at the previous choice.
            moneyPicker = pvOptions.build();
            moneyPicker.setPicker(moneyOptions);
            moneyPicker.show();
        }

    }


    public final void showDisplacementPicker() {
        InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(mTvCarDisplacement.getWindowToken(), 0); //强制隐藏键盘
        if (cardDetailLoaded) {
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String value = displacementOptions.get(options1);
                    mTvCarDisplacement.setText(value);
                    mTvCarDisplacement.setTextColor(mBlack1c1);
                    displacementId = displacementItems.get(options1).getId();
                }
            }).setLayoutRes(R.layout.layout_time_picker,
                    new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                            TextView btnCancel = v.findViewById(R.id.btnCancel);
                            TextView tvTitle = v.findViewById(R.id.tvTitle);
                            tvTitle.setText("排量");
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Submit applies the selection through returnData before
                                    // closing; Cancel only closes.
                                    displacementPicker.returnData();
                                    displacementPicker.dismiss();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    displacementPicker.dismiss();
                                }
                            });
                        }
                    })
                    .setDividerColor(Color.parseColor("#EFEFEF"))
                    .setContentTextSize(20)
                    .setItemVisibleCount(6)
                    .setLineSpacingMultiplier(2.0f)
                    .setSelectOptions(0, 0);
            // Rebuilt on each open and assigned before show, so the button handlers act on this
            // instance.
            displacementPicker = pvOptions.build();
            displacementPicker.setPicker(displacementOptions);
            displacementPicker.show();
        }
    }

    public final void showCarAgePicker() {
        InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(mTvCarAge.getWindowToken(), 0); //强制隐藏键盘
        if (cardDetailLoaded) {
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String value = carAgeOptions.get(options1);
                    mTvCarAge.setText(value);
                    mTvCarAge.setTextColor(mBlack1c1);
                    carAgeId = carAgeItems.get(options1).getId();
                }
            }).setLayoutRes(R.layout.layout_time_picker,
                    new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView btnSubmit = v.findViewById(R.id.btnSubmit);
                            TextView btnCancel = v.findViewById(R.id.btnCancel);
                            TextView tvTitle = v.findViewById(R.id.tvTitle);
                            tvTitle.setText("车龄");
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Submit reports the selection before dismissing; Cancel only
                                    // dismisses.
                                    agePicker.returnData();
                                    agePicker.dismiss();
                                }
                            });
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    agePicker.dismiss();
                                }
                            });
                        }
                    })
                    .setDividerColor(Color.parseColor("#EFEFEF"))
                    .setContentTextSize(20)
                    .setItemVisibleCount(4)
                    .setLineSpacingMultiplier(2.0f)
                    .setSelectOptions(0, 0);
            // Rebuilt on each open; it always starts at the first age option.
            agePicker = pvOptions.build();
            agePicker.setPicker(carAgeOptions);
            agePicker.show();
        }
    }

    public final void showInsuranceDatePicker() {
        // Builds the picker only once, so later calls do nothing.
        if (insuranceDatePicker == null) {
            //控制时间范围
            Calendar startDate = Calendar.getInstance();
            // The start of the range is today; set(year, month, date) leaves the current time of
            // day in place.
            startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                    startDate.get(Calendar.DATE));

            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so 11 is the twelfth month and the range ends on the
            // last day of that year.
            endDate.set(2040, 11, 31);

            TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is stored and displayed in the same dotted form that
                    // submitOrder sends.
                    insuranceExpireDate = TimeUtil.formatDate(date).replace("/", ".");
                    mTvInsuranceDate.setText(insuranceExpireDate);
                    mTvInsuranceDate.setTextColor(mBlack1c1);
                }
            });
            pvTime.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                            TimeUtil.formatDate(date);
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .setRangDate(startDate, endDate)
                    .isDialog(true);

            // Because isDialog(true) was set, the built picker owns a Dialog, which is restyled
            // below.
            insuranceDatePicker = pvTime.build();

            // The container is stretched to full width with no side margins and the window
            // anchored to the bottom, so the picker appears as a bottom sheet.
            Dialog mDialog = insuranceDatePicker.getDialog();
            if (null != mDialog) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                insuranceDatePicker.getDialogContainerLayout().setLayoutParams(params);
                Window window = mDialog.getWindow();
                if (null != window) {
                    window.setWindowAnimations(R.style.Base_AlertDialog_AppCompat_Dialog);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        }
    }

    public void onViewClicked(View view) {
        // Returns without acting when Util.checkClickInterval() is false.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            // Opens the certification screen with these extras; when the user returns, onResume
            // updates the upload row from the cached flag.
            case R.id.ll_upload: {
                Intent intent = new Intent(getActivity(), CertificateMyActivity.class);
                intent.putExtra("CompleteStatus", 0);
                intent.putExtra("UpIdCard", true);
                intent.putExtra("finishUI", true);
                startActivity(intent);
                break;
            }
            case R.id.tv_car_age:
                showCarAgePicker();
                break;
            case R.id.tv_car_bill:
                openPhotoPicker();
                break;
            case R.id.tv_car_displacement:
                showDisplacementPicker();
                break;
            case R.id.tv_car_money:
                showMoneyPicker();
                break;
            case R.id.tv_car_type:
                // Request code 6 is the value onActivityResult matches to read the chosen model.
                startActivityForResult(new Intent(getActivity(), CarTypeActivity.class), 6);
                break;
            case R.id.tv_continued:
                submitOrder();
                break;
            case R.id.tv_insurance_date:
                // The guard covers taps that arrive before initEvent has built the picker.
                if (null != insuranceDatePicker) {
                    insuranceDatePicker.show();
                }
                break;
            default:
                break;
        }
    }

    public final void openPhotoPicker() {
        // The picker starts only after the camera and storage permissions are granted. It allows
        // one photo and delivers its result to this fragment's onActivityResult.
        PermissionHelper.requestCameraAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                PhotoPicker.PhotoPickerBuilder photoPicker = PhotoPicker.builder();
                photoPicker.setPhotoCount(1);
                photoPicker.setShowCamera(true);
                photoPicker.setPreviewEnabled(true);
                photoPicker.start(getActivity(), VipUpCustomAFragment.this);
            }
        });
    }

    public final void submitOrder() {
        // The fields are checked in screen order and the first missing one stops the submission
        // with its own toast. The car version and the invoice are optional.
        String carVersion = TTUtil.getInputText(mEtCarVersionInput);
        String insuranceCompany = TTUtil.getInputText(mEtInsuranceCompanyInput);
        if (TextUtils.isEmpty(carModelId)) {
            ToastUtil.showToastWithDuration(getActivity(), "请选择您的品牌车型", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(purchaseId)) {
            ToastUtil.showToastWithDuration(getActivity(), "请选择您的指导价", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(displacementId)) {
            ToastUtil.showToastWithDuration(getActivity(), "请选择您的汽车排量", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(carAgeId)) {
            ToastUtil.showToastWithDuration(getActivity(), "请选择您的车龄", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(insuranceCompany)) {
            ToastUtil.showToastWithDuration(getActivity(), "请填写已购保险的公司", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(insuranceExpireDate)) {
            ToastUtil.showToastWithDuration(getActivity(), "请选择已购保险到期日", ToastUtil.duration);
            return;
        }

        // The loading indicator shown here is dismissed in both the success and the error
        // callback.
        showLoading();
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // cardId is 0 here if the card detail list was empty.
        params.put("cardId", "" + cardId);
        params.put("purchaseId", purchaseId);
        params.put("displacementId", displacementId);
        params.put("carAgeId", carAgeId);
        params.put("carModelId", carModelId);
        params.put("insuranceCompany", insuranceCompany);
        params.put("insuranceExpireDate", insuranceExpireDate);
        // Optional fields are added only when non-empty, so the server never receives blank values
        // for them.
        if (!TextUtils.isEmpty(carVersion)) {
            params.put("carVersion", carVersion);
        }
        if (!TextUtils.isEmpty(invoicePath)) {
            params.put("purchaseInvoice", invoicePath);
        }
        // carModelId is known to be non-empty here because of the first check, so equals cannot
        // fail. The typed model name is sent only for the "-1" model.
        if (carModelId.equals("-1") &&!TextUtils.isEmpty(otherModelName)) {
            params.put("otherModel", otherModelName);
        }

        retrofitLoader.getCarefreeCardPrice(getActivity(), params, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean bean) {
                dismissLoading();
                if (bean == null) {
                    return;
                }
                // The prices are turned into strings with %s before TTUtil.formatPrice, the same
                // way as in showPriceDialog.
                String basePrice = String.format("%s", bean.getOriginalCardPrice());
                String ttGoldStr = String.format("%s", bean.getTtGold());
                // Uses the same bundle keys as the Reserve button in showPriceDialog, so the fee
                // screen receives the same fields from either path.
                Bundle bundle = new Bundle();
                bundle.putDouble("customPrice", bean.getCustomPrice());
                bundle.putString("basePrice", TTUtil.formatPrice(basePrice));
                bundle.putString("ttGold", TTUtil.formatPrice(ttGoldStr));
                bundle.putString("cardId", cardId + "");
                bundle.putInt("vipStatus", 0);
                Intent intent = new Intent(getActivity(), VipCheckFeeActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only ApiException errors show their message; other errors just hide the loading
                // indicator.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(getActivity(), exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        // isLoad makes the saved price request run once per fragment instance, on the first time
        // the page becomes visible.
        if (isVisibleToUser && !isLoad) {
            isLoad = true;
            loadCustomPrice();
        }
    }

    /**
     * Stays true after the first visible call, so loadCustomPrice is not called again.
     */
    public boolean isLoad;

    public final void loadCustomPrice() {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCustomPrice(getActivity(), new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean bean) {
                if (bean == null) {
                    return;
                }
                customBean = bean;
                // The dialog appears only when status is 1 and the card id is 36; any other
                // response is stored without showing anything.
                int status = customBean.getStatus();
                if (status == 1) {
                    if (customBean.getCardId() != 36) {
                        return;
                    }
                    showPriceDialog();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public final void showPriceDialog() {
        if (customBean == null) {
            return;
        }

        // The dialog is shown before its window is adjusted, then anchored to the bottom at full
        // width.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Alert_Dialog_Style);
        View layout = View.inflate(getActivity(), R.layout.dialog_vip_price, null);
        builder.setCancelable(true);
        builder.setView(layout);
        final Dialog dialog =  builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_bottombar_in_out);
        WindowManager.LayoutParams layoutParams =
                window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The multiplication happens before the integer division, so a 2000 px screen gives 2000 *
        // 7 / 10 = 1400 px.
        layoutParams.height = ScreenUtil.getScreenHeight(getActivity()) * 7 / 10;
        dialog.getWindow().setAttributes(layoutParams);

        TextView tvPrice = layout.findViewById(R.id.tv_price);
        TextView tvCardPrice = layout.findViewById(R.id.tv_card_price);
        TextView tvBenefit = layout.findViewById(R.id.tv_benefit);
        TextView tvGold = layout.findViewById(R.id.tv_gold);
        TextView btnReservation = layout.findViewById(R.id.btn_reservation);
        ImageView iv_close = layout.findViewById(R.id.iv_close);

        // Each number becomes text with %s before TTUtil.formatPrice formats it for display.
        String price = String.format("%s", customBean.getCustomPrice());
        String cardPrice = String.format("%s", customBean.getOriginalCardPrice());
        String ttGold = String.format("%s", customBean.getTtGold());
        // The currency sign sits at index 0, so the span 0..1 sets only that sign to 16dp and
        // leaves the amount in the view's own size.
        SpannableStringBuilder priceSpanStr = new SpannableStringBuilder(String.format("¥%s", TTUtil.formatPrice(price)));
        priceSpanStr.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(priceSpanStr);
        //优惠列表富文本
        String benefiStr = getResources().getString(R.string.card_benefits_list);
        String targetStr = "•";
        // Colours only the third bullet character in the benefits text white.
        CharSequence text = highlightOccurrence(benefiStr, targetStr, 3, Color.WHITE);
        tvBenefit.setText(text);
        if (!TextUtils.isEmpty(ttGold)) {
            tvGold.setText(String.format("赠送%s个替替币还享受11项会员权益",TTUtil.formatPrice(ttGold)));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // cardPrice and ttGold are the strings built above, so the fee screen gets the same
        // formatted values the dialog shows.
        btnReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without acting when Util.checkClickInterval() is false, as in onViewClicked.
                if (!Util.checkClickInterval()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Uses the same bundle keys as the submitOrder success path.
                bundle.putDouble("customPrice", customBean.getCustomPrice());
                bundle.putString("basePrice", TTUtil.formatPrice(cardPrice));
                bundle.putString("ttGold", TTUtil.formatPrice(ttGold));
                bundle.putString("cardId", cardId + "");
                bundle.putInt("vipStatus", 0);
                Intent intent = new Intent(getActivity(), VipCheckFeeActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                // The dialog closes only after the fee screen has been started, and the
                // click-interval check can stop both.
                dialog.dismiss();
            }
        });
    }

    /**
     * Walks every index and counts matches of targetString, case-sensitive because the first
     * argument of regionMatches is false, then colours only the match whose count equals
     * occurrenceOfTarget. For example, with source "•a•b•c", target "•" and 3, the third match is
     * at index 4, so the span covers 4 to 5. An empty source gives ""; no match, or an occurrence
     * below 1 or above the match count, returns the text uncoloured.
     */
    public static CharSequence highlightOccurrence(String sourceString, String targetString, int occurrenceOfTarget, @ColorInt int colorToApply) {
        if (TextUtils.isEmpty(sourceString)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceString);
        if (sourceString.contains(targetString)) {
            int count = 0;
            for (int i = 0; i < sourceString.length(); i++) {
                if (sourceString.regionMatches(false, i, targetString, 0, targetString.length())) {
                    count++;
                    if (occurrenceOfTarget == count)
                        builder.setSpan(new ForegroundColorSpan(colorToApply), i, i + targetString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return builder;
    }

    public final void uploadPhotos(String uploadToken) {
        // Uploads whatever photoPaths holds; uploadPhoto fills it with a single path just before
        // this call.
        QiniuCloudUtil.getInstance().uploadPics(photoPaths, uploadToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                // On failure invoicePath keeps its earlier value, so an earlier upload would still
                // be sent.
                dismissLoading();
                ToastUtil.showToastWithDuration(getActivity(), "上传失败，请重新上传", ToastUtil.duration);
            }

            @Override
            public void onSuccess(List<String> imageKeys) {
                dismissLoading();
                // Only the first key is used, which matches the single path in photoPaths.
                invoicePath = imageKeys.get(0);
                mTvCarBill.setText("已上传");
                mTvCarBill.setTextColor(mBlack1c1);

            }
        });
    }


    /**
     * Sticky delivery on the main thread means an event posted before this fragment registered
     * still arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void msgEvent(MessageEvent event) {
        // Only events whose position is 9995 are handled, and only while this page is visible.
        if (event.getPosition() == 9995 && isUserVisible) {
            otherModelName = event.getType();
            // The id "-1" is set even when the name is empty; submitOrder then sends the name as
            // otherModel only if it is non-empty.
            carModelId = "-1";
            if (!TextUtils.isEmpty(otherModelName)) {
                mTvCarType.setText(otherModelName);
                mTvCarType.setTextColor(mBlack1c1);
                // No automatic guide price lookup exists for a typed model, so the price field is
                // re-enabled for manual picking.
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_tab_right_pink, 0);
                mTvCarMoney.setClickable(true);
                mTvCarMoney.setEnabled(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is the code CarTypeActivity was started with in onViewClicked.
        if (resultCode == Activity.RESULT_OK && requestCode == 6 && data != null) {
            carModelId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                mTvCarType.setText(name);
                mTvCarType.setTextColor(mBlack1c1);

                // The price field is disabled because queryPurchase fills the guide price from the
                // model; its error path enables the field again.
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvCarMoney.setClickable(false);
                mTvCarMoney.setEnabled(false);
            }
            //通过车型id 自动查询指导价id
            queryPurchase(carModelId);
        }

        // 233: photo picker request
        if (Activity.RESULT_OK == resultCode && requestCode == 233) {
            ArrayList<String> photos = null;
            if (data != null) {
                // The selected photo paths come from the "SELECTED_PHOTOS" extra; without it
                // nothing is compressed.
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                compressPhotos(photos);
            }
        }
    }

    public final void compressPhotos(List<String> photos) {
        // Uses the application context, so compression does not depend on this fragment's
        // activity.
        Luban.Builder builder = Luban.with(TTCFApplication.instance.appContext);
        builder.load(photos);
        // Sets Luban's size threshold to 100, in KB, below which a file is left uncompressed.
        builder.ignoreBy(100);
        // Compressed files are written to the app's "image" directory from FileUtil.
        builder.setTargetDir(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Each compressed file goes straight to upload; with one photo allowed, this runs
                // once per pick.
                uploadPhoto(file.toString());
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
        builder.launch();
    }

    public final void uploadPhoto(String path) {
        // Clearing first keeps photoPaths at exactly one path, the latest file.
        photoPaths.clear();
        photoPaths.add(path);
        // Without a token, a new token is requested and the user is asked to retry; the compressed
        // file is not uploaded this time.
        if (TextUtils.isEmpty(qnToken)) {
            dismissLoading();
            loadQnToken();
            ToastUtil.showToastWithDuration(getActivity(), "上传失败，请稍后重试", ToastUtil.duration);
            return;
        }
        uploadPhotos(qnToken);
    }

    /**
     * Looks up the guide price id for a model and shows its label if the loaded price items
     * contain it.
     */
    public void queryPurchase(String carModelId) {
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.carefreeQuery(getActivity(), carModelId, new RxCallBack<CarefreeQueryIdBean>() {
            @Override
            public void onNext(CarefreeQueryIdBean bean) {
                // purchaseId is replaced by the looked-up id even when no label matches, for
                // example when the price list has not loaded.
                purchaseId = bean.getPurchaseId();

                int size = moneyItems.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // Matches by id against the loaded items; a match copies that item's param
                        // into the price field.
                        if (moneyItems.get(i).getId().equals(purchaseId)) {
                            mTvCarMoney.setText(moneyItems.get(i).getParam());
                            mTvCarMoney.setTextColor(mBlack1c1);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // If the lookup fails, the price field is enabled again so the user can pick a
                // guide price manually.
                mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_tab_right_pink, 0);
                mTvCarMoney.setClickable(true);
                mTvCarMoney.setEnabled(true);
            }
        });
    }

}
