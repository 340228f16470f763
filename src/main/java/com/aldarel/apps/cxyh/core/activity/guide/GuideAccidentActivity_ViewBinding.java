/*
 * Binds GuideAccidentActivity to its views. The constructor sets tvTitle and rvGuide on the target
 * from source, failing if either id is missing, and sends debounced taps on tv_back to
 * target.back. Unbind clears both fields and the listener, and a second unbind throws because
 * target is already null.
 */
package com.aldarel.apps.cxyh.core.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideAccidentActivity_ViewBinding<T extends GuideAccidentActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public GuideAccidentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rvGuide has to be set here before initData gives it a layout manager and adapter.
    target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvGuide = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
