/*
 * Looks up the four row views of a ConvenienceAdapter.ViewHolder in an inflated item and writes
 * them into its fields, then clears those fields again on unbind.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class ConvenienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConvenienceAdapter.ViewHolder target;

  @UiThread
  public ConvenienceAdapter$ViewHolder_ViewBinding(ConvenienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes construction fail
    // instead of leaving a field null.
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.FlFlag = Utils.findRequiredViewAsType(source, R.id.fl_flag, "field 'FlFlag'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvenienceAdapter.ViewHolder target = this.target;
    // Unbinding works once; target is nulled first, so a second call finds it empty and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tvTitle = null;
    target.tvFlag = null;
    target.FlFlag = null;
  }
}
