/*
 * Shows one vehicle inquiry, identified by the "inquiryId" intent extra, and lets the user accept
 * an offer for it. `fetchDetail` loads the detail, and `bindInquiry` fills the status, vehicle
 * fields and ID/license thumbnails. Status 3 sends the offer list to the adapter, and status 5
 * shows the accepted offer's image. Selecting an offer in the adapter stores `offerId`. The accept
 * button opens a confirmation dialog that calls `acceptScheme`, guarded by `submitting`. Tapping a
 * thumbnail fills `selectedViews` and calls `openPhotos`, which passes each image's on-screen
 * bounds and URL to `PhotosShowActivity`.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarSchemeDetailBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.dialog.SureCancelDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSchemeDetailActivity extends BaseActivity {

    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public LinearLayout mLlBottom;
    public TextView mTvAccept;
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvNewCar;
    public TextView mTvInfoStatus;
    public TextView mTvCaseStatus;
    public TextView mTvCarNumber;
    public TextView mTvLocation;
    public TextView mTvCarType;
    public TextView mTvCarVehicle;
    public TextView mTvBuyCar;
    public ImageView mIvIdentify1;
    public ImageView mIvIdentify2;
    public ImageView mIvCertificate1;
    public ImageView mIvCertificate2;
    public ImageView mIvCertificate3;
    public ImageView mIvCertificate4;
    public LinearLayout mLlCase;
    public ImageView mIvCase;
    public LinearLayout mLlAccept;
    public MaxRecyclerView mRecycler;


    /**
     * Null if the extra is absent; it is sent as the "id" field when accepting.
     */
    public String inquiryId;
    public CarSchemeDetailAdapter adapter;
    /**
     * Holds the last offer chosen through the adapter's listener, and null until one is chosen; it
     * is sent as "offerId".
     */
    public String offerId;
    /**
     * Set by the dialog's confirm button before `acceptScheme` and cleared in both callbacks, so
     * repeated confirms send only one request.
     */
    public boolean submitting;
    /**
     * Text colours for the status label: blue for pending, grey for replied.
     */
    public int mBlue;
    public int mGray;
    /**
     * Set by `bindInquiry`; when true, certificate views 3 and 4 join `selectedViews` in
     * `onViewClick2`.
     */
    public boolean hasFourLicenses;//是否有四张行驶证
    /**
     * Rebuilt on each thumbnail tap; index i must line up with index i of the URL list passed to
     * `openPhotos`.
     */
    public ArrayList<ImageView> selectedViews = new ArrayList<>();
    /**
     * URLs of offers with status 5, listed in the order they were returned.
     */
    public List<String> caseImages = new ArrayList<>();
    public List<String> identificationUrls = new ArrayList<>();
    public List<String> licenseUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_scheme_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.car_inquiry_detail));
    }

    @Override
    public boolean usesTitleBar() {
        return false;
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            inquiryId = intent.getStringExtra("inquiryId");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new CarSchemeDetailAdapter(this);
        mRecycler.setAdapter(adapter);
        // Each selection overwrites the previous one.
        adapter.setOnOfferSelectListener(offerId -> CarSchemeDetailActivity.this.offerId = offerId);

        fetchDetail();
    }

    public final void acceptScheme() {
        Map<String, String> map = new HashMap<>();
        map.put("id", inquiryId);
        map.put("offerId", offerId);
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.acceptInquiry(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                submitting = false;
                dismissLoading();
                ToastUtil.showToastWithDuration(CarSchemeDetailActivity.this, "提交成功", ToastUtil.duration);
                // The screen closes only after the server confirms; on error it stays open and
                // shows the error message.
                finish();
            }

            @Override
            public void onError(Throwable t) {
                submitting = false;
                dismissLoading();
                ToastUtil.showToastWithDuration(CarSchemeDetailActivity.this, t.getMessage(), ToastUtil.duration);
            }
        });
    }

    public final void fetchDetail() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // Failures are ignored, leaving the layout in its initial state.
        retrofitLoader.getCarSchemeDetail(this, inquiryId, new RxCallBack<CarSchemeDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CarSchemeDetailBean bean) {
                if (bean.getSecInquiry() != null) {
                    //绑定询价信息
                    bindInquiry(bean.getSecInquiry());

                    //方案回复状态
                    if (bean.getSecInquiry().getStatus() == 3) {
                        if (adapter != null) {
                            adapter.setData(bean.getSecOfferList());
                        }
                    }

                    //方案采纳
                    if (bean.getSecInquiry().getStatus() == 5) {
                        // Each offer with status 5 is added to `caseImages` and loaded into the
                        // same `mIvCase`, so the last match is the one shown; for example,
                        // statuses [3, 5, 5] keep two URLs and display the third offer's image.
                        int size = bean.getSecOfferList().size();
                        caseImages.clear();
                        if (size > 0) {
                            for (CarSchemeDetailBean.SecOfferListBean bean1 : bean.getSecOfferList()) {
                                if (bean1.getStatus() == 5) {
                                    caseImages.add(bean1.getOfferImg());

                                    GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this, bean1.getOfferImg()
                                            , mIvCase, DensityUtil.dp2px(2));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_accept:
                showAcceptDialog();
                break;
        }
    }

    /**
     * The dialog is dismissed on confirm even when a submission is already running; in that case
     * no second request is sent.
     */
    public final void showAcceptDialog() {
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.setContent("是否采纳该方案？");
        dialog.getCancelView().setOnClickListener((View view) -> dialog.dismiss());
        dialog.getSureView().setOnClickListener((View view) -> {
            if (!submitting) {
                submitting = true;
                acceptScheme();
            }

            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Both ID views are queued whatever the tapped image, so the viewer gets both positions and
     * opens at index 0 or 1.
     */
    public void onViewClick1(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        selectedViews.clear();
        switch (view.getId()) {
            case R.id.iv_identify1:
                selectedViews.add(mIvIdentify1);
                selectedViews.add(mIvIdentify2);
                openPhotos(0, identificationUrls);
                break;
            case R.id.iv_identify2:
                selectedViews.add(mIvIdentify1);
                selectedViews.add(mIvIdentify2);

                openPhotos(1, identificationUrls);
                break;
            case R.id.iv_case:
                // The case view is paired with `caseImages`; only the first image gets a view.
                selectedViews.add(mIvCase);

                openPhotos(0, caseImages);
                break;
        }
    }

    /**
     * Two certificate views are queued, plus two more when `hasFourLicenses` is set, and the
     * tapped view's index (0 to 3) becomes the starting position.
     */
    public void onViewClick2(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        selectedViews.clear();
        selectedViews.add(mIvCertificate1);
        selectedViews.add(mIvCertificate2);
        if (hasFourLicenses) {
            selectedViews.add(mIvCertificate3);
            selectedViews.add(mIvCertificate4);
        }

        switch (view.getId()) {
            case R.id.iv_certificate1:

                openPhotos(0, licenseUrls);
                break;
            case R.id.iv_certificate2:

                openPhotos(1, licenseUrls);
                break;
            case R.id.iv_certificate3:

                openPhotos(2, licenseUrls);
                break;
            case R.id.iv_certificate4:

                openPhotos(3, licenseUrls);
                break;
        }
    }

    /**
     * The `default` branch handles every status other than 3 and 5; only 3 and 5 change
     * `mLlAccept`'s visibility.
     */
    public final void bindInquiry(CarSchemeDetailBean.SecInquiryBean bean) {
        //状态显示（已回复3，已采纳5，其余待回复）
        switch (bean.getStatus()) {
            default:
                mLlCase.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.GONE);

                mTvInfoStatus.setText("待回复");
                mTvInfoStatus.setTextColor(mBlue);
                mTvCaseStatus.setText("");

                break;
            case 3:
                mLlCase.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.VISIBLE);
                mLlAccept.setVisibility(View.GONE);

                mTvInfoStatus.setText("已回复");
                mTvInfoStatus.setTextColor(mGray);
                mTvCaseStatus.setText("");

                break;
            case 5:
                mLlCase.setVisibility(View.VISIBLE);
                mLlBottom.setVisibility(View.GONE);
                mLlAccept.setVisibility(View.VISIBLE);

                mTvInfoStatus.setText("已回复");
                mTvInfoStatus.setTextColor(mGray);
                mTvCaseStatus.setText("已采纳");

                break;
        }

        //车辆信息
        if (!TextUtils.isEmpty(bean.getSecName())) {
            mTvName.setText(bean.getSecName());
        }
        if (!TextUtils.isEmpty(bean.getSecMobile())) {
            mTvPhone.setText(bean.getSecMobile());
        }
        if (bean.getIsLicense() == 1) {
            mTvNewCar.setText("已上牌");
        } else {
            mTvNewCar.setText("未上牌");
        }
        if (!TextUtils.isEmpty(bean.getLicenseNumber())) {
            mTvCarNumber.setText(bean.getLicenseNumber());
        } else {
            mTvCarNumber.setText("无");
        }
        if (!TextUtils.isEmpty(bean.getCity())) {
            mTvLocation.setText(bean.getCity());
        } else {
            mTvLocation.setText("无");
        }
        if (!TextUtils.isEmpty(bean.getVehicleModel())) {
            mTvCarType.setText(bean.getVehicleModel());
        } else {
            mTvCarType.setText("无");
        }
        if (!TextUtils.isEmpty(bean.getCarNumber())) {
            mTvCarVehicle.setText(bean.getCarNumber());
        } else {
            mTvCarVehicle.setText("无");
        }
        if (!TextUtils.isEmpty(bean.getBuyDate())) {
            mTvBuyCar.setText(bean.getBuyDate());
        } else {
            mTvBuyCar.setText("无");
        }

        // Both lists are emptied before refilling so that re-binding does not duplicate URLs.
        identificationUrls.clear();
        licenseUrls.clear();

        if (bean.getIdentificationList().size() > 0) {
            GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this, bean.getIdentificationList().get(0)
                    , mIvIdentify1, DensityUtil.dp2px(2));
            // Every URL is kept for the viewer, although only the first two get thumbnails.
            identificationUrls.addAll(bean.getIdentificationList());
        }

        if (bean.getIdentificationList().size() > 1) {
            GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this, bean.getIdentificationList().get(1)
                    , mIvIdentify2, DensityUtil.dp2px(2));
        }

        if (bean.getLicenseList().size() > 0) {
            GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this, bean.getLicenseList().get(0)
                    , mIvCertificate1, DensityUtil.dp2px(2));
            licenseUrls.addAll(bean.getLicenseList());
        }

        if (bean.getLicenseList().size() > 1) {
            GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this, bean.getLicenseList().get(1)
                    , mIvCertificate2, DensityUtil.dp2px(2));
        }

        if (bean.getLicenseList().size() > 2) {
            GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this, bean.getLicenseList().get(2)
                    , mIvCertificate3, DensityUtil.dp2px(2));
        }
        // Licenses are shown in up to four views; for example, with five URLs all five are kept in
        // `licenseUrls`, four are displayed and `hasFourLicenses` becomes true.
        if (bean.getLicenseList().size() > 3) {
            GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this, bean.getLicenseList().get(3)
                    , mIvCertificate4, DensityUtil.dp2px(2));
            hasFourLicenses = true;
        }

        // With fewer than three licenses, views 3 and 4 are hidden and the flag is cleared. With
        // exactly three, neither check fires, so the flag keeps its earlier value.
        if (bean.getLicenseList().size() < 3) {
            mIvCertificate3.setVisibility(View.GONE);
            mIvCertificate4.setVisibility(View.GONE);

            hasFourLicenses = false;
        }
    }

    /**
     * Pairs views with URLs up to the shorter list's length; for example, four views and two URLs
     * give two entries. Each entry records the view's screen position and size along with its URL.
     */
    public final void openPhotos(int currentPosition, List<String> urls) {
        if (selectedViews == null || selectedViews.size() == 0) {
            return;
        }
        ArrayList<ImgOptionEntity> optionEntities = new ArrayList<>();
        int[] location = new int[2];
        // 只取有对应图片地址的控件
        for (int i = 0; i < selectedViews.size() && i < urls.size(); i++) {
            ImageView view = selectedViews.get(i);
            view.getLocationOnScreen(location);
            optionEntities.add(new ImgOptionEntity(location[0], location[1], view.getWidth(),
                    view.getHeight(), urls.get(i)));
        }

        Intent intent = new Intent(this, PhotosShowActivity.class);
        intent.putExtra("position", currentPosition);
        intent.putParcelableArrayListExtra("urls", optionEntities);
        startActivity(intent);
        // Passing 0 for both animations turns off the default window transition.
        overridePendingTransition(0, 0);
    }
}
