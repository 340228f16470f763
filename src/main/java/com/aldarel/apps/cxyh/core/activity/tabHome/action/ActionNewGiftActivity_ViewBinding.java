/*
 * Connects an ActionNewGiftActivity to its title text, QR code image, and back and save views, and
 * undoes that link in unbind. Both clickable views forward to onItemClick through debouncing
 * listeners and are kept in fields here so unbind can detach them.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActionNewGiftActivity_ViewBinding implements Unbinder {
  public ActionNewGiftActivity target;

  public View viewBack;

  public View viewSave;

  /**
   * Every lookup is required, so a missing id throws and the quoted description names the binding.
   * The listeners capture target, which keeps the activity reachable from the views until unbind.
   */
  @UiThread
  public ActionNewGiftActivity_ViewBinding(final ActionNewGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    // iv_back and iv_save have no activity fields; onItemClick receives the view and branches on
    // its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onItemClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onItemClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionNewGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCode = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
