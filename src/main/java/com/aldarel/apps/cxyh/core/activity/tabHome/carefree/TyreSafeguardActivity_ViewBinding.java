/*
 * Binds the tyre page's views into the activity's fields and sends clicks on the three items, the
 * back view and the submit view to onBindClick. The constructor uses required lookups, so each id
 * must exist in the layout it is given. unbind reverses the binding once, clearing the fields and
 * detaching the five listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TyreSafeguardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  public TyreSafeguardActivity target;

  /**
   * Kept only so unbind can detach their listeners; the check boxes get no listener, so none is
   * kept for them.
   */
  public View viewBack;

  public View viewSubmit;

  public View viewItemBt;

  public View viewItemHtArtificial;

  public View viewItemHtNature;

  @UiThread
  public TyreSafeguardActivity_ViewBinding(final TyreSafeguardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'mTvTopHint'", TextView.class);
    // Check boxes are bound without a listener; their checked state changes only through
    // onBindClick.
    target.mBtnCheckBt = Utils.findRequiredViewAsType(source, R.id.btn_check_bt, "field 'mBtnCheckBt'", CheckBox.class);
    target.mBtnCheckHtArtificial = Utils.findRequiredViewAsType(source, R.id.btn_check_ht_artificial, "field 'mBtnCheckHtArtificial'", CheckBox.class);
    target.mBtnCheckHtNature = Utils.findRequiredViewAsType(source, R.id.btn_check_ht_nature, "field 'mBtnCheckHtNature'", CheckBox.class);
    // The description string goes into the error that is raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_item_bt, "field 'mLlItemBt' and method 'onBindClick'");
    target.mLlItemBt = Utils.castView(view, R.id.ll_item_bt, "field 'mLlItemBt'", LinearLayout.class);
    viewItemBt = view;
    // The debounced listener drops rapid repeat taps before they reach onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_ht_artificial, "field 'mLlItemHtArtificial' and method 'onBindClick'");
    target.mLlItemHtArtificial = Utils.castView(view, R.id.ll_item_ht_artificial, "field 'mLlItemHtArtificial'", LinearLayout.class);
    viewItemHtArtificial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_ht_nature, "field 'mLlItemHtNature' and method 'onBindClick'");
    target.mLlItemHtNature = Utils.castView(view, R.id.ll_item_ht_nature, "field 'mLlItemHtNature'", LinearLayout.class);
    viewItemHtNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // Back and submit need only a listener, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onBindClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitView, "method 'onBindClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreSafeguardActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTopHint = null;
    target.mBtnCheckBt = null;
    target.mBtnCheckHtArtificial = null;
    target.mBtnCheckHtNature = null;
    target.mLlItemBt = null;
    target.mLlItemHtArtificial = null;
    target.mLlItemHtNature = null;

    // Listeners are removed because each one holds the activity through the captured target.
    viewItemBt.setOnClickListener(null);
    viewItemBt = null;
    viewItemHtArtificial.setOnClickListener(null);
    viewItemHtArtificial = null;
    viewItemHtNature.setOnClickListener(null);
    viewItemHtNature = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
