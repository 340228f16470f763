/*
 * Shows the user's four certificate images and lets them replace and submit them. On start,
 * fetchQiniuToken stores an upload token, and loadCertificateInfo fills the image views and
 * licensePaths from the server. Tapping an image records its slot in selectedIndex and opens the
 * photo picker. The picked file is previewed, compressed with Luban and uploaded through
 * QiniuCloudUtil, and the returned URL goes into licensePaths at that slot. Once all four slots
 * hold values, the upload button sends them with upLoadCertifiCate, and showCompletedState locks
 * the images again.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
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

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Describe 认证
 */
public class CertificateMyActivity extends BaseActivity {

    /**
     * These values are slot indices rather than activity request codes. They are stored in
     * selectedIndex and used to index licensePaths, and 0 to 3 follows the order drivingLicence1,
     * drivingLicence2, runLicence1, runLicence2. The picker result itself is matched on 233 in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_DRIVING_H = 0;
    public static final int REQUEST_CODE_DRIVING_S = 1;
    public static final int REQUEST_CODE_TRANVEL_H = 2;
    public static final int REQUEST_CODE_TRANVEL_S = 3;

    public LinearLayout llBack;
    public TextView tvTitle;
    public TextView tvTitle1;
    public TextView tvModify1;
    public ImageView ivDriveH;
    public ImageView ivDriveS;
    public TextView tvTitle2;
    public TextView tvModify2;
    public ImageView ivTravelH;
    public ImageView ivTravelS;
    public TextView tvImgUpload;
    public RelativeLayout layoutTitle;
    public FrameLayout bgBox1;
    public FrameLayout bgBox2;
    public FrameLayout bgBox3;
    public FrameLayout bgBox4;

    /**
     * Written by onViewClicked(View) on each image tap. It is read twice: in onActivityResult to
     * choose the preview view, and again in the upload callback when that callback fires, so the
     * stored slot is whatever is selected at that moment.
     */
    public int selectedIndex = 0;
    /**
     * Null until the getQnToken request succeeds; a failed request leaves it unchanged.
     */
    public String qiniuToken;
    /**
     * Holds four remote URLs, filled by loadCertificateInfo and overwritten one slot per finished
     * upload. submitCertificates sends these values exactly as they stand.
     */
    public String[] licensePaths = new String[4];
    /**
     * Reused for every upload and cleared first, so it holds one path and the callback's
     * urlList.get(0) matches it.
     */
    public ArrayList<String> photoList = new ArrayList<>();
    /**
     * Recomputed only in the upload callback. loadCertificateInfo does not set it, so the submit
     * button stays inactive until at least one upload finishes in this screen.
     */
    public boolean allPathsFilled = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_action;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(2131624239));
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void initEvent() {
        // The extra defaults to 0 when absent; only the value 1 switches the screen to the locked
        // state.
        int completeStatus = getIntent().getIntExtra("CompleteStatus", 0);
        // Runs before loadCertificateInfo because it is the only one of the two that creates
        // retrofitLoader when it is null, and loadCertificateInfo uses that field directly.
        fetchQiniuToken();
        loadCertificateInfo();
        // Locks the views at once, before the server response arrives; the loaded images still
        // land in the disabled views.
        if (completeStatus == 1) {
            showCompletedState();
        }
    }

    /**
     * 上传压缩后的图片到七牛
     * @param photoPath 图片路径
     */
    public final void uploadSelectedPhoto(String photoPath) {
        photoList.clear();
        photoList.add(photoPath);
        // Passes whatever token is stored at this moment, which is still null if the token request
        // has not succeeded.
        uploadToQiniu(qiniuToken);
    }

    /**
     * 显示已完成状态
     */
    public final void showCompletedState() {
        tvTitle1.setText(getResources().getString(2131624440));
        tvTitle2.setText(getResources().getString(2131624441));
        // Hides the upload button and shows both modify buttons, which are the way back to editing
        // through onView.
        tvImgUpload.setVisibility(View.INVISIBLE);
        tvModify1.setVisibility(View.VISIBLE);
        tvModify2.setVisibility(View.VISIBLE);

        // 禁用所有图片上传功能
        ivDriveH.setEnabled(false);
        ivDriveS.setEnabled(false);
        ivTravelH.setEnabled(false);
        ivTravelS.setEnabled(false);

        // 清除背景
        bgBox1.setBackground(null);
        bgBox2.setBackground(null);
        bgBox3.setBackground(null);
        bgBox4.setBackground(null);
    }

    /**
     * 检查所有证件是否已填充路径
     * @return 如果所有路径都已填充则返回true，否则返回false
     */
    public final boolean areAllPathsFilled() {
        for (String path : licensePaths) {
            // TextUtils.isEmpty counts both null and "" as missing. For example, {url, url, null,
            // url} returns false at index 2.
            if (TextUtils.isEmpty(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 加载证件信息
     */
    public final void loadCertificateInfo() {
        // Each callback dismisses the loading view, so it clears whether the request succeeds or
        // fails.
        showLoading();
        retrofitLoader.getCertifiCateInfo(CertificateMyActivity.this, new RxCallBack<CerfiticateInfoBean>() {
            @Override
            public void onNext(CerfiticateInfoBean certifiCateInfoBean) {
                // Each image gets corner radius 4 and its own default drawable for its slot.
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, certifiCateInfoBean.getDrivingLicence1(), ivDriveH, R.mipmap.ic_drive_licence_h_default, 4);
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, certifiCateInfoBean.getDrivingLicence2(), ivDriveS, R.mipmap.ic_drive_licence_s_default, 4);
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, certifiCateInfoBean.getRunLicence1(), ivTravelH, R.mipmap.ic_travel_licence_h_default, 4);
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, certifiCateInfoBean.getRunLicence2(), ivTravelS, R.mipmap.ic_travel_licence_s_default, 4);

                // Stored in the same order as the REQUEST_CODE slots, so a later upload overwrites
                // the matching entry. Null or empty values are kept as they are and count as
                // missing in areAllPathsFilled.
                licensePaths[0] = certifiCateInfoBean.getDrivingLicence1();
                licensePaths[1] = certifiCateInfoBean.getDrivingLicence2();
                licensePaths[2] = certifiCateInfoBean.getRunLicence1();
                licensePaths[3] = certifiCateInfoBean.getRunLicence2();
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    public void fetchQiniuToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(CertificateMyActivity.this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                // Errors are ignored, so uploads that start after a failure receive the previous
                // value, which is null on the first attempt.
                qiniuToken = qiNiuTokenBean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 打开相册选择图片
     */
    public final void openPhotoPicker() {
        // The picker builder only runs inside the PermissionHelper callback. Its result returns to
        // onActivityResult.
        PermissionHelper.requestCameraAndStorage(() -> {
            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
            builder.a(1);
            builder.b(true);
            builder.a(true);
            builder.start(CertificateMyActivity.this);
        });
    }

    /**
     * 上传证件到服务器
     */
    public final void submitCertificates() {
        showLoading();
        // LinkedHashMap keeps the four keys in insertion order. This method is only reached from
        // onView when allPathsFilled is true.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("drivingLicence1", licensePaths[0]);
        params.put("drivingLicence2", licensePaths[1]);
        params.put("runLicence1", licensePaths[2]);
        params.put("runLicence2", licensePaths[3]);

        retrofitLoader.upLoadCertifiCate(CertificateMyActivity.this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // On success the USER_CARD flag is set to 1 before the screen switches to its
                // locked state.
                ToastUtil.showToastWithDuration(CertificateMyActivity.this, "上传成功", ToastUtil.duration);
                SpManager.getInstance(CertificateMyActivity.this).put("USER_CARD", 1);
                showCompletedState();
                EventBus.getDefault().c(new MessageEvent(9998));
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failed submit only hides the loading view; licensePaths and the editable state
                // stay as they were.
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Work continues only for an OK result with request code 233, non-null data and a non-null
        // SELECTED_PHOTOS list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos == null) return;

                    // Radius 4 matches the radius used for server images in loadCertificateInfo.
                    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(this, 4));
                    // Compression starts asynchronously, while Glide previews the original
                    // uncompressed file right away. A selectedIndex outside 0 to 3 matches no
                    // case, so nothing happens.
                    switch (this.selectedIndex) {
                        case REQUEST_CODE_DRIVING_H:
                            compressPhotos(photos);
                            Glide.with(this).load(new File(photos.get(0))).apply(options).into(ivDriveH);
                            break;
                        case REQUEST_CODE_DRIVING_S:
                            compressPhotos(photos);
                            Glide.with(this).load(new File(photos.get(0))).apply(options).into(ivDriveS);
                            break;
                        case REQUEST_CODE_TRANVEL_H:
                            compressPhotos(photos);
                            Glide.with(this).load(new File(photos.get(0))).apply(options).into(ivTravelH);
                            break;
                        case REQUEST_CODE_TRANVEL_S:
                            compressPhotos(photos);
                            Glide.with(this).load(new File(photos.get(0))).apply(options).into(ivTravelS);
                            break;
                    }
                }
            }
        }
    }

    /**
     * The binding attaches this overload to the back button.
     */
    public void onViewClicked() {
        finish();
    }

    public void onViewClicked(View view) {
        // Taps that arrive too soon after the previous one, as judged by Util.checkClickInterval,
        // are dropped.
        if (!Util.checkClickInterval()) {
            return;
        }
        // The binding routes only the four image views here. Any other id would keep the previous
        // slot and still open the picker.
        switch (view.getId()) {
            case R.id.iv_drive_h:
                selectedIndex = REQUEST_CODE_DRIVING_H;
                break;
            case R.id.iv_drive_s:
                selectedIndex = REQUEST_CODE_DRIVING_S;
                break;
            case R.id.iv_travel_h:
                selectedIndex = REQUEST_CODE_TRANVEL_H;
                break;
            case R.id.iv_travel_s:
                selectedIndex = REQUEST_CODE_TRANVEL_S;
                break;
        }
        openPhotoPicker();
    }

    /**
     * The binding routes both modify buttons and the upload button here.
     */
    public void onView(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        switch (view.getId()) {
            // Unlocks the first pair (slots 0 and 1) and shows the upload button; tv_modify2 does
            // the same for slots 2 and 3.
            case R.id.tv_modify1:
                bgBox1.setBackgroundResource(R.mipmap.bg_certificate_box_editable);
                bgBox2.setBackgroundResource(R.mipmap.bg_certificate_box_editable);
                ivDriveH.setEnabled(true);
                ivDriveS.setEnabled(true);
                tvImgUpload.setVisibility(View.VISIBLE);
                tvTitle1.setText(getResources().getString(2131624465));
                break;
            case R.id.tv_modify2:
                bgBox3.setBackgroundResource(R.mipmap.bg_certificate_box_editable);
                bgBox4.setBackgroundResource(R.mipmap.bg_certificate_box_editable);
                ivTravelH.setEnabled(true);
                ivTravelS.setEnabled(true);
                tvImgUpload.setVisibility(View.VISIBLE);
                tvTitle2.setText(getResources().getString(2131624466));
                break;
            case R.id.tv_img_upload:
                // Without all four slots filled, the tap does nothing.
                if (allPathsFilled) {
                    submitCertificates();
                }
                break;
        }
    }

    /**
     * 压缩图片
     * @param photos 图片路径列表
     */
    public final void compressPhotos(List<String> photos) {
        // Luban gets the application context. onStart shows the loading view, and it is dismissed
        // either in onError or later in the upload callback.
        Luban.Builder builder = Luban.with(TTCFApplication.instance.appContext);
        builder.load(photos);
        builder.a(100);
        builder.a(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // Each successful file starts its own upload, with photoList replaced by that file
                // alone.
                uploadSelectedPhoto(file.toString());
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure only hides the loading view; nothing is uploaded and
                // licensePaths is unchanged.
                dismissLoading();
            }
        });
        builder.b();
    }

    /**
     * 上传图片到七牛云
     * @param qiniuToken 七牛云token
     */
    public final void uploadToQiniu(String qiniuToken) {
        // The callback takes the first URL, stores it at selectedIndex and recomputes
        // allPathsFilled. For example, with slots {a, b, null, d} and selectedIndex 2, URL c fills
        // the array, allPathsFilled becomes true and the button gets the gradient background.
        QiniuCloudUtil.getInstance().uploadPics(photoList, qiniuToken, urlList -> {
            dismissLoading();
            Log.e("测试=====", "上传图片");
            String uploadedUrl = urlList.get(0);
            licensePaths[selectedIndex] = uploadedUrl;
            allPathsFilled = areAllPathsFilled();

            // 根据填充状态更新UI
            if (allPathsFilled) {
                tvImgUpload.setBackgroundResource(R.drawable.bg_gradual_green_20dp);
            } else {
                tvImgUpload.setBackgroundResource(R.drawable.bg_green_20dp);
            }
        });
    }
}
