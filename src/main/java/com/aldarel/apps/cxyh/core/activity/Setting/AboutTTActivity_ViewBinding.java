/*
 * Connects AboutTTActivity to its layout. It finds the title TextView and the WebView by id and
 * stores them on the activity, and wires the view with id et_input_bank_name to call back().
 * unbind() clears those fields, removes the click listener and drops the target; calling it a
 * second time throws.
 */
package com.aldarel.apps.cxyh.core.activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class AboutTTActivity_ViewBinding<T extends AboutTTActivity>
  implements Unbinder
{
  public T target;
  public View backView;

  @UiThread
  public AboutTTActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webPage = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPage'", WebView.class);
    // The view is kept in backView so unbind can detach the listener later.
    View view = Utils.findRequiredView(source, R.id.et_input_bank_name, "method 'back'");
    this.backView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a double tap
    // runs back() only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second release from touching
    // views that are already gone.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.webPage = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.target = null;
  }
}
