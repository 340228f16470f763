/*
 * Shows a single voucher picture with its upload time and a caption chosen by coupon type, all
 * taken from the "pic", "date" and "type" intent extras. Tapping the picture opens
 * PhotosShowActivity with the image's on-screen bounds and URL.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.constant.ImgOptionEntity;
import com.aldarel.apps.cxyh.core.BaseActivity;
import com.aldarel.apps.cxyh.core.activity.PhotosShowActivity;
import com.aldarel.apps.cxyh.util.GlideUtil;
import com.aldarel.apps.cxyh.util.ImmersionBarUtil;
import com.aldarel.apps.cxyh.util.Util;
import com.moor.imkf.lib.utils.MoorDensityUtil;

import java.util.ArrayList;

public class CouponsJsdUploadActivity extends BaseActivity {

    public TextView mTvTitle;
    public TextView mTvUploadTime;
    public TextView mTvImgTitle;
    public ImageView mIvImg;

    /**
     * Kept from the intent so the tap handler can open the same URL.
     */
    public String picUrl;

    @Override
    public boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_jsd;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBarUtil.initStatusBarDarkFontAccent(this);
        mTvTitle.setText(getResources().getString(R.string.coupons_upload_title));
    }

    @Override
    public void initEvent() {
        Intent intent = getIntent();
        if (intent != null) {
            picUrl = intent.getStringExtra("pic");
            String date = intent.getStringExtra("date");
            int type = intent.getIntExtra("type", 0);
            // The picture is loaded only when a URL is given, cropped with 10 dp rounded corners.
            // Likewise, the time is set only when present.
            if (!TextUtils.isEmpty(picUrl))
                GlideUtil.loadCroppedRounded(this, picUrl, mIvImg, MoorDensityUtil.dp2px(10));
            if (!TextUtils.isEmpty(date))
                mTvUploadTime.setText(date);
            // Type 22 gets the caption "vehicle washing photo"; every other value, including a
            // missing extra read as 0, gets "vehicle maintenance photo".
            if (type == 22) mTvImgTitle.setText("车辆清洗照片");
            else mTvImgTitle.setText("车辆保养照片");
        }
    }

    public void onBindClick(View view) {
        if (!Util.checkClickInterval()) return;
        switch (view.getId()) {
            case R.id.iv_img:
                // The binding clears mIvImg on unbind, so a late click returns here instead of
                // failing.
                if (mIvImg == null) return;
                previewImage(mIvImg, picUrl);
                break;
            case R.id.back_view:
                finish();
                break;
        }
    }

    public final void previewImage(ImageView imageView, String url) {
        // With no URL there is nothing to preview, and no screen is opened.
        if (TextUtils.isEmpty(url)) return;
        ArrayList<ImgOptionEntity> data = new ArrayList<>();
        int[] location = new int[2];
        // The image's screen position and size go with its URL, so the viewer can start from where
        // the thumbnail sits.
        imageView.getLocationOnScreen(location);
        data.add(new ImgOptionEntity(location[0],
                location[1], imageView.getWidth(), imageView.getHeight(), url));

        Intent intent = new Intent(this, PhotosShowActivity.class);
        intent.putExtra("position", 0);
        intent.putParcelableArrayListExtra("urls", data);
        startActivity(intent);
    }
}
