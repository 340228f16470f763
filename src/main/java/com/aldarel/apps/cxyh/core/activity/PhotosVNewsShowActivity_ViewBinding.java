/*
 * Binds the activity's three view fields to views found by id under the given root view and clears
 * them again in unbind. Utils.findRequiredViewAsType fails, naming the field, when a view is
 * missing or has another type.
 */
package com.aldarel.apps.cxyh.core.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.PicViewPager;

public class PhotosVNewsShowActivity_ViewBinding implements Unbinder {
    public PhotosVNewsShowActivity target;

    @UiThread
    public PhotosVNewsShowActivity_ViewBinding(PhotosVNewsShowActivity target, View source) {
        this.target = target;

        target.imgListVp = Utils.findRequiredViewAsType(source, R.id.img_list_vp, "field 'imgListVp'", PicViewPager.class);
        target.imageNumTv = Utils.findRequiredViewAsType(source, R.id.image_num_tv, "field 'imageNumTv'", TextView.class);
        target.bgRl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bgRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosVNewsShowActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call, before the
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgListVp = null;
        target.imageNumTv = null;
        target.bgRl = null;
    }
}
