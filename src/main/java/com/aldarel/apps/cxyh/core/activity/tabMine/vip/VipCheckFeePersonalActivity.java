/*
 * Shows a membership payment screen where the user picks full payment or an installment plan,
 * reading every price, coupon and plan detail from the "bundle" extra of the launching intent.
 * initEvent fills the labels, resets to the full-payment option, then either switches the texts to
 * renewal mode or sets up a mileage photo grid, and finally requests an upload token. A photo goes
 * from the adapter's add callback through the source dialog and PictureSelector to
 * onActivityResult, then addUploadPic, uploadToQiniu and uploadMileagePic. The click handlers
 * write selectedScheme, installmentCount and hbPayablePrice, and submitOrder reads them to choose
 * the next purchase activity.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.aldarel.apps.cxyh.constant.AppConstants;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberActivity;
import com.aldarel.apps.cxyh.core.activity.tabHome.buymember.BuyMemberHbActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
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
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

/**
 * Acts as both photo-adapter listener, so taps inside the mileage grid come back to onDeletePic
 * and onAddPic here; list type 102 is the only one it handles.
 */
public class VipCheckFeePersonalActivity extends BaseActivity implements VipCheckPhotoAdapter.DeletePicListener, VipCheckPhotoAdapter.AddPicListener {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_pay)
    public TextView mTvPay;
    @BindView(R.id.tv_extension)
    public TextView mTvExtension;
    @BindView(R.id.tv_wy_times)
    public TextView mTvWyTimes;
    @BindView(R.id.tv_wy_all)
    public TextView mTvWyAll;
    @BindView(R.id.cb_wy_all)
    public CheckBox mCbWyAll;
    @BindView(R.id.cl_card_all)
    public ConstraintLayout mClCardAll;
    @BindView(R.id.cb_wy_times)
    public CheckBox mCbWyTimes;
    @BindView(R.id.tv_times_sel_1)
    public TextView mTvTimesSel1;
    @BindView(R.id.tv_times_sel_2)
    public TextView mTvTimesSel2;
    @BindView(R.id.tv_times_sel_3)
    public TextView mTvTimesSel3;
    @BindView(R.id.tv_times_base_price)
    public TextView mTvTimesBasePrice;
    @BindView(R.id.cl_card_times)
    public ConstraintLayout mClCardTimes;
    @BindView(R.id.btn_check)
    public CheckBox mBtnCheck;
    @BindView(R.id.v_bot1)
    public View mVBot1;
    @BindView(R.id.v_bot2)
    public View mVBot2;
    @BindView(R.id.tv_step_title1)
    public TextView mTvStepTitle1;
    @BindView(R.id.tv_step_title2)
    public TextView mTvStepTitle2;
    @BindView(R.id.recycler)
    public MaxRecyclerView mRecycler;
    @BindView(R.id.ll_mileage)
    public LinearLayout mLlMileage;
    @BindView(R.id.v_check_container_1)
    public View mVCheckContainer1;
    @BindView(R.id.v_check_container_2)
    public View mVCheckContainer2;
    @BindView(R.id.tv_explain)
    public TextView mTvExplain;
    @BindView(R.id.iv_vip_explain)
    public ImageView mIvVipExplain;
    @BindView(R.id.tv_all_base_price)
    public TextView mTvAllBasePrice;
    @BindView(R.id.tv_insTtGold)
    public TextView mTvInsTtGold;
    @BindView(R.id.tv_ttGold)
    public TextView mTvTtGold;
    @BindView(R.id.tv_ttGold_hint)
    public TextView mTvTtGoldHint;
    @BindView(R.id.tv_times_top_hint)
    public TextView mTvTimesTopHint;

    //selected picList
    public static List<String> selectedPicPaths = new ArrayList<>();
    //pic showPaths
    public ArrayList<String> mileagePics = new ArrayList<>();
    //七牛token
    public String qnToken;

    //需要上传的图片
    public ArrayList<String> uploadPaths = new ArrayList<>();
    /**
     * Created only in initRecycler, so it stays null in renewal mode; uploadToQiniu checks for
     * null before using it.
     */
    public VipCheckPhotoAdapter photoAdapter;

    /**
     * Read from the bundle key "AllPrice" and 0.0 when absent; a value of 0.0 leaves both price
     * labels with their layout text.
     */
    public double allPrice;
    public String cardId;
    /**
     * A value of 1 shows the ttGold hint and gives the first bottom bar a height of 109dp instead
     * of 92dp; it is passed on unchanged to either purchase activity.
     */
    public int schemeType;
    /**
     * Holds the installment plans; entries 0, 1 and 2 of getHbFqs() back the three period buttons,
     * and any later entries are never shown.
     */
    public CarefreeCustomBean.InstallmentBean installmentBean;
    /**
     * 获取已选择的图片路径
     */
    public static List getSelectedPicPaths() {
        return selectedPicPaths;
    }

    /**
     * Per-period price of the chosen plan. It is written only when a plan entry exists for the
     * tapped button, so it stays 0.0 until then, or keeps an earlier value.
     */
    public double hbPayablePrice;
    /**
     * Fixed by the tapped button (3, 6 or 12), not read from the plan's getHbFqNum().
     */
    public int installmentCount = 3;
    public String couponNum;
    public double couponPrice;


    public int selectedScheme;//0 全款 1 分期
    /**
     * When true the installment card is hidden and the ttGold text adds the last-period note.
     */
    public boolean isTimes;

    /**
     * Defaults to 365 when the bundle lacks "vipDate"; only the full-payment route sends it on, as
     * a string.
     */
    public int vipDate;
    //续存
    public boolean renewStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_check_fee_personal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar style is set here, which is why useImmersionBar returns false.
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.vip_finance));
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initEvent() {
        Intent intent = getIntent();
        if (null != intent) {
            // All screen data comes from this nested Bundle; without it the labels keep their
            // layout text, but the default option is still selected and the token still fetched.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (null != bundle) {
                cardId = bundle.getString("cardId");
                allPrice = bundle.getDouble("AllPrice", 0);
                isTimes = bundle.getBoolean("isTimes", false);
                schemeType = bundle.getInt("SchemeType", 0);
                couponNum = bundle.getString("couponNum");
                couponPrice = bundle.getDouble("couponPrice", 0.0);
                vipDate = bundle.getInt("vipDate", 365);
                renewStatus = bundle.getBoolean("RenewStatus", false);
                //数据
                String basePrice = bundle.getString("basePrice");
                String ttGoldStr = bundle.getString("ttGold");
                String insTtGoldStr = bundle.getString("insTtGold");

                installmentBean = (CarefreeCustomBean.InstallmentBean) bundle.getSerializable("insObj");

                // The installment card is hidden, not just disabled, so the user cannot reach the
                // installment option when isTimes is true.
                mClCardTimes.setVisibility(isTimes ? View.GONE : View.VISIBLE);
                mTvTtGoldHint.setVisibility(schemeType == 1 ? View.VISIBLE : View.GONE);
                ViewGroup.LayoutParams layoutParams = mVBot1.getLayoutParams();
                // dp2px converts the chosen dp height to pixels for this screen's density before
                // it is applied.
                layoutParams.height = MoorDensityUtil.dp2px(schemeType == 1 ? 109 : 92);
                mVBot1.setLayoutParams(layoutParams);

                if (0.0 != allPrice) {
                    // Formats the double via "%s" first, so 199.0 reaches formatPrice as the text
                    // "199.0"; the result goes plain into one label and with a leading ¥ into the
                    // other.
                    String sPayablePrice = TTUtil.formatPrice(String.format("%s", allPrice));
                    mTvWyAll.setText(sPayablePrice);
                    sPayablePrice = String.format("¥%s", sPayablePrice);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(sPayablePrice);
                    final AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
                    // Only character 0, the ¥ sign, gets the 16dp size, because the second
                    // constructor argument makes the size density-independent.
                    ssb.setSpan(ass, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mTvWyTimes.setText(ssb);
                }

                if (!TextUtils.isEmpty(basePrice)) {
                    mTvAllBasePrice.setText(String.format("基础数：%s", basePrice));
                    mTvTimesBasePrice.setText(String.format("基础价：¥%s", basePrice));
                    // setFlags replaces all paint flags, so anti-aliasing is added again next to
                    // the strike-through line that marks the base price as crossed out.
                    mTvAllBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    mTvTimesBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // Default hint with a zero total for the installment card; the selection handlers
                // rewrite it once a plan is chosen.
                mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥0</font> <font color=\"#2F85FE\">由平台承担</font>"));
                if ((null != installmentBean) && (null != installmentBean.getHbFqs())) {
                    int installmentSize = installmentBean.getHbFqs().size();
                    // Each button is filled only if its plan entry exists, so with two entries the
                    // third button keeps its layout text.
                    if (installmentSize > 0)
                        mTvTimesSel1.setText(String.format("¥%sx%d期\n0利息/期", installmentBean.getHbFqs().get(0).getPayablePrice(), installmentBean.getHbFqs().get(0).getHbFqNum()));
                    if (installmentSize > 1)
                        mTvTimesSel2.setText(String.format("¥%sx%d期\n0利息/期", installmentBean.getHbFqs().get(1).getPayablePrice(), installmentBean.getHbFqs().get(1).getHbFqNum()));
                    if (installmentSize > 2)
                        mTvTimesSel3.setText(String.format("¥%sx%d期\n0利息/期", installmentBean.getHbFqs().get(2).getPayablePrice(), installmentBean.getHbFqs().get(2).getHbFqNum()));
                }

                if (!TextUtils.isEmpty(ttGoldStr)) {
                    if (isTimes) {
                        mTvTtGold.setText(String.format("赠送%s个替替币（最后一期发放）", ttGoldStr));
                    } else {
                        mTvTtGold.setText(String.format("赠送%s个替替币", ttGoldStr));
                    }
                }
                if (!TextUtils.isEmpty(insTtGoldStr)) {
                    mTvInsTtGold.setText(String.format("赠送%s个替替币", insTtGoldStr));
                }
                // Colours the 4th, 5th and 6th bullet characters of the explanation text white;
                // see colorizeMatches for how occurrences are counted.
                mTvExplain.setText(colorizeMatches(getResources().getString(R.string.vip_check_hint15), "•", Color.WHITE, 4, 5, 6));
            }
        }
        // Runs after the bundle is read so the full-payment option is always the starting state,
        // even when no bundle was passed.
        selectAllOption();
        //续存
        if (renewStatus) {
            // Renewal mode hides the mileage section and skips initRecycler, which is also why
            // submitOrder does not ask for a mileage photo then.
            mTvTitle.setText(getResources().getString(R.string.vip_fee));
            mLlMileage.setVisibility(View.GONE);
            mTvStepTitle1.setText("立即续存");
            mTvStepTitle2.setText("花呗续存");
            mTvPay.setText("去续存");
        } else
            initRecycler();
        //获取token
        fetchQnToken();
    }

    @OnCheckedChanged(R.id.btn_check)
    public void onCheckedChanged(boolean isChecked) {
        // Only the background of the pay button changes with the agreement box; submitOrder checks
        // the box again before it does anything.
        mTvPay.setBackgroundResource(isChecked ? R.drawable.shape_sel_blue : R.drawable.shape_sel_blue_un);
    }

    @OnClick({R.id.tv_extension, R.id.iv_back, R.id.tv_pay, R.id.iv_vip_explain})
    public void onViewClicked(View view) {
        // When Util.checkClickInterval() returns false the click is dropped and none of the cases
        // below runs.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_vip_explain:
                showInfoDialog();
                break;
            case R.id.tv_pay:
                //用户类型为8或9时不支持购买
                int isVip = (int) SpManager.getInstance(this).get("USER_VIP", 0);
                if (isVip == 8 || isVip == 9) {
                    showUnsupportedDialog();
                } else
                    submitOrder();
                break;
            case R.id.tv_extension:
                // Opens the service agreement page in ActionActivity with a title, a URL flag and
                // a visible header.
                Intent intent1 = new Intent(this, ActionActivity.class);
                intent1.putExtra("top_title", "服务协议");
                intent1.putExtra("isUrl", true);
                intent1.putExtra("isHide", false);
                intent1.putExtra("urls", ApiConfig.h5BaseUrl + "worryFreeOwner/serviceAgreement-grb");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called after the base onStop so dialogs from that dialog library are released when the
        // screen leaves the foreground.
        BaseDialog.unload();
    }

    public void uploadMileagePic(String mileagePic) {
        // Creates the loader lazily, because this can run from an upload callback before anything
        // else has set it.
        if (null == retrofitLoader) retrofitLoader = RetrofitLoader.getInstance();

        // Sends the uploaded picture URL together with a fixed product category; the LinkedHashMap
        // keeps the fields in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("mileagePic", mileagePic);
        map.put("productCategory", "CAREFREE_PERSON");

        // The result is only a success toast. Errors get only the loader's common error message.
        retrofitLoader.uploadMileagePic(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean response) {
                ToastUtil.showToastWithDuration(VipCheckFeePersonalActivity.this, "上传成功", ToastUtil.duration);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void initRecycler() {
        // Skips setup when the activity is already finishing, so no adapter is bound to a screen
        // that is going away.
        if (isFinishing()) return;
        // List type 102 here matches the check in onDeletePic and, through onAddPic and
        // showPicSourceDialog, becomes the request code that onActivityResult expects.
        photoAdapter = new VipCheckPhotoAdapter(this, mileagePics, 102);
        // Two columns in a vertical staggered grid, so pictures of different heights pack without
        // gaps.
        mRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecycler.setAdapter(photoAdapter);
        photoAdapter.setDeletePicListener((VipCheckPhotoAdapter.DeletePicListener) this);
        photoAdapter.setAddPicListener((VipCheckPhotoAdapter.AddPicListener) this);
        // Nested scrolling is turned off so the grid scrolls with the page instead of on its own.
        mRecycler.setNestedScrollingEnabled(false);
        List<String> list = new ArrayList<>();
        list.add("https://static.example/example/mileage.jpg");
        // Puts one sample picture in the grid before any upload; submitOrder reads a mileagePics
        // size of exactly one as no photo taken yet.
        photoAdapter.addPhotos(list, false);
    }

    public final void uploadToQiniu(String qiniuToken) {
        // Shows a blocking wait dialog for the length of the upload, using the current qnToken
        // value from addUploadPic.
        WaitDialog.show(this, "上传中...");
        // A failed upload shows a message and fetches a new token. It does not retry, so the user has to pick the
        // picture again.
        QiniuCloudUtil.getInstance().uploadPics(uploadPaths, qiniuToken, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onFail() {
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(VipCheckFeePersonalActivity.this, "上传失败，请重新上传", ToastUtil.duration);
                fetchQnToken();
            }

            @Override
            public void onSuccess(List<String> urls) {
                TipDialog.dismiss();
                // The static list is replaced, not appended to, so it only ever holds the URLs of
                // the latest upload.
                selectedPicPaths.clear();
                selectedPicPaths.addAll(urls);
                if (null != photoAdapter) photoAdapter.addPhotos(selectedPicPaths, false);
                // Only the first returned URL is reported to the server, so this relies on urls
                // holding at least one entry.
                uploadMileagePic(urls.get(0));
            }
        });
    }

    @Override
    public void onDeletePic(int position, int listType) {
        if (listType == 102) {
            // Each list is bounds-checked on its own because they can differ in length; other list
            // types are ignored.
            if (position < mileagePics.size()) mileagePics.remove(position);
            if (position < selectedPicPaths.size()) selectedPicPaths.remove(position);
        }
    }

    @Override
    public void onAddPic(int listType) {
        showPicSourceDialog(listType);
    }

    public final void addUploadPic(String path) {
        // Clearing first means each upload sends exactly one picture, the newest one.
        uploadPaths.clear();
        uploadPaths.add(path);
        uploadToQiniu(qnToken);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 102 is the request code that showPicSourceDialog receives from the adapter's add
            // callback.
            if (requestCode == 102) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                List<String> stringList = new ArrayList<>();
                for (LocalMedia localMedia : list) {
                    // Only compressed items are uploaded; both picker paths ask for compression,
                    // and the gallery allows one picture, so this usually starts a single upload.
                    if (localMedia.isCompressed()) {
                        stringList.add(localMedia.getCompressPath());
                        addUploadPic(localMedia.getCompressPath());
                    }
                }
            }
        }
    }

    /*获取七牛token*/
    public void fetchQnToken() {
        if (null == retrofitLoader) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean response) {
                // Overwrites the token on each success; on error the old value, possibly null, is
                // kept for the next upload.
                qnToken = response.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void showPicSourceDialog(final int requestCode) {
        // Builds a bottom sheet offering camera, gallery or cancel; requestCode is passed to the
        // picker so the result returns to onActivityResult.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Normal);
        View dialogView = View.inflate(this, R.layout.view_pic_source_chose, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Pins the dialog to the bottom edge at full screen width with content height.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animtion);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvCamera = dialogView.findViewById(R.id.tv_camera);
        TextView mTvGallery = dialogView.findViewById(R.id.tv_gallery);
        TextView mTvCancel = dialogView.findViewById(R.id.tv_cancel);
        mTvCamera.setOnClickListener(v -> {
            if (!Util.checkClickInterval())
                return;
            // Both the camera and the gallery path request camera and storage permission; if it is
            // denied, only a toast explains where to enable it.
            PermissionHelper.requestCameraAndStorage(() -> {
                PictureSelector.create(VipCheckFeePersonalActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .compress(true)
                        .compressQuality(95)
                        .minimumCompressSize(100)
                        .forResult(requestCode);
            }, () -> ToastUtil.showToastWithDuration(VipCheckFeePersonalActivity.this, "拍摄照片需要相机权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            // The sheet closes right after the permission request is made, not after the picture
            // is returned.
            dialog.dismiss();
        });
        mTvGallery.setOnClickListener(v -> {
            if (!Util.checkClickInterval())
                return;
            // The gallery allows one image, three per row, with a camera entry, preview and
            // compression, matching the single path that addUploadPic expects.
            PermissionHelper.requestCameraAndStorage(() -> {
                PictureSelector.create(VipCheckFeePersonalActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.getInstance())
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .imageSpanCount(3)
                        .previewImage(true)
                        .isDragFrame(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .forResult(requestCode);
            }, () -> ToastUtil.showToastWithDuration(VipCheckFeePersonalActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });
        mTvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /*选择分期期数*/
    @OnClick({R.id.tv_times_sel_1, R.id.tv_times_sel_2, R.id.tv_times_sel_3})
    public void onSelClicked(View view) {
        // Tapping a period button while full payment is selected first switches the cards to the
        // installment option.
        if (selectedScheme == 0) {
            selectedScheme = 1;
            mCbWyAll.setChecked(false);
            mCbWyTimes.setChecked(true);
            mClCardAll.setBackgroundResource(R.drawable.vip_wy_all);
            mClCardTimes.setBackgroundResource(R.drawable.vip_wy_times_checked);
            mVBot1.setBackgroundResource(R.drawable.vip_bottom_gray_wy);
            mVBot2.setBackgroundResource(R.drawable.vip_bottom_red_wy);
        }
        switch (view.getId()) {
            case R.id.tv_times_sel_1:
                // Button one maps to plan entry 0, button two to entry 1, button three to entry 2.
                // With three entries, tapping the second button sets installmentCount to 6 and
                // hbPayablePrice to entry 1's payable price.
                installmentCount = 3;
                mTvTimesSel1.setBackgroundResource(R.drawable.vip_times_selected);
                mTvTimesSel2.setBackgroundResource(R.drawable.vip_times_unselected);
                mTvTimesSel3.setBackgroundResource(R.drawable.vip_times_unselected);
                // When the plan list exists but is too short for this button, neither the hint nor
                // hbPayablePrice changes; only a missing bean or list resets the hint to ¥0.
                if (null != installmentBean && null != installmentBean.getHbFqs()) {
                    if (installmentBean.getHbFqs().size() > 0) {
                        mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥" + TTUtil.formatPrice(installmentBean.getHbFqs().get(0).getHbFqSellerPercentAmount() + "") + "</font> <font color=\"#2F85FE\">由平台承担</font>"));
                        hbPayablePrice = installmentBean.getHbFqs().get(0).getPayablePrice();
                    }
                } else
                    mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥0</font> <font color=\"#2F85FE\">由平台承担</font>"));
                break;
            case R.id.tv_times_sel_2:
                installmentCount = 6;
                mTvTimesSel1.setBackgroundResource(R.drawable.vip_times_unselected);
                mTvTimesSel2.setBackgroundResource(R.drawable.vip_times_selected);
                mTvTimesSel3.setBackgroundResource(R.drawable.vip_times_unselected);
                if (null != installmentBean && null != installmentBean.getHbFqs()) {
                    if (installmentBean.getHbFqs().size() > 1) {
                        mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥" + TTUtil.formatPrice(installmentBean.getHbFqs().get(1).getHbFqSellerPercentAmount() + "") + "</font> <font color=\"#2F85FE\">由平台承担</font>"));
                        hbPayablePrice = installmentBean.getHbFqs().get(1).getPayablePrice();
                    }
                } else
                    mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥0</font> <font color=\"#2F85FE\">由平台承担</font>"));
                break;
            case R.id.tv_times_sel_3:
                installmentCount = 12;
                mTvTimesSel1.setBackgroundResource(R.drawable.vip_times_unselected);
                mTvTimesSel2.setBackgroundResource(R.drawable.vip_times_unselected);
                mTvTimesSel3.setBackgroundResource(R.drawable.vip_times_selected);
                if (null != installmentBean && null != installmentBean.getHbFqs()) {
                    if (installmentBean.getHbFqs().size() > 2) {
                        mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥" + TTUtil.formatPrice(installmentBean.getHbFqs().get(2).getHbFqSellerPercentAmount() + "") + "</font> <font color=\"#2F85FE\">由平台承担</font>"));
                        hbPayablePrice = installmentBean.getHbFqs().get(2).getPayablePrice();
                    }
                } else
                    mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥0</font> <font color=\"#2F85FE\">由平台承担</font>"));
                break;
        }
    }

    /*选择全款或分期*/
    @OnClick({R.id.v_check_container_1, R.id.v_check_container_2})
    public void onCheckClicked(View view) {
        switch (view.getId()) {
            case R.id.v_check_container_1:
                // Returns early if this option is already active, so repeat taps do not reset the
                // selection.
                if (mCbWyAll.isChecked()) return;
                selectedScheme = 0;
                mCbWyAll.setChecked(true);
                mCbWyTimes.setChecked(false);
                mClCardAll.setBackgroundResource(R.drawable.vip_wy_all_checked);
                mClCardTimes.setBackgroundResource(R.drawable.vip_wy_times);
                mVBot1.setBackgroundResource(R.drawable.vip_bottom_red);
                mVBot2.setBackgroundResource(R.drawable.vip_bottom_gray);
                mTvTimesSel1.setBackgroundResource(R.drawable.vip_times_unselected);
                mTvTimesSel2.setBackgroundResource(R.drawable.vip_times_unselected);
                mTvTimesSel3.setBackgroundResource(R.drawable.vip_times_unselected);
                // Switching to full payment clears the period button highlights and the hint but
                // keeps installmentCount and hbPayablePrice; submitOrder ignores them for this
                // scheme.
                mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥0</font> <font color=\"#2F85FE\">由平台承担</font>"));
                break;
            case R.id.v_check_container_2:
                if (mCbWyTimes.isChecked()) return;
                selectedScheme = 1;
                mCbWyAll.setChecked(false);
                mCbWyTimes.setChecked(true);
                mClCardAll.setBackgroundResource(R.drawable.vip_wy_all);
                mClCardTimes.setBackgroundResource(R.drawable.vip_wy_times_checked);
                mVBot1.setBackgroundResource(R.drawable.vip_bottom_gray_wy);
                mVBot2.setBackgroundResource(R.drawable.vip_bottom_red_wy);

                // Choosing the installment card this way always starts at three periods backed by
                // plan entry 0, like tapping the first period button.
                installmentCount = 3;
                mTvTimesSel1.setBackgroundResource(R.drawable.vip_times_selected);
                mTvTimesSel2.setBackgroundResource(R.drawable.vip_times_unselected);
                mTvTimesSel3.setBackgroundResource(R.drawable.vip_times_unselected);
                if (null != installmentBean && null != installmentBean.getHbFqs()) {
                    if (installmentBean.getHbFqs().size() > 0) {
                        mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥" + TTUtil.formatPrice(installmentBean.getHbFqs().get(0).getHbFqSellerPercentAmount() + "") + "</font> <font color=\"#2F85FE\">由平台承担</font>"));
                        hbPayablePrice = installmentBean.getHbFqs().get(0).getPayablePrice();
                    }
                } else mTvTimesTopHint.setText(Html.fromHtml("利息总额 <font color=\"#FE4842\">¥0</font> <font color=\"#2F85FE\">由平台承担</font>"));
                break;
        }
    }

    /**
     * Sets the starting state. It does not touch the period buttons or the hint, which keep their
     * layout and initEvent values.
     */
    public final void selectAllOption() {
        selectedScheme = 0;
        installmentCount = 3;
        mCbWyAll.setChecked(true);
        mCbWyTimes.setChecked(false);
        mClCardAll.setBackgroundResource(R.drawable.vip_wy_all_checked);
        mClCardTimes.setBackgroundResource(R.drawable.vip_wy_times);
        mVBot1.setBackgroundResource(R.drawable.vip_bottom_red);
        mVBot2.setBackgroundResource(R.drawable.vip_bottom_gray);
    }

    public final void submitOrder() {
        // Checks run in this order: mileage photo (skipped when renewing), then the agreement box,
        // then the route set by selectedScheme.
        if (!renewStatus && mileagePics.size() == 1) {
            ToastUtil.showToastWithDuration(this, "请上传当前里程数照片", ToastUtil.duration);
            return;
        }
        if (!mBtnCheck.isChecked()) {
            ToastUtil.showToastWithDuration(this, getResources().getString(R.string.sel_to), ToastUtil.duration);
            return;
        }
        if (selectedScheme == 0) {
            // Full payment goes to BuyMemberActivity with the total price, card id, day count as a
            // string, scheme type and renewal flag.
            Intent intent = new Intent(this, BuyMemberActivity.class);
            intent.putExtra(AppConstants.memberPrice, allPrice);
            intent.putExtra(AppConstants.memberId, cardId);
            intent.putExtra(AppConstants.memberDate, vipDate + "");
            intent.putExtra(AppConstants.memberSchemeType, schemeType);
            intent.putExtra(AppConstants.memberRenewBuy, renewStatus);
            //优惠券
            if (!TextUtils.isEmpty(couponNum)) {
                intent.putExtra(AppConstants.memberCouponNum, couponNum);
                intent.putExtra(AppConstants.memberCouponPrice, couponPrice);
            }
            startActivity(intent);
        } else {
            // Installment goes to BuyMemberHbActivity with the per-period price and period count
            // in place of the day count.
            Intent intent = new Intent(this, BuyMemberHbActivity.class);
            intent.putExtra(AppConstants.memberPrice, allPrice);
            intent.putExtra(AppConstants.memberId, cardId);
            intent.putExtra(AppConstants.memberTimesPrice, hbPayablePrice);
            intent.putExtra(AppConstants.memberTimes, installmentCount);
            intent.putExtra(AppConstants.memberSchemeType, schemeType);
            intent.putExtra(AppConstants.memberRenewBuy, renewStatus);
            //优惠券
            if (!TextUtils.isEmpty(couponNum)) {
                intent.putExtra(AppConstants.memberCouponNum, couponNum);
                intent.putExtra(AppConstants.memberCouponPrice, couponPrice);
            }
            startActivity(intent);
        }
    }

    /**
     * 满足vip条件不支持
     */
    @SuppressLint("CheckResult")
    public final void showUnsupportedDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Normal);
        View dialogView = View.inflate(this, R.layout.dialog_layout_operate, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // The user can close it with the back key but not by tapping outside.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // Width is four fifths of the screen, for example 864 pixels on a 1080-pixel-wide screen.
        params.width = screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvOk = dialogView.findViewById(R.id.tv_close);
        TextView mTvText = dialogView.findViewById(R.id.tv_text);
        mTvText.setText("纯电车不支持购买无忧车主产品");
        mTvOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    public final void showInfoDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Normal);
        View dialogView = View.inflate(this, R.layout.dialog_layout_vip_check4, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialog.show();
        // Neither outside taps nor the back key close this dialog, so the tv_close button is the
        // only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Dims the page behind the dialog to half strength.
        params.dimAmount = 0.5f;
        int screenWidth = ScreenUtil.getScreenWidth(this);
        params.width = screenWidth * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        TextView mTvClose1 = dialogView.findViewById(R.id.tv_close);
        mTvClose1.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * @param content 文本内容
     * @param match   包含
     * @param color   16进制的色值
     * @param args    文本内包含 相同文本 的序列号
     */
    public static CharSequence colorizeMatches(String content, String match, @ColorInt int color, int... args) {
        // Empty or null content returns an empty string without building a span.
        if (TextUtils.isEmpty(content))
            return "";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        // Occurrences are counted from 1 while moving one index at a time, so overlapping matches
        // count too, and the match is case-sensitive. For "•a•b•c•d•e•f" with args 4, 5, 6,
        // matches sit at 0, 2, 4, 6, 8, 10 and the spans cover indices 6, 8 and 10.
        if (content.contains(match)) {
            int seq = 0;
            for (int index = 0; index < content.length(); index++) {
                if (content.regionMatches(false, index, match, 0, match.length())) {
                    seq++;
                    // Each args value is compared against the current count, so duplicate values
                    // add a second span on the same text and values above the total count are
                    // never matched.
                    for (int tar : args) {
                        if (tar == seq)
                            stringBuilder.setSpan(new ForegroundColorSpan(color), index, index + match.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }
        return stringBuilder;
    }
}
