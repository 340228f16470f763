/*
 * Shows one car-insurance inquiry with its offers and lets the user adopt one offer. initEvent
 * reads the inquiryId extra, sets up the offer list and the policy-file grid, then calls
 * loadDetail. The response drives showDetail, and then, by inquiry status, either fills the offer
 * adapter (3) or shows the adopted offer image (5). Loading fills the URL lists caseImgs,
 * identifyImgs and licenseImgs; the click handlers later build photoViews in the same order and
 * pass both to openPhotoViewer. The accept button leads through a confirm dialog to acceptOffer,
 * which sends the offerId last picked in the adapter, while the submitting flag holds back a
 * second request.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CarSchemeDetailBean;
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
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车险询价方案详情页
 * status: 3 待采纳, 5 已采纳
 */
@Deprecated
public class CarSchemeDetailActivity extends BaseActivity {
    public TextView mTvTitle;
    public LinearLayout mLlBack;
    public TextView mTvCaseStatus;
    public ImageView mIvCase;
    public MaxRecyclerView mRecycler;
    public LinearLayout mLlCase;
    public TextView mTvInfoStatus;
    public TextView mTvName;
    public TextView mTvPhone;
    public TextView mTvNewCar;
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
    public TextView mTvAccept;
    public LinearLayout mLlBottom;
    public LinearLayout mLlAccept;

    public RecyclerView mRecyclerBd;
    public RelativeLayout mRlBd;

    /**
     * Status text colors, filled by CarSchemeDetailActivity_ViewBinding from resources; showDetail
     * uses blue for the pending state and gray for the replied states.
     */
    public int mBlue;
    public int mGray;

    /**
     * inquiryId comes from the launching Intent; offerId is only assigned by the offer adapter's
     * click callback and stays null until an offer is picked.
     */
    public String inquiryId;
    public String offerId;
    public CarSchemeDetailAdapter adapter;
    public CarSchemePdfOrPicAdapter pdfAdapter;

