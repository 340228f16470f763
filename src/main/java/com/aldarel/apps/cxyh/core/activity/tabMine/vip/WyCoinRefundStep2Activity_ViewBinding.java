/*
 * Connects WyCoinRefundStep2Activity to its inflated layout. The constructor looks up the title,
 * the two content labels and the reason list and stores them in the activity's public fields. It
 * then wires the back, close and next buttons to onViewClicked through debouncing listeners. The
 * three clickable views are held here so unbind can remove their listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WyCoinRefundStep2Activity_ViewBinding implements Unbinder {
  public WyCoinRefundStep2Activity target;

  public View backView;

  public View closeView;

  public View nextView;

  @UiThread
  public WyCoinRefundStep2Activity_ViewBinding(WyCoinRefundStep2Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvItem1Content = Utils.findRequiredViewAsType(source, R.id.tv_item1_content, "field 'tvItem1Content'", TextView.class);
    target.tvItem2Content = Utils.findRequiredViewAsType(source, R.id.tv_item2_content, "field 'tvItem2Content'", TextView.class);
    // The list is only looked up here; the activity sets its layout manager and adapter in
    // initEvent.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // Each listener forwards to onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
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
    WyCoinRefundStep2Activity target = this.target;
    // Throws if unbind has already run, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvItem1Content = null;
    target.tvItem2Content = null;
    target.mRecycler = null;

    // Detaching the listeners drops the links from the views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
