/*
 * Lets the user take or pick a photo of the car's mileage, uploads it with QiniuCloudUtil, and
 * submits a photo path plus a product category to the renewal mileage request. initEvent reads the
 * VIP level and renewal time from SpManager, builds the two-column photo grid with a sample
 * picture, and requests the token that uploads need. Adding a photo opens a bottom dialog; camera
 * or gallery results return through onActivityResult under request code 102, and each compressed
 * image is uploaded at once with the stored token. Submitting sends the entry at index 1 of
 * photoPaths, posts a sticky MessageEvent on success and closes the screen, while the uploading
 * flag blocks a second submit.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.BaseBean;
import com.aldarel.apps.cxyh.bean.MessageEvent;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideEngine;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.SpManager;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传车辆里程数
 */
public class VipRenewUploadMileageActivity extends BaseActivity implements VipCheckPhotoAdapter.DeletePicListener, VipCheckPhotoAdapter.AddPicListener {

    /**
     * Assigned by VipRenewUploadMileageActivity_ViewBinding, and null again after its unbind.
     */
    public TextView mTvTitle;
    public TextView mTvUploadTime;
    public MaxRecyclerView mRecycler;
    public LinearLayout mLlMileage;


    /**
     * Static, so the list is shared by every instance and outlives the activity; each successful
     * upload replaces its whole content.
     */
    public static List<String> uploadedPics = new ArrayList<>();
    /**
     * Handed to the adapter in initRecycler; submit and onDeletePic index into this same list.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Holds at most one path, because addCompressedPic clears it before adding; each upload
     * therefore sends only the latest image.
     */
    public ArrayList<String> compressedPaths = new ArrayList<>();

