package com.aldarel.apps.cxyh.core.activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title and version fields. It routes the back view to back() and the update view to
 * upDate().
 */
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
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131231558, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, 2131231570, "field 'tvVersion'", TextView.class);
    View view = Utils.findRequiredView(source, 2131231118, "method 'back'");
    this.backView = view;
    // Each listener is debouncing, so a quick double tap triggers the method once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, 2131230813, "method 'upDate'");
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

  /**
   * A second call throws. Both click listeners are cleared so neither view keeps a reference to
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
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
