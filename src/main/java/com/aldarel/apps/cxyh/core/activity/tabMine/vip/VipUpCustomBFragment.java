/*
 * Builds a form that turns a user's car details into a priced custom membership quote. Option
 * lists for guide price, displacement, car age and mileage come from the card detail request; each
 * is held as a label list and a parallel item list that share indexes, and the dataReady flag
 * gates the wheel pickers until both lists are filled. The car model arrives either from
 * CarTypeActivity through onActivityResult or as a typed-in model through a sticky EventBus event.
 * An optional invoice photo goes through PhotoPicker, Luban compression and a Qiniu upload, which
 * needs the token fetched at start-up. submit checks every required choice, posts them all to the
 * price request, and opens VipCheckFeeActivity with the quote; a separate price request, fired on
 * first visibility, can show the same quote in a bottom dialog.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.Spannable;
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Form state sits in public fields that the click handlers, picker callbacks and network callbacks
 * all read and write on the main thread, so each id field stays null until the user or a server
 * reply sets it, and submit treats null or empty as not chosen.
 */
public class VipUpCustomBFragment extends BaseFragment {
    public TextView mTvCarType;
    public CleanableEditText mEtCarVersionInput;
    public TextView mTvCarMoney;
    public TextView mTvCarDisplacement;
    public TextView mTvCarAge;
    public TextView mTvCarMileage;
    public TextView mTvCarBill;
    public CleanableEditText mEtInsuranceCompanyInput;
    public TextView mTvInsuranceDate;
    public ImageView mIvBg;
    public TextView mTvFlag;
    public ImageView mIvVipName;
    public TextView mTvSlogan;
    public LinearLayout mLlUpload;

    public TimePickerView datePicker;
    public OptionsPickerView purchasePicker, displacementPicker, carAgePicker, mileagePicker;
    /**
     * Text color given to each form field once it holds a chosen or uploaded value, so filled
     * fields stand out from the placeholder style.
     */
    public int mBlack1c1;
    /**
     * Wheel text for the guide price picker; index i here always describes the same entry as
     * purchaseItems.get(i), since loadCardDetail fills both from one server list in one pass
     * order.
     */
    public ArrayList<String> purchaseLabels = new ArrayList<>();
    public ArrayList<String> displacementLabels = new ArrayList<>();
    public ArrayList<String> carAgeLabels = new ArrayList<>();
    public ArrayList<String> mileageLabels = new ArrayList<>();

    /**
     * Server entries behind the picker labels; a picker confirmation reads getId() from these at
     * the wheel index and stores it in the matching id field below.
     */
    public List<CarCardDetailBean.ItemBean> purchaseItems = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> displacementItems = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> carAgeItems = new ArrayList<>();
    public List<CarCardDetailBean.ItemBean> mileageItems = new ArrayList<>();
    /**
     * Ids of the chosen entries, null until a picker confirms; purchaseId can also be set by
     * loadPurchaseInfo after a car model is picked.
     */
    public String purchaseId, displacementId, carAgeId, mileageId;
    /**
     * Insurance expiry as shown and as submitted, with any '/' from the formatter swapped for '.'.
     */
    public String insuranceExpireDate;
    /**
     * Holds at most one path, because addPhotoAndUpload clears it before each add.
     */
    public ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * qiniuToken is the upload token from loadQiniuToken; purchaseInvoice is the first key
     * returned by a successful upload and is only sent by submit when non-empty.
     */
    public String qiniuToken, purchaseInvoice;

    /**
     * Taken from the second entry of the card detail list, so it stays 0 if that list has fewer
     * than two entries or has not loaded yet.
     */
    public int cardId;
    /**
     * Last reply of loadCustomPrice; showCardDialog reads every price it shows from here.
     */
    public CarefreeCustomBean carefreeCustom;
    /**
     * Either the id returned by CarTypeActivity or "-1", which msgEvent sets for a typed-in model
     * and which makes submit add otherModel.
     */
    public String carModelId;
    public String otherModel;
    /**
     * Mirrors setUserVisibleHint, so only the visible page acts on the sticky model event.
     */
    public boolean userVisible;
    /**
     * Becomes true only at the end of a successful loadCardDetail; until then each picker tap
     * starts a new load instead of opening.
     */
    public boolean dataReady = false;
    /**
     * Makes setUserVisibleHint request the custom price once per fragment instance.
     */
    public boolean customPriceRequested;

