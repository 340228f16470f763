/*
 * Connects MileageInitActivity to its layout. The constructor finds the title, upload-time and
 * mileage text views and the mileage image. It also attaches click listeners: the image calls
 * onViewImg and the back container calls onViewClicked. The two clicked views are kept in fields
 * so that unbind can remove their listeners. unbind also nulls the activity's view fields and
 * throws if it is called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.mileage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class MileageInitActivity_ViewBinding implements Unbinder {
    public MileageInitActivity target;

    public View mileageImgView;
    public View backView;

    @UiThread
    public MileageInitActivity_ViewBinding(final MileageInitActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'mTvUploadTime'", TextView.class);
        target.mTvMileageNum = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num, "field 'mTvMileageNum'", TextView.class);
        // The image view is looked up once and serves both as the field and as the click target;
        // castView throws if it is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_mileage_img, "field 'mIvMileageImg' and method 'onViewImg'");
        target.mIvMileageImg = Utils.castView(view, R.id.iv_mileage_img, "field 'mIvMileageImg'", ImageView.class);
        mileageImgView = view;
        // DebouncingOnClickListener ignores further clicks, across every view that uses it, until
        // the current click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewImg();
            }
        });
        // The back container is bound only for its click; no field of the activity receives it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageInitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mTvUploadTime = null;
        target.mTvMileageNum = null;
        target.mIvMileageImg = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the cleared activity.
        mileageImgView.setOnClickListener(null);
        mileageImgView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
