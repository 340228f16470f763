/*
 * Binds a CommentsGridsDetailAdapter.ViewHolder by looking up its single required ImageView by id.
 * unbind clears that field and the target, and a second call throws IllegalStateException.
 */
package com.aldarel.apps.cxyh.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CommentsGridsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommentsGridsDetailAdapter.ViewHolder target;

  @UiThread
  public CommentsGridsDetailAdapter$ViewHolder_ViewBinding(CommentsGridsDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsGridsDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later unbind fails at the check above.
    this.target = null;

    target.ivNavigation = null;
  }
}