    public static VipUpCustomBFragment newInstance(String modelName) {
        return new VipUpCustomBFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_up_custom_b;
    }

    /**
     * Starts the two requests without waiting on each other; the date picker is built locally, so
     * it is ready at once while the option lists arrive later.
     */
    @Override
    public void initEvent() {
        loadCardDetail();
        loadQiniuToken();
        initDatePicker();
    }

    /**
     * Sticky delivery means the last posted MessageEvent also reaches this method when it
     * registers in initData, not only events posted later. Only position 9995 is handled, and only
     * while userVisible is set; the model id becomes "-1" even if the typed name is empty, but the
     * label and the price field change only for a non-empty name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void msgEvent(MessageEvent event) {
        if (event.getPosition() == 9995) {
            if (userVisible) {
                otherModel = event.getType();
                carModelId = "-1";
                if (!TextUtils.isEmpty(otherModel)) {
                    mTvCarType.setText(otherModel);
                    mTvCarType.setTextColor(mBlack1c1);
                    // A typed-in model has no server lookup for the guide price, so the price
                    // field is re-enabled and given its arrow for the user to pick a value.
                    mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_car_price_arrow_right, 0);
                    mTvCarMoney.setClickable(true);
                    mTvCarMoney.setEnabled(true);
                }
            }
        }
    }

    /**
     * Request code 6 is the one used when launching CarTypeActivity in onViewClicked; a chosen
     * model disables the price field because loadPurchaseInfo then fills purchaseId from the
     * server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            if (data != null) {
                carModelId = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    mTvCarType.setText(name);
                    mTvCarType.setTextColor(mBlack1c1);
                    mTvCarMoney.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mTvCarMoney.setClickable(false);
                    mTvCarMoney.setEnabled(false);
                }
                // Runs whenever data is present, even if the name extra is empty, so purchaseId
                // can still be replaced by the server answer.
                loadPurchaseInfo(carModelId);
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            // 照片选择结果回调
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                // Only a non-null list goes on to compression; cancelling the picker gives no
                // RESULT_OK and leaves the current invoice untouched.
                compressPhotos(photos);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws when a subscriber registers twice, so the check keeps a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the certificate flag that loadCardDetail caches; with nothing cached the default 0
        // keeps the upload section visible, and only the value 1 hides it.
        final int userThreeStatus = (int) SpManager.getInstance(getActivity()).get("USER_THREE_CERTIFI", 0);
        if (mLlUpload != null) {
            mLlUpload.setVisibility(userThreeStatus == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        // When Util.checkClickInterval() returns false, the tap is dropped and no handler below runs.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_car_type:
                // The result comes back to onActivityResult under the same request code 6.
                startActivityForResult(new Intent(getActivity(), CarTypeActivity.class), 6);
                break;
            case R.id.tv_car_money:
                showPurchasePicker();
                break;
            case R.id.tv_car_displacement:
                showDisplacementPicker();
                break;
            case R.id.tv_car_age:
                showCarAgePicker();
                break;
            case R.id.tv_car_mileage:
                showMileagePicker();
                break;
            case R.id.tv_car_bill:
                choosePhoto();
                break;
            case R.id.submit_custom:
                submit();
                break;
            // Opens the certificate screen in ID card upload mode; on return, onResume re-reads
            // the cached flag, which only changes after a later loadCardDetail stores a new value.
            case R.id.upload_id_card: {
                Intent intent = new Intent(getActivity(), CertificateMyActivity.class);
                intent.putExtra("CompleteStatus", 0);
                intent.putExtra("UpIdCard", true);
                intent.putExtra("finishUI", true);
                startActivity(intent);
                break;
            }
            case R.id.insurance_date_select:
                // initDatePicker runs in initEvent, so the null check only matters if a click
                // arrives before that.
                if (datePicker != null) {
                    datePicker.show();
                }
                break;
        }
    }

    /**
     * 选择照片
     */
    public final void choosePhoto() {
        // The picker runs only after camera and storage permissions are granted; it allows one
        // photo, and because it is started with this fragment, the result arrives in this
        // fragment's onActivityResult.
        PermissionHelper.requestCameraAndStorage(() -> { //允许
            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
            builder.setPhotoCount(1);
            builder.setShowCamera(true);
            builder.setPreviewEnabled(true);
            builder.start(getActivity(), VipUpCustomBFragment.this);
        });
    }

