/*
 * Binds a NoOneHurtActivity to its layout. The constructor fills three view fields and attaches
 * debouncing listeners to five views, each calling one activity method: cancel, back, complete,
 * photo and callTT. It keeps every clicked view in a field. unbind clears the activity's fields,
 * detaches each listener and nulls target, and a second call throws IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

public class NoOneHurtActivity_ViewBinding<T extends NoOneHurtActivity> implements Unbinder {
  public T target;

  public View cancelOrderView;

  public View backView;

  public View completeView;

  public View photoView;

  public View callTTView;

  @UiThread
  public NoOneHurtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvStep = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'rvStep'", MaxRecyclerView.class);
    // bt_cancel_order is both a field and a click target, so it is looked up once. The same view
    // is then cast into the field and given the cancel listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder' and method 'cancel'");
    // castView throws if the view is not a TextView, so the field's type and the layout must
    // agree.
    target.btCancelOrder = Utils.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // The back action is tied to the view whose id is et_input_bank_name.
    view = Utils.findRequiredView(source, R.id.et_input_bank_name, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_accident, "method 'complete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo_evidence, "method 'photo'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_tt, "method 'callTT'");
    callTTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callTT();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard runs before any clearing, so a repeated call fails cleanly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvStep = null;
    target.btCancelOrder = null;

    // Each listener captures target, so it is detached before its field is nulled. The cancel
    // button's listener goes through cancelOrderView, even though the activity's btCancelOrder
    // field was already cleared just above.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    callTTView.setOnClickListener(null);
    callTTView = null;

    this.target = null;
  }
}
