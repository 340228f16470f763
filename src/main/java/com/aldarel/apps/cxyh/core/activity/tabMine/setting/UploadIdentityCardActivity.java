/*
 * Lets the user pick a front and a back identity card image, uploads each one to cloud storage
 * through QiniuCloudUtil, and submits both resulting URLs. On start it asynchronously fetches an
 * upload token and the card URLs already stored on the server, filling identityCardUrls and the
 * two previews. Tapping a card sets picIndex (0 for front, 1 for back) and opens a single-image
 * picker. onActivityResult uploads the compressed pick, and the returned URL replaces the slot
 * that picIndex points at. The uploading flag blocks new picks while an upload runs, and submit
 * sends the URLs only when neither slot is empty.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.CerfiticateInfoBean;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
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

public class UploadIdentityCardActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_identification_front)
    ImageView mIvIdentificationFront;
    @BindView(R.id.iv_identification_back)
    ImageView mIvIdentificationBack;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    /**
     * Slot that the next upload fills. onViewClick sets it before the picker opens, and onSuccess
     * reads it, so it must not change while an upload is running.
     */
    private int picIndex = 0;
    /**
     * Index 0 is the front and index 1 is the back. Both slots stay null until loadCertificateInfo
     * or an upload fills them.
     */
    private String[] identityCardUrls = new String[2];
    /**
     * Passed to the picker's forResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICTURE_SELECTOR = 102;
    /**
     * Holds at most one path, because uploadSelectedPic clears the list before adding to it.
     */
    private ArrayList<String> selectedPicPaths = new ArrayList<>();
    /**
     * Filled asynchronously by loadQiniuToken. It is requested again after a failed upload.
     */
    private String token;
    private String userId;
    /**
     * Recomputed after each load and upload. It selects the background of the post button.
     */
    private boolean canSubmit = false;
    /**
     * True from the start of an upload until onFail or onSuccess. While it is true, onViewClick
     * ignores card taps.
     */
    private boolean uploading = false;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;

    @Override
    public int getLayoutId() {
        return R.layout.aty_post_upload_identification_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.identification_certification));
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initEvent() {
        // The stored uid (default 0) is cast to int and turned into a string, so 1234 becomes
        // "1234". It is used later as part of the upload prefix.
        userId = "" + (int) SpManager.getInstance(this).get("USER_UID", 0);
        // Both requests start here and complete independently, in no fixed order.
        loadQiniuToken();
        loadCertificateInfo();
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a fresh array, or a server reply that lacks
     * either card, gives false.
     */
    private boolean isAllCardsSet() {
        for (String url : identityCardUrls) {
            if (TextUtils.isEmpty(url)) return false;
        }
        return true;
    }

    private void loadCertificateInfo() {
        showLoading();
        retrofitLoader.getCertifiCateInfo(this, new RxCallBack<CerfiticateInfoBean>() {
            @Override
            public void onNext(CerfiticateInfoBean certfiticateInfoBean) {
                dismissLoading();
                // Stops here if the activity is closing, so no views are updated.
                if (isFinishing()) return;
                identityCardUrls[0] = certfiticateInfoBean.getIdentityCard1();
                identityCardUrls[1] = certfiticateInfoBean.getIdentityCard2();
                GlideUtil.loadRoundedSized(UploadIdentityCardActivity.this, certfiticateInfoBean.getIdentityCard1(), mIvIdentificationFront, R.mipmap.hz_zanwei, 4);
                GlideUtil.loadRoundedSized(UploadIdentityCardActivity.this, certfiticateInfoBean.getIdentityCard2(), mIvIdentificationBack, R.mipmap.hz_fanmian, 4);
                // The post button background reflects whether both URLs are present.
                canSubmit = isAllCardsSet();
                if (canSubmit) {
                    mTvPost.setBackgroundResource(R.drawable.bg_share_sh);
                } else {
                    mTvPost.setBackgroundResource(R.drawable.bg_yuanjiao_button);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    public void loadQiniuToken() {
        // Created here if it is missing, because onFail also calls this method.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean listBean) {
                token = listBean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICTURE_SELECTOR) {
                List<String> compressPhotoPath = new ArrayList<>();
                // 图片选择结果回调
                List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                compressPhotoPath.clear();
                for (LocalMedia media : selectListPic) {
                    // The picker marks every local image as compressed; one under 100 KB keeps its
                    // own path as the compress path. Only a pick it did not mark is skipped here.
                    if (media.isCompressed()) {
                        compressPhotoPath.add(media.getCompressPath());
                        uploadSelectedPic(media.getCompressPath());//压缩后地址
                        // Set once the upload has started. The upload callbacks clear it again.
                        uploading = true;
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier selection so that uploadPics sends exactly one file.
     */
    private void uploadSelectedPic(String compressPath) {
        selectedPicPaths.clear();
        selectedPicPaths.add(compressPath);
        uploadImage(token);
    }

    private void uploadImage(final String token) {
        WaitDialog.show(this, "上传中...");
        // For userId "1234", the prefix is "ttcz/user/certificate/1234/".
        String prefix = "ttcz/user/certificate/" + userId + "/";
        QiniuCloudUtil.getInstance().uploadPics(selectedPicPaths, token, prefix,
                new QiniuCloudUtil.PostPicResultListener() {
                    @Override
                    public void onFail() {
                        // The slot and its preview stay unchanged on failure, so the user can tap
                        // the card again.
                        TipDialog.dismiss();
                        uploading = false;
                        //需要重新去获取token
                        loadQiniuToken();
                    }
                    @Override
                    public void onSuccess(List<String> resultUrls) {
                        TipDialog.dismiss();
                        // Only one path was sent, so the first URL is the only result.
                        String currentImgUrl = resultUrls.get(0);
                        //对应位置替换
                        identityCardUrls[picIndex] = currentImgUrl;
                        // Updates the preview that matches the slot just replaced.
                        switch (picIndex) {
                            case 0://正面
                                GlideUtil.loadRoundedSized(UploadIdentityCardActivity.this,currentImgUrl,mIvIdentificationFront,R.mipmap.hz_zanwei,4);
                                break;
                            case 1://背面
                                GlideUtil.loadRoundedSized(UploadIdentityCardActivity.this,currentImgUrl,mIvIdentificationBack,R.mipmap.hz_fanmian,4);
                                break;
                        }
                        //是否都存在
                        canSubmit = isAllCardsSet();
                        if (canSubmit) {
                            mTvPost.setBackgroundResource(R.drawable.bg_share_sh);
                        } else {
                            mTvPost.setBackgroundResource(R.drawable.bg_yuanjiao_button);
                        }
                        uploading = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open dialog so it does not outlive the activity.
        TipDialog.dismiss();
    }

    @OnClick({R.id.iv_identification_front, R.id.iv_identification_back})
    public void onViewClick(View view) {
        // Returns early when Util.checkClickInterval rejects the click.
        if (!Util.checkClickInterval()) return;
        //上传中
        if (uploading) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_identification_front:
                picIndex = 0;
                break;
            case R.id.iv_identification_back:
                picIndex = 1;
                break;
        }
        selectPic();
    }

    @OnClick({R.id.ll_back, R.id.tv_post})
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_post:
                submit();
                break;
        }
    }


    private void selectPic() {
        // The picker opens only after camera and storage permissions are granted. If they are
        // refused, a toast explains which permissions are needed. The picker allows one image,
        // offers the camera and asks for compression.
        PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(UploadIdentityCardActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(true)
                .isDragFrame(true)
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_CODE_PICTURE_SELECTOR), () -> {
            ToastUtil.showToastWithDuration(UploadIdentityCardActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration);
                }
        );
    }

    /**
     * 提交数据
     */
    private void submit() {
        // The front is checked first, so when both slots are empty only the front message is
        // shown.
        if (TextUtils.isEmpty(identityCardUrls[0])) {
            ToastUtil.showToastWithDuration(this, "请上传身份证正面", ToastUtil.duration);
            return;
        }
        if (TextUtils.isEmpty(identityCardUrls[1])) {
            ToastUtil.showToastWithDuration(this, "请上传身份证反面", ToastUtil.duration);
            return;
        }
        // LinkedHashMap keeps the parameters in insertion order: identityCard1, then
        // identityCard2.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("identityCard1", identityCardUrls[0]);
        params.put("identityCard2", identityCardUrls[1]);
        showLoading();
        retrofitLoader.identityCard(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                dismissLoading();
                ToastUtil.showToastWithDuration(UploadIdentityCardActivity.this, "上传成功", ToastUtil.duration);
                // Closes the screen only after the server accepts both URLs.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Only an ApiException shows its message. Any other error just dismisses the
                // loading indicator.
                if(e instanceof ApiException){
                    ApiException apiException= (ApiException) e;
                    ToastUtil.showToastWithDuration(UploadIdentityCardActivity.this,apiException.getMsg(),ToastUtil.duration);
                }
            }
        });
    }
}
