package com.aldarel.apps.cxyh.core.activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class CopyRightActivity_ViewBinding<T extends CopyRightActivity>
  implements Unbinder
{
  public T target;
  public View updateView;
  public View backView;

  @UiThread
  public CopyRightActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Each clickable view is also kept in its own field, so unbind can detach exactly the listener
    // it set.
    View view = Utils.findRequiredView(source, R.id.et_input_bank_name, "method 'back'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.back();
      }
    });
    // The local view variable is reused for the second lookup; updateView keeps the reference once
    // view has been reassigned.
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'upDate'");
    this.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.upDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching listeners that were already
    // removed.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvVersion = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.updateView.setOnClickListener(null);
    this.updateView = null;
    this.target = null;
  }
}
