/*
 * Binds an AnyOneHurtActivity to its layout. The constructor fills tvTitle and attaches debouncing
 * listeners to three views: back, the someone-hurt choice and the no-one-hurt choice. Each view is
 * kept in a field so that unbind can detach its listener. unbind may run only once; a second call
 * throws IllegalStateException.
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

public class AnyOneHurtActivity_ViewBinding<T extends AnyOneHurtActivity> implements Unbinder {
  public T target;

  public View backView;

  public View someOneHurtView;

  public View noOneHurtView;

  @UiThread
  public AnyOneHurtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws here at bind time. The quoted string only
    // labels the member in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back action is tied to the view whose id is et_input_bank_name.
    view = Utils.findRequiredView(source, R.id.et_input_bank_name, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_some_one_hurt, "method 'toSomeOneHurtActivity'");
    someOneHurtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSomeOneHurtActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_one_hurt, "method 'toNoOneHurtActivity'");
    noOneHurtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNoOneHurtActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check happens before any clearing, so a repeated unbind fails without touching the
    // already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    // Listeners are removed before the fields are nulled, because each one captures target and
    // would keep the activity reachable from its view.
    backView.setOnClickListener(null);
    backView = null;
    someOneHurtView.setOnClickListener(null);
    someOneHurtView = null;
    noOneHurtView.setOnClickListener(null);
    noOneHurtView = null;

    this.target = null;
  }
}
