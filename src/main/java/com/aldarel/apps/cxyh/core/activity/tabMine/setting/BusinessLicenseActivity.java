/*
 * Shows an enterprise's business license image and lets the user replace it and submit it. What
 * the screen allows depends on the checkStatus the server returns. initEvent loads the enterprise
 * details and a Qiniu upload token. Tapping the image opens the picker for status 0 or 3, or a
 * full-screen preview for status 1 or 2. A picked, compressed image is uploaded to Qiniu with the
 * cached token and the returned path is kept in licensePath. The upload button then posts that
 * path to the server and closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.EnterpriseInfoBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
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

public class BusinessLicenseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_hint)
    public TextView mTvHint;
    @BindView(R.id.iv_business_img)
    public ImageView mIvBusinessImg;
    @BindView(R.id.tv_img_upload)
    public TextView mTvImgUpload;

    /**
     * Set either from the server's stored license or from the last successful upload; empty means
     * there is nothing to preview or submit.
     */
    public String licensePath = "";//营业执照图片路径
    /**
     * Built from the stored USER_UID int, which defaults to 0, and used only as the last segment
     * of the upload key prefix.
     */
    public String userId;
    /**
     * Copied from the server in loadEnterpriseInfo; it stays 0 until that response arrives, so an
     * image tap before then opens the picker.
     */
    public int checkStatus;

    @Override
    public int getLayoutId() {
        return R.layout.a_business_license;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.enterprise_business));
    }

    @Override
    public void initEvent() {
        // The uid is read before either request starts, so a stored 42 becomes "42" and a missing
        // value becomes "0".
        userId = (int) SpManager.getInstance(this).get("USER_UID", 0) + "";
        loadEnterpriseInfo();
        fetchQiniuToken();
    }

    public final void loadEnterpriseInfo() {
        showLoading();
        // The loader is assigned lazily here and in fetchQiniuToken; submitLicense uses it without
        // this check, so it relies on initEvent having run first.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getEnterpriseInfo(this, new RxCallBack<EnterpriseInfoBean>() {
            @Override
            public void onNext(EnterpriseInfoBean enterpriseInfoBean) {
                // Responses that arrive after finish() has begun are dropped, so no views are
                // touched on a closing screen.
                if (isFinishing()) return;
                if (enterpriseInfoBean == null) {
                    return;
                }
                if (enterpriseInfoBean.getEnterpriseDetail() == null) {
                    return;
                }
                dismissLoading();
                checkStatus = enterpriseInfoBean.getEnterpriseDetail().getCheckStatus();
                // Statuses 0 and 3 show the upload button with the unsubmitted hint, and 1 and 2
                // hide it with the check or fail hint; any other value leaves the views as laid
                // out.
                switch (checkStatus) {
                    case 0:
                        mTvImgUpload.setVisibility(View.VISIBLE);
                        mTvHint.setText(getResources().getString(R.string.enterprise_business_unsubmit_hint));
                        break;
                    case 1:
                        mTvHint.setText(getResources().getString(R.string.enterprise_business_check_hint));
                        mTvImgUpload.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        mTvHint.setText(getResources().getString(R.string.enterprise_business_fail_hint));
                        mTvImgUpload.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        mTvImgUpload.setVisibility(View.VISIBLE);
                        mTvHint.setText(getResources().getString(R.string.enterprise_business_unsubmit_hint));
                        break;
                    default:
                        break;
                }
                // A non-empty server path becomes licensePath, so the existing image can be
                // previewed or resubmitted without a new upload.
                if (!TextUtils.isEmpty(enterpriseInfoBean.getEnterpriseDetail().getBusinessLicense())) {
                    licensePath = enterpriseInfoBean.getEnterpriseDetail().getBusinessLicense();
                    GlideUtil.loadRoundedSized(BusinessLicenseActivity.this, enterpriseInfoBean.getEnterpriseDetail().getBusinessLicense(),
                            mIvBusinessImg, R.drawable.default_cover_297_225, 4);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
            }
        });
    }

    /**
     * Token from the latest getQnToken response; it is read only when an upload starts.
     */
    public String qiniuToken;

    /**
     * Called once at start and again after each failed upload, so a retry uses a newly requested
     * token; errors leave the previous token in place.
     */
    public void fetchQiniuToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                qiniuToken = qiNiuTokenBean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * A one-item list handed to the Qiniu uploader; it is cleared before every upload so only the
     * newest image is sent.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 102 is the request code passed to forResult in pickLicenseImage.
                case 102:
                    List<String> paths = new ArrayList<>();
                    paths.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // Only compressed media are uploaded; an item the picker left uncompressed
                        // is skipped and starts no upload.
                        if (media.isCompressed()) {
                            paths.add(media.getCompressPath());
                            // Set before the upload begins so that onViewImg ignores taps until
                            // onFail or onSuccess clears it.
                            uploading = true;
                            handleCompressedImage(media.getCompressPath());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void handleCompressedImage(String existPath) {
        imagePaths.clear();
        imagePaths.add(existPath);
        uploadImage(qiniuToken);
    }


    public final void uploadImage(String token) {
        WaitDialog.show(this, "上传中...");
        // Files are stored under a per-user prefix; for example, userId 42 gives
        // "ttcz/user/enterprise/businesslicense/42/".
        QiniuCloudUtil.getInstance().uploadPics(imagePaths, token,
                "ttcz/user/enterprise/businesslicense/" + userId + "/",
                new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onFail() {
                        TipDialog.dismiss();
                        uploading = false;
                        // After a failure a new token is requested, and the previous licensePath
                        // and image stay unchanged.
                        fetchQiniuToken();
                    }

                    @Override
                    public void onSuccess(
                            List<String> qiniu_paths) {
                        TipDialog.dismiss();
                        // Only the first returned path is kept, matching the single path placed in
                        // imagePaths.
                        licensePath = qiniu_paths.get(0);
                        GlideUtil.loadRoundedSized(BusinessLicenseActivity.this, licensePath,
                                mIvBusinessImg,
                                R.drawable.default_cover_297_225, 4);
                        uploading = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so that the dialog is not left showing once the activity is gone.
        TipDialog.dismiss();
    }

    /**
     * True while an image is uploading; image taps are ignored for that whole time.
     */
    public boolean uploading = false;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {//R.id.iv_back
        finish();
    }

    @OnClick(R.id.iv_business_img)
    public void onViewImg() {//R.id.iv_business_img
        // Taps rejected by Util.checkClickInterval are ignored, and so are taps made during an
        // upload.
        if (!Util.checkClickInterval()) return;
        if (uploading) return;
        // Statuses 0 and 3 allow choosing a new image, 1 and 2 only show the existing one, and
        // other values do nothing.
        switch (checkStatus) {
            case 0:
            case 3:
                pickLicenseImage();
                break;
            case 1:
            case 2:
                previewLicense();
                break;
            default:
                break;
        }
    }

    public final void previewLicense() {
        // Nothing opens while no license path is known.
        if (TextUtils.isEmpty(licensePath)) return;

        ArrayList<ImgOptionEntity> entityList = new ArrayList<>();
        int[] location = new int[2];
        ImageView targetIv = mIvBusinessImg;
        // The view's on-screen position and size are passed to PhotosShowActivity along with the
        // path, inside a single ImgOptionEntity.
        targetIv.getLocationOnScreen(location);
        ImgOptionEntity geiIfnCardPara =
                new ImgOptionEntity(location[0], location[1], targetIv.getWidth(),
                        targetIv.getHeight(), BusinessLicenseActivity.this.licensePath);
        entityList.add(geiIfnCardPara);

        // PhotosShowActivity receives a one-item list under "urls" and starts at index 0.
        Intent intent = new Intent(this, PhotosShowActivity.class);
        intent.putExtra("position", 0);
        intent.putParcelableArrayListExtra("urls", entityList);
        startActivity(intent);
    }

    public final void pickLicenseImage() {
        // The picker opens only once camera and storage permission are granted; otherwise a toast
        // points the user to the app's permission settings.
        PermissionHelper.requestCameraAndStorage(() -> {
            // Single selection with compression on; the result comes back through onActivityResult
            // with request code 102.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.getInstance())
                    .isCamera(true)//是否显示拍照按钮
                    .selectionMode(PictureConfig.SINGLE)    //多选 or 单选
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isDragFrame(true)
                    .compress(true)//是否压缩 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(102);
        }, () -> {
            ToastUtil.showToastWithDuration(this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
        });
    }

    @OnClick(R.id.tv_img_upload)
    public void onView(View v) {//R.id.tv_img_upload
        if (!Util.checkClickInterval()) return;
        submitLicense();
    }

    public final void submitLicense() {
        // An empty path means no image came from the server or from an upload, so the user is
        // prompted to upload one and no request is sent.
        if (TextUtils.isEmpty(licensePath)) {
            ToastUtil.showToastWithDuration(this, "请上传营业执照照片", ToastUtil.duration);
            return;
        }
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The path is sent under the single key businessLicense.
        map.put("businessLicense", licensePath);

        showLoading();
        retrofitLoader.submitBusinessLicense(this, map, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (isFinishing()) return;
                // On success the screen closes right after the toast.
                ToastUtil.showToastWithDuration(BusinessLicenseActivity.this, "上传成功", ToastUtil.duration);
                dismissLoading();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
                // Only ApiException messages are shown to the user; any other error just closes
                // the loading indicator.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    ToastUtil.showToastWithDuration(BusinessLicenseActivity.this, apiException.getMsg(), ToastUtil.duration);
                }
            }
        });
    }
}
