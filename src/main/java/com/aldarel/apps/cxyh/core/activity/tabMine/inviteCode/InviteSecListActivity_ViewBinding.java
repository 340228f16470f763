/*
 * Finds the title, recycler and no-data views and stores them in InviteSecListActivity's fields,
 * and routes clicks on the back view to llBack through a debouncing listener. unbind clears these
 * fields, detaches the click listener, and can run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class InviteSecListActivity_ViewBinding implements Unbinder {
  public InviteSecListActivity target;

  /**
   * The back view is kept so unbind can remove its listener and release the view.
   */
  public View llBackView;

  @UiThread
  public InviteSecListActivity_ViewBinding(final InviteSecListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llBack, "method 'llBack'");
    llBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps before they reach llBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteSecListActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecycler = null;
    target.mRlNoData = null;

    // Removing the listener drops its reference to the activity held through target.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
