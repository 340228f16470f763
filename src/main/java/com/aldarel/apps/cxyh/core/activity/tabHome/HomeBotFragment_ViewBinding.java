/*
 * Binds HomeBotFragment's RecyclerView: the constructor finds R.id.recycler in the source view and
 * stores it in mRecycler, and unbind clears that field and the target reference.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeBotFragment_ViewBinding implements Unbinder {
  public HomeBotFragment target;

  @UiThread
  public HomeBotFragment_ViewBinding(HomeBotFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBotFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