    public VipCheckPhotoAdapter photoAdapter;
    /**
     * Null until fetchQnToken's request answers; uploadImage receives whatever value it holds at
     * the moment of the call.
     */
    public String qnToken;
    /**
     * Set in initEvent to true when USER_VIP equals 7; it selects the productCategory sent by
     * submitMileage.
     */
    public boolean isEnterpriseProduct;// 是否企业购


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_upload_mileage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.upload_car_mileage));

    }


    /**
     * On success the returned paths replace uploadedPics and are passed to the adapter; on failure
     * a toast is shown and a new token is requested, so the next attempt uses a fresh one.
     */
    public final void uploadImage(String token) {
        WaitDialog.show(this, "上传中...");
        QiniuCloudUtil.getInstance().uploadPics(compressedPaths, token, new QiniuCloudUtil.PostPicResultListener() {
            @Override
            public void onSuccess(List<String> resultPath) {
                TipDialog.dismiss();
                uploadedPics.clear();
                uploadedPics.addAll(resultPath);
                if (photoAdapter != null) {
                    photoAdapter.addPhotos(uploadedPics, false);
                }
            }

            @Override
            public void onFail() {
                TipDialog.dismiss();
                ToastUtil.showToastWithDuration(VipRenewUploadMileageActivity.this, "上传失败，请重新选择照片", ToastUtil.duration);
                fetchQnToken();
            }
        });
    }

    /**
     * Only RESULT_OK with code 102 is handled; 102 is the type the adapter passes back through
     * onAddPic into forResult. Items that are not compressed are skipped, and each compressed item
     * starts its own upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> tempList = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    if (media.isCompressed()) {
                        String compressPath = media.getCompressPath();
                        tempList.add(compressPath);
                        addCompressedPic(compressPath);
                    }
                }
            }
        }
    }

    public final void addCompressedPic(String compressPath) {
        compressedPaths.clear();
        compressedPaths.add(compressPath);
        uploadImage(qnToken);
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    /**
     * Util.checkClickInterval adds a time gate on top of the binding's debounce, and the uploading
     * check keeps submit from running twice.
     */
    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                if (!uploading) {
                    submit();
                }
                break;
        }
    }

    public final void submit() {

        // A photoPaths size of one counts as no photo taken, and the entry at index 1 is the one
        // sent.
        if (photoPaths.size() == 1) {
            ToastUtil.showToastWithDuration(this, "请上传当前里程数照片", ToastUtil.duration);
            return;
        }
        // Set before the request so that a tap during the request is ignored; both callbacks in
        // submitMileage clear it.
        uploading = true;
        showLoading();
        if (photoPaths.size() > 1) {
            submitMileage(photoPaths.get(1));
        }
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void initEvent() {
        // SpManager.get returns Object, so these casts expect USER_VIP to be stored as an int and
        // RENEW_EQUITY_VIP_TIME as a String.
        int userVip = (int) SpManager.getInstance(this).get("USER_VIP", 0);
        String renewEquityVipTime = (String) SpManager.getInstance(this).get("RENEW_EQUITY_VIP_TIME", "");
        isEnterpriseProduct = (userVip == 7);
        if (!TextUtils.isEmpty(renewEquityVipTime))
            mTvUploadTime.setText(renewEquityVipTime);

        initRecycler();
        fetchQnToken();
    }


    /**
     * Creates the loader on first use; onError is empty, so after a failure qnToken keeps its
     * previous value.
     */
    public void fetchQnToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                qnToken = qiNiuTokenBean.getToken();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns early if the activity is finishing. The code 102 given to the adapter comes back in
     * onAddPic and onDeletePic, and the activity registers itself for both callbacks.
     */
    public final void initRecycler() {
        if (isFinishing()) return;
        photoAdapter = new VipCheckPhotoAdapter(this, photoPaths, 102);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(photoAdapter);
        photoAdapter.setDeletePicListener(this);
        photoAdapter.setAddPicListener(this);

        mRecycler.setNestedScrollingEnabled(false);


        // 显示照片样例
        List<String> tp = new ArrayList<>();
        tp.add("https://static.example/sample/mileage.jpg");
        photoAdapter.addPhotos(tp, false);
    }

    /**
     * True from submit until submitMileage's request answers, whether it succeeds or fails.
     */
    public boolean uploading;

    public void submitMileage(String mileagePic) {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        // LinkedHashMap keeps insertion order, so the parameters go out as mileagePic and then
        // productCategory.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mileagePic", mileagePic);
        params.put("productCategory", isEnterpriseProduct ? "CAREFREE_ENTERPRISE" : "CAREFREE_PERSON");
        retrofitLoader.uploadRenewMileagePic(this, params, new RxCallBack<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Both callbacks return at once if the activity is finishing, so no dialog or
                // toast touches a closing screen.
                if (isFinishing()) return;
                dismissLoading();
                uploading = false;
                ToastUtil.showToastWithDuration(VipRenewUploadMileageActivity.this, "提交成功", ToastUtil.duration);
                // Posted sticky, so a subscriber that registers after this screen finishes still
                // receives it.
                EventBus.getDefault().postSticky(new MessageEvent(9602));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                dismissLoading();
                uploading = false;
                // Only ApiException shows its message; any other error just closes the loading
                // view.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    ToastUtil.showToastWithDuration(VipRenewUploadMileageActivity.this, exception.getMsg(), ToastUtil.duration);
                }
            }
        });
    }


    /**
     * Only type 102 is handled. The bounds checks let a position past the end of either list leave
     * that list unchanged, and the same index is removed from both lists.
     */
    @Override
    public void onDeletePic(int position, int selectType) {
        if (selectType == 102) {
            if (position < photoPaths.size()) {
                photoPaths.remove(position);
            }
            if (position < uploadedPics.size()) {
                uploadedPics.remove(position);
            }
        }
    }

    @Override
    public void onAddPic(int type) {
        showPhotoChooser(type);
    }


    /**
     * Builds a bottom dialog that spans the full width; the window is read after show, and its
     * attributes are set while the dialog is on screen.
     */
    public final void showPhotoChooser(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Transparent_Dialog);
        View inflate = View.inflate(this, R.layout.dialog_take_pic, null);
        builder.setCancelable(true);
        builder.setView(inflate);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        @SuppressLint("InflateParams") Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation); //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView tvTakePic = inflate.findViewById(R.id.take_pic);
        TextView tvChoose = inflate.findViewById(R.id.choose);
        TextView tvCancel = inflate.findViewById(R.id.cancel);

        // The dialog closes as soon as the permission request starts, without waiting for its
        // answer; if permission is denied, the second lambda shows a toast.
        tvTakePic.setOnClickListener((v) -> {
            if (!Util.checkClickInterval()) return;
            PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(VipRenewUploadMileageActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance())
                            .compress(true)
                            .compressQuality(95)
                            .minimumCompressSize(100)
                            .forResult(type),
                    () -> ToastUtil.showToastWithDuration(VipRenewUploadMileageActivity.this, "拍摄照片需要相机权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });

        // Gallery is single-pick with a camera tile, three columns, preview and compression; the
        // result comes back under the same type code as the camera.
        tvChoose.setOnClickListener((v) -> {
            if (!Util.checkClickInterval()) return;
            PermissionHelper.requestCameraAndStorage(() -> PictureSelector.create(VipRenewUploadMileageActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.getInstance())
                            .isCamera(true)
                            .selectionMode(1)
                            .imageSpanCount(3)
                            .previewImage(true)
                            .isDragFrame(true)
                            .compress(true)
                            .minimumCompressSize(100)
                            .forResult(type),
                    () -> ToastUtil.showToastWithDuration(VipRenewUploadMileageActivity.this, "上传图片需要相机及存储权限,请前往设置-应用内权限开启！", ToastUtil.duration));
            dialog.dismiss();
        });

        tvCancel.setOnClickListener((v) -> dialog.dismiss());
    }


    /**
     * Runs on every stop, so the dialog library's state is released whenever the screen leaves
     * view.
     */
    @Override
    public void onStop() {
        super.onStop();
        BaseDialog.unload();
    }
}
