/*
 * Binds the three text views of the invoice result screen onto an IssueInvoiceSucActivity and
 * routes clicks on the back area to its onBindClick, under ButterKnife's Unbinder contract. unbind
 * nulls those fields and detaches the click listener. It throws if called again after target has
 * been cleared.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class IssueInvoiceSucActivity_ViewBinding implements Unbinder {
  public IssueInvoiceSucActivity target;

  /**
   * Held only so unbind can remove its click listener, since the back area has no field on the
   * activity.
   */
  public View backView;

  @UiThread
  public IssueInvoiceSucActivity_ViewBinding(IssueInvoiceSucActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // A layout without ll_back fails here, with a message naming the onBindClick method.
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueInvoiceSucActivity target = this.target;
    // A null target means unbind already ran. Throwing here keeps the later listener removal from
    // dereferencing the already-nulled backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTypeTitle = null;
    target.mTvHint = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
