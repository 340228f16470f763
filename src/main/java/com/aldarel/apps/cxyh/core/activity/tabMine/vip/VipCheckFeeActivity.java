/*
 * Runs a membership checkout screen with two plan cards: one priced at customPrice, and one shown
 * as payablePrice times four. The launching intent's "bundle" extra supplies the card id, the
 * prices, the base amount and the coin bonus, and initEvent copies them into the card views.
 * selectCard swaps sizes, colors and tip text between the cards and records the choice in
 * selectedCard. A mileage photo is picked with PictureSelector and uploaded to Qiniu with a token
 * fetched at start. The returned URL is then shown in the photo list and reported to the server.
 * goBuyMember checks the photo and the agreement checkbox before passing the price, scheme type
 * and card id to BuyMemberActivity.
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
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ScreenUtil;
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
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Activity that also acts as the photo adapter's add and delete listener, so taps on list cells
 * come back here to open the picker or trim the picture lists.
 */
@SuppressWarnings("unused")
public class VipCheckFeeActivity extends BaseActivity implements VipCheckPhotoAdapter.DeletePicListener, VipCheckPhotoAdapter.AddPicListener {
    /**
     * Upload token from getQnToken; it stays null until the first fetch succeeds and is refreshed
     * after a failed upload.
     */
    public String qnToken;
    public ArrayList<String> selectedPics = new ArrayList<>();
    //到服务器上的原始网络路径
    public static List<String> picUrls = new ArrayList<>();
    //待上传到七牛的本地图片路径
    public ArrayList<String> uploadPics = new ArrayList<>();

    public VipCheckPhotoAdapter photoAdapter;
    public LinearLayout.LayoutParams monthCardParams, yearCardParams;
    /**
     * 0 means the card selected with isYearCard true and 1 the other card; goBuyMember picks the
     * price and scheme type from it.
     */
    public int selectedCard;
    public String cardId;
    public double payablePrice;
    public double customPrice;
    /**
     * Given to the adapter and checked in onDeletePic and onActivityResult; only results and
     * deletions carrying this code are handled.
     */
    private static final int REQUEST_SELECT_PHOTO = 102;

