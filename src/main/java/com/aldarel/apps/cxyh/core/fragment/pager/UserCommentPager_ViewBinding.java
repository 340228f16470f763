/*
 * Attaches UserCommentPager's comment list to the view with id rv_user_comment in an inflated
 * layout, and detaches it in unbind.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class UserCommentPager_ViewBinding implements Unbinder {
  public UserCommentPager target;

  @UiThread
  public UserCommentPager_ViewBinding(UserCommentPager target, View source) {
    this.target = target;

    // Throws if source has no such view or the view is not a RecyclerView.
    target.rvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'rvUserComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.rvUserComment = null;
  }
}
