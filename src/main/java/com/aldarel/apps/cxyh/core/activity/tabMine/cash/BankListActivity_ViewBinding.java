/*
 * Wires BankListActivity to its layout: the constructor fills the title, recycler and no-data
 * image fields from source and routes clicks on back and tv_add_bank, through debounced listeners,
 * to onViewClicked. unbind clears the fields, detaches both listeners, and throws if the target
 * was already cleared.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class BankListActivity_ViewBinding implements Unbinder {
  public BankListActivity target;

  /**
   * Held only so unbind can remove the listeners.
   */
  public View backView;
  public View addBankView;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_noData, "field 'mIvNoData'", ImageView.class);
    // back and tv_add_bank are click targets only, so they are found without a cast; a missing id
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
    addBankView = view;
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
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    backView.setOnClickListener(null);
    backView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
