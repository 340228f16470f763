/*
 * Wires BankAddActivity's views by id once its layout is inflated. It assigns the title, the three
 * input fields, the bank selector and the confirm button to the activity's public fields. It also
 * attaches debounced click listeners to the selector and the confirm view, and both forward to
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class BankAddActivity_ViewBinding<T extends BankAddActivity> implements Unbinder {
  public T target;

  /**
   * Kept here so unbind can detach the listener even after the activity's own field has been
   * cleared.
   */
  public View viewSelBank;

  public View viewConfirm;

  @UiThread
  public BankAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all six views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'tvTitle'", TextView.class);
    target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.bank_add_name, "field 'mEtCardName'", CleanableEditText.class);
    target.mEtCardCode = Utils.findRequiredViewAsType(source, R.id.bank_add_code, "field 'mEtCardCode'", CleanableEditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.bank_add_sel, "field 'mTvSelBank' and method 'onViewClicked'");
    target.mTvSelBank = Utils.castView(view, R.id.bank_add_sel, "field 'mTvSelBank'", TextView.class);
    viewSelBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCardPhone = Utils.findRequiredViewAsType(source, R.id.bank_add_phone, "field 'mEtCardPhone'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.bank_add_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.bank_add_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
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
    T target = this.target;
    // target is set to null at the end, so a second unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mEtCardName = null;
    target.mEtCardCode = null;
    target.mTvSelBank = null;
    target.mEtCardPhone = null;
    target.mTvConfirm = null;

    viewSelBank.setOnClickListener(null);
    viewSelBank = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
