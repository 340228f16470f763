/*
 * Binds the three row views of a VipLevelTwoAdapter.VipInfoHolder. The constructor looks each view
 * up by id in the inflated row and stores it on the holder, and unbind() clears those fields and
 * the target again.
 */
package com.aldarel.apps.cxyh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class VipLevelTwoAdapter$VipInfoHolder_ViewBinding<T extends VipLevelTwoAdapter.VipInfoHolder>
  implements Unbinder
{
  public T target;

  @UiThread
  public VipLevelTwoAdapter$VipInfoHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the row or the view is not of the
    // given type, so a layout change fails when the holder is created.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.serviceNum = Utils.findRequiredViewAsType(source, R.id.service_num, "field 'serviceNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A null target means unbind already ran, so each binding can be released only once.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvContent = null;
    target.serviceNum = null;
    target.tvPrice = null;
    this.target = null;
  }
}
