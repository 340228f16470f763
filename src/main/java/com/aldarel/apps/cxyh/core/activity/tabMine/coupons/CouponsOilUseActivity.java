/*
 * Lets the user photograph or pick fuel-invoice images, uploads them to cloud storage, and submits
 * the resulting URLs with an oil coupon's details. initEvent builds the two-column photo grid,
 * seeds it with one fixed first entry, reads the station and coupon fields from the intent's
 * "bundle" extra, then starts the coupon-detail and upload-token requests. A picture flows from
 * onCameraClick to showPhotoPickDialog, then to onActivityResult with request code 103, then to
 * uploadPhotos type 2, which appends the returned URLs to the grid. On submit, checkAndSubmit and
 * submitOilCoupon read mileagePaths, which is the list handed to the grid adapter, and onDelete
 * removes entries from it.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CouponsDetailBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.TTUtil;
import com.aldarel.apps.cxyh.util.TimeUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsOilUseActivity extends BaseActivity implements CouponsOilPhotoAdapter.DeletePicListener, CouponsOilPhotoAdapter.CameraListener {


    public TextView mTvTitle;
    public MaxRecyclerView mRecycler2;
    public TextView mTvStep2;
    public CouponsOilPhotoAdapter invoicePhotoAdapter;
    public CouponsOilPhotoAdapter mileagePhotoAdapter;
    /**
     * Index 0 of mileagePaths is never submitted, so checkAndSubmit and submitOilCoupon both
     * assume the first entry is not a user photo.
     */
    public ArrayList<String> invoicePaths = new ArrayList<>();
    public ArrayList<String> mileagePaths = new ArrayList<>();
    public String qiniuToken;
    /**
     * These lists are static, so their URLs are shared by every instance of this screen and remain
     * after it finishes until they are cleared or replaced.
     */
    public static List<String> invoicePicPaths = new ArrayList<>();
    public static List<String> mileagePicPaths = new ArrayList<>();
    public ArrayList<String> invoiceUploadPaths = new ArrayList<>();
    public ArrayList<String> mileageUploadPaths = new ArrayList<>();
    public String address;
    public String gasolineType;//汽油类型
    public String lat;//纬度
    public String lng;//经度
    public String providerId;
    public String couponId;//优惠券id，用于获取优惠券详情
    public String couponNum;//优惠券编号，提交加油券时上传

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_upload;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarAccent(this);

        mTvTitle.setText(getResources().getString(R.string.title_activity_upload_oil_invoice));

    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * couponNum stays unset until this response arrives, and submitOilCoupon sends whatever value
     * it holds at that moment.
     */
    public final void loadCouponDetail(String couponId) {
        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();
        retrofitLoader.getCouponsDetail(this, couponId, new RxCallBack<CouponsDetailBean>() {
            @Override
            public void onNext(CouponsDetailBean couponsDetailBean) {
                // The response is dropped if the screen is closing or the bean has no coupon
                // details, so a late or empty reply never writes couponNum.
                if (isFinishing()) return;
                if (couponsDetailBean == null) return;
                if (couponsDetailBean.getCouponDetails() == null) return;
                if (!TextUtils.isEmpty(couponsDetailBean.getCouponDetails().getIntro())) {
                }

                couponNum = couponsDetailBean.getCouponDetails().getCouponNum();
            }

            // Errors are ignored here, which leaves couponNum unchanged.
            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void initEvent() {
        // The adapter must exist before setData is called on the next lines.
        initMileageAdapter();

        // This one fixed entry becomes the first grid item, the index-0 slot that submission
        // skips.
        List<String> goodsPaths = new ArrayList<>();
        goodsPaths.add("https://cdn.example/ttcz/example/invoice.jpg");
        mileagePhotoAdapter.setData(goodsPaths, false);

        // Each field falls back to an empty string when its key is missing, but stays null when
        // there is no bundle at all.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                address = bundle.getString("address", "");
                gasolineType = bundle.getString("gasolineType", "");
                lat = bundle.getString("lat", "");
                lng = bundle.getString("lng", "");
                providerId = bundle.getString("providerId", "");
                couponId = bundle.getString("id", "");
            }
        }

        // couponId comes from the bundle above, so both requests must come after it is read.
        loadCouponDetail(couponId);
        loadQnToken(this);
    }


    /**
     * type is used as the picker's request code, so onActivityResult gets it back unchanged; the
     * grid sends 103.
     */
    public final void showPhotoPickDialog(int type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(CouponsOilUseActivity.this, R.style.BottomDialog);
        View dialogView = View.inflate(CouponsOilUseActivity.this, R.layout.photo_pick_layout, null);
        builder.setCancelable(true);
        builder.setView(dialogView);
        final Dialog bottomDialog = builder.create();
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();

        // The window is resized after show(), which makes the dialog a full-width sheet at the
        // bottom of the screen.
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(wl);

        TextView tvCameraPhoto = dialogView.findViewById(R.id.tv_camera_photo);
        TextView tvPickPhoto = dialogView.findViewById(R.id.tv_pick_photo);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        tvCameraPhoto.setOnClickListener(view -> {
            // Taps inside the click interval are ignored, so a quick double tap cannot open the
            // camera twice.
            if (!Util.checkClickInterval()) return;

            PictureSelector.create(CouponsOilUseActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .compress(true)
                    .compressQuality(95)
                    .minimumCompressSize(100)
                    .forResult(type);

            bottomDialog.dismiss();
        });

        tvPickPhoto.setOnClickListener(view -> {
            if (!Util.checkClickInterval()) return;

            // Single selection returns at most one gallery image per pick.
            PictureSelector.create(CouponsOilUseActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCamera(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isDragFrame(true)
                    .compress(true)
                    .minimumCompressSize(100)
                    .forResult(type);

            bottomDialog.dismiss();
        });

        tvCancel.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
    }

    /**
     * 初始化加油发票图片上传adapter
     */
    public final void initMileageAdapter() {
        if (isFinishing()) return;
        mTvStep2.setText(getResources().getString(R.string.count_mileage, ""));
        // 103 ties this adapter to the mileage request code that onActivityResult and onDelete
        // check.
        mileagePhotoAdapter = new CouponsOilPhotoAdapter(this, mileagePaths, 103);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler2.setLayoutManager(staggeredGridLayoutManager);
        mRecycler2.setAdapter(mileagePhotoAdapter);
        mileagePhotoAdapter.setDeletePicListener(this);
        mileagePhotoAdapter.setCameraListener(this);
        mRecycler2.setNestedScrollingEnabled(false);
    }

    public final void checkAndSubmit() {
        // A size of 1 means only the seeded first entry is present, so at least one uploaded photo
        // is required.
        if (mileagePaths.size() <= 1) {
            ToastUtil.showToastWithDuration(this, "请上传本次加油发票", ToastUtil.duration);
            return;
        }

        submitOilCoupon();
    }

    public final void submitOilCoupon() {
        // The copies are cleared first so that repeated submits never build on a previous
        // attempt's lists.
        invoiceUploadPaths.clear();
        mileageUploadPaths.clear();
        invoiceUploadPaths.addAll(invoicePaths);
        mileageUploadPaths.addAll(mileagePaths);

        // 去掉列表中的第一项后再提交
        if (invoiceUploadPaths.size() > 0) invoiceUploadPaths.remove(0);
        if (mileageUploadPaths.size() > 0) mileageUploadPaths.remove(0);

        // For example, mileagePaths [first, urlA, urlB] becomes ["urlA","urlB"] here after index 0
        // is dropped.
        String jsonMileagePaths = new Gson().toJson(mileageUploadPaths);

        if (retrofitLoader == null) retrofitLoader = RetrofitLoader.getInstance();

        Map<String, String> request = new HashMap<>();
        // Null or empty values are sent as "", so the address, gasolineType, lat and lng keys are
        // always present in the request.
        if (!TextUtils.isEmpty(address)) {
            request.put("address", address);
        } else {
            request.put("address", "");
        }

        if (!TextUtils.isEmpty(gasolineType)) {
            request.put("gasolineType", gasolineType);
        } else {
            request.put("gasolineType", "");
        }

        if (!TextUtils.isEmpty(lat)) {
            request.put("lat", lat);
        } else {
            request.put("lat", "");
        }

        if (!TextUtils.isEmpty(lng)) {
            request.put("lng", lng);
        } else {
            request.put("lng", "");
        }

        // providerId and couponNum are added without the empty-string fallback used above.
        request.put("providerId", providerId);
        request.put("couponNum", couponNum);
        request.put("czOilInvoice", jsonMileagePaths);
        request.put("uploadServiceMileagePic", "0");

        showLoading();
        retrofitLoader.useOilCoupon(this, request, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean basebean) {

                dismissLoading();
                ToastUtil.showToastWithDuration(CouponsOilUseActivity.this, "上传成功，等待审核", ToastUtil.duration);

                // The 500 ms delay gives the toast a moment on screen before the activity closes.
                new Handler().postDelayed(() -> finish(), 500);

            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // ApiException messages are shown here; any other error is already reported by the
                // loader's common error handling.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(CouponsOilUseActivity.this, exception.getMsg(), ToastUtil.duration);
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is read from the preferences key QN_TOKEN on every result, so uploads use
        // whatever token is stored at that time.
        qiniuToken = (String) SpManager.getInstance(TTCFApplication.instance.appContext).get("QN_TOKEN", "");
        // 102 routes to the invoice lists as upload type 1, and 103 routes to the mileage grid as
        // type 2.
        if (resultCode == RESULT_OK && requestCode == 102) {
            List<String> paths = new ArrayList<>();
            paths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Only compressed results are used. Each one is appended to paths, and then paths is
            // uploaded.
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                    uploadPhotos(paths, 1);
                }
            }
        }

        if (resultCode == RESULT_OK && requestCode == 103) {
            List<String> paths = new ArrayList<>();
            paths.clear();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    paths.add(media.getCompressPath());
                    uploadPhotos(paths, 2);
                }
            }
        }
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upload:
                checkAndSubmit();
                break;
        }
    }

    @Override
    public void onDelete(int position, int photoType) {
        // position is checked against each list on its own, because the adapter list and the URL
        // list can differ in length.
        if (photoType == 102) {
            if (position < invoicePaths.size()) {
                invoicePaths.remove(position);
            }
            if (position < invoicePicPaths.size()) {
                invoicePicPaths.remove(position);
            }
        }

        if (photoType == 103) {
            if (position < mileagePaths.size()) {
                mileagePaths.remove(position);
            }
            if (position < mileagePicPaths.size()) {
                mileagePicPaths.remove(position);
            }
        }
    }

    /**
     * paths are uploaded under the "ttcz/oil/" prefix with the stored token. The listener then
     * dismisses the dialog and, on success, routes the URLs by type.
     */
    public final void uploadPhotos(List<String> paths, int type) {

        WaitDialog.show(this, "图片上传中");
        QiniuCloudUtil.getInstance().uploadPics(paths, qiniuToken, "ttcz/oil/",
                new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onFail() {
                        // On failure the dialog closes and a message is shown; both URL lists
                        // keep their previous contents.
                        TipDialog.dismiss();
                        ToastUtil.showToastWithDuration(CouponsOilUseActivity.this, "图片上传失败，请重试", ToastUtil.duration);
                    }

                    @Override
                    public void onSuccess(List<String> urls) {
                        TipDialog.dismiss();
                        switch (type) {
                            case 1:
                                // For type 1, the URL list is replaced, and a single URL gets the
                                // current formatted time attached through TTUtil.appendLabel
                                // before it is shown.
                                String time = TimeUtil.formatTime(System.currentTimeMillis());

                                invoicePicPaths.clear();
                                invoicePicPaths.addAll(urls);
                                if (invoicePhotoAdapter != null) {
                                    if (invoicePicPaths.size() == 1)
                                        invoicePicPaths.set(0, TTUtil.appendLabel(invoicePicPaths.get(0), time));
                                    invoicePhotoAdapter.setData(invoicePicPaths, false);
                                }

                                break;
                            case 2:
                                // mileagePicPaths keeps only the latest batch, while the grid
                                // adapter accumulates every batch through addPics.
                                mileagePicPaths.clear();
                                mileagePicPaths.addAll(urls);
                                if (mileagePhotoAdapter != null) {
                                    mileagePhotoAdapter.addPics(urls, false);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onCameraClick(int requestCode) {
        // The adapter's request code is forwarded so the picker result returns to the matching
        // branch.
        showPhotoPickDialog(requestCode);
    }
}
