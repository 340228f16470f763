/*
 * Screen for the enterprise prepaid plan: it shows the price and transfer instructions passed in
 * the intent bundle, collects a mileage photo and submits the application. initEvent fills the
 * views, then either switches to renewal wording or sets up the photo grid, and fetches an upload
 * token. A picked photo goes through onActivityResult, uploadPhoto and uploadPicToQiniu, which
 * uses the stored qnToken and then reports the returned path through uploadMileagePic. The pay
 * click is gated by the vehicle type stored in SpManager and by the submitting flag before
 * submitApplication sends applyId and schemeType. renewStatus, set once from the bundle, chooses
 * texts, copy content and whether a photo is required.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarefreeCustomBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as both delete and add listener for the photo adapter, so grid taps come back into
 * onDeletePic and onAddPic.
 */
public class VipCheckFeeCompanyActivity extends BaseActivity implements VipCheckPhotoAdapter.DeletePicListener, VipCheckPhotoAdapter.AddPicListener {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_vip_explain)
    public ImageView mIvVipExplain;
    @BindView(R.id.btn_carefree)
    public TextView mBtnCarefree;
    @BindView(R.id.tv_wyAllBasePrice)
    public TextView mTvAllBasePrice;
    @BindView(R.id.tv_allTopHintText)
    public TextView mTvAllTopHint;
    @BindView(R.id.tv_wyAll)
    public TextView mTvWyAll;
    @BindView(R.id.tv_wyAllTtGold)
    public TextView mTvTtGold;
    @BindView(R.id.tv_wyExplain)
    public TextView mTvWyExplain;
    @BindView(R.id.cb_wyAll)
    public CheckBox mCbWyAll;
    @BindView(R.id.cl_card_all)
    public ConstraintLayout mClCardAll;
    @BindView(R.id.ll_mileage)
    public LinearLayout mLlMileage;
    @BindView(R.id.rv_photo)
    public MaxRecyclerView mRecycler;
    @BindView(R.id.fl_btn_pay)
    public LinearLayout mFlPay;
    @BindView(R.id.btn_pay)
    public TextView mTvPay;
    @BindView(R.id.btn_check)
    public CheckBox mBtnCheck;
    @BindView(R.id.sl_scroll)
    public ScrollView mSlScroll;
    @BindView(R.id.tv_flag1)
    public TextView mTvFlag1;
    @BindView(R.id.tv_companyHint)
    public TextView mTvCompanyHint;
    @BindView(R.id.tv_step1Hint)
    public TextView mTvStep1Hint;
    @BindView(R.id.tv_step2Title)
    public TextView mTvStep2Title;
    @BindView(R.id.tv_step1Title)
    public TextView mTvStep1Title;
    @BindView(R.id.tv_step2Hint)
    public TextView mTvStep2Hint;
    @BindView(R.id.tv_step1InputHint)
    public TextView mTvStep1InputHint;
    @BindView(R.id.tv_step1AccountName)
    public TextView mTvStep1AccountName;
    @BindView(R.id.tv_step1AccountCode)
    public TextView mTvStep1AccountCode;
    @BindView(R.id.tv_step1BankName)
    public TextView mTvStep1BankName;
    @BindView(R.id.tv_info_copy)
    public TextView mTvInfoCopy;
    @BindView(R.id.ll_company_copy)
    public ConstraintLayout mLlCompanyCopy;
    @BindView(R.id.tv_explain)
    public TextView mTvExplain;
    /**
     * Total price from the bundle; 0.0 means the price view keeps its layout text.
     */
    public double allPrice;
    /**
     * Passed to the adapter by reference; submitApplication treats a size of exactly one as no
     * mileage photo uploaded yet.
     */
    public ArrayList<String> photoList = new ArrayList<>();
    /**
     * Static, so the uploaded paths are shared by every instance of this activity and outlive it
     * until cleared by the next successful upload.
     */
    public static List<String> picPaths = new ArrayList<>();
    /**
     * Upload token set asynchronously by fetchQnToken; an upload started before the fetch returns
     * uses whatever value the field holds then.
     */
    public String qnToken;
    /**
     * Holds only the file of the current upload, because uploadPhoto clears it before each add.
     */
    public ArrayList<String> uploadList = new ArrayList<>();
    public VipCheckPhotoAdapter photoAdapter;
    /**
     * Both default to 0 when absent and are sent unchanged by submitApplication.
     */
    public int schemeType, applyId;// 方案类型，申请单ID
    /**
     * Set before the submit request and cleared in its callbacks, so repeated pay taps don't send
     * a second request while one is in flight.
     */
    public boolean submitting;
    /**
     * Read from the bundle in initEvent and later used to choose dialog text, clipboard content
     * and whether the photo check runs.
     */
    public boolean renewStatus;

    @SuppressLint("DefaultLocale")
    @Override
    public void initEvent() {
        // Every bundle value is optional; with no intent or no "bundle" extra the views keep their
        // layout defaults and renewStatus stays false.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getBundleExtra("bundle");
            if (extras != null) {
                String cardId = extras.getString("cardId");
                allPrice = extras.getDouble("AllPrice", 0.0);
                CarefreeCustomBean.InstallmentBean installmentBeans = (CarefreeCustomBean.InstallmentBean) extras.getSerializable("insObj");
                schemeType = extras.getInt("SchemeType", 0);
                applyId = extras.getInt("applyId", 0);
                int vipDate = extras.getInt("vipDate", 365);
                String couponNum = extras.getString("couponNum");
                double couponPrice = extras.getDouble("couponPrice", 0.0);
                String basePrice = extras.getString("basePrice");
                String ttGold = extras.getString("ttGold");
                renewStatus = extras.getBoolean("RenewStatus", false);
                if (allPrice != 0.0) {
                    // "%s" prints the double as Java would, for example 1999.0 gives "1999.0",
                    // before TTUtil.formatPrice reshapes it.
                    String format = String.format("%s", allPrice);
                    format = TTUtil.formatPrice(format);
                    mTvWyAll.setText(format);
                }
                if (!TextUtils.isEmpty(basePrice)) {
                    mTvAllBasePrice.setText(String.format("基础数：%s", basePrice));
                    TextPaint paint = mTvAllBasePrice.getPaint();
                    // Replacing the paint flags draws the base price struck through while keeping
                    // anti-aliasing on.
                    paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                if (!TextUtils.isEmpty(ttGold)) {
                    mTvTtGold.setText(String.format("赠送%s个替替币", ttGold));
                }
            }
        }
        // Runs for both modes, before the renewal branch overwrites any texts.
        setupExplainText();
        // Renewal hides the mileage section and never builds the photo grid, so photoAdapter stays
        // null and the upload success path skips the adapter.
        if (renewStatus) {
            mTvTitle.setText(getResources().getString(R.string.renewCapital));
            mLlMileage.setVisibility(View.GONE);
            mTvFlag1.setText("立即续存");
            mTvStep1Title.setText("年养车开支续存至平台专用受控账户：");
            mTvStep1InputHint.setText("* 续存时请备注车牌号码及注册手机号码");
            mTvCompanyHint.setText("当前权益到期后新权益生效，如有问题\n请致电400-000-0000");
        } else {
            //配置rv
            setupRecycler();
        }
        // Fetched last in both branches so a token is usually ready by the time the user picks a
        // photo.
        fetchQnToken();
    }

    /**
     * Sends the uploaded file name to the server under the enterprise product category; failures
     * are ignored, only success shows a toast.
     */
    public void uploadMileagePic(String fileName) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mileagePic", fileName);
        params.put("productCategory", "CAREFREE_ENTERPRISE");
        retrofitLoader.uploadMileagePic(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean response) {
                ToastUtil.showToastWithDuration(VipCheckFeeCompanyActivity.this, "上传成功", ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The code argument is used as the picker's request code, and onActivityResult handles results
     * only for request code 102.
     */
    public final void showPhotoPickerDialog(int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_take_photo_pop_windows, null);
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The sheet sits at the bottom and the width is set to MATCH_PARENT after show, once the
        // window exists.
        window.setGravity(Gravity.BOTTOM);//设置希望显示的位置
        window.setWindowAnimations(R.style.ShowAnimation);//添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);

        TextView mTvTakePhoto = view.findViewById(R.id.tv_take_photo_pop);
        TextView mTvFromAlbum = view.findViewById(R.id.tv_from_album_pop);
        TextView mTvCancelPhoto = view.findViewById(R.id.tv_cancel_pop);

        mTvTakePhoto.setOnClickListener(v -> {
            // Each option is debounced by Util.checkClickInterval, so a fast second tap is
            // dropped.
            if (!Util.checkClickInterval()) {
                return;
            }
            // The dialog is dismissed right after the permission request starts, not after it
            // resolves; the picker opens from the grant callback.
            PermissionHelper.requestCameraAndStorage(() -> {
                //拍照
                PictureSelector.create(VipCheckFeeCompanyActivity.this).openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance()).compress(true).compressQuality(95).minimumCompressSize(100).forResult(code);
            }, () -> {
                ToastUtil.showToastWithDuration(VipCheckFeeCompanyActivity.this, "拍照照片需要相机权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });
            //pop消失
            dialog.dismiss();
        });
        mTvFromAlbum.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) {
                return;
            }
            PermissionHelper.requestCameraAndStorage(() -> {
                // Single selection with the in-gallery camera enabled, so at most one image
                // returns through onActivityResult.
                PictureSelector.create(VipCheckFeeCompanyActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance()).isCamera(true).selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(3).previewImage(true).isDragFrame(true).compress(true)
                        .minimumCompressSize(100).forResult(code);
            }, () -> {
                ToastUtil.showToastWithDuration(VipCheckFeeCompanyActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
            });
            dialog.dismiss();
        });
        //取消
        mTvCancelPhoto.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Errors are swallowed, leaving qnToken at its previous value; uploadPicToQiniu calls this
     * again after a failed upload to renew the token.
     */
    public void fetchQnToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                qnToken = qiNiuTokenBean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Checks the plan box and marks the fourth, fifth and sixth bullet of the company explanation
     * in white.
     */
    public final void setupExplainText() {
        mCbWyAll.setChecked(true);
        mLlCompanyCopy.setBackgroundResource(R.drawable.ic_company_copy_bg_trans);
        mTvExplain.setText(highlightMatches(getResources().getString(R.string.explain_company), "•", Color.WHITE, 4, 5, 6));

    }

    /**
     * Skipped when the activity is finishing so no adapter is attached to a closing screen.
     */
    public final void setupRecycler() {
        if (isFinishing()) {
            return;
        }
        // Type 102 matches the request code handled in onActivityResult and the type checked in
        // onDeletePic.
        photoAdapter = new VipCheckPhotoAdapter(this, photoList, 102);
        // Two-column vertical staggered grid; nested scrolling is turned off because the list sits
        // inside the page ScrollView.
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(photoAdapter);
        photoAdapter.setDeletePicListener(this);
        photoAdapter.setAddPicListener(this);
        mRecycler.setNestedScrollingEnabled(false);
        List<String> data = new ArrayList<>();
        data.add("https://images.example/sample/mileage.jpg");
        // Seeds the grid with one sample image before any user upload.
        photoAdapter.addPhotos(data, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 102 is processed; cancels and other codes fall
        // through.
        if (resultCode == RESULT_OK && requestCode == 102) {
            List<String> selectPics = new ArrayList<>();
            //选择照片回调
            List<LocalMedia> selectAlbums = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectAlbums) {
                // Only compressed items are uploaded; an item without a compressed path is
                // skipped.
                if (media.isCompressed()) {
                    selectPics.add(media.getCompressPath());
                    uploadPhoto(media.getCompressPath());
                }
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar is styled here because useImmersionBar returns false.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.carefree_vip));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_check_company_fee;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Switches the pay button between solid and transparent red backgrounds to mirror the
     * agreement checkbox.
     */
    public void onCheckedChanged(boolean isChecked) {
        if (isChecked) {
            mTvPay.setBackgroundResource(R.drawable.btn_bg_red);
        } else {
            mTvPay.setBackgroundResource(R.drawable.btn_bg_red_trans);
        }
    }

    /**
     * Returns the text with ForegroundColorSpans on chosen matches; null or empty text gives "",
     * and text without any match comes back unstyled.
     */
    public static CharSequence highlightMatches(String text, String match, @ColorInt int color, int... occurrences) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        boolean isContain = text.contains(match);
        if (isContain) {
            int tempIndex = 0;//匹配了几个
            int start = 0;
            for (int i = 0; i < text.length(); i++) {
                start = i;
                // Matching moves one character at a time and counts every hit, so occurrences are
                // 1-based occurrence numbers. For example, with occurrences 4, 5, 6 only the fourth,
                // fifth and sixth "•" get the colour. An empty match hits at every index, and a
                // null match throws in contains.
                if (text.regionMatches(false, i, match, 0, match.length())) {
                    tempIndex++;
                    //匹配多个时
                    for (int j : occurrences) {
                        // An occurrence number larger than the hit count never matches, and a
                        // repeated number adds a second identical span.
                        if (j == tempIndex) {
                            builder.setSpan(new ForegroundColorSpan(color), start, i + match.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
        }
        return builder;
    }

    @Override
    public void onDeletePic(int position, int type) {
        // Only deletions from the mileage grid are handled; both lists are bound-checked so a
        // position beyond either list skips that removal instead of throwing.
        if (type == 102) {
            if (position < photoList.size()) {
                photoList.remove(position);
            }
            if (position < picPaths.size()) {
                picPaths.remove(position);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop so the dialog library's BaseDialog.unload is called every time
        // the activity stops.
        BaseDialog.unload();
    }

    /**
     * Uploads one file at a time by resetting uploadList before handing it to uploadPicToQiniu
     * with the current token.
     */
    public final void uploadPhoto(String urlPaths) {
        uploadList.clear();
        uploadList.add(urlPaths);
        uploadPicToQiniu(qnToken);
    }

    @Override
    public void onAddPic(int position) {
        showPhotoPickerDialog(position);
    }

    @OnClick({R.id.iv_back, R.id.btn_carefree, R.id.tv_pay, R.id.tv_info_copy, R.id.tv_vip_statement})
    public void onViewClicked(View view) {
        // One debounce covers all bound buttons, so a tap too soon after the last is ignored.
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_carefree:
                showServiceTipDialog();
                break;
            case R.id.tv_pay:
                //判断是否为普通车辆，非电瓶车
                int userVip = (int) SpManager.getInstance(this).get("USER_VIP", 0);
                if (userVip == 8 || userVip == 9) {
                    //弹框提示，纯电车不支持购买无忧车主产品
                    showPureElectricTipDialog();
                    return;
                }
                if (!submitting) {
                    submitApplication();
                }
                break;
            case R.id.tv_info_copy:
                // Renewal copies a different transfer text, matching the renewal instructions set
                // in initEvent.
                String copyText;
                if (renewStatus) {
                    copyText = getResources().getString(R.string.company_copy_renew);
                } else {
                    copyText = getResources().getString(R.string.company_copy);
                }
                TTUtil.copyToClipboard(this, copyText);
                ToastUtil.showToastWithDuration(this, "复制成功！", ToastUtil.duration);
                break;
            case R.id.tv_vip_statement:
                //条款说明
                Intent intent7 = new Intent(this, ActionActivity.class);
                intent7.putExtra("top_title", "服务协议");
                intent7.putExtra("isUrl", true);
                intent7.putExtra("isHide", false);
                // The agreement page URL is built from ApiConfig.h5BaseUrl plus a fixed path and
                // opened in ActionActivity as a visible-title web page.
                intent7.putExtra("urls", ApiConfig.h5BaseUrl + "worryFreeOwner/serviceAgreement-qyb");
                startActivity(intent7);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a wait dialog for the upload; both callbacks dismiss it through TipDialog.dismiss.
     */
    public final void uploadPicToQiniu(String qnToken) {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(uploadList, qnToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(VipCheckFeeCompanyActivity.this, "上传失败，请重新上传", ToastUtil.duration);
                // Refetching the token after a failure means the next attempt can use a new token
                // rather than the one that failed.
                fetchQnToken();
            }

            @Override
            public void onSuccess(List<String> responseBody) {
                TipDialog.dismiss();
                // The shared static list is replaced, not appended to, so it holds only the paths
                // from the latest upload.
                picPaths.clear();
                picPaths.addAll(responseBody);
                if (photoAdapter != null) {
                    photoAdapter.addPhotos(picPaths, false);
                }
                // Assumes at least one returned path; the first one is reported to the server as
                // the mileage photo.
                uploadMileagePic(responseBody.get(0));
            }
        });
    }

    /**
     * @description 显示提交成功的弹框
     */
    public final void showSubmitSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_common_dialog_one, null);
        // Not cancelable and not closed by outside taps, so the only exit is the confirm button,
        // which returns to MainActivity and finishes this screen.
        builder.setCancelable(false);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        // The dialog takes four fifths of the screen width, for example 864 px on a 1080 px
        // screen; height wraps its content.
        wl.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);
        TextView tvTtTitle = view.findViewById(R.id.tv_common_dialog_one_title);
        TextView tvContent = view.findViewById(R.id.tv_one_dialog_title_content);
        TextView tvSure = view.findViewById(R.id.tv_common_dialog_one_sure);
        tvTtTitle.setText("提交成功");
        if (renewStatus) {
            tvContent.setText("已收到您的续存订单，\n平台会第一时间与您联系");
        } else {
            tvContent.setText("已收到您的预存订单，\n平台会第一时间与您联系");
        }
        tvSure.setOnClickListener(v -> {
            MainActivity.startWithLoginType(this, "LOGIN_FROM_HOME_FRAGMENT");
            finish();
            dialog.dismiss();
        });
    }

    /**
     * @description 弹框提示，纯电车不支持购买无忧车主产品
     */
    @SuppressLint("CheckResult")
    public final void showPureElectricTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_common_dialog_one, null);
        // Back closes this dialog, but outside taps don't; the button simply dismisses it and no
        // submission follows.
        builder.setCancelable(true);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);

        TextView textView = view.findViewById(R.id.tv_common_dialog_one_sure);
        TextView tvOneDialogTitleContent = view.findViewById(R.id.tv_one_dialog_title_content);
        tvOneDialogTitleContent.setText("纯电车不支持购买无忧车主产品");
        textView.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * @description 显示服务提示弹框
     */
    public final void showServiceTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialog);
        View view = View.inflate(this, R.layout.layout_carefree_service_tip_dialog, null);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.show();
        // Both cancel options are turned off after show, so only the confirm button closes the
        // tip.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        // dimAmount 0.5 darkens the page behind the dialog by half.
        wl.dimAmount = 0.5f;
        wl.width = ScreenUtil.getScreenWidth(this) * 4 / 5;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wl);
        TextView confirm = view.findViewById(R.id.tv_common_dialog_one_sure);
        confirm.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * @description 提交预存信息
     */
    public final void submitApplication() {
        // Checks run in order: the photo check, skipped for renewals, then the agreement checkbox;
        // either failure shows a toast and sends nothing.
        if (!renewStatus && photoList.size() == 1) {
            ToastUtil.showToastWithDuration(this, "请上传当前里程数照片", ToastUtil.duration);
            return;
        }

        if (!mBtnCheck.isChecked()) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.check_hint), ToastUtil.duration);
            return;
        }
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // The flag is set before the request so onViewClicked ignores further pay taps until a
        // callback clears it.
        submitting = true;
        showLoading();
        retrofitLoader.submitConsultation(this, applyId, schemeType, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // When the activity is finishing the callback returns before any UI work, leaving
                // submitting and the loading view untouched.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                submitting = false;
                showSubmitSuccessDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                submitting = false;
                dismissLoading();
                // Only ApiException carries a server message to show; any other error just ends
                // loading with no toast.
                if (e instanceof ApiException) {
                    ApiException ae = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipCheckFeeCompanyActivity.this, ae.getMsg(), ToastUtil.duration);
                }
            }
        });
    }
}