    /**
     * Thumbnails whose screen bounds go to the photo viewer; rebuilt on every image click and
     * matched index by index with the URL list passed alongside.
     */
    public ArrayList<ImageView> photoViews = new ArrayList<>();
    public List<String> caseImgs = new ArrayList<>();
    public List<String> identifyImgs = new ArrayList<>();
    public List<String> licenseImgs = new ArrayList<>();
    /**
     * Set in showDetail when a fourth license image exists and cleared when there are fewer than
     * three; decides whether onViewClick2 passes two or four thumbnails.
     */
    public boolean hasFourCertificates;
    /**
     * True while an accept request is in flight; both callbacks in acceptOffer reset it.
     */
    public boolean submitting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_scheme_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.car_scheme_detail));
    }

    @Override
    public void initEvent() {
        Intent data = getIntent();
        if (data != null) {
            inquiryId = data.getStringExtra("inquiryId");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new CarSchemeDetailAdapter(this);
        mRecycler.setAdapter(adapter);
        // The latest offer id reported by the adapter is what acceptOffer sends.
        adapter.setOnItemClickListener(option -> offerId = option);

        // Both adapters exist before loadDetail starts, so the response can hand data to adapter
        // and pdfAdapter.
        initBdRecycler();

        loadDetail();
    }

    public final void initBdRecycler() {
        pdfAdapter = new CarSchemePdfOrPicAdapter(this);
        // Four-column vertical grid for the policy image or PDF entries.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerBd.setLayoutManager(layoutManager);//设置 RecyclerView 布局管理器
        mRecyclerBd.setAdapter(pdfAdapter);//设置 RecyclerView 适配器
        mRecyclerBd.setNestedScrollingEnabled(false);//禁用嵌套滚动
    }


    @Override
    public boolean useImmersionBar() {
        return false;
    }

    public void onViewClicked(View view) {
        // When Util.checkClickInterval returns false the tap is dropped, so fast repeated taps do
        // nothing.
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_accept:
                showAcceptDialog();
                break;
        }
    }

    public final void showAcceptDialog() {
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.setContent("是否采纳该方案？");
        dialog.getCancelView().setOnClickListener(v -> dialog.dismissDialog());
        // The dialog closes either way; a confirm tap while a request is already running starts
        // nothing new.
        dialog.getSureView().setOnClickListener(v -> {
            // 防止重复提交
            if (!submitting) {
                submitting = true;
                acceptOffer();
            }
            dialog.dismissDialog();
        });
        dialog.showDialog();
    }

    public final void loadDetail() {
        if (retrofitLoader == null)
            retrofitLoader = RetrofitLoader.getInstance();
        // Status 3 lists all offers for choosing; status 5 shows the adopted offer image instead.
        retrofitLoader.getCarSchemeDetail(this, inquiryId, new RxCallBack<CarSchemeDetailBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(CarSchemeDetailBean carSchemeDetailBean) {
                if (carSchemeDetailBean.getSecInquiry() != null) {
                    showDetail(carSchemeDetailBean);

                    if (carSchemeDetailBean.getSecInquiry().getStatus() == 3) {
                        if (adapter != null) {
                            adapter.setOffers(carSchemeDetailBean.getSecOfferList());
                        }
                    }

                    if (carSchemeDetailBean.getSecInquiry().getStatus() == 5) {
                        int adopteds = carSchemeDetailBean.getSecOfferList().size();
                        // Cleared first so a repeated load does not pile up old URLs; every offer
                        // whose own status is 5 is drawn into mIvCase and added to caseImgs.
                        caseImgs.clear();
                        if (adopteds > 0) {
                            for (CarSchemeDetailBean.SecOfferListBean bean : carSchemeDetailBean.getSecOfferList()) {
                                if (bean.getStatus() == 5) {
                                    // 2 dp converted to pixels, the corner inset for the rounded
                                    // crop.
                                    int inset = MoorDensityUtil.dp2px(2);
                                    caseImgs.add(bean.getOfferImg());
                                    GlideUtil.loadCroppedRounded(CarSchemeDetailActivity.this,
                                            bean.getOfferImg(), mIvCase, inset);
                                }
                            }
                        }
                    }

                }
            }

            // On failure no view is changed and no message is shown.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Sets section visibility and status text from the inquiry status, then fills text fields and
     * thumbnails. Example: status 3 shows the offer section and the bottom accept bar; status 5
     * hides the bar and shows the adopted box with its label; any other value hides both sections
     * and marks the inquiry pending in blue.
     */
    public final void showDetail(CarSchemeDetailBean bean) {
        CarSchemeDetailBean.SecInquiryBean data = bean.getSecInquiry();
        switch (data.getStatus()) {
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
            default:
                mLlCase.setVisibility(View.GONE);
                mLlBottom.setVisibility(View.GONE);
                mTvInfoStatus.setText("待回复");
                mTvInfoStatus.setTextColor(mBlue);
                mTvCaseStatus.setText("");
                break;
        }

        // Name and phone keep their earlier text when empty, while the other fields fall back to
        // "无".
        if (!TextUtils.isEmpty(data.getSecName()))
            mTvName.setText(data.getSecName());
        if (!TextUtils.isEmpty(data.getSecMobile()))
            mTvPhone.setText(data.getSecMobile());
        // Only a value of 1 gives the registered text; any other value gives the unregistered one.
        if (data.getIsLicense() == 1)
            mTvNewCar.setText("已上牌");
        else mTvNewCar.setText("未上牌");
        if (!TextUtils.isEmpty(data.getLicenseNumber()))
            mTvCarNumber.setText(data.getLicenseNumber());
        else mTvCarNumber.setText("无");
        if (!TextUtils.isEmpty(data.getCity()))
            mTvLocation.setText(data.getCity());
        else mTvLocation.setText("无");
        if (!TextUtils.isEmpty(data.getVehicleModel()))
            mTvCarType.setText(data.getVehicleModel());
        else mTvCarType.setText("无");
        if (!TextUtils.isEmpty(data.getCarNumber()))
            mTvCarVehicle.setText(data.getCarNumber());
        else mTvCarVehicle.setText("无");
        if (!TextUtils.isEmpty(data.getBuyDate()))
            mTvBuyCar.setText(data.getBuyDate());
        else mTvBuyCar.setText("无");
        // A thumbnail loads only when its index exists; identifyImgs and licenseImgs take the full
        // lists so the viewer gets every URL.
        int inset = MoorDensityUtil.dp2px(2);
        identifyImgs.clear();
        licenseImgs.clear();
        if (data.getIdentificationList().size() > 0) {
            GlideUtil.loadCroppedRounded(this, data.getIdentificationList().get(0), mIvIdentify1, inset);
            identifyImgs.addAll(data.getIdentificationList());
        }
        if (data.getIdentificationList().size() > 1) {
            GlideUtil.loadCroppedRounded(this, data.getIdentificationList().get(1), mIvIdentify2, inset);
        }
        if (data.getLicenseList().size() > 0) {
            GlideUtil.loadCroppedRounded(this, data.getLicenseList().get(0), mIvCertificate1, inset);
            licenseImgs.addAll(data.getLicenseList());
        }
        if (data.getLicenseList().size() > 1) {
            GlideUtil.loadCroppedRounded(this, data.getLicenseList().get(1), mIvCertificate2, inset);
        }
        if (data.getLicenseList().size() > 2) {
            GlideUtil.loadCroppedRounded(this, data.getLicenseList().get(2), mIvCertificate3, inset);
        }
        // Example: four or more licenses fill all four slots and set the flag; two licenses hide
        // slots three and four and clear it.
        if (data.getLicenseList().size() > 3) {
            GlideUtil.loadCroppedRounded(this, data.getLicenseList().get(3), mIvCertificate4, inset);
            hasFourCertificates = true;
        }
        if (data.getLicenseList().size() < 3) {
            mIvCertificate3.setVisibility(View.GONE);
            mIvCertificate4.setVisibility(View.GONE);
            hasFourCertificates = false;
        }

        // The policy-file grid shows only when the list is non-empty.
        if (bean.getInsuranceImgList().size() > 0) {
            mRlBd.setVisibility(View.VISIBLE);
            if (pdfAdapter != null) {
                pdfAdapter.setPaths(bean.getInsuranceImgList());
            }
        } else {
            mRlBd.setVisibility(View.GONE);
        }

    }

    /**
     * Posts the inquiry id and chosen offerId. On success it toasts and closes the page; on
     * failure it toasts the error message. Both paths clear submitting and dismiss the loading
     * indicator.
     */
    public final void acceptOffer() {
        Map<String, String> params = new HashMap<>();
        params.put("id", inquiryId);
        params.put("offerId", offerId);
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.acceptInquiry(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean json) {
                submitting = false;
                dismissLoading();
                ToastUtil.showToastWithDuration(CarSchemeDetailActivity.this, "提交成功", ToastUtil.duration);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                submitting = false;
                dismissLoading();
                ToastUtil.showToastWithDuration(CarSchemeDetailActivity.this, e.getMessage(), ToastUtil.duration);
            }
        });
    }

    /**
     * Rebuilds photoViews for the tapped group and opens the viewer at the tapped index. The two
     * identity thumbnails go as a pair at index 0 or 1; the adopted offer image goes alone at
     * index 0.
     */
    public void onViewClick1(View view) {
        if (!Util.checkClickInterval()) return;
        photoViews.clear();
        switch (view.getId()) {
            case R.id.iv_identify1:
                photoViews.add(mIvIdentify1);
                photoViews.add(mIvIdentify2);
                openPhotoViewer(0, identifyImgs);
                break;
            case R.id.iv_identify2:
                photoViews.add(mIvIdentify1);
                photoViews.add(mIvIdentify2);
                openPhotoViewer(1, identifyImgs);
                break;
            case R.id.iv_case:
                photoViews.add(mIvCase);
                openPhotoViewer(0, caseImgs);
                break;
        }
    }

    /**
     * License thumbnails go as two views, or four when hasFourCertificates is set. Example: with
     * four licenses, tapping the third passes position 2 with four views.
     */
    public void onViewClick2(View view) {
        if (!Util.checkClickInterval()) return;
        photoViews.clear();
        photoViews.add(mIvCertificate1);
        photoViews.add(mIvCertificate2);
        if (hasFourCertificates) {
            photoViews.add(mIvCertificate3);
            photoViews.add(mIvCertificate4);
        }
        switch (view.getId()) {
            case R.id.iv_certificate1:
                openPhotoViewer(0, licenseImgs);
                break;
            case R.id.iv_certificate2:
                openPhotoViewer(1, licenseImgs);
                break;
            case R.id.iv_certificate3:
                openPhotoViewer(2, licenseImgs);
                break;
            case R.id.iv_certificate4:
                openPhotoViewer(3, licenseImgs);
                break;
        }
    }

    /**
     * Builds one entry per view in photoViews from its on-screen position, size and the URL at the
     * same index in data, so data must hold at least as many URLs as photoViews has views.
     */
    public final void openPhotoViewer(int position, List<String> data) {
        if (photoViews == null || photoViews.size() == 0)
            return;
        ArrayList<ImgOptionEntity> options = new ArrayList<>();
        // The array is reused for each view; its two ints are copied into each entity when it is
        // constructed.
        int[] location = new int[2];
        for (int i = 0; i < photoViews.size(); i++) {
            ImageView imageView = photoViews.get(i);
            imageView.getLocationOnScreen(location);
            ImgOptionEntity entity = new ImgOptionEntity(location[0], location[1], imageView.getWidth(),
                    imageView.getHeight(), data.get(i));
            options.add(entity);
        }

        Intent intent = new Intent(this, PhotosShowActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("urls", options);
        startActivity(intent);
        // Both animation ids are 0, which turns off the default activity transition.
        overridePendingTransition(0, 0);
    }


}
