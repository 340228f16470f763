/*
 * Lets the user pick a photo for each of two card sides (front and back), compresses it and
 * uploads it, then hands both resulting URLs back to the calling screen. A tap on a card image
 * sets `side` and opens the picker. The result arrives in `onActivityResult`, which shows a
 * preview and calls `compressImages`. Each compressed file goes through `setSelectedPath` to
 * `uploadToQiniu`, whose callback stores the returned URL in `cardUrls[side]` and recomputes
 * whether submit is allowed. The upload token comes from `fetchQnToken` at startup, and the
 * `uploading` flag blocks new picks while one is in flight.
 */
package com.aldarel.apps.cxyh.core.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.TTCFApplication;
import com.aldarel.apps.cxyh.bean.QiNiuTokenBean;
import com.aldarel.apps.cxyh.constant.ApiConfig;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.FileUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.QiniuCloudUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.aldarel.apps.cxyh.util.permissionutil.PermissionHelper;
import com.aldarel.apps.cxyh.wediget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CarUploadCardActivity extends BaseActivity {

    public LinearLayout mLlBack;
    public TextView mTvTitle;
    public ImageView mIvIdentificationFront;
    public ImageView mIvIdentificationBack;
    public TextView mTvPost;

    /**
     * Read again when the upload callback runs, so it decides which `cardUrls` slot receives the
     * URL; changing it mid-upload would redirect the result.
     */
    public int side = 0;//0正面 1背面
    /**
     * Filled asynchronously by `fetchQnToken`; it stays null until the response arrives, or for
     * good if the request fails.
     */
    public String token;
    /**
     * Slot 0 holds the front URL and slot 1 the back URL; submit is enabled only when both are
     * non-empty.
     */
    public String[] cardUrls = new String[2];
    public ArrayList<String> pendingPaths = new ArrayList<>();
    public boolean canSubmit = false;
    /**
     * Set as soon as a picker result arrives and cleared by the upload callback or a compression
     * error; while set, `onViewClick` ignores taps.
     */
    public boolean uploading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_upload_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.upload_identification));
    }

    @Override
    public boolean usesTitleBar() {
        return false;
    }

    @Override
    public void initEvent() {
        fetchQnToken();
    }
    /**
     * Returns false at the first null or empty slot; for example, `{"u", null}` gives false and
     * `{"u1", "u2"}` gives true.
     */
    public final boolean allCardsFilled() {
        for (String url : cardUrls) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Errors are swallowed, so a failed request leaves `token` null for later uploads.
     */
    public void fetchQnToken() {
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getQnToken(this, new RxCallBack<QiNiuTokenBean>() {
            @Override
            public void onNext(QiNiuTokenBean bean) {
                token = bean.getToken();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    // 打开相册选择
    public final void openPhotoPicker() {
        // The picker opens only inside `PermissionHelper`'s callback; its selection comes back
        // through `onActivityResult` with request code 233.
        PermissionHelper.requestCameraAndStorage(() -> {
              PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
              builder.a(1);
              builder.b(true);
              builder.a(true);
              builder.start(this);

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled pick, falls through untouched.
        if (resultCode == RESULT_OK && requestCode == 233) {
            // 获取返回的数据
            if (data != null) {
                uploading = true;
                List<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (list == null) {
                    return;
                }
                RequestOptions options = new RequestOptions()
                        .transform(new GlideRoundTransform(CarUploadCardActivity.this, 4));
                // The two cases differ only in the preview target. Compression reports back later
                // through its listener, while the preview loads straight from the original file.
                switch (side) {
                    case 0:
                        compressImages(list);
                        Glide.with(this)
                                .load(new File(list.get(0)))
                                .apply(options)
                                .into(mIvIdentificationFront);
                        break;
                    case 1:
                        compressImages(list);
                        Glide.with(this)
                                .load(new File(list.get(0)))
                                .apply(options)
                                .into(mIvIdentificationBack);
                        break;
                }

            }
        }
    }

    /**
     * Chooses the side from the tapped view id; an unknown id leaves `side` as it was but still
     * opens the picker.
     */
    public void onViewClick(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }
        if (uploading) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_identification_front:
                side = 0;
                break;
            case R.id.iv_identification_back:
                side = 1;
                break;

        }
        openPhotoPicker();
    }

    public void onViewClicked(View view) {
        if (!Util.checkClickInterval()) {
            return;
        }

        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_post:
                // Without both URLs, the tap does nothing; otherwise both URLs go back under the
                // extras "identificationFront" and "identificationBack".
                if (canSubmit) {
                    Intent intent = new Intent();

                    intent.putExtra("identificationFront", cardUrls[0]);
                    intent.putExtra("identificationBack", cardUrls[1]);
                    setResult(RESULT_OK, intent);
                    finish();

                }
                break;
        }
    }

    /**
     * Uploads everything in `pendingPaths` but keeps only the first returned URL, then turns the
     * post button orange when both sides are set and grey otherwise.
     */
    public final void uploadToQiniu(String qnToken) {
        QiniuCloudUtil.getInstance().uploadPics(pendingPaths, qnToken, list -> {
            dismissLoading();
            cardUrls[side] = list.get(0);
            canSubmit = allCardsFilled();
            if (canSubmit) {
                mTvPost.setBackgroundResource(R.drawable.invoice_button_orange);
            } else {
                mTvPost.setBackgroundResource(R.drawable.invoice_button_grey);
            }
            uploading = false;
        });
    }

    /**
     * Replaces any earlier pending path, so at most one file is uploaded per pick.
     */
    public final void setSelectedPath(String path) {
        pendingPaths.clear();
        pendingPaths.add(path);
        uploadToQiniu(token);

    }

    /**
     * `onStart` shows the loading view, which is dismissed either in the upload callback or in
     * `onError`; `onSuccess` passes the compressed file's path on to upload.
     */
    public final void compressImages(List<String> paths) {
        Luban.Builder builder = Luban.with(TTCFApplication.instance.appContext);
        builder.load(paths);
        builder.a(100);
        builder.a(FileUtil.getDirPath(TTCFApplication.instance.appContext, "image"));
        builder.setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Clears `uploading` so the user can pick again; the stored URL for this side is
                // left unchanged.
                dismissLoading();
                uploading = false;
            }

            @Override
            public void onSuccess(File file) {

                setSelectedPath(file.toString());
            }
        });
        builder.launch();
    }
}
