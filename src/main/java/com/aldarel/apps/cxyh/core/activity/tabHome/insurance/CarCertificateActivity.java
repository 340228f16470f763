/*
 * Lets a user view, replace and submit four certificate photos for a car, keyed by the car code
 * from the intent. initEvent fetches an upload token and the current photo values. Tapping a photo
 * records its slot and opens the image picker, and the result uploads the compressed image and
 * stores the returned key in that slot of licenseUrls. Submit sends all four values with the car
 * code. Success locks the views and sets resultPending, so leaving by the back key or
 * onViewClicked() posts the four values on the event bus.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CerfiticateInfoBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarCertificateActivity extends BaseActivity {

    /**
     * Index into licenseUrls of the photo being replaced: 0 and 1 for the two drive views, 2 and 3
     * for the two travel views. The upload callback reads it when the upload finishes.
     */
    public int selectedSlot = 0;
    /**
     * The order matches the submit parameters: drivingLicence1, drivingLicence2, runLicence1,
     * runLicence2.
     */
    public String[] licenseUrls = new String[4];

    public LinearLayout llBack;
    public TextView tvTitle1;
    public TextView tvTitle2;
    public ImageView ivDriveH, ivDriveS, ivTravelH, ivTravelS;
    public FrameLayout bgBox1, bgBox2, bgBox3, bgBox4;
    public TextView tvModify1, tvModify2, tvImgUpload, tvTitle;
    public RelativeLayout layoutTitle;

    public String qnToken, userId, carCode;

    /**
     * Recomputed only in the upload callback, so values loaded from the server leave it false
     * until an upload completes; the upload view submits only while it is true.
     */
    public boolean allFilled = false;
    /**
     * Set by a successful submit and cleared once the event is posted, so each submit posts its
     * values at most once.
     */
    public boolean resultPending = false;

    public ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * True from the picker result until the upload callback runs; photo taps are ignored in that
     * time.
     */
    public boolean uploadBusy = false;

    /**
     * Replaces the pending list with this one path, so each upload carries a single image.
     */
    public final void addImage(String path) {
        pendingPaths.clear();
        pendingPaths.add(path);
        uploadImage(qnToken);
    }

    public final void uploadImage(String token) {
        QiniuCloudUtil.getInstance().uploadPics(pendingPaths, token,
                "ttcz/insurance_plan/" + userId + "/", keys -> {
                    dismissLoading();
                    // Keeps only the first returned key and writes it to the slot chosen before
                    // the picker opened.
                    licenseUrls[selectedSlot] = keys.get(0);
                    allFilled = isAllFilled();
                    // The upload view's background shows whether all four slots are filled.
                    if (allFilled) {
                        tvImgUpload.setBackgroundResource(R.drawable.bg_round_22_upload_nor);
                    } else {
                        tvImgUpload.setBackgroundResource(R.drawable.bg_round_22_upload_dis);
                    }
                    uploadBusy = false;
                });
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        int completeStatus = getIntent().getIntExtra("CompleteStatus", 0);
        carCode = getIntent().getStringExtra("carCode");
        // Reads the stored user id with 0 as the default and turns it into text for the upload
        // path.
        userId = "" + (int) SpManager.getInstance(this).get("USER_UID", 0);
        // Runs before loadCertificateInfo, which uses retrofitLoader without a null check;
        // loadQnToken creates the loader if it is missing.
        loadQnToken();
        loadCertificateInfo();
        // Status 1 shows the page read-only until a modify view is tapped.
        if (completeStatus == 1) {
            setViewsReadOnly();
        }
    }

    /**
     * Hides the upload view, shows both modify views, disables the four photo views so taps cannot
     * open the picker, and removes the frame backgrounds.
     */
    public final void setViewsReadOnly() {
        tvTitle1.setText(getResources().getString(R.string.drive_photo_complete));
        tvTitle2.setText(getResources().getString(R.string.travel_complete));
        tvImgUpload.setVisibility(View.INVISIBLE);
        tvModify1.setVisibility(View.VISIBLE);
        tvModify2.setVisibility(View.VISIBLE);
        ivDriveH.setEnabled(false);
        ivDriveS.setEnabled(false);
        ivTravelH.setEnabled(false);
        ivTravelS.setEnabled(false);
        bgBox1.setBackground(null);
        bgBox2.setBackground(null);
        bgBox3.setBackground(null);
        bgBox4.setBackground(null);
    }

    /**
     * False if any slot is null or empty; e.g. three filled slots and one null slot gives false.
     */
    public final boolean isAllFilled() {
        for (String url : licenseUrls) {
            if (TextUtils.isEmpty(url)) return false;
        }
        return true;
    }

    public final void loadCertificateInfo() {
        showLoading();
        retrofitLoader.getCertificateInfoCar(this, carCode, new RxCallBack<CerfiticateInfoBean>() {
            @Override
            public void onNext(CerfiticateInfoBean cerfiticateInfoBean) {
                // Each view falls back to its own placeholder and uses the same 4 that the round
                // transform uses for picked images.
                GlideUtil.loadRoundedSized(CarCertificateActivity.this,
                        cerfiticateInfoBean.getDrivingLicence1(), ivDriveH,
                        R.mipmap.ic_drive_header, 4);
                GlideUtil.loadRoundedSized(CarCertificateActivity.this,
                        cerfiticateInfoBean.getDrivingLicence2(), ivDriveS,
                        R.mipmap.ic_drive_statement, 4);
                GlideUtil.loadRoundedSized(CarCertificateActivity.this, cerfiticateInfoBean.getRunLicence1(),
                        ivTravelH, R.mipmap.ic_travel_header, 4);
                GlideUtil.loadRoundedSized(CarCertificateActivity.this, cerfiticateInfoBean.getRunLicence2(),
                        ivTravelS, R.mipmap.ic_travel_statement, 4);
                // Copies the server values into the slots, so a submit after replacing only some
                // photos still sends the others.
                licenseUrls[0] = cerfiticateInfoBean.getDrivingLicence1();
                licenseUrls[1] = cerfiticateInfoBean.getDrivingLicence2();
                licenseUrls[2] = cerfiticateInfoBean.getRunLicence1();
                licenseUrls[3] = cerfiticateInfoBean.getRunLicence2();
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On error the slots stay as they were, which is null at start.
                dismissLoading();
            }
        });
    }

    public void loadQnToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                qnToken = qiNiuTokenBean.getToken();
            }

            // A failed fetch leaves qnToken empty; openPicker requests it again on the next photo
            // tap.
            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Handles only request 102, the code openPicker gives the picker.
            if (requestCode == 102) {
                List<String> selected = new ArrayList<>();
                selected.clear();
                List<LocalMedia> selectMedia1 = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectMedia1) {
                    // Only compressed items are used; any other item is skipped without an upload.
                    if (localMedia.isCompressed()) {
                        selected.add(localMedia.getCompressPath());
                        addImage(localMedia.getCompressPath());
                        // Set after addImage starts the upload; the upload callback clears it.
                        uploadBusy = true;

                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new GlideRoundTransform(this, 4));

                        // Shows the local file in the current slot's view right away, before the
                        // upload ends.
                        switch (selectedSlot) {
                            case 0:
                                Glide.with(this).load(new File(localMedia.getCompressPath()))
                                        .apply(requestOptions).into(ivDriveH);
                                break;
                            case 1:
                                Glide.with(this).load(new File(localMedia.getCompressPath()))
                                        .apply(requestOptions).into(ivDriveS);
                                break;
                            case 2:
                                Glide.with(this).load(new File(localMedia.getCompressPath()))
                                        .apply(requestOptions).into(ivTravelH);
                                break;
                            case 3:
                                Glide.with(this).load(new File(localMedia.getCompressPath()))
                                        .apply(requestOptions).into(ivTravelS);
                                break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts the submitted values first if a submit succeeded, then finishes; super is not
            // called for the back key.
            if (resultPending) {
                EventBus.getDefault().post(new InfoEvent(licenseUrls));
                resultPending = false;
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.driving_lic));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_certificate;
    }

    public void onView(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            // Unlocks the two drive photos for replacement and shows the upload view again;
            // tv_modify_2 does the same for the two travel photos.
            case R.id.tv_modify_1:
                bgBox1.setBackgroundResource(R.mipmap.bg_ocr_frame_gray_dash);
                bgBox2.setBackgroundResource(R.mipmap.bg_ocr_frame_gray_dash);
                ivDriveH.setEnabled(true);
                ivDriveS.setEnabled(true);
                tvImgUpload.setVisibility(View.VISIBLE);
                tvTitle1.setText(getResources().getString(R.string.upload_drv));
                break;
            case R.id.tv_modify_2:
                bgBox3.setBackgroundResource(R.mipmap.bg_ocr_frame_gray_dash);
                bgBox4.setBackgroundResource(R.mipmap.bg_ocr_frame_gray_dash);
                ivTravelH.setEnabled(true);
                ivTravelS.setEnabled(true);
                tvImgUpload.setVisibility(View.VISIBLE);
                tvTitle2.setText(getResources().getString(R.string.upload_trv));
                break;
            case R.id.tv_img_upload:
                // Submits only after an upload has found every slot filled.
                if (allFilled) submitCertificate();
                break;
        }
    }

    /**
     * Leaves the page with the same posting rule as the back key.
     */
    public void onViewClicked() {
        if (resultPending) {
            EventBus.getDefault().post(new InfoEvent(licenseUrls));
            resultPending = false;
        }
        finish();
    }

    public final void openPicker() {
        // Fetches the token again if the earlier fetch left it empty.
        if (TextUtils.isEmpty(qnToken)) loadQnToken();
        // Opens the single-image picker with camera and compression only when camera and storage
        // access are granted; otherwise a toast asks the user to enable them in settings.
        PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .isCamera(true)
                .selectionMode(1)
                .imageSpanCount(3)
                .previewImage(true)
                .isDragFrame(true)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(102), () -> ToastUtil.showToastWithDuration(this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        // Taps are dropped while an upload runs, so selectedSlot cannot change before the callback
        // writes to it.
        if (uploadBusy) return;
        switch (view.getId()) {
            case R.id.iv_drive_h:
                selectedSlot = 0;
                break;
            case R.id.iv_drive_s:
                selectedSlot = 1;
                break;
            case R.id.iv_travel_h:
                selectedSlot = 2;
                break;
            case R.id.iv_travel_s:
                selectedSlot = 3;
                break;
        }
        // An id outside the four cases keeps the previous slot before the picker opens.
        openPicker();
    }

    /**
     * Sends the car code and the four slot values in a fixed order. On success it shows a toast,
     * marks the result pending, locks the views and posts a sticky MessageEvent(9998).
     */
    public final void submitCertificate() {
        showLoading();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("licenseNumber", carCode);
        params.put("drivingLicence1", licenseUrls[0]);
        params.put("drivingLicence2", licenseUrls[1]);
        params.put("runLicence1", licenseUrls[2]);
        params.put("runLicence2", licenseUrls[3]);
        retrofitLoader.upLoadCertifiCateCar(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean o) {
                ToastUtil.showToastWithDuration(CarCertificateActivity.this,
                        "上传成功", ToastUtil.duration);
                resultPending = true;
                setViewsReadOnly();
                EventBus.getDefault().postSticky(new MessageEvent(9998));
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failure only hides the loading view, so the page stays editable for another
                // try.
                dismissLoading();
            }
        });
    }

}
