/*
 * Binds a SendNewsActivity's views from a source view. It looks up the send text view, the content
 * edit text and the recycler by id and stores them on the activity's fields. Clicks on the send
 * and back views go to the activity's onViewClicked. unbind undoes all of this and can run only
 * once.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class SendNewsActivity_ViewBinding implements Unbinder {
  public SendNewsActivity target;

  public View sendView;

  public View backBtnView;

  @UiThread
  public SendNewsActivity_ViewBinding(final SendNewsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, so a layout without it
    // fails with a readable error.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    // Butter Knife's debouncing listener drops extra taps that arrive while an earlier click is
    // still pending, so one quick double tap sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
    // The back view is bound only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_backBtn, "method 'onViewClicked'");
    backBtnView = view;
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
    SendNewsActivity target = this.target;
    // Clearing target first makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSend = null;
    target.mEtContent = null;
    target.mRecycler = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    sendView.setOnClickListener(null);
    sendView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