    public ImageView mIvVipExplain;
    public TextView mTvExplain;
    public CheckBox mBtnCheck;
    public TextView mBtnTimesPay;
    public TextView mTvPay;
    public TextView mTvExtension;
    public LinearLayout mLlMileage;
    public FrameLayout mFlCardMonth;
    public RelativeLayout mRlCardMonthBg;
    public TextView mTvFlagMonth;
    public TextView mTvCardMonthTitle;
    public TextView mTvMonthBotBg;
    public TextView mTvMonthAllPrice;
    public TextView mTvMoneyMonth;
    public ImageView mIvLeftCard2;
    public ImageView mIvRightCard2;
    public FrameLayout mFlCardYear;
    public RelativeLayout mRlCardYearBg;
    public TextView mTvFlagYear;
    public ImageView mIvRightCard1;
    public TextView mTvYearBotBg;
    public TextView mTvCardYearTitle;
    public TextView mTvYearBasePrice;
    public TextView mTvMoneyYear;
    public ImageView mIvLeftCard1;
    public MaxRecyclerView mRecycler;
    /**
     * Color values used by selectCard to recolor texts on the selected and unselected card.
     */
    public int mWhite;
    public int mBrown732;
    public int mBrown712;
    public int mYelB98;
    public int mBrownD09;
    public int mGray6e6;
    public int mBlack;
    public int mBrown6e2;
    public int mBrown8c6;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_pay;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
    }

    //给 tvText 中第 positions 次出现的 regex 着色
    public static CharSequence highlightText(String tvText, String regex, @ColorInt int textColor, int... positions) {
        if (TextUtils.isEmpty(tvText)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(tvText);
        if (tvText.contains(regex)) {
            int index = 0;
            for (int i = 0; i < tvText.length(); i++) {
                if (tvText.regionMatches(false, i, regex, 0, regex.length())) {
                    index++;
                    for (int temp : positions) {
                        if (temp == index) {
                            builder.setSpan(new ForegroundColorSpan(textColor), i, i + regex.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
        }
        return builder;
    }

    @Override
    public void initEvent() {
                        // Everything below depends on the bundle; without it, the card layout,
                        // prices and tip text are left as the layout defines them, but the photo
                        // list and token fetch still run.
                        Intent intent = getIntent();
                        if (intent != null) {
                            Bundle bundle = intent.getBundleExtra("bundle");
                            if (bundle != null) {
                                cardId = bundle.getString("cardId");
                                customPrice = bundle.getDouble("customPrice", 0);
                                payablePrice = bundle.getDouble("payablePrice", 0);
                                String basePrice = bundle.getString("basePrice");
                                String ttGoldCount = bundle.getString("ttGold");

                                // Runs before the price texts are set, so the cards have their
                                // default sizes and selectedCard starts at 0.
                                initCardLayout();
                                // A zero customPrice, which is also the default when the extra is
                                // missing, leaves both price texts untouched.
                                if (customPrice != 0) {
                                    String p = TTUtil.formatPrice(String.format("%s", customPrice));
                                    // Builds text like "199x4次" when the formatted payable price
                                    // is "199". The "x" and the last character are then drawn at
                                    // 16dp, so the multiplier reads smaller than the amount.
                                    String p2 = String.format("%sx4次", TTUtil.formatPrice(String.format("%s", payablePrice)));
                                    SpannableStringBuilder builder = new SpannableStringBuilder(p2);
                                    builder.setSpan(new AbsoluteSizeSpan(16, true), p2.indexOf("x"), p2.indexOf("x") + 1,
                                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    builder.setSpan(new AbsoluteSizeSpan(16, true), p2.length() - 1, p2.length(),
                                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    mTvMoneyYear.setText(p);
                                    mTvMoneyMonth.setText(builder);
                                }
                                if (!TextUtils.isEmpty(basePrice)) {
                                    mTvYearBasePrice.setText(String.format("基础数：%s", basePrice));
                                    mTvMonthAllPrice.setText(String.format("总计：%s", basePrice));
                                    // setFlags replaces every paint flag with strike-through plus
                                    // anti-aliasing, crossing out the base amount on the first
                                    // card.
                                    mTvYearBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                }
                                if(!TextUtils.isEmpty(ttGoldCount)){
                                    mTvYearBotBg.setText(String.format("赠送%s个替替币",ttGoldCount));
                                    mTvMonthBotBg.setText(String.format("赠送%s个替替币",ttGoldCount));
                                }
                                // Bullets 4 and 5 of the tip string are turned white, matching
                                // what selectCard(true) shows later.
                                mTvExplain.setText(highlightText(getResources().getString(R.string.vip_tip_priority_service),"•",
                                        Color.WHITE,
                                        4,5));
                            }
                        }
        // The photo list and the upload token are set up even when the intent carries no bundle.
        initPhotoList();
        fetchQnToken();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases dialogs held by the kongzue dialog library when the screen stops.
        BaseDialog.unload();
    }

    /**
     * Sends the uploaded picture URL to the server under "mileagePic"; only success shows a toast,
     * and errors are dropped silently.
     */
    public void uploadMileage(String url) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mileagePic", url);
        retrofitLoader.uploadMileagePic(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                ToastUtil.showToastWithDuration(VipCheckFeeActivity.this, "上传成功", ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The position is reused as the request code for the picker, so onActivityResult handles the
     * result only when it equals REQUEST_SELECT_PHOTO.
     */
    public final void showPickDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog_Alert);
        View view = View.inflate(this, R.layout.dialog_pic_select, null);
        builder.setCancelable(true);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Window attributes are changed after show(), which makes the dialog a full-width sheet
        // anchored to the bottom edge with a slide animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvPickPhoto = view.findViewById(R.id.tv_pick_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvTakePhoto.setOnClickListener(v -> {
            // Ignores taps that come too soon after the previous one, so one tap cannot open the
            // camera twice.
            if (!Util.checkClickInterval()) return;

            // The camera opens only after the camera and storage permissions are granted; the
            // dialog is dismissed right away, without waiting for that result.
            PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true).compressQuality(95).minimumCompressSize(100)
                    .forResult(position));
            dialog.dismiss();
        });

        tvPickPhoto.setOnClickListener(v -> {
            if (!Util.checkClickInterval()) return;

            // Single-selection gallery with a camera cell and preview, compressing images above
            // the minimum size, so onActivityResult sees at most one item.
            PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCamera(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isDragFrame(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(position));
            dialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onAddPic(int position) {
        showPickDialog(position);
    }

    @Override
    public void onDeletePic(int position, int requestCode) {
        // Removes the same index from both lists, each only when the index is in range, so a
        // shorter list is left alone instead of throwing.
        if (requestCode == REQUEST_SELECT_PHOTO) {
            if (position < selectedPics.size()) {
                selectedPics.remove(position);
            }
            if (position < picUrls.size()) {
                picUrls.remove(position);
            }
        }
    }

    public void fetchQnToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Errors are ignored, so qnToken keeps its previous value, possibly null, until a later
        // fetch succeeds.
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
     * Skipped while the activity is finishing, so no adapter is built for a closing screen.
     */
    public final void initPhotoList() {
        if (isFinishing()) {
            return;
        }
        photoAdapter = new VipCheckPhotoAdapter(this, selectedPics, REQUEST_SELECT_PHOTO);
        // Two-column vertical grid; nested scrolling is off so the list scrolls with the page
        // rather than by itself.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.setAdapter(photoAdapter);
        photoAdapter.setDeletePicListener((VipCheckPhotoAdapter.DeletePicListener) this);
        photoAdapter.setAddPicListener((VipCheckPhotoAdapter.AddPicListener) this);
        mRecycler.setNestedScrollingEnabled(false);
        List<String> urls = new ArrayList<>();
        urls.add("https://images.example/sample/mileage.jpg");
        // Seeds the list with a sample mileage photo; goBuyMember treats a selection size of 1 as
        // only this sample being present.
        photoAdapter.addPhotos(urls, false);
    }

    public final void initCardLayout() {
        if (isFinishing()) {
            return;
        }
        monthCardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        yearCardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The two cards share the screen width less 30dp, 4:9 and 5:9. On a 1080px screen with
        // dp2px(30) equal to 90, the month card gets 990*4/9 = 440px and the year card 990*5/9 =
        // 550px. Multiplying before dividing keeps integer rounding small.
        monthCardParams.width = (ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(30)) * 4 / 9;
        monthCardParams.height = DensityUtil.dp2px(130);
        // Bottom gravity lines up the lower edges of the 130dp and 140dp cards, so the taller
        // selected card rises above the other.
        monthCardParams.gravity = Gravity.BOTTOM;

        yearCardParams.width = (ScreenUtil.getScreenWidth(this) - DensityUtil.dp2px(30)) * 5 / 9;
        yearCardParams.height = DensityUtil.dp2px(140);
        yearCardParams.gravity = Gravity.BOTTOM;

        mFlCardYear.setLayoutParams(yearCardParams);
        mFlCardMonth.setLayoutParams(monthCardParams);
        selectedCard = 0;
    }

    public final void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder((this), R.style.Theme_Dialog_Alert);
        View view = View.inflate(this, R.layout.dialog_mileage_sample, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        // Not cancelable by the back key or an outside tap; only btn_yes closes it. The width is
        // 4/5 of the screen, over a half-strength dim.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = ScreenUtil.getScreenWidth((this)) * 4 / 5;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        TextView btnYes = view.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(v -> dialog.dismiss());
    }

    public final void goBuyMember() {
        // Stops the user when no picture beyond the seeded sample is in selectedPics.
        if (selectedPics.size() == 1) {//只有默认的参照照片在
            ToastUtil.showToastWithDuration(this, "请上传当前里程数照片", ToastUtil.duration);
            return;
        }
        if (!mBtnCheck.isChecked()) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.agree_check), ToastUtil.duration);
            return;
        }
        Intent intent = new Intent(this, BuyMemberActivity.class);
        // Card 0 sends customPrice with scheme type 0; card 1 sends payablePrice with scheme type
        // 1. Both send the same card id and a "365" date value.
        if (selectedCard == 0) {
            intent.putExtra(AppConstants.memberPrice, customPrice);
            intent.putExtra(AppConstants.memberSchemeType, 0);
        } else {
            intent.putExtra(AppConstants.memberPrice, payablePrice);
            intent.putExtra(AppConstants.memberSchemeType, 1);
        }
        intent.putExtra(AppConstants.memberId, cardId);
        intent.putExtra(AppConstants.memberDate, "365");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result;
            if (requestCode == REQUEST_SELECT_PHOTO) {
                List<String> list = new ArrayList<>();
                list.clear();
                result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia r : result) {
                    // Only compressed items are uploaded. Each one calls uploadPic, which clears
                    // uploadPics first, so each upload carries exactly one path.
                    if (r.isCompressed()) {
                        list.add(r.getCompressPath());
                        uploadPic(r.getCompressPath());
                    }
                }
            }
        }
    }

    public final void uploadPic(String path) {
        uploadPics.clear();
        uploadPics.add(path);
        // Uses whatever token is cached at call time; if fetchQnToken has not succeeded yet, the
        // token passed is null.
        uploadToQiniu(qnToken);
    }

    public final void uploadToQiniu(String token) {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(uploadPics, token, new QiniuCloudUtil.PostPicResultListener() {

            @Override
            public void onFail() {
                // On failure, a new token is requested so the next attempt does not reuse the one
                // that may have failed.
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(VipCheckFeeActivity.this, "上传失败，请重新上传", ToastUtil.duration);
                fetchQnToken();
            }

            @Override
            public void onSuccess(List<String> urls) {
                TipDialog.dismiss();
                // Replaces the shared URL list with this upload's results before handing them to
                // the adapter. Only the first URL is sent to the server.
                picUrls.clear();
                picUrls.addAll(urls);
                if (photoAdapter != null) {
                    photoAdapter.addPhotos(picUrls, false);
                }
                uploadMileage(urls.get(0));
            }
        });
    }

    /**
     * Shows the gradient background on the pay button while the agreement box is checked and the
     * grey one otherwise.
     */
    public void onCheckedChanged(boolean buttonView) {
        if (buttonView) {
            mTvPay.setBackgroundResource(R.drawable.selector_rectangle_gradient_8332dd_shape);
        } else {
            mTvPay.setBackgroundResource(R.drawable.rect_radius32_e7);
        }
    }

    public void onViewClicked(View view) {
        // Clicks are handled only when Util.checkClickInterval() returns true; onViewClick has no such
        // guard.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.btn_pay:
                goBuyMember();
                break;
            case R.id.a_tv_exten:
                // Both agreement pages open in ActionActivity with a title, isUrl true, isHide
                // false and the page address under "urls".
                Intent vip = new Intent(this, ActionActivity.class);
                vip.putExtra("top_title", "无忧车主产品服务协议");
                vip.putExtra("isUrl", true);
                vip.putExtra("isHide", false);
                vip.putExtra("urls", "https://h5.example/worryFreeOwner/serviceAgreementB");
                startActivity(vip);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnTimesProtocol:
                Intent intT = new Intent(this, ActionActivity.class);
                intT.putExtra("top_title", "分次预存协议");
                intT.putExtra("isUrl", true);
                intT.putExtra("isHide", false);
                intT.putExtra("urls", "https://h5.example/worryFreeOwner/timesPayment");
                startActivity(intT);
                break;

            case R.id.iv_vip_explain:
                showInfoDialog();
                break;
            default:
                break;
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            // The times-pay button is shown only while the second card is selected.
            case R.id.tv_days_365:
                selectCard(true);
                mBtnTimesPay.setVisibility(View.GONE);
                break;
            case R.id.tv_months_12:
                selectCard(false);
                mBtnTimesPay.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Each branch sets the same views, so each call restyles the whole pair regardless of the
     * previous state. The selected card takes the larger layout params, the highlight backgrounds,
     * the side images and the 36sp price, while the other card gets 30sp and plain colors. The
     * info icon is visible only for the first card.
     */
    public final void selectCard(boolean isYearCard) {
        if (isYearCard) {
            selectedCard = 0;
            mFlCardYear.setLayoutParams(yearCardParams);
            mFlCardMonth.setLayoutParams(monthCardParams);
            mRlCardYearBg.setBackgroundResource(R.drawable.shape_rect_linear_f79b17_top_selected_radius8);
            mRlCardMonthBg.setBackgroundResource(R.drawable.shape_rect_white_top_radius8);
            mTvYearBotBg.setBackgroundResource(R.drawable.shape_rect_linear_f6b48a_bot_selected_radius8);
            mTvMonthBotBg.setBackgroundResource(R.drawable.shape_rect_linear_f5f5f5_radius8);

            mTvFlagYear.setBackgroundResource(R.drawable.shape_rect_linear_f27fa_f71fd_radius8_selected);
            mTvFlagMonth.setBackgroundResource(R.drawable.shape_rect_fff7eb_fff4d9_radius8_selected);

            mIvLeftCard1.setVisibility(View.VISIBLE);
            mIvRightCard1.setVisibility(View.VISIBLE);
            mIvLeftCard2.setVisibility(View.INVISIBLE);
            mIvRightCard2.setVisibility(View.INVISIBLE);

            mIvVipExplain.setVisibility(View.VISIBLE);

            mTvFlagYear.setTextColor(mWhite);
            mTvCardYearTitle.setTextColor(mBrown712);
            mTvMoneyYear.setTextColor(mBrown732);
            mTvYearBasePrice.setTextColor(mYelB98);//基础数
            mTvYearBotBg.setTextColor(mBrown6e2);

            mTvFlagMonth.setTextColor(mBrownD09);
            mTvCardMonthTitle.setTextColor(mGray6e6);
            mTvMoneyMonth.setTextColor(mBlack);
            mTvMonthAllPrice.setTextColor(mBlack);
            mTvMonthBotBg.setTextColor(mBrown8c6);

            mTvMoneyYear.setTextSize(TypedValue.COMPLEX_UNIT_SP,36f);
            mTvMoneyMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP,30f);

            mTvExplain.setText(highlightText(getResources().getString(R.string.vip_tip_priority_service),"•",
                    Color.WHITE,4,5));
        } else {
            selectedCard = 1;
            // The month card's view gets the larger year params and the year card's view gets the
            // smaller ones, so the size follows the selection.
            mFlCardYear.setLayoutParams(monthCardParams);
            mFlCardMonth.setLayoutParams(yearCardParams);
            mRlCardYearBg.setBackgroundResource(R.drawable.shape_rect_white_top_radius8);
            mRlCardMonthBg.setBackgroundResource(R.drawable.shape_rect_linear_f79b17_top_selected_radius8);
            mTvYearBotBg.setBackgroundResource(R.drawable.shape_rect_linear_f5f5f5_radius8);
            mTvMonthBotBg.setBackgroundResource(R.drawable.shape_rect_linear_f6b48a_bot_selected_radius8);

            mTvFlagYear.setBackgroundResource(R.drawable.shape_rect_fff7eb_fff4d9_radius8_selected);
            mTvFlagMonth.setBackgroundResource(R.drawable.shape_rect_linear_f27fa_f71fd_radius8_selected);

            mIvLeftCard1.setVisibility(View.INVISIBLE);
            mIvRightCard1.setVisibility(View.INVISIBLE);
            mIvLeftCard2.setVisibility(View.VISIBLE);
            mIvRightCard2.setVisibility(View.VISIBLE);

            mIvVipExplain.setVisibility(View.INVISIBLE);

            mTvFlagYear.setTextColor(mBrownD09);
            mTvCardYearTitle.setTextColor(mGray6e6);
            mTvMoneyYear.setTextColor(mBlack);
            mTvYearBasePrice.setTextColor(mBlack);//基础数
            mTvYearBotBg.setTextColor(mBrown8c6);

            mTvFlagMonth.setTextColor(mWhite);
            mTvCardMonthTitle.setTextColor(mBrown712);
            mTvMoneyMonth.setTextColor(mBrown732);
            mTvMonthAllPrice.setTextColor(mYelB98);
            mTvMonthBotBg.setTextColor(mBrown6e2);

            mTvMoneyYear.setTextSize(TypedValue.COMPLEX_UNIT_SP,30f);
            mTvMoneyMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP,36f);

            // Bullets 4 and 5 of the member tip string are turned white in place of the
            // priority-service tip.
            mTvExplain.setText(highlightText(getResources().getString(R.string.vip_tip_member),"•",
                    Color.WHITE,4,5));
        }
    }
}
