/*
 * Shows the four licence photos for one car, lets the user replace each one, and submits the set
 * together with the car code. initEvent reads carCode and CompleteStatus from the intent, requests
 * an upload token into imagePath, and loads the saved photo URLs into both the image views and
 * imagePaths. Tapping a photo records its slot in photoIndex and opens the picker. The picked file
 * is compressed with Luban, uploaded through QiniuCloudUtil with the token, and the returned URL
 * is stored in imagePaths at that slot. After a successful submit, leaving the screen posts an
 * InfoEvent carrying imagePaths.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CerfiticateInfoBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.constant.InfoEvent;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CarCertificateActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_modify1)
    TextView tvModify1;
    @BindView(R.id.iv_drive_h)
    ImageView ivDriveH;
    @BindView(R.id.iv_drive_s)
    ImageView ivDriveS;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_modify2)
    TextView tvModify2;
    @BindView(R.id.iv_travel_h)
    ImageView ivTravelH;
    @BindView(R.id.iv_travel_s)
    ImageView ivTravelS;
    @BindView(R.id.tv_img_upload)
    TextView tvImgUpload;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.bgBox_1)
    FrameLayout bgBox1;
    @BindView(R.id.bgBox_2)
    FrameLayout bgBox2;
    @BindView(R.id.bgBox_3)
    FrameLayout bgBox3;
    @BindView(R.id.bgBox_4)
    FrameLayout bgBox4;

    /**
     * Slot chosen by the last photo tap: 0 ivDriveH, 1 ivDriveS, 2 ivTravelH, 3 ivTravelS. It is
     * read again when the upload callback fires, to pick which imagePaths entry receives the URL.
     */
    private int photoIndex = 0;
    /**
     * Holds the upload token, not a file path. It stays null until one of the two getQnToken calls
     * succeeds, and addAndUploadPhoto requests a token on demand while it is still null.
     */
    private String imagePath;
    /**
     * Four remote photo URLs in the order submitCertificate sends them: drivingLicence1,
     * drivingLicence2, runLicence1, runLicence2. They are filled from the server on open and
     * overwritten slot by slot after each upload.
     */
    private String[] imagePaths = new String[4];
    /**
     * Holds at most one compressed file path, the next one to upload, because addAndUploadPhoto
     * clears it before each add.
     */
    private ArrayList<String> pendingPhotos = new ArrayList<>();
    /**
     * Recomputed only in the upload callback, so it stays false after the initial load even when
     * all four server URLs exist; submitCertificate does nothing until at least one new photo has
     * been uploaded.
     */
    private boolean allImagesFilled = false;
    /**
     * Set by a successful submit; the back button or the back key then posts InfoEvent once and
     * clears it.
     */
    private boolean infoChanged = false;
    private String carCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_2_car_certificate;
    }

    @Override
    public boolean useTitleBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.str_majia));
    }

    @Override
    public void initEvent() {
        // Defaults to 0 when the extra is missing; only 1 switches the form into its locked state
        // below, which happens at once, before the certificate request returns.
        int completeStatus = getIntent().getIntExtra("CompleteStatus", 0);
        carCode = getIntent().getStringExtra("carCode");
        // The token request runs alongside the certificate request; neither waits for the other,
        // since addAndUploadPhoto requests a token again if imagePath is still null at upload
        // time.
        getUpToke();
        showLoading();
        retrofitLoader.getCertificateInfoCar(this, carCode, new RxCallBack<CerfiticateInfoBean>() {
            @Override
            public void onNext(CerfiticateInfoBean result) {
                // Each view gets its own placeholder mipmap; the same four URLs are then copied
                // into imagePaths so a later submit resends the slots the user did not replace.
                GlideUtil.loadRoundedSized(CarCertificateActivity.this, result.getDrivingLicence1(), ivDriveH
                        , R.mipmap.driverb_h_default, 4);
                GlideUtil.loadRoundedSized(CarCertificateActivity.this, result.getDrivingLicence2(), ivDriveS
                        , R.mipmap.driver_s_default, 4);
                GlideUtil.loadRoundedSized(CarCertificateActivity.this, result.getRunLicence1(), ivTravelH
                        , R.mipmap.travel_h_default, 4);
                GlideUtil.loadRoundedSized(CarCertificateActivity.this, result.getRunLicence2(), ivTravelS
                        , R.mipmap.travla_s_default, 4);
                imagePaths[0] = result.getDrivingLicence1();
                imagePaths[1] = result.getDrivingLicence2();
                imagePaths[2] = result.getRunLicence1();
                imagePaths[3] = result.getRunLicence2();
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Only the spinner is hidden; imagePaths stay null, so isAllImagesFilled reports
                // false until all four slots have been uploaded anew.
                dismissLoading();
            }
        });

        if (completeStatus == 1) {
            showCompletedState();
        }
    }

    /**
     * Locks the form: hides the submit button, shows both modify links, and disables the four
     * photo views so their click handler cannot fire. It also removes the frame backgrounds;
     * onView's modify cases undo this for one pair at a time.
     */
    private void showCompletedState() {
        tvTitle1.setText(getResources().getString(R.string.str_cerfi_t1));
        tvTitle2.setText(getResources().getString(R.string.str_cerfi_t2));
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

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Same exit path as onKeyDown: post the current imagePaths once if a submit succeeded,
        // then close.
        if (infoChanged) {
            EventBus.getDefault().b(new InfoEvent(imagePaths));
            infoChanged = false;
        }
        finish();
    }

    /**
     * Replaces pendingPhotos with the one compressed path, then uploads it. If imagePath is still
     * null it first requests a token; if that request fails, only the spinner shown by the
     * compressor is hidden and the photo is not uploaded.
     */
    private void addAndUploadPhoto(String photo) {
        pendingPhotos.clear();
        pendingPhotos.add(photo);
        if (imagePath == null) {
            retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
                @Override
                public void onNext(QiNiuTokenBean result) {
                    imagePath = result.getToken();
                    uploadPhotos(imagePath);
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }
            });
            // Returning here keeps the upload from running with a null token; the token callback
            // starts it instead.
            return;
        }
        uploadPhotos(imagePath);
    }

    @OnClick({R.id.iv_drive_h, R.id.iv_drive_s, R.id.iv_travel_h, R.id.iv_travel_s})
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        // Maps the tapped view to its imagePaths slot; the default branch leaves the previous
        // photoIndex unchanged.
        switch (view.getId()) {
            case R.id.iv_drive_h:
                photoIndex = 0;
                break;
            case R.id.iv_drive_s:
                photoIndex = 1;
                break;
            case R.id.iv_travel_h:
                photoIndex = 2;
                break;
            case R.id.iv_travel_s:
                photoIndex = 3;
                break;
            default:
                break;
        }
        openPhotoPicker();
    }

    @OnClick({R.id.tv_modify1, R.id.tv_modify2, R.id.tv_img_upload})
    public void onView(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            // Re-enables the ivDriveH and ivDriveS pair and restores its frame backgrounds;
            // tv_modify2 does the same for the ivTravelH and ivTravelS pair. Both show the submit
            // button again.
            case R.id.tv_modify1:
                bgBox1.setBackgroundResource(R.mipmap.bg_photo_view);
                bgBox2.setBackgroundResource(R.mipmap.bg_photo_view);
                ivDriveH.setEnabled(true);
                ivDriveS.setEnabled(true);
                tvImgUpload.setVisibility(View.VISIBLE);
                tvTitle1.setText(getResources().getString(R.string.str_auth_drive));
                break;
            case R.id.tv_modify2:
                bgBox3.setBackgroundResource(R.mipmap.bg_photo_view);
                bgBox4.setBackgroundResource(R.mipmap.bg_photo_view);
                ivTravelH.setEnabled(true);
                ivTravelS.setEnabled(true);
                tvImgUpload.setVisibility(View.VISIBLE);
                tvTitle2.setText(getResources().getString(R.string.str_auth_travel));
                break;
            case R.id.tv_img_upload:
                submitCertificate();
                break;
            default:
                break;
        }
    }

    // Fetches the Qiniu upload token used for the photo uploads
    private void getUpToke() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean result) {
                imagePath = result.getToken();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The picker starts only inside the PermissionHelper callback; its result comes back to
     * onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    private void openPhotoPicker() {
        PermissionHelper.requestCameraAndStorage(() -> {
            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
            builder.a(1);
            builder.b(true);
            builder.a(true);
            builder.start(CarCertificateActivity.this);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are passed to super and otherwise ignored.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (null == photos) {
                    return;
                }
                RequestOptions myOptions = new RequestOptions()
                        .transform(new GlideRoundTransform(this, 4));
                // Each case starts compression and shows the picked original at once with rounded
                // corners. The remote URL for the slot arrives later, through uploadPhotos.
                switch (photoIndex) {
                    case 0:
                        compressPhotos(photos);
                        Glide.with(this).load(new File(photos.get(0)))
                                .apply(myOptions)
                                .into(ivDriveH);
                        break;
                    case 1:
                        compressPhotos(photos);
                        Glide.with(this).load(new File(photos.get(0)))
                                .apply(myOptions)
                                .into(ivDriveS);

                        break;
                    case 2:
                        compressPhotos(photos);
                        Glide.with(this).load(new File(photos.get(0)))
                                .apply(myOptions)
                                .into(ivTravelH);
                        break;
                    case 3:
                        compressPhotos(photos);
                        Glide.with(this).load(new File(photos.get(0)))
                                .apply(myOptions)
                                .into(ivTravelS);
                        break;
                    default:

                }
            }
        }
    }

    /**
     * Luban writes each compressed file into the app's "image" directory; inputs under the
     * ignoreBy threshold of 100 are passed through uncompressed. onStart shows the spinner, which
     * uploadPhotos or one of the error paths later dismisses, and onSuccess passes each result to
     * addAndUploadPhoto.
     */
    private void compressPhotos(List<String> photos) {
        Luban.with(TTCFApplication.instance.appContext)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        addAndUploadPhoto(file.toString());
                    }
                }).launch();
    }

    /**
     * Uploads pendingPhotos under the "cxzjz/" key prefix. The callback stores the first returned
     * URL at photoIndex, then recolours the submit button: if slots 0, 1 and 3 already hold URLs
     * and slot 2 finishes, all four are non-empty and the button gets nav_selector_shape.
     */
    private void uploadPhotos(String token) {
        QiniuCloudUtil.getInstance().uploadPics(pendingPhotos, token, "cxzjz/", qnResults -> {
            dismissLoading();
            String url = qnResults.get(0);
            imagePaths[photoIndex] = url;
            allImagesFilled = isAllImagesFilled();
            if (allImagesFilled) {
                tvImgUpload.setBackgroundResource(R.drawable.nav_selector_shape);
            } else {
                tvImgUpload.setBackgroundResource(R.drawable.btn_bg2);
            }
        });

    }

    /**
     * True only when none of the four entries is null or empty.
     */
    private boolean isAllImagesFilled() {
        for (String ip : imagePaths) {
            if (TextUtils.isEmpty(ip))
                return false;
        }
        return true;
    }

    /**
     * Silently does nothing while allImagesFilled is false; the LinkedHashMap keeps the fields in
     * the order they are put.
     */
    private void submitCertificate() {
        if (allImagesFilled) {
            showLoading();
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("licenseNumber", carCode);
            map.put("drivingLicence1", imagePaths[0]);
            map.put("drivingLicence2", imagePaths[1]);
            map.put("runLicence1", imagePaths[2]);
            map.put("runLicence2", imagePaths[3]);
            retrofitLoader.upLoadCertifiCateCar(this, map, new RxCallBack<BaseBean>() {
                @Override
                public void onNext(BaseBean result) {
                    // A successful submit marks infoChanged so that leaving the screen posts
                    // InfoEvent, and it re-locks the form before posting MessageEvent 9998.
                    ToastUtil.showToastWithDuration(CarCertificateActivity.this, "上传成功", ToastUtil.duration);
                    infoChanged = true;
                    showCompletedState();
                    //发送通知
                    EventBus.getDefault().c(new MessageEvent(9998));
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }
            });
        }
    }

    /**
     * The back key follows the ll_back handler: post InfoEvent once if a submit succeeded, then
     * finish and return false. Every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (infoChanged) {
                EventBus.getDefault().b(new InfoEvent(imagePaths));
                infoChanged = false;
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
