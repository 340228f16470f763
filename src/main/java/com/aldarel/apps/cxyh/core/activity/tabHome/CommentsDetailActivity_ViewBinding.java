/*
 * Connects CommentsDetailActivity's layout to its fields. The constructor looks up each required
 * view by id and stores it in the matching activity field. It routes the back image to
 * onViewClicked through a debouncing click listener. unbind nulls those fields and removes the
 * click listener; a second unbind throws IllegalStateException because target is already null.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsDetailActivity_ViewBinding implements Unbinder {
  public CommentsDetailActivity target;

  public View viewImgBack;

  @UiThread
  public CommentsDetailActivity_ViewBinding(final CommentsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.girdView = Utils.findRequiredViewAsType(source, R.id.girdView, "field 'girdView'", MyGridView.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mLayoutReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLayoutReply'", LinearLayout.class);
    // Only the back image gets a handler, and its view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler drops the clicked view because the activity's onViewClicked takes no
        // argument and always finishes.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.avatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvComments = null;
    target.tvContent = null;
    target.girdView = null;
    target.mTvReplyContent = null;
    target.mLayoutReply = null;

    // Detaching the listener stops the view from calling into the activity after unbind.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
