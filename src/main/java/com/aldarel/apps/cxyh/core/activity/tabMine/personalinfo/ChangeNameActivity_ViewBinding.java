/*
 * Binds ChangeNameActivity to its layout. The title and the name input go into the activity's
 * fields, the back area calls back(), and tv_save_name calls change(). unbind clears the fields
 * first and then the listeners, and may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  public ChangeNameActivity target;

  /**
   * Kept so unbind can remove the back listener; changeView does the same for the save view.
   */
  public View backView;

  public View changeView;

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType throws if et_change_name is missing or is not an EditText, so a
    // mismatch with the layout fails at bind time instead of at the first click.
    target.etChangeName = Utils.findRequiredViewAsType(source, R.id.et_change_name, "field 'etChangeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_name, "method 'change'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameActivity target = this.target;
    // Throws on a second call, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etChangeName = null;

    // Each removed listener is an anonymous object that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    changeView.setOnClickListener(null);
    changeView = null;
  }
}
