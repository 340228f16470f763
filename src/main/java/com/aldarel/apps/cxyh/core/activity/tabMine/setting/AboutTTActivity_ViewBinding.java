/*
 * Connects AboutTTActivity to its layout. The constructor writes tvTitle and webPage into the
 * activity and routes ivBack clicks to back(). unbind nulls those fields and detaches the click
 * listener.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class AboutTTActivity_ViewBinding implements Unbinder {
  public AboutTTActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  public View backView;

  @UiThread
  public AboutTTActivity_ViewBinding(final AboutTTActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.webPage, "field 'webPage'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutTTActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webPage = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
