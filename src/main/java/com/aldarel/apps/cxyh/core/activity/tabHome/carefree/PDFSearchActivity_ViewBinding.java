/*
 * Wires PDFSearchActivity's views. It fills the title, list and confirm-text fields and sends
 * clicks on tv_extension and ll_back to onViewClicked with the tapped view, whose id picks the
 * action. unbind clears the fields, detaches both listeners, and throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class PDFSearchActivity_ViewBinding implements Unbinder {
  public PDFSearchActivity target;

  public View extensionView;

  public View backView;

  @UiThread
  public PDFSearchActivity_ViewBinding(final PDFSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.mRvPdf = Utils.findRequiredViewAsType(source, R.id.rv_pdf, "field 'mRvPdf'", RecyclerView.class);
    // One lookup serves both the field and the click binding. castView checks that the found view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_extension, "field 'mTvExtension' and method 'onViewClicked'");
    target.mTvExtension = Utils.castView(view, R.id.tv_extension, "field 'mTvExtension'", TextView.class);
    extensionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back container passes itself, so onViewClicked receives the ll_back view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvPdf = null;
    target.mTvExtension = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound activity.
    extensionView.setOnClickListener(null);
    extensionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
