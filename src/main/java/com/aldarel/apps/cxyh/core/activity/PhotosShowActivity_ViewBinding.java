/*
 * Fills PhotosShowActivity's pager, counter text and background layout fields from the root view,
 * because initView and initEvent use them directly. unbind nulls the three fields again and may
 * run only once; a second call throws.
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

public class PhotosShowActivity_ViewBinding implements Unbinder {
  public PhotosShowActivity target;

  @UiThread
  public PhotosShowActivity_ViewBinding(PhotosShowActivity target, View source) {
    this.target = target;

    target.imgListVp = Utils.findRequiredViewAsType(source, R.id.img_list_viewpager, "field 'imgListVp'", PicViewPager.class);
    target.imageNumTv = Utils.findRequiredViewAsType(source, R.id.image_num_tv, "field 'imageNumTv'", TextView.class);
    target.bgRl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local first because the field is cleared before the activity's view
    // fields are nulled.
    this.target = null;

    target.imgListVp = null;
    target.imageNumTv = null;
    target.bgRl = null;
  }
}
