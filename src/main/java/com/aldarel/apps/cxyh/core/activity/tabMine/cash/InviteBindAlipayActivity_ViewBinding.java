/*
 * Wires InviteBindAlipayActivity to its layout by finding the two input fields, the title and hint
 * text, and the save button. Taps on save and on the back button go through debouncing listeners
 * to the activity's onViewClicked, which switches on the view id. unbind reverses this by nulling
 * the activity's view fields and removing both listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class InviteBindAlipayActivity_ViewBinding implements Unbinder {
  public InviteBindAlipayActivity target;

  /**
   * Kept so unbind can still detach the save listener after the activity's mTvSave field has been
   * cleared.
   */
  public View saveView;

  public View backView;

  @UiThread
  public InviteBindAlipayActivity_ViewBinding(final InviteBindAlipayActivity target, View source) {
    this.target = target;

    target.mEtInputAccount = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'mEtInputAccount'", CleanableEditText.class);
    target.mEtInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEtInputName'", CleanableEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // tv_save is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field and is bound only for clicks, so backView is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_back_return, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteBindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputAccount = null;
    target.mEtInputName = null;
    target.tvTitle = null;
    target.mTvHint = null;
    target.mTvSave = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
