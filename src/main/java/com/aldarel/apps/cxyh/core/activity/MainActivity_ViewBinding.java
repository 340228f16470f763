/*
 * Fills MainActivity's bottom navigation, container and view pager fields from the given root view
 * in the constructor, and nulls them in unbind. findRequiredViewAsType fails when a view is
 * missing, and the quoted field text is used in its error message.
 */
package com.aldarel.apps.cxyh.core.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.wediget.viewpager.SuperViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.m7.imkfsdk.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, com.aldarel.apps.cxyh.R.id.navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, com.aldarel.apps.cxyh.R.id.view_pager, "field 'mViewpager'", SuperViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mContainer = null;
    target.mViewpager = null;
  }
}
