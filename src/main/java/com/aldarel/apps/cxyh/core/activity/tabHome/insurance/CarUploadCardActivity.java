/*
 * Lets the user pick or shoot one image for each side of a document, uploads each compressed image
 * to Qiniu under a per-user folder, and returns both resulting URLs to the caller. A tap on either
 * image view records the side in sideIndex, fetches an upload token if none is held, then asks for
 * camera and storage permission and opens the picker with request code 102. onActivityResult takes
 * the compressed path, starts the upload and previews the local file in the matching view. The
 * upload callback stores the URL at imageUrls[sideIndex] and restyles the submit button. The
 * submit tap finishes with RESULT_OK and both URLs as extras only once both slots are filled.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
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
import java.util.List;

import butterknife.BindView;

/**
 * @desc 上传证件正反面照片并返回七牛地址的页面
 */

public class CarUploadCardActivity extends BaseActivity {

    /**
     * CarUploadCardActivity_ViewBinding fills these view fields and sets them back to null in
     * unbind.
     */
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_identificationFront)
    ImageView mIvIdentificationFront;
    @BindView(R.id.iv_identificationBack)
    ImageView mIvIdentificationBack;
    @BindView(R.id.tv_post)
    TextView mTvPost;

    /**
     * 0 selects the front image view and imageUrls[0], 1 the back and imageUrls[1]; onViewClick
     * sets it, and onActivityResult and the upload callback read it.
     */
    private int sideIndex = 0;//正反面标识
    private String[] imageUrls = new String[2];//依次保存正反面照片在七牛的url
    /**
     * Holds one path at a time, because addPathAndUpload clears it before adding.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Null until onNext in fetchQnToken sets it.
     */
    private String qnToken;
    /**
     * USER_UID preference as text, with 0 when the key is absent; it forms the last folder of the
     * upload key prefix.
     */
    private String userId ;
    /**
     * Holds the result of areAllImagesSet() after the latest upload and gates the submit tap.
     */
    private boolean allImagesReady = false;
    /**
     * While true, onViewClick ignores image taps; the upload callback clears it.
     */
    private boolean uploading = false;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_upload_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.titleUploadDrivingLicense));
    }

    @Override
    public void initEvent() {
        // The stored value is cast to Integer; e.g. a uid of 57 gives userId "57".
        int user_uid = (Integer) SpManager.getInstance(this).get("USER_UID", 0);
        userId = "" + user_uid;
        // The token is fetched here, and again on an image tap while it is missing. A failed request leaves qnToken as it was.
        fetchQnToken();
    }

    public void fetchQnToken() {
        // retrofitLoader is an inherited field, created here on first use and then reused.
        if (null == retrofitLoader) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean value) {
                // Overwrites any earlier token; onViewClick refetches only while this is empty.
                CarUploadCardActivity.this.qnToken = value.getToken();
            }

            @Override
            public void onError(Throwable e) {
                //获取失败时不做处理
            }
        });
    }

    private void addPathAndUpload(String compressPath) {
        filePaths.clear();
        filePaths.add(compressPath);
        uploadImage(qnToken);
    }


    private void uploadImage(String token) {
        // For userId "57" the key prefix is "ttcz/insurance_plan/57/"; only the first URL in the
        // callback list is used, matching the single path sent.
        QiniuCloudUtil.getInstance().uploadPics(filePaths, token, "ttcz" + "/insurance_plan/"+userId+"/",
                url -> {
                    dismissLoading();
                    //保存七牛返回的url
                    String imageUrl = url.get(0);
                    imageUrls[sideIndex] = imageUrl;
                    // After only the front upload, imageUrls is {url, null}, so this is false and
                    // the button keeps the unable drawable; once the back URL arrives it becomes
                    // true.
                    allImagesReady = areAllImagesSet();
                    if (allImagesReady)
                        mTvPost.setBackgroundResource(R.drawable.shape_line_up_btn_blue16r);
                    else
                        mTvPost.setBackgroundResource(R.drawable.shape_line_up_btn_blue16r_unable);
                    // Clearing the flag here lets image taps open the picker again.
                    uploading = false;
                });
    }

    //检查正反面照是否均已上传
    private boolean areAllImagesSet() {
        for (String imageUrl : imageUrls) {
            // isEmpty treats both an unfilled null slot and "" as missing.
            if (TextUtils.isEmpty(imageUrl))
                return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 102 matches forResult(102) in openPictureSelector.
            if (requestCode == 102) {
                List<String> path = new ArrayList<>();
                path.clear();
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : result) {
                    // Entries not marked compressed are skipped, so nothing is uploaded or
                    // previewed for them.
                    if (media.isCompressed()) {
                        path.add(media.getCompressPath());
                        addPathAndUpload(media.getCompressPath());
                        uploading = true;
                        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(this, 4));
                        // 0 previews into the front view and 1 into the back; any other value
                        // previews nothing.
                        switch (sideIndex) {
                            case 0:
                                Glide.with(this).load(new File(media.getCompressPath())).apply(options).into(mIvIdentificationFront);
                                break;
                            case 1:
                                Glide.with(this).load(new File(media.getCompressPath())).apply(options).into(mIvIdentificationBack);
                                break;
                        }
                    }
                }

            }
        }

    }

    public void onViewClicked(View view) {
        // Taps rejected by Util.checkClickInterval are dropped.
        if (!Util.checkClickInterval())
            return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_post:
                // Until both URLs are present the tap does nothing; the caller reads them under
                // the extras identificationFront and identificationBack.
                if (allImagesReady) {
                    Intent intent = new Intent();
                    intent.putExtra("identificationFront", imageUrls[0]);
                    intent.putExtra("identificationBack", imageUrls[1]);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    public void onViewClick(View view) {
        if(!Util.checkClickInterval())
            return;
        if(uploading)
            return;
        // The token request runs asynchronously while the picker opens at once.
        if (TextUtils.isEmpty(qnToken)) {
            fetchQnToken();
        }
        switch (view.getId()) {
            case R.id.iv_identificationFront:
                sideIndex = 0;
                break;
            case R.id.iv_identificationBack:
                sideIndex = 1;
                break;
        }
        // Any other view id leaves sideIndex unchanged and still opens the picker.
        openPictureSelector();
    }

    private void openPictureSelector(){
        // The first lambda runs once permission is granted; the second shows a toast instead.
        PermissionHelper.requestCameraAndStorage(
                () -> {
                    PictureSelector.create(CarUploadCardActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance())
                            .isCamera(true)
                            .selectionMode(1)//单选
                            .imageSpanCount(3)
                            .previewImage(true)
                            .isDragFrame(true)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(102);
                },
                () -> {
                    ToastUtil.showToastWithDuration(CarUploadCardActivity.this,"上传图片需要相机及存储权限,请前往设置-应用内权限开启！",ToastUtil.duration);
                });
    }
}
