/*
 * Binds the join-action image of HomeAdapter.ActionViewHolder by ID and clears it again on unbind,
 * so the holder's field is set only between construction and unbind().
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class HomeAdapter$ActionViewHolder_ViewBinding implements Unbinder {
  public HomeAdapter.ActionViewHolder target;

  @UiThread
  public HomeAdapter$ActionViewHolder_ViewBinding(HomeAdapter.ActionViewHolder target,
      View source) {
    this.target = target;

    target.mJoinAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mJoinAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ActionViewHolder target = this.target;
    // Clearing target before nulling the field makes a second unbind() throw here rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJoinAction = null;
  }
}
