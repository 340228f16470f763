/*
 * Lets the user upload four certificate photos and submit them for review. initEvent reads the
 * stored card state and user id, requests an upload token, and loads the current certificate
 * record; that record fills imageUrls and checkStatus and sets the hint and title texts. Tapping
 * one of the four images sets imageIndex and then, depending on checkStatus and mCardState, either
 * opens a preview of the pair or opens a single-image picker. A picked, compressed image goes
 * through addImageAndUpload to uploadImage, whose success stores the returned URL in
 * imageUrls[imageIndex]. While an upload runs, compressing blocks further taps. The save button
 * submits all four URLs; on success it marks the card state as 1 and closes the screen.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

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
import com.aldarel.apps.cxyh.bean.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class CertificateMyActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    /**
     * Read from stored preference "USER_CARD" (default 0) and written as 1 after a successful
     * submit; while checkStatus is 1 it chooses between read-only preview (1) and re-upload.
     */
    public int mCardState;

    @BindView(R.id.iv_h_drive_certificate)
    public ImageView mIvDriveH;

    @BindView(R.id.iv_s_drive_certificate)
    public ImageView mIvDriveS;

    @BindView(R.id.iv_h_travel_certificate)
    public ImageView mIvTravelH;

    @BindView(R.id.iv_s_travel_certificate)
    public ImageView mIvTravelS;

    @BindView(R.id.tv_hint)
    public TextView mTvHint;

    @BindView(R.id.tv_img_upload)
    public TextView mTvImgUpload;

    @BindView(R.id.tv_title_1)
    public TextView mTvTitle1;

    @BindView(R.id.tv_title_2)
    public TextView mTvTitle2;

    @BindView(R.id.bt_title)
    public TextView tvTitle;
    public String userUid;

    /**
     * True only when all four slots hold a non-empty URL; TextUtils.isEmpty counts null as empty,
     * so slots never filled count as missing, and preview is refused until every slot is set.
     */
    public final boolean allImagesSet() {
        for (int i = 0; i < this.imageUrls.length; i++) {
            if (i < 4 && TextUtils.isEmpty(this.imageUrls[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Taken from the intent extra "finishUI"; when true, a successful submit also stores
     * USER_VIP_CERTIFI = 1.
     */
    public boolean finishUi = false;
    /**
     * Slot 0..3 chosen by the last image tap; slots 0 and 1 map to the drive views, slots 2 and 3
     * to the travel views. Both the upload callback and the preview read it.
     */
    public int imageIndex = 0;
    /**
     * Order is drivingLicence1, drivingLicence2, runLicence1, runLicence2, the same order used for
     * the submit parameters.
     */
    public String[] imageUrls = new String[4];
    public int checkStatus;
    /**
     * Shows loading, fetches the server record and copies its four URLs into imageUrls, replacing
     * any value uploaded earlier on this screen, then adjusts hint, titles and upload label per
     * checkStatus.
     */
    public final void loadCertificateInfo() {
        showLoading();
        this.retrofitLoader.getCertifiCateInfo(this, new RxCallBack<CerfiticateInfoBean>() {

            @Override
            public void onNext(CerfiticateInfoBean cerfiticateInfoBean) {
                // Returns before dismissLoading and before touching any view when the activity is
                // already closing.
                if (CertificateMyActivity.this.isFinishing()) {
                    return;
                }
                CertificateMyActivity.this.dismissLoading();
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, cerfiticateInfoBean.getDrivingLicence1(), CertificateMyActivity.this.mIvDriveH, R.drawable.ic_drivecard_h, 4);
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, cerfiticateInfoBean.getDrivingLicence2(), CertificateMyActivity.this.mIvDriveS, R.drawable.ic_drivecard_s, 4);
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, cerfiticateInfoBean.getRunLicence1(), CertificateMyActivity.this.mIvTravelH, R.drawable.ic_traveelcard_h, 4);
                GlideUtil.loadRoundedSized(CertificateMyActivity.this, cerfiticateInfoBean.getRunLicence2(), CertificateMyActivity.this.mIvTravelS, R.drawable.ic_traveelcard_s, 4);
                CertificateMyActivity.this.imageUrls[0] = cerfiticateInfoBean.getDrivingLicence1();
                CertificateMyActivity.this.imageUrls[1] = cerfiticateInfoBean.getDrivingLicence2();
                CertificateMyActivity.this.imageUrls[2] = cerfiticateInfoBean.getRunLicence1();
                CertificateMyActivity.this.imageUrls[3] = cerfiticateInfoBean.getRunLicence2();
                CertificateMyActivity.this.checkStatus = cerfiticateInfoBean.getCheckStatus();
                // 0: not submitted, 1: under review, 2: approved, 3: rejected
                switch (CertificateMyActivity.this.checkStatus) {
                    case 0:
                        CertificateMyActivity.this.mTvImgUpload.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Under review locks the screen only when the stored card state is 1;
                        // otherwise the upload label stays visible and taps still open the picker.
                        if (CertificateMyActivity.this.mCardState == 1) {
                            CertificateMyActivity.this.mTvHint.setText("您的证件正在审核中，暂时不能修改!");
                            CertificateMyActivity.this.mTvTitle1.setText(CertificateMyActivity.this.getResources().getString(R.string.upLoad));
                            CertificateMyActivity.this.mTvTitle2.setText(CertificateMyActivity.this.getResources().getString(R.string.upLoad_again));
                            CertificateMyActivity.this.mTvImgUpload.setVisibility(View.INVISIBLE);
                        } else {
                            CertificateMyActivity.this.mTvImgUpload.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        CertificateMyActivity.this.mTvHint.setText("您的证件已审核通过，如需修改，请联系客服!");
                        CertificateMyActivity.this.mTvTitle1.setText(CertificateMyActivity.this.getResources().getString(R.string.upLoad));
                        CertificateMyActivity.this.mTvTitle2.setText(CertificateMyActivity.this.getResources().getString(R.string.upLoad_again));
                        CertificateMyActivity.this.mTvImgUpload.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        // A non-empty server remark is inserted into the rejection hint; otherwise
                        // the generic rejection text is shown.
                        if (!TextUtils.isEmpty(cerfiticateInfoBean.getCheckRemark())) {
                            CertificateMyActivity.this.mTvHint.setText(String.format("您的证件审核已被驳回，驳回原因：%s请重新上传！", cerfiticateInfoBean.getCheckRemark()));
                        } else {
                            CertificateMyActivity.this.mTvHint.setText("您的证件审核已被驳回，请重新上传！");
                        }
                        CertificateMyActivity.this.mTvTitle1.setText(CertificateMyActivity.this.getResources().getString(R.string.reUpLoad));
                        CertificateMyActivity.this.mTvTitle2.setText(CertificateMyActivity.this.getResources().getString(R.string.reUpLoad_again));
                        CertificateMyActivity.this.mTvImgUpload.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loader closes: imageUrls stay empty and checkStatus keeps
                // its default 0, so a tap goes to the picker and save reports the first missing
                // page.
                CertificateMyActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Creates the loader if none exists yet, then stores the token when it arrives. Failure is
     * ignored, leaving qiniuToken as it was (null if never fetched). It is called at start and
     * again after each failed upload.
     */
    public void fetchQiniuToken() {
        if (this.retrofitLoader == null) {
            this.retrofitLoader = RetrofitLoader.getInstance();
        }
        this.retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {

            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                // The token arrives asynchronously; an upload started before this runs passes the
                // current value of qiniuToken.
                CertificateMyActivity.this.qiniuToken = qiNiuTokenBean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_my;
    }

    public boolean useEventBus() {
        return false;
    }

    public String qiniuToken;

    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * The list is reset to exactly one path, so each upload sends a single file and the success
     * callback can take picUrl.get(0).
     */
    public final void addImageAndUpload(String ossPath) {
        this.selectedPaths.clear();
        this.selectedPaths.add(ossPath);
        uploadImage(this.qiniuToken);
    }

    /**
     * Set true when a compressed image comes back from the picker and reset when its upload fails
     * or succeeds; taps are ignored while it is true.
     */
    public boolean compressing = false;
    @Override
    public void initEvent() {
        getIntent().getIntExtra("CompleteStatus", 0);
        this.finishUi = getIntent().getBooleanExtra("finishUI", false);
        // Stored values are cast to Integer with default 0; the uid becomes text, e.g. 42 gives
        // "42", which is used in the upload path prefix.
        this.mCardState = (Integer) SpManager.getInstance(this).get("USER_CARD", 0);
        this.userUid = ((Integer) SpManager.getInstance(this).get("USER_UID", 0))+"" ;
        // Both requests run concurrently with no ordering between them; the screen works from
        // whichever responses arrive.
        fetchQiniuToken();
        loadCertificateInfo();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        this.tvTitle.setText(getResources().getString(R.string.Certificate));
    }

    /**
     * Requests camera and storage permission. If granted, it opens a single-selection image picker
     * with camera, preview and compression (minimumCompressSize 100), returning under request code
     * 102; if denied, it shows a toast.
     */
    public final void openGallery2() {
        PermissionHelper.requestCameraAndStorage(
                () -> PictureSelector.create(CertificateMyActivity.this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.getInstance()).isCamera(true).selectionMode(PictureConfig.SINGLE).imageSpanCount(3).previewImage(true).isDragFrame(true).compress(true).minimumCompressSize(100).forResult(102),
                () -> ToastUtil.showToastWithDuration(CertificateMyActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 102 is the picker's request code.
        if (resultCode == RESULT_OK && requestCode == 102) {
            ArrayList compressedPaths = new ArrayList();
            compressedPaths.clear();
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(intent);
            // Only items that the picker reports as compressed are uploaded; an uncompressed item
            // is skipped, so no upload starts and compressing stays false.
            for (int i = 0; i < mediaList.size(); i++) {
                LocalMedia localMedia = mediaList.get(i);
                if (localMedia.isCompressed()) {
                    compressedPaths.add(localMedia.getCompressPath());
                    this.compressing = true;
                    addImageAndUpload(localMedia.getCompressPath());
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TipDialog.dismiss();
    }

    /**
     * Needs all four URLs. Index 0 or 1 previews the drive pair, and index 2 or 3 previews the
     * travel pair; for each image it sends the screen position, size and URL. Index 3, for
     * example, sends the travel pair with position 3 % 2 = 1, the second image.
     */
    public final void openPreview() {
        if (!allImagesSet()) return;
        ArrayList<ImgOptionEntity> entityList = new ArrayList<>();
        int[] location = new int[2];
        if (this.imageIndex < 2) {
            if (this.mIvDriveH == null) {
                return;
            }
            if (this.mIvDriveS == null) return;
            // location is reused for both views. This is fine because its two ints are copied
            // into each entity before the next getLocationOnScreen call.
            this.mIvDriveH.getLocationOnScreen(location);
            entityList.add(new ImgOptionEntity(location[0], location[1], this.mIvDriveH.getWidth(), this.mIvDriveH.getHeight(), this.imageUrls[0]));
            this.mIvDriveS.getLocationOnScreen(location);
            entityList.add(new ImgOptionEntity(location[0], location[1], this.mIvDriveS.getWidth(), this.mIvDriveS.getHeight(), this.imageUrls[1]));
        } else {
            if (this.mIvTravelH == null) {
                return;
            }
            if (this.mIvTravelS == null) return;
            this.mIvTravelH.getLocationOnScreen(location);
            entityList.add(new ImgOptionEntity(location[0], location[1], this.mIvTravelH.getWidth(), this.mIvTravelH.getHeight(), this.imageUrls[2]));
            this.mIvTravelS.getLocationOnScreen(location);
            entityList.add(new ImgOptionEntity(location[0], location[1], this.mIvTravelS.getWidth(), this.mIvTravelS.getHeight(), this.imageUrls[3]));
        }
        Intent intent = new Intent(this, PhotosShowActivity.class);
        intent.putExtra("position", this.imageIndex % 2);
        intent.putParcelableArrayListExtra("urls", entityList);
        startActivity(intent);
    }

    public final void submitCertificate() {
        // Slots are checked in the order 2, 3, 0, 1, and the toast names the first empty one, so
        // the travel pages are reported before the drive pages.
        if (TextUtils.isEmpty(this.imageUrls[2])) {
            ToastUtil.showToastWithDuration(this, "请上传行驶证主页", ToastUtil.duration);
        } else if (TextUtils.isEmpty(this.imageUrls[3])) {
            ToastUtil.showToastWithDuration(this, "请上传行驶证副页", ToastUtil.duration);
        } else if (TextUtils.isEmpty(this.imageUrls[0])) {
            ToastUtil.showToastWithDuration(this, "请上传驾驶证主页", ToastUtil.duration);
        } else if (TextUtils.isEmpty(this.imageUrls[1])) {
            ToastUtil.showToastWithDuration(this, "请上传驾驶证副页", ToastUtil.duration);
        } else {
            // LinkedHashMap keeps the four parameters in insertion order.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("drivingLicence1", this.imageUrls[0]);
            params.put("drivingLicence2", this.imageUrls[1]);
            params.put("runLicence1", this.imageUrls[2]);
            params.put("runLicence2", this.imageUrls[3]);
            showLoading();
            this.retrofitLoader.upLoadCertifiCate(this, params, new RxCallBack<BaseBean>() {

                @Override
                public void onNext(BaseBean baseBean) {
                    ToastUtil.showToastWithDuration(CertificateMyActivity.this, "上传成功", ToastUtil.duration);
                    // Storing card state 1 means that the next time this screen opens with
                    // checkStatus 1, taps show the preview instead of the picker.
                    SpManager.getInstance(CertificateMyActivity.this).put("USER_CARD", 1);
                    // Posted as sticky so that subscribers registering after this screen finishes
                    // still receive the event.
                    EventBus.getDefault().postSticky(new MessageEvent(9998));
                    CertificateMyActivity.this.dismissLoading();
                    if (CertificateMyActivity.this.finishUi) {
                        SpManager.getInstance(CertificateMyActivity.this).put("USER_VIP_CERTIFI", 1);
                    }
                    CertificateMyActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    CertificateMyActivity.this.dismissLoading();
                    // Only ApiException carries a message to show; other errors just close the
                    // loader.
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        ToastUtil.showToastWithDuration(CertificateMyActivity.this, apiException.getMsg(), ToastUtil.duration);
                    }
                }
            });
        }
    }

    /**
     * Shows a wait dialog and uploads selectedPaths under the prefix
     * "ttcz/user/certificate/<userUid>/". On failure it closes the dialog, clears compressing and
     * refetches the token for the next attempt. On success it shows the first returned URL in the
     * view for imageIndex and stores it in that slot.
     */
    public final void uploadImage(final String token) {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(this.selectedPaths, token, "ttcz/user/certificate/" + this.userUid + "/", new QiniuCloudUtil.PostPicResultListener() {

            @Override
            public void onFail() {
                TipDialog.dismiss();
                CertificateMyActivity.this.compressing = false;
                CertificateMyActivity.this.fetchQiniuToken();
            }

            @Override
            public void onSuccess(List<String> picUrl) {
                TipDialog.dismiss();
                String fromURI = picUrl.get(0);
                switch (CertificateMyActivity.this.imageIndex) {
                    case 0:
                        GlideUtil.loadRoundedSized(CertificateMyActivity.this, fromURI, CertificateMyActivity.this.mIvDriveH, R.drawable.ic_drivecard_h, 4);
                        break;
                    case 1:
                        GlideUtil.loadRoundedSized(CertificateMyActivity.this, fromURI, CertificateMyActivity.this.mIvDriveS, R.drawable.ic_drivecard_s, 4);
                        break;
                    case 2:
                        GlideUtil.loadRoundedSized(CertificateMyActivity.this, fromURI, CertificateMyActivity.this.mIvTravelH, R.drawable.ic_traveelcard_h, 4);
                        break;
                    case 3:
                        GlideUtil.loadRoundedSized(CertificateMyActivity.this, fromURI, CertificateMyActivity.this.mIvTravelS, R.drawable.ic_traveelcard_s, 4);
                        break;
                }
                // imageIndex still matches the tapped slot here, because taps are ignored from the
                // picker result until this callback clears compressing.
                CertificateMyActivity.this.imageUrls[CertificateMyActivity.this.imageIndex] = fromURI;
                CertificateMyActivity.this.compressing = false;
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.iv_drive_h, R.id.iv_drive_s, R.id.iv_travel_h, R.id.iv_travel_s})
    public void onViewClicked(View view) {
      // Returns early whenever Util.checkClickInterval() returns false.
      if (!Util.checkClickInterval()) {
        return;
      }
        // Ignores taps while an upload is in progress, so imageIndex cannot change before the
        // upload's result is stored.
        if (compressing) return;

        switch (view.getId()) {
            case R.id.iv_drive_h :
                // 驾驶证主页
                imageIndex = 0;
                break;
            case R.id.iv_drive_s:
                // 驾驶证副页
                imageIndex = 1;
                break;
            case R.id.iv_travel_h :
                // 行驶证主页
                imageIndex = 2;
                break;
            case R.id.iv_travel_s:
                // 行驶证副页
                imageIndex = 3;
                break;
             default:
              break;
        }


        // Status 0 or 3 opens the picker and 2 opens the preview; 1 opens the preview if
        // mCardState is 1 and the picker otherwise. Any other value does nothing. Example: status
        // 1 with mCardState 0 opens the picker.
        switch (this.checkStatus) {
            case 1:
                if (this.mCardState == 1)
                    openPreview();
                else
                    openGallery2();
                return;
            case 2:
                openPreview();
                return;
            case 0:
            case 3:
                openGallery2();
                return;
            default:
                return;
        }
    }

    /**
     * Save button: returns early when Util.checkClickInterval() is false; otherwise it validates
     * the four slots and submits them.
     */
    @OnClick({R.id.bt_certifi_save})
    public void onView(View view) {
      if (!Util.checkClickInterval()) {
        return;
      }
        submitCertificate();
    }
}
