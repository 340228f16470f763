/*
 * Connects CommentsActivity's layout to the activity's fields and handlers. The constructor looks
 * up each required view by id and stores it in the activity's matching field. It routes the submit
 * button and the back image to onViewClicked through debouncing click listeners, and the checkbox
 * to onCheckedChanged. The three views carrying listeners are kept so unbind can detach them.
 * unbind nulls every field it set and clears those listeners; a second call throws
 * IllegalStateException because target is already null.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;
import com.aldarel.apps.cxyh.wediget.RatingBar;

public class CommentsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  public CommentsActivity target;

  public View viewBtnComments;

  public View viewCheckbox;

  public View viewImgBack;

  @UiThread
  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'mRatingBar1'", RatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'mRatingBar2'", RatingBar.class);
    target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'mRatingBar3'", RatingBar.class);
    target.mRatingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingBar4, "field 'mRatingBar4'", RatingBar.class);
    target.tvBar1 = Utils.findRequiredViewAsType(source, R.id.tv_bar1, "field 'tvBar1'", TextView.class);
    target.tvBar2 = Utils.findRequiredViewAsType(source, R.id.tv_bar2, "field 'tvBar2'", TextView.class);
    target.tvBar3 = Utils.findRequiredViewAsType(source, R.id.tv_bar3, "field 'tvBar3'", TextView.class);
    target.tvBar4 = Utils.findRequiredViewAsType(source, R.id.tv_bar4, "field 'tvBar4'", TextView.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", MaxRecyclerView.class);
    // One lookup serves both the tvBtnComments field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_btn_comments, "field 'tvBtnComments' and method 'onViewClicked'");
    target.tvBtnComments = Utils.castView(view, R.id.tv_btn_comments, "field 'tvBtnComments'", TextView.class);
    viewBtnComments = view;
    // DebouncingOnClickListener drops a click that follows another too closely, on top of the
    // activity's own interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound only to a method, so the activity has no field for it; the listener
    // passes just the checked state.
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onCheckedChanged'");
    viewCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(isChecked);
      }
    });
    // The back image also goes through onViewClicked, which finishes the activity for
    // R.id.img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    CommentsActivity target = this.target;
    // Calling unbind twice fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mRatingBar4 = null;
    target.tvBar1 = null;
    target.tvBar2 = null;
    target.tvBar3 = null;
    target.tvBar4 = null;
    target.etComments = null;
    target.recycler = null;
    target.tvBtnComments = null;

    // Detaching listeners stops the views from calling into the activity after unbind.
    viewBtnComments.setOnClickListener(null);
    viewBtnComments = null;
    ((CompoundButton) viewCheckbox).setOnCheckedChangeListener(null);
    viewCheckbox = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
