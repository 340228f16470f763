/*
 * Connects PDFPreViewActivity to its layout. The constructor looks up the title text and the
 * PDFView and stores them in the activity's fields. It also makes the back container call
 * onViewClicked, which finishes the screen. unbind reverses this and may run only once, because a
 * second call finds target null and throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFPreViewActivity_ViewBinding implements Unbinder {
  public PDFPreViewActivity target;

  public View backView;

  @UiThread
  public PDFPreViewActivity_ViewBinding(final PDFPreViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFPreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mPdfView = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
