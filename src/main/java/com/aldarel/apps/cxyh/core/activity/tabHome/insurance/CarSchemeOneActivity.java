/*
 * Collects a car-insurance quote request: a plate (a province prefix chosen with a custom keyboard
 * plus a number field, or a "*" placeholder for an unplated car), an insured region from a
 * three-level province/city/district picker, and either company details with an uploaded
 * business-licence photo or the owner's personal details. The picker lists are built from an asset
 * JSON on a background thread started through the handler, and the picker opens only once that
 * thread reports back. When logged in, a stored certification value of 0 shows a blocking dialog
 * that leads to certificate upload; otherwise the member's saved plate is fetched to prefill the
 * fields. A picked photo returns through onActivityResult and is uploaded to Qiniu, and the
 * returned path is what submitConsultancy later sends. submitConsultancy validates the fields in a
 * fixed order, builds a parameter map, and on success opens the status screen and finishes.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.auth.PhoneNumberAuthHelper;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.JsonBean;
import com.aldarel.apps.cxyh.bean.MemberCarBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.CertificateMyActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.KeyboardUtil;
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
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Relies on BaseActivity for the layout and init hooks, the login check, the loading dialog and
 * the shared retrofitLoader field, which is created lazily here before each request.
 */
public class CarSchemeOneActivity extends BaseActivity {
    /**
     * Created on the first tap of the prefix view, so it stays null until then; touch and back-key
     * handling check for null before using it.
     */
    public KeyboardUtil keyboardUtil;
    public CleanableEditText mEtCardCode;
    public TextView mTvSelCity;
    public TextView mTvType;
    public CleanableEditText mEtCompanyName;
    public RadioButton mRbWoman;
    public ImageView mIvCompanyImg;
    /**
     * provinceList, cityNames and areaNames are parallel by index: province i, city
     * cityNames[i][c], area areaNames[i][c][a]. They are filled only by buildCityLists on
     * loadThread and read only after cityDataLoaded is set.
     */
    public ArrayList<JsonBean> provinceList = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Rebuilt on every showCityPicker call; the custom confirm and cancel buttons read this field,
     * so they act on the most recently built picker.
     */
    public OptionsPickerView pickerView;
    public Thread loadThread;
    /**
     * Created during construction, so it handles messages on the main thread. Message 2 starts the
     * list-building thread, and message 1, sent when that thread finishes, sets cityDataLoaded on
     * the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    cityDataLoaded = true;
                    break;
                case 2:
                    if (loadThread == null) {
                        // The thread is created only when none exists; initEvent is the only
                        // sender of message 2 in this class.
                        loadThread = new Thread(() -> buildCityLists());
                    }
                    loadThread.start();
                    break;
            }
        }
    };
    /**
     * The 31 accepted province prefixes; a fetched plate is used to prefill the form only when its
     * trimmed province part equals one of these entries.
     */
    public static String[] provinceAbbreviations = {
            "京", "津", "沪", "渝", "冀", "晋", "辽", "吉", "黑", "苏", "浙", "皖", "闽",
            "赣", "鲁", "豫", "鄂", "湘", "粤", "琼", "川", "贵", "云", "陕", "甘", "青",
            "蒙", "桂", "宁", "新", "藏"
    };
    public TextView mTvCompanyTab;
    public TextView mTvPersonalTab;
    public View mVCompanyIndication;
    public View mVPersonalIndication;
    public Group mGroupCompany;
    public Group mGroupPersonal;
    /**
     * Defaults to false, so the personal fields are validated and sent unless the company tab has
     * been tapped.
     */
    public boolean isCompany;
    public int mBlack;
    public int mGray666;
    public CleanableEditText mEtPersonalCarOwner;
    public CleanableEditText mEtPersonalIdentity;
    public CleanableEditText mEtPersonalPhone;
    /**
     * Defaults to false, which submits gender "0"; rb_woman sets it, and "1" is sent.
     */
    public boolean isFemale;
    public RadioButton mRbMan;
    public RadioButton mRbTrue;
    public RadioButton mRbFalse;
    public RadioGroup mRgGroup;
    /**
     * True while the "rb_false" option is checked; the number field then shows "*" and is
     * disabled, and the plate checks are skipped.
     */
    public boolean cardCodeHidden;
    /**
     * Last plate number typed or fetched. It is kept while the number is hidden so that switching
     * back restores it.
     */
    public String cardCode;
    public RadioGroup mRgPersonalSex;
    /**
     * Stops showCertificateDialog from stacking a second dialog when both initEvent and onResume
     * call it.
     */
    public boolean certDialogShowing;
    /**
     * Set before an upload starts and cleared on both success and failure; while it is true, taps
     * on the photo view are ignored.
     */
    public boolean uploading = false;
    public ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Empty until an upload succeeds; a company submission is refused while it is empty.
     */
    public String businessLicensePath = "";
    /**
     * Underscore-joined "province_city_area" text from the picker. It stays null until a selection
     * is made, which checkRegion rejects.
     */
    public String regionCode;
    public boolean cityDataLoaded = false;
    public String userId;
    public boolean submitting = false;
    /**
     * Stops onResume from fetching the car info again once a request has started. onError resets
     * it, so the next resume retries.
     */
    private boolean carInfoRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_insurance_scheme_1;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only sets dark status-bar fonts, because useImmersionBar returns false and the default
        // immersion setup is skipped.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    /**
     * 车牌号码输入后记录当前号码
     */
    public void afterTextNumber(Editable editable) {
        // Stores the number only while it is not hidden, because hidden mode writes "*" into the
        // field and would otherwise overwrite the real plate. Empty text is never stored: deleting
        // "A1" to "A" and then to "" leaves cardCode as "A".
        if (editable.toString().trim().length() > 0 && !cardCodeHidden) {
            cardCode = TTUtil.getInputText(mEtCardCode);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, and every event still goes to super, so the tapped view still
        // receives the touch after any keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                // 隐藏输入法
                hideKeyboard(view.getWindowToken());
            }
            // 隐藏自定义键盘
            if (keyboardUtil != null) {
                View keyboardView = keyboardUtil.getKeyboardView();
                // The custom plate keyboard closes only when it is showing and the touch lands
                // outside its view.
                if (isTouchOutside(keyboardView, ev) && keyboardUtil.isShowing()) {
                    keyboardUtil.hide();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initEvent() {
        // City loading starts before the login check, so the picker data is prepared even for
        // users who are not logged in.
        handler.sendEmptyMessage(2);
        if (isLogin()) {
            // A stored value of 0, which is also the default when nothing is stored, means the
            // certification dialog is shown instead of fetching car info. userId becomes "0" when
            // no uid is stored and is used in the upload key prefix.
            int redCerStatus = (int) SpManager.getInstance(this).get("USER_CARD", 0);
            userId = (int) SpManager.getInstance(this).get("USER_UID", 0) + "";
            if (redCerStatus == 0) {
                showCertificateDialog();
            } else {
                loadMemberCarInfo();
            }
            loadQnToken(this);
        }
    }

    /**
     * Converts each element of the JSON array with Gson. Any exception ends the loop, and the
     * entries parsed so far are returned, so an unreadable file gives an empty list rather than a
     * crash.
     */
    public final ArrayList<JsonBean> parseJsonBeans(String json) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        JSONArray data;
        try {
            data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Uploads everything in picturePaths under the key prefix "ttcz/insurance_plan/<userId>/". On
     * success the first returned path becomes the licence path and is shown with rounded corners
     * of radius 10. On failure uploading is cleared and a new token is requested before the next
     * attempt. Both callbacks return early if the activity is finishing; onDestroy dismisses the
     * dialog in that case.
     */
    public final void uploadToQiniu(String qnToken) {
        //region 上传图片到七牛云存储
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(picturePaths, qnToken, "ttcz/insurance_plan/" + userId + "/", new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> returnPaths) {
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                businessLicensePath = returnPaths.get(0);
                GlideUtil.loadCroppedRounded(CarSchemeOneActivity.this, businessLicensePath, mIvCompanyImg, 10);
                uploading = false;
            }

            @Override
            public void onFail() {
                if (isFinishing()) {
                    return;
                }
                TipDialog.dismiss();
                uploading = false;
                loadQnToken(CarSchemeOneActivity.this);
            }
        });
        //endregion
    }

    /**
     * Clears the list first so that only this one photo is uploaded and returnPaths.get(0) refers
     * to it. The token is read from SpManager under "QN_TOKEN", defaulting to an empty string.
     */
    public final void uploadLicensePhoto(String path) {
        //region 获取七牛token
        String qnToken = (String) SpManager.getInstance(this).get("QN_TOKEN", "");
        //endregion
        picturePaths.clear();
        picturePaths.add(path);
        uploadToQiniu(qnToken);
    }

    /**
     * 读取assets中的省市区JSON文件
     */
    public final String readProvinceJson() {
        // Runs on loadThread. Lines are joined without separators, which leaves the JSON intact
        // because newlines are only whitespace there. On an IOException whatever was read is
        // returned, and try-with-resources closes all three readers.
        StringBuilder builder = new StringBuilder();
        AssetManager am = this.getAssets();
        try (InputStream is = am.open("province.json");
             InputStreamReader isr = new InputStreamReader(is);
             BufferedReader br = new BufferedReader(isr)) {
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 已认证过才请求
     */
    public final void loadMemberCarInfo() {
        // The flag is set before the request starts, so an onResume that arrives while the request
        // is in flight does not send a second request.
        carInfoRequested = true;
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMemberCarInfo(this, new RxCallBack<MemberCarBean>() {
            @Override
            public void onNext(MemberCarBean memberCarBean) {
                if (isFinishing()) {
                    return;
                }
                // Nothing is filled unless both the full plate and its province part are present.
                if (TextUtils.isEmpty(memberCarBean.getLicenseNumber())) {
                    return;
                }
                if (TextUtils.isEmpty(memberCarBean.getLicenseNumberByProvince())) {
                    return;
                }
                // When the trimmed province part matches an accepted prefix, the prefix view gets
                // that value. The number is filled only if it is non-empty, the cursor is moved to
                // its end, and cardCode is set so that hiding and re-showing the number restores
                // it.
                for (String provinceAbbreviation : provinceAbbreviations) {//先判断车牌登记省份，才允许填充
                    if (provinceAbbreviation.equals(memberCarBean.getLicenseNumberByProvince().trim())) {
                        mTvType.setText(memberCarBean.getLicenseNumberByProvince());
                        if (!TextUtils.isEmpty(memberCarBean.getLicenseNumber()) && !TextUtils.isEmpty(memberCarBean.getLicenseNumberByNum())) {
                            mEtCardCode.setText(memberCarBean.getLicenseNumberByNum());
                            mEtCardCode.setSelection(memberCarBean.getLicenseNumberByNum().length());
                            cardCode = memberCarBean.getLicenseNumberByNum();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                carInfoRequested = false;
            }
        });
    }

    /**
     * 构建城市相关Arraylist
     */
    public final void buildCityLists() {
        // Runs on loadThread. A city with no areas gets a single "" so that its third picker
        // column always has index 0. Example: cities X with areas a,b and Y with none give
        // cityNames[i]=[X,Y] and areaNames[i]=[[a,b],[""]]. Message 1 is sent only after every
        // list is filled.
        String city = readProvinceJson();
        ArrayList<JsonBean> arrayList = parseJsonBeans(city);
        provinceList = arrayList;
        //初始化城市数据
        for (int i = 0; i < arrayList.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < arrayList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = arrayList.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加一个空字符串作为地区
                if (arrayList.get(i).getCityList().get(c).getArea() == null
                        || arrayList.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(arrayList.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            cityNames.add(cityList);
            areaNames.add(province_AreaList);
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and only request code 102, which showPhotoDialog
        // uses. For each returned item flagged as compressed, uploading is set and the compressed
        // file path is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 102:
                List<String> pathList = new ArrayList<>();
                pathList.clear();
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    String path;
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                        pathList.add(path);
                        uploading = true;
                        uploadLicensePhoto(path);
                    }
                }
        }
    }

    public void onBindClick(View view) {
        // checkClickInterval drops rapid repeat taps. A tab tap sets isCompany and then calls
        // switchTab with the opposite flag, because switchTab takes isPersonal.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_company_tab:
                isCompany = true;
                switchTab(false);
                break;
            case R.id.tv_personal_tab:
                isCompany = false;
                switchTab(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog that may still be open when the activity is destroyed during an
        // upload.
        TipDialog.dismiss();
    }

    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first hides the custom keyboard when it is showing, and finishes the
        // activity only when it is not.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (keyboardUtil != null && keyboardUtil.isShowing()) {
                    keyboardUtil.hide();
                } else {
                    finish();
                }
                break;
        }
        return false;
    }

    /**
     * In each branch the hidden flag is changed before setText, so afterTextNumber skips the "*"
     * placeholder and then stores the restored plate. Choosing rb_true fills in the saved cardCode
     * with the cursor at its end, or clears the field when none is saved, and enables editing
     * again.
     */
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_false:
                if (isChecked) {
                    cardCodeHidden = true;
                    mEtCardCode.setText("*");
                    mEtCardCode.setClearDrawableVisible(false);
                    mEtCardCode.setEnabled(false);
                }
                break;
            case R.id.rb_true:
                if (isChecked) {
                    cardCodeHidden = false;
                    if (TextUtils.isEmpty(cardCode)) {
                        mEtCardCode.setText("");
                    } else {
                        mEtCardCode.setText(cardCode);
                        mEtCardCode.setSelection(cardCode.length());
                    }
                    mEtCardCode.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Only the checked event changes isFemale; the unchecked event from the other button in the
     * group is ignored.
     */
    public void onRadioSexSel(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_man:
                if (isChecked) {
                    isFemale = false;
                }
                break;
            case R.id.rb_woman:
                if (isChecked) {
                    isFemale = true;
                }
                break;
        }
    }

    /**
     * Checks certification on every resume, for example after returning from
     * CertificateMyActivity. The certDialogShowing and carInfoRequested flags keep onResume from
     * repeating a dialog or request that initEvent has already started.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            int redCerStatus = (int) SpManager.getInstance(this).get("USER_CARD", 0);
            if (redCerStatus == 0) {
                showCertificateDialog();
            } else if (!carInfoRequested) {
                loadMemberCarInfo();
            }
        }
    }

    /**
     * The photo view is ignored while an upload runs. Posting requires login, otherwise one-key
     * login is started; submitting blocks a second request while one is pending.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_company_img:
                if (uploading) {
                    return;
                }
                checkPermissionAndPick();
                break;
            case R.id.tv_type:
                showKeyboard();
                break;
            case R.id.tv_sel_city:
                showCityPicker();
                break;
            case R.id.tv_post:
                if (isLogin()) {
                    if (submitting) {
                        return;
                    }
                    submitConsultancy();
                } else {
                    PhoneNumberAuthHelper.getInstance().startOneKeyLogin("LOGIN_FROM_TO_CURRENT");
                }
                break;
        }
    }

    public final void checkPermissionAndPick() {
        // The picker dialog opens only when both camera and storage permissions are granted;
        // otherwise a toast tells the user to enable them in settings.
        PermissionHelper.requestCameraAndStorage(() -> {//权限检查通过，执行下列代码
            showPhotoDialog(102);
        }, () -> {//权限检查不通过，提示错误
            ToastUtil.showToastWithDuration(this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
        });
    }

    public final void showCityPicker() {
        //隐藏输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the system keyboard first so it does not cover the picker.
        imm.hideSoftInputFromWindow(mTvSelCity.getWindowToken(), 0);
        //显示选择器
        if (cityDataLoaded) {
            // The three option indices choose entries in the parallel lists, and the names are
            // joined with spaces. An empty area gives "P C ", which becomes "P_C_" in regionCode.
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String tx = provinceList.get(options1).getPickerViewText()
                        + " " + cityNames.get(options1).get(options2)
                        + " " + areaNames.get(options1).get(options2).get(options3);
                regionCode = tx.replace(" ", "_");
                mTvSelCity.setText(tx);
            });
            // Confirm calls returnData, which fires the selection callback above, and then
            // dismisses the picker. The buttons use the pickerView field, which is assigned before
            // the picker is shown and can be clicked.
            builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                    final TextView ivCancel = v.findViewById(R.id.btnCancel);
                    final TextView mTitle = v.findViewById(R.id.tv_title);
                    mTitle.setText("车辆投保地区");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerView.returnData();
                            pickerView.dismiss();
                        }
                    });
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pickerView.dismiss();
                        }
                    });
                }
            });
            builder.setDividerColor(Color.parseColor("#EFEFEF"));
            builder.setContentTextSize(20);
            builder.setItemVisibleCount(6);
            builder.setLineSpacingMultiplier(2.0f);
            pickerView = builder.build();
            pickerView.setPicker(provinceList, cityNames, areaNames);
            pickerView.show();
        }
    }

    /**
     * The dialog cannot be dismissed with back or by tapping outside. The close icon finishes the
     * whole activity, and "去上传" clears the guard and opens CertificateMyActivity with
     * CompleteStatus 0 and finishUI true.
     */
    public final void showCertificateDialog() {
        if (certDialogShowing) {
            return;
        }
        certDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Normal);
        View view = View.inflate(this, R.layout.layout_dialog_update_common, null);
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //region 设置dialog的宽高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is four fifths of the screen, so a 1080-pixel screen gives 864.
        params.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        // endregion
        //region 初始化元素
        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvContent = view.findViewById(R.id.content);
        ImageView mClose = view.findViewById(R.id.iv_close);
        //endregion
        tvTitle.setText("为精准计算您的保费，\n请先上传行驶证和驾驶证信息哦～");
        tvContent.setText("去上传");
        mClose.setOnClickListener((v) -> {
            finish();
            dialog.dismiss();
        });
        tvContent.setOnClickListener(v -> {
            certDialogShowing = false;
            Intent upload = new Intent(this, CertificateMyActivity.class);
            upload.putExtra("CompleteStatus", 0);
            upload.putExtra("finishUI", true);
            startActivity(upload);
            dialog.dismiss();
        });
    }

    /**
     * 显示车牌号码键盘
     */
    public final void showKeyboard() {
        // The keyboard is created once, bound to the prefix view, and reused afterwards.
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this, mTvType);
            //具体行为参考KeyboardUtil类
            keyboardUtil.show();
        } else {
            keyboardUtil.show();
        }
    }

    /**
     * 提交询价讯息
     */
    public final void submitConsultancy() {
        // The plate is re-read from the field at submit time. When it is hidden, the field holds
        // "*", so the stored plate is kept and the plate check below is skipped.
        if (!cardCodeHidden) {
            cardCode = TTUtil.getInputText(mEtCardCode);
        }
        // Validation stops at the first failure with a toast, in this order: plate (unless
        // hidden), region, then company name and licence, or owner, identity number and phone.
        // Each failure returns before submitting is set, so the user can try again at once.
        String tvType = TTUtil.getInputText(mTvType);
        String companyName = TTUtil.getInputText(mEtCompanyName);
        String carOwner = TTUtil.getInputText(mEtPersonalCarOwner);
        String identity = TTUtil.getInputText(mEtPersonalIdentity);
        String phone = TTUtil.getInputText(mEtPersonalPhone);
        //region 车牌本身判断
        boolean checkPass = true;
        if (!cardCodeHidden) {
            checkPass = checkCardCode(cardCode);
            if (!checkPass) {
                return;
            }
        }
        //endregion
        //region 车辆投保地区判断
        checkPass = checkRegion(regionCode);
        if (!checkPass) {
            return;
        }
        //endregion
        if (isCompany) {
            if (TextUtils.isEmpty(companyName)) {
                ToastUtil.showToastWithDuration(this, "请输入单位名称", ToastUtil.duration);
                return;
            }
            if (TextUtils.isEmpty(businessLicensePath)) {
                ToastUtil.showToastWithDuration(this, "请上传营业执照", ToastUtil.duration);
                return;
            }
        } else {
            if (TextUtils.isEmpty(carOwner)) {
                ToastUtil.showToastWithDuration(this, "请输入车辆所有人", ToastUtil.duration);
                return;
            }
            if (TextUtils.isEmpty(identity)) {
                ToastUtil.showToastWithDuration(this, "请输入身份证号码", ToastUtil.duration);
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToastWithDuration(this, "请输入手机号", ToastUtil.duration);
                return;
            }
        }
        submitting = true;
        showLoading();
        //region 构建询价讯息
        Map<String, String> params = new HashMap<>();//请求参数
        String fullLicense;
        // An unplated car sends the prefix followed by "*" with isLicense "0"; otherwise the
        // prefix and number are concatenated and isLicense is "1".
        if (cardCodeHidden) {//未上牌时提交省份简称加*
            fullLicense = tvType + "*";
            params.put("isLicense", "0");
            params.put("licenseNumber", fullLicense);
        } else {
            fullLicense = tvType + cardCode;
            params.put("isLicense", "1");
            params.put("licenseNumber", fullLicense);
        }
        // For "P_C_", split("_") drops the trailing empty item and gives [P, C], so indexes 0 and
        // 1 exist. The district uses split with -1, giving [P, C, ""], so index 2 is "" and not
        // out of range.
        params.put("province", regionCode.split("_")[0]);//省
        params.put("city", regionCode.split("_")[1]);//市
        params.put("district", regionCode.split("_", -1)[2]);//区
        //region 提交对应的类型
        if (isCompany) {
            params.put("inquiryType", "1");
            params.put("companyName", companyName);
            params.put("businessLicense", businessLicensePath);
        } else {
            params.put("inquiryType", "0");
            params.put("carOwner", carOwner);
            params.put("identityCardNumber", identity);
            params.put("mobile", phone);
            params.put("gender", isFemale ? "1" : "0");
        }
        //endregion
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.consultancy(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) {
                    return;
                }
                submitting = false;
                dismissLoading();
                startActivity(new Intent(CarSchemeOneActivity.this, CarStatusActivity.class));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                submitting = false;
                dismissLoading();
                ToastUtil.showToastWithDuration(CarSchemeOneActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });
        //endregion
    }

    /**
     * 输入的车牌号码是否合格
     */
    public final boolean checkCardCode(String cardCode) {
        // Only rejects an empty plate number; the content is not checked further.
        if (TextUtils.isEmpty(cardCode)) {
            ToastUtil.showToastWithDuration(this, "请填写车牌号码", ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * 输入的地区是否合格
     */
    public final boolean checkRegion(String region) {
        // Rejects a null or empty regionCode, which means no picker selection has been made.
        if (TextUtils.isEmpty(region)) {
            ToastUtil.showToastWithDuration(this, "请选择车辆投保地区", ToastUtil.duration);
            return false;
        }
        return true;
    }

    /**
     * 切换顶部TAB
     */
    public final void switchTab(boolean isPersonal) {
        // Only changes the look; callers set isCompany themselves. The hidden field group is GONE
        // so it takes no space, while the hidden indicator is INVISIBLE so the tab row keeps its
        // layout.
        if (isPersonal) {//个人车辆
            mTvPersonalTab.setTextColor(mBlack);
            mTvCompanyTab.setTextColor(mGray666);
            mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mVPersonalIndication.setVisibility(View.VISIBLE);
            mVCompanyIndication.setVisibility(View.INVISIBLE);
            mGroupPersonal.setVisibility(View.VISIBLE);
            mGroupCompany.setVisibility(View.GONE);
        } else {//公司车辆
            mTvPersonalTab.setTextColor(mGray666);
            mTvCompanyTab.setTextColor(mBlack);
            mTvPersonalTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvCompanyTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mVPersonalIndication.setVisibility(View.INVISIBLE);
            mVCompanyIndication.setVisibility(View.VISIBLE);
            mGroupPersonal.setVisibility(View.GONE);
            mGroupCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断触摸点是否在view范围外
     */
    public boolean isTouchOutside(View view, MotionEvent ev) {
        // A null view counts as inside, so a missing keyboard view never triggers a hide. The
        // comparisons are strict, so a touch exactly on an edge counts as outside. Example: a view
        // at y=1500 with height 600 spans 1500 to 2100, so a touch at y=1400 returns true.
        if (view != null) {
            // 获取view在window中的位置
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            //获取view的左、上、右、下的坐标
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            //若触摸点在view范围内，则返回false，否则，则返回true
            return !((ev.getX() > left) && (ev.getX() < right) && (ev.getY() > top) && (ev.getY() < bottom));
        }
        return false;
    }

    /**
     * 显示选择图片dialog
     *
     * @param requestCode 根据页面进行相应的图片选择
     */
    public final void showPhotoDialog(int requestCode) {
        // A full-width dialog anchored to the bottom. The camera option compresses at quality 95,
        // and the gallery option allows a single image; files under 100 KB are left uncompressed.
        // Both options return through onActivityResult with the given request code and dismiss the
        // dialog after launching the picker.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Normal);
        View view = View.inflate(this, R.layout.layout_dialog_photo, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //region 设置dialog的宽高
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.PhotoDialogAnim);
        android.view.WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        // endregion
        //region 初始化元素
        TextView mTakeRoom = view.findViewById(R.id.tv_take_room);
        TextView mTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView mCancel = view.findViewById(R.id.tv_cancel);
        //endregion
        mTakeRoom.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())//单独拍照
                    .imageEngine(GlideEngine.getInstance())
                    .compress(true)
                    .compressQuality(95)
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .forResult(requestCode);//结果回调code
            dialog.dismiss();
        });
        mTakePhoto.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCamera(true)
                    .selectionMode(1)//单选
                    .imageSpanCount(3)//每行数量
                    .previewImage(true)//查看大图
                    .isDragFrame(true)//拖动裁剪框
                    .compress(true)
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .forResult(requestCode);
            dialog.dismiss();
        });
        mCancel.setOnClickListener(v -> dialog.dismiss());
    }
}
