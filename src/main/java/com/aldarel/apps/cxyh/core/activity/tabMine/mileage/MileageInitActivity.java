/*
 * Shows the user's initial mileage record. initData sets the status bar and title, and initEvent
 * starts a single request. Its callback fills the upload time, the mileage figure and a rounded
 * thumbnail, and keeps the photo URL in picUrl. A tap on the thumbnail opens PhotosShowActivity
 * with that URL and the thumbnail's screen bounds. The back control finishes the activity. The
 * view fields are filled by MileageInitActivity_ViewBinding.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.mileage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.bean.MileageInitInfoBean;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.http.Retrofit.ApiException;
import com.aldarel.apps.cxyh.http.Retrofit.RetrofitLoader;
import com.aldarel.apps.cxyh.http.Retrofit.RxCallBack;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.ToastUtil;
import com.aldarel.apps.cxyh.util.Util;

import java.util.ArrayList;

public class MileageInitActivity extends BaseActivity {


    /**
     * Stays null until a response with a record arrives; previewPic does nothing while it is
     * empty.
     */
    public String picUrl;

    public TextView tvTitle;
    public TextView mTvUploadTime;
    public TextView mTvMileageNum;
    public ImageView mIvMileageImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mileage_init;
    }

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        tvTitle.setText(getResources().getString(R.string.initial_mileage));
    }

    @Override
    public void initEvent() {
        loadMileageInit();
    }

    /**
     * 加载里程数详情
     */
    public final void loadMileageInit() {
        showLoading();
        // The loader is fetched lazily and then reused for later requests from this activity.
        if (retrofitLoader == null) {
            retrofitLoader = RetrofitLoader.getInstance();
        }
        retrofitLoader.getMileageInitInfo(this, new RxCallBack<MileageInitInfoBean>() {
            @Override
            public void onNext(MileageInitInfoBean value) {
                // Responses that arrive while the activity is finishing are dropped, so views of a
                // closing screen are not touched.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // A null response or a missing record leaves the layout's default texts in place;
                // the loading indicator has already been dismissed.
                if (value == null) {
                    return;
                }
                if (value.getMileageVO() == null) {
                    return;
                }
                picUrl = value.getMileageVO().getMileagePic();

                if (!TextUtils.isEmpty(value.getMileageVO().getMileagePicUploadTime())) {
                    mTvUploadTime.setText(value.getMileageVO().getMileagePicUploadTime());
                }
                // The mileage value is shown with a km suffix; a value of 1200 displays as 1200km.
                mTvMileageNum.setText(String.format("%skm", value.getMileageVO().getMileageInit()));

                if (!TextUtils.isEmpty(picUrl)) {
                    GlideUtil.loadCroppedRounded(MileageInitActivity.this, picUrl, mIvMileageImg, 10);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // Only ApiException failures show their message; other errors just close the
                // loading indicator.
                if (e instanceof ApiException) {
                    ApiException rx = (ApiException) e;
                    ToastUtil.showToastWithDuration(MileageInitActivity.this, rx.getMsg(), ToastUtil.duration);
                }
            }
        });
    }

    public final void previewPic() {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        ArrayList<ImgOptionEntity> imgLists = new ArrayList<>();
        // The thumbnail's on-screen x and y and its width and height go into the entity together
        // with the URL, and are handed to the viewer.
        int[] point = new int[2];
        ImageView imageView = mIvMileageImg;
        imageView.getLocationOnScreen(point);
        ImgOptionEntity image = new ImgOptionEntity(point[0], point[1],
                imageView.getWidth(), imageView.getHeight(),
                picUrl);
        imgLists.add(image);
        Intent intent = new Intent(this, PhotosShowActivity.class);
        // Index 0 is the only entry in the one-item list.
        intent.putExtra("position", 0);
        intent.putParcelableArrayListExtra("urls", imgLists);
        startActivity(intent);
    }

    public void onViewClicked() {
        finish();
    }

    public void onViewImg() {
        // When Util.checkClickInterval returns false, the tap is dropped before any viewer is
        // started.
        if (!Util.checkClickInterval()) {
            return;
        }
        previewPic();
    }
}
