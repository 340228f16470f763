/*
 * Binds the personal-data screen's views into the activity's fields and sends clicks from five
 * rows or buttons to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by id in the source view, and each lookup fails with an exception if the view is
 * missing or has the wrong type. The five clickable views are also kept in this object's fields,
 * so that unbind() can detach their listeners. unbind() may run only once, and a second call
 * throws IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  public PersonalDataActivity target;

  /**
   * This field and the four View fields below are kept only so that unbind() can remove the
   * listeners it set.
   */
  public View clearView;

  public View signatureView;

  public View genderView;

  public View avatarView;

  public View nickNameView;

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // The same local variable is reused for each clickable view before that view is stored in its
    // own field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mIvSkip1 = Utils.findRequiredViewAsType(source, R.id.iv_skip1, "field 'mIvSkip1'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'mTvNickName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    // The string only labels the binding in the exception raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    clearView = view;
    // The debouncing listener drops repeat clicks that arrive before its debounce resets, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same handler, which has to tell the views apart by the View
        // it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onViewClicked'");
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_gender, "method 'onViewClicked'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_avatar, "method 'onViewClicked'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_nickName, "method 'onViewClicked'");
    nickNameView = view;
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
    PersonalDataActivity target = this.target;
    // Reading the field into a local first lets the null check and the clearing below use one
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views of a layout that has been torn
    // down.
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mIvSkip1 = null;
    target.mTvNickName = null;
    target.mTvMobile = null;
    target.mTvGender = null;
    target.mTvSignature = null;

    // Removing each listener also drops the anonymous class's reference to the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
  }
}
