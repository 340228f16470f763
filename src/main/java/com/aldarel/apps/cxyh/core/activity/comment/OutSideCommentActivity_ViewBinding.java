/*
 * Connects OutSideCommentActivity to its layout. The constructor finds each required view under
 * source, stores it in the activity's public fields and routes taps on the back and post views to
 * back() and postComment(). unbind undoes this and may run only once, after the constructor.
 */
package com.aldarel.apps.cxyh.core.activity.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OutSideCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public OutSideCommentActivity target;

  /**
   * Both clickable views are kept in fields so unbind can remove their listeners.
   */
  public View backView;

  public View postCommentView;

  @UiThread
  public OutSideCommentActivity_ViewBinding(final OutSideCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or has another type; the
    // quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOutsideName = Utils.findRequiredViewAsType(source, R.id.tv_outsidename, "field 'tvOutsideName'", TextView.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.fluidLayout, "field 'fluidLayout'",
        FluidLayout.class);
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", EditText.class);
    target.ivOutside = Utils.findRequiredViewAsType(source, R.id.civ_outside, "field 'ivOutside'", CircleImageView.class);
    target.tvOutsidePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_outside_phone_number, "field 'tvOutsidePhoneNumber'", TextView.class);
    target.mIvStarLevel = Utils.findRequiredViewAsType(source, R.id.iv_star_level, "field 'mIvStarLevel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double tap on
    // post does not send two comments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'postComment'");
    postCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideCommentActivity target = this.target;
    // A repeated unbind fails fast instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOutsideName = null;
    target.fluidLayout = null;
    target.etInputComment = null;
    target.ivOutside = null;
    target.tvOutsidePhoneNumber = null;
    target.mIvStarLevel = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backView.setOnClickListener(null);
    backView = null;
    postCommentView.setOnClickListener(null);
    postCommentView = null;
  }
}