    /**
     * 提交
     */
    public final void submit() {
        // Fields are checked in the order of the form and the first missing one shows its own
        // toast and stops; carVersion and the invoice photo are optional and never block
        // submission.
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
        if (TextUtils.isEmpty(mileageId)) {
            ToastUtil.showToastWithDuration(getActivity(), "请选择会员期内预计行驶里程数", ToastUtil.duration);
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

        // The loading state started here is ended in both onNext and onError of the request below.
        showLoading();
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // A LinkedHashMap keeps the parameters in insertion order when they are sent.
        Map<String, String> params = new LinkedHashMap<>();
        // cardId is still 0 if loadCardDetail has not stored one, and it is sent as "0" in that
        // case.
        params.put("cardId", "" + cardId);
        params.put("purchaseId", purchaseId);
        params.put("displacementId", displacementId);
        params.put("carAgeId", carAgeId);
        params.put("carModelId", carModelId);
        params.put("insuranceCompany", insuranceCompany);
        params.put("insuranceExpireDate", insuranceExpireDate);
        params.put("mileageId", mileageId);
        if (!TextUtils.isEmpty(carVersion)) {
            params.put("carVersion", carVersion);
        }
        if (!TextUtils.isEmpty(purchaseInvoice)) {
            params.put("purchaseInvoice", purchaseInvoice);
        }
        // Reaching this line already means carModelId is non-empty, so equals cannot be called on
        // null; otherModel is only sent for the typed-in model case.
        if (carModelId.equals("-1") && !TextUtils.isEmpty(otherModel)) {
            params.put("otherModel", otherModel);
        }

        //点击提交

        retrofitLoader.getCarefreeCardPrice(getActivity(), params, new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean bean) {
                dismissLoading();
                if (bean == null) return;
                String basePrice = String.format("%s", bean.getOriginalCardPrice());
                String ttGold = String.format("%s", bean.getTtGold());
                Bundle bundle = new Bundle();
                bundle.putDouble("customPrice", bean.getCustomPrice());
                bundle.putString("basePrice", TTUtil.formatPrice(basePrice));
                bundle.putString("ttGold", TTUtil.formatPrice(ttGold));
                bundle.putString("cardId", "" + cardId);
                bundle.putInt("vipStatus", 1);
                Intent intent = new Intent(getActivity(), VipCheckFeeActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only ApiException carries a server message to show; any other failure just ends
                // the loading state without a toast.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(getActivity(), exception.getMsg(), ToastUtil.duration);
                }
            }
        });

    }

    /**
     * Does nothing until loadCustomPrice has stored a reply; otherwise shows a full-width bottom
     * dialog whose height is 7/10 of the screen, e.g. 1344 px on a 1920 px screen.
     */
    public final void showCardDialog() {
        if (carefreeCustom == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.vip_bottom_dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_custom_card_price, null);
        builder.setCancelable(true);
        builder.setView(view);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.vip_dialog_anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtil.getScreenHeight(getActivity()) * 7 / 10;
        // The layout width and height only take effect once written back to the window after
        // show().
        dialog.getWindow().setAttributes(layoutParams);

        TextView tvPrice = view.findViewById(R.id.tv_price_2);
        TextView tvBasePrice = view.findViewById(R.id.tv_base_price);
        TextView tvSlogan = view.findViewById(R.id.tv_slogan);
        TextView tvGold = view.findViewById(R.id.tv_gold);
        TextView tvCheckFee = view.findViewById(R.id.tv_check_fee);
        ImageView ivClose = view.findViewById(R.id.iv_close_2);

        final String customPrice = String.format("%s", carefreeCustom.getCustomPrice());
        final String basePrice = String.format("%s", carefreeCustom.getOriginalCardPrice());
        final String ttGold = String.format("%s", carefreeCustom.getTtGold());

        // The span covers index 0 to 1, which is just the leading ¥ sign, drawn at 16 dp because
        // the second AbsoluteSizeSpan argument marks the size as dip.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(String.format("¥%s", TTUtil.formatPrice(customPrice)));
        builder1.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvPrice.setText(builder1);

        // Colors only the fifth bullet of the benefits text white; see highlightNthMatch for how
        // matches are counted.
        tvSlogan.setText(highlightNthMatch(getResources().getString(R.string.vip_custom_benefits), "•", 5, Color.WHITE));
        if (!TextUtils.isEmpty(basePrice)) {
            tvBasePrice.setText(String.format("基础价：¥%s", TTUtil.formatPrice(basePrice)));
            // setFlags replaces the paint's flags as a whole, so anti-aliasing is set again next
            // to the strike-through.
            tvBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中间横线(删除线）的flag
        }

        if (!TextUtils.isEmpty(ttGold)) {
            tvGold.setText(String.format("赠送%s个替替币还享受11项会员权益", TTUtil.formatPrice(ttGold)));
        }

        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Reads carefreeCustom when tapped, not when the dialog opened, and dismisses the dialog
        // after starting the fee screen.
        tvCheckFee.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;
            Bundle bundle = new Bundle();
            bundle.putDouble("customPrice", carefreeCustom.getCustomPrice());
            bundle.putString("basePrice", TTUtil.formatPrice(basePrice));
            bundle.putString("ttGold", TTUtil.formatPrice(ttGold));
            bundle.putString("cardId", "" + cardId);
            bundle.putInt("vipStatus", 1);
            Intent intent = new Intent(getActivity(), VipCheckFeeActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            dialog.dismiss();
        });

    }

    /**
     * Stores the upload token for addPhotoAndUpload; a failed request is ignored and leaves
     * qiniuToken as it was, which the upload path notices and retries.
     */
    public void loadQiniuToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(getActivity(), new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean bean) {
                qiniuToken = bean.getToken();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 选完图片压缩
     */
    public final void compressPhotos(List<String> photos) {
        // Luban compresses each photo on its own and calls onSuccess once per file; files under
        // 100 KB are passed through uncompressed, and output goes into the app's "image"
        // directory.
        Luban.with(TTCFApplication.instance.appContext)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        addPhotoAndUpload(file.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }
                }).launch();
    }

    /**
     * With no token yet, the upload is not tried: a new token is requested and the user is asked
     * to pick the photo again, since the path kept in selectedPhotos is not uploaded later by
     * itself.
     */
    public final void addPhotoAndUpload(String path) {
        selectedPhotos.clear();
        selectedPhotos.add(path);
        if (TextUtils.isEmpty(qiniuToken)) {
            dismissLoading();
            loadQiniuToken();
            ToastUtil.showToastWithDuration(getActivity(), "图片上传失败，请重试", ToastUtil.duration);
            return;
        }
        uploadPhotos(qiniuToken);
    }

    /**
     * 上传照片
     */
    public final void uploadPhotos(String token) {
        // onSuccess stores only the first returned key, which matches the single photo that
        // selectedPhotos can hold, and marks the bill field as uploaded.
        QiniuCloudUtil.getInstance().uploadPics(selectedPhotos, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                dismissLoading();
                ToastUtil.showToastWithDuration(getActivity(), "上传失败，请重新上传", ToastUtil.duration);
            }

            @Override
            public void onSuccess(List<String> pics) {
                dismissLoading();
                purchaseInvoice = pics.get(0);
                mTvCarBill.setText("已上传");
                mTvCarBill.setTextColor(mBlack1c1);
            }
        });
    }

    /**
     * Built once; the range runs from today to 31 December 2040, as Calendar months count from 0,
     * so 11 is December and no past date can be chosen.
     */
    public final void initDatePicker() {
        if (datePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
            Calendar endDate = Calendar.getInstance();
            endDate.set(2040, 11, 31);
            TimePickerBuilder builder = new TimePickerBuilder(getActivity(), (date, v) -> {
                // Runs on confirm: the formatted date has every '/' replaced by '.', e.g. "a/b/c"
                // becomes "a.b.c", and that string is both shown and later sent by submit.
                insuranceExpireDate = TimeUtil.formatDate(date);
                insuranceExpireDate = insuranceExpireDate.replace("/", ".");
                mTvInsuranceDate.setText(insuranceExpireDate);
                mTvInsuranceDate.setTextColor(mBlack1c1);
            });
            // The type flags show year, month and day wheels and hide hour, minute and second;
            // isDialog(true) makes the picker own a Dialog, which the block below restyles.
            builder.setTimeSelectChangeListener(date -> TimeUtil.formatDate(date))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f).setRangDate(selectedDate, endDate)
                    .isDialog(true);

            datePicker = builder.build();

            Dialog dialog = datePicker.getDialog();

            if (dialog != null) {

                // Full width with no side margins, pinned to the bottom so the picker opens as a
                // bottom sheet.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                datePicker.getDialogContainerLayout().setLayoutParams(params);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.vip_picker_anim);//修改动画样式
                    window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
        }
    }

    /**
     * Hides the keyboard left open by the text inputs, then, if the lists are not loaded, starts
     * loadCardDetail and returns without opening anything, so the user must tap again after it
     * succeeds.
     */
    public final void showPurchasePicker() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mTvCarMoney.getWindowToken(), 0);

        if (!dataReady) {
            loadCardDetail();
            return;
        }

        // A new picker is built on every tap, so it always shows the current purchaseLabels. Index
        // options1 is used for both lists, and this is valid because both come from the same
        // server list in the same order.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String purId = purchaseLabels.get(options1);
            mTvCarMoney.setText(purId);
            mTvCarMoney.setTextColor(mBlack1c1);
            purchaseId = purchaseItems.get(options1).getId();
        });
        // The custom title layout replaces the picker's own buttons; confirm calls returnData,
        // which runs the select listener above with the current wheel index, and cancel only
        // dismisses, leaving purchaseId unchanged.
        builder.setLayoutRes(R.layout.layout_pickerview_with_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_name = v.findViewById(R.id.tv_name);
                tv_name.setText("指导价");

                tv_confirm.setOnClickListener(v1 -> {
                    purchasePicker.returnData();
                    purchasePicker.dismiss();
                });
                tv_cancel.setOnClickListener(v1 -> purchasePicker.dismiss());
            }
        });
        builder.setDividerColor(Color.parseColor("#EFEFEF"));
        builder.setContentTextSize(20);
        builder.setItemVisibleCount(6);
        builder.setLineSpacingMultiplier(2f);
        // The wheel always opens at the first entry, not at the earlier choice, because the picker
        // is rebuilt each time.
        builder.setSelectOptions(0, 0);

        purchasePicker = builder.build();
        purchasePicker.setPicker(purchaseLabels);
        purchasePicker.show();
    }

    /**
     * Same flow as showPurchasePicker, reading displacementLabels and displacementItems by the
     * same index and setting displacementId.
     */
    public final void showDisplacementPicker() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mTvCarDisplacement.getWindowToken(), 0);

        if (!dataReady) {
            loadCardDetail();
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String displace = displacementLabels.get(options1);
            mTvCarDisplacement.setText(displace);
            mTvCarDisplacement.setTextColor(mBlack1c1);
            displacementId = displacementItems.get(options1).getId();
        });
        builder.setLayoutRes(R.layout.layout_pickerview_with_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_name = v.findViewById(R.id.tv_name);
                tv_name.setText("排量");

                tv_confirm.setOnClickListener(v1 -> {
                    displacementPicker.returnData();
                    displacementPicker.dismiss();
                });
                tv_cancel.setOnClickListener(v1 -> displacementPicker.dismiss());
            }
        });
        builder.setDividerColor(Color.parseColor("#EFEFEF"));
        builder.setContentTextSize(20);
        builder.setItemVisibleCount(6);
        builder.setLineSpacingMultiplier(2f);
        builder.setSelectOptions(0, 0);

        displacementPicker = builder.build();
        displacementPicker.setPicker(displacementLabels);
        displacementPicker.show();
    }

    /**
     * Same flow as the guide price picker, with four visible rows; the confirmed index picks both
     * the label shown and carAgeId.
     */
    public final void showCarAgePicker() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mTvCarAge.getWindowToken(), 0);

        if (!dataReady) {
            loadCardDetail();
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String age = carAgeLabels.get(options1);
            mTvCarAge.setText(age);
            mTvCarAge.setTextColor(mBlack1c1);
            carAgeId = carAgeItems.get(options1).getId();
        });
        builder.setLayoutRes(R.layout.layout_pickerview_with_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_name = v.findViewById(R.id.tv_name);
                tv_name.setText("车龄");

                tv_confirm.setOnClickListener(v1 -> {
                    carAgePicker.returnData();
                    carAgePicker.dismiss();
                });
                tv_cancel.setOnClickListener(v1 -> carAgePicker.dismiss());
            }
        });
        builder.setDividerColor(Color.parseColor("#EFEFEF"));
        builder.setContentTextSize(20);
        builder.setItemVisibleCount(4);
        builder.setLineSpacingMultiplier(2f);
        builder.setSelectOptions(0, 0);

        carAgePicker = builder.build();
        carAgePicker.setPicker(carAgeLabels);
        carAgePicker.show();
    }

    /**
     * Same flow again for mileage; the label and mileageId come from index options1 of the two
     * parallel mileage lists.
     */
    public final void showMileagePicker() {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mTvCarMileage.getWindowToken(), 0);

        if (!dataReady) {
            loadCardDetail();
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String age = mileageLabels.get(options1);
            mTvCarMileage.setText(age);
            mTvCarMileage.setTextColor(mBlack1c1);
            mileageId = mileageItems.get(options1).getId();
        });
        builder.setLayoutRes(R.layout.layout_pickerview_with_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_confirm = v.findViewById(R.id.tv_confirm);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_name = v.findViewById(R.id.tv_name);
                tv_name.setText("里程数");

                tv_confirm.setOnClickListener(v1 -> {
                    mileagePicker.returnData();
                    mileagePicker.dismiss();
                });
                tv_cancel.setOnClickListener(v1 -> mileagePicker.dismiss());
            }
        });
        builder.setDividerColor(Color.parseColor("#EFEFEF"));
        builder.setContentTextSize(20);
        builder.setItemVisibleCount(4);
        builder.setLineSpacingMultiplier(2f);
        builder.setSelectOptions(0, 0);

        mileagePicker = builder.build();
        mileagePicker.setPicker(mileageLabels);
        mileagePicker.show();
    }

    /**
     * 获取车辆的卡券信息
     */
    public final void loadCardDetail() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCardDetail(getActivity(), new RxCallBack<CarCardDetailBean>() {
            @Override
            public void onNext(CarCardDetailBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCarefreeCarePriceList() == null) {
                    return;
                }
                if (bean.getDisplacementList() == null) {
                    return;
                }
                purchaseLabels.clear();
                displacementLabels.clear();
                carAgeLabels.clear();
                mileageLabels.clear();

                purchaseItems.clear();
                displacementItems.clear();
                carAgeItems.clear();
                mileageItems.clear();

                //数据回来后显示或隐藏添加凭证UI
                int userThreeStatus = bean.getIsCertificateComplete();
                // Cached so onResume can show or hide the upload section without waiting for this
                // request.
                SpManager.getInstance(getActivity()).put("USER_THREE_CERTIFI", userThreeStatus);

                if (mLlUpload != null) {
                    mLlUpload.setVisibility(userThreeStatus == 1 ? View.GONE : View.VISIBLE);
                }

                // Only the second card entry feeds this page's hint, image, slogan and cardId, so
                // with one entry or none these keep their old values.
                if (bean.getCardDetailList().size() > 1) {
                    mTvFlag.setText(bean.getCardDetailList().get(1).getHint());
                    GlideUtil.loadPlain(getActivity(), bean.getCardDetailList().get(1).getBackPic(), mIvVipName);
                    mTvSlogan.setText(bean.getCardDetailList().get(1).getSlogan());
                    cardId = bean.getCardDetailList().get(1).getCardId();
                }

                // Labels are appended in list order and the items are added in that same order
                // below, which keeps index i aligned across each label list and item list.
                if (bean.getCarefreeCarePriceList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getCarefreeCarePriceList()) {
                        purchaseLabels.add(item.getParam());
                    }
                }
                if (bean.getDisplacementList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getDisplacementList()) {
                        displacementLabels.add(item.getParam());
                    }
                }
                if (bean.getCarAgeBList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getCarAgeBList()) {
                        carAgeLabels.add(item.getParam());
                    }
                }
                if (bean.getMileageList().size() > 0) {
                    for (CarCardDetailBean.ItemBean item : bean.getMileageList()) {
                        mileageLabels.add(item.getParam());
                    }
                }

                purchaseItems.addAll(bean.getCarefreeCarePriceList());
                displacementItems.addAll(bean.getDisplacementList());
                carAgeItems.addAll(bean.getCarAgeBList());
                mileageItems.addAll(bean.getMileageList());

                // Set last, so pickers can open only after every list is filled.
                dataReady = true;
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Stores the reply for showCardDialog and opens the dialog on its own only when the status is
     * 1 and the card id is 38; any other reply is just kept, and errors are ignored.
     */
    public final void loadCustomPrice() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getCustomPrice(getActivity(), new RxCallBack<CarefreeCustomBean>() {
            @Override
            public void onNext(CarefreeCustomBean bean) {
                if (bean == null) {
                    return;
                }
                carefreeCustom = bean;

                int AddActivityStatus = bean.getStatus();
                int card_id = bean.getCardId();
                if (AddActivityStatus == 1 && 38 == card_id) {
                    showCardDialog();
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Returns text with only the nth occurrence of substr colored. The scan moves one character at
     * a time and counts each case-sensitive match; e.g. text "a•b•c", "•", nth 2: index 1 gives
     * count 1, index 3 gives count 2, so the span covers index 3 to 4. Fewer than nth matches
     * leave the text without spans; empty text gives "".
     */
    public static CharSequence highlightNthMatch(String text, String substr, int nth, @ColorInt int color) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        if (text.contains(substr)) {
            int count = 0;
            for (int from = 0; from < text.length(); from++) {
                if (text.regionMatches(false, from, substr, 0, substr.length()) && nth == ++count) {
                    spannable.setSpan(new ForegroundColorSpan(color), from, from + substr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * The first time the page becomes visible, the custom price is requested once; userVisible
     * also decides whether msgEvent accepts a typed-in model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (userVisible && !customPriceRequested) {
            customPriceRequested = true;
            loadCustomPrice();
        }
    }

    /**
     * Replaces purchaseId with the server's id for the chosen model and, if the price items are
     * loaded, shows the matching label; with an empty item list the id is still set but the
     * field's text stays unchanged.
     */
    public void loadPurchaseInfo(String carId) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }

        retrofitLoader.carefreeQuery(getActivity(), carId, new RxCallBack<CarefreeQueryIdBean>() {
            @Override
            public void onNext(CarefreeQueryIdBean carefreeQueryIdBean) {
                purchaseId = carefreeQueryIdBean.getPurchaseId();
                int size = purchaseItems.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (purchaseItems.get(i).getId().equals(purchaseId)) {
                            mTvCarMoney.setText(purchaseItems.get(i).getParam());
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
}
