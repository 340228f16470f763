/*
 * Binds an ActionNewKjAdapter.viewHolder to its row. The constructor looks up the avatar and title
 * views by id, each required and type-checked, and reads the gray and black text colours from the
 * row's context. unbind clears the target and both view fields, and a second call throws.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActionNewKjAdapter$viewHolder_ViewBinding implements Unbinder {
  public ActionNewKjAdapter.viewHolder target;

  @UiThread
  public ActionNewKjAdapter$viewHolder_ViewBinding(ActionNewKjAdapter.viewHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", CircleImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.gray_5);
    target.mBlack = ContextCompat.getColor(context, R.color.black_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionNewKjAdapter.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a repeated unbind fails at the check above.
    this.target = null;

    target.mAvatar = null;
    target.mTvTitle = null;
  }
}
