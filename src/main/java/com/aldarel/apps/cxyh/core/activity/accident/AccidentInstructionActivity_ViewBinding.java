/*
 * Binds an AccidentInstructionActivity to its layout. The constructor fills the title and content
 * fields and wires the back view to back() through a debouncing listener. unbind clears those
 * fields and the listener, and a second call throws IllegalStateException.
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

public class AccidentInstructionActivity_ViewBinding<T extends AccidentInstructionActivity> implements Unbinder {
  public T target;

  public View backView;

  @UiThread
  public AccidentInstructionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInstructionContent = Utils.findRequiredViewAsType(source, R.id.tv_instruction_content, "field 'tvInstructionContent'", TextView.class);
    // The back action is tied to the view whose id is et_input_bank_name, the same id the other
    // screens use for back.
    view = Utils.findRequiredView(source, R.id.et_input_bank_name, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvInstructionContent = null;

    // The listener captures target, so it is removed before the field is nulled to stop the view
    // keeping the activity alive.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
