/*
 * Wires BankAddActivity to its layout: the constructor fills the activity's title, input and
 * button fields from source and sends clicks on tv_sel_bank and tv_confirm, through debounced
 * listeners, to onViewClicked. unbind clears those fields, removes both listeners, and throws if
 * called again after the target is cleared.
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

public class BankAddActivity_ViewBinding implements Unbinder {
  public BankAddActivity target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor.
   */
  public View selBankView;
  public View confirmView;

  @UiThread
  public BankAddActivity_ViewBinding(BankAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'mEtCardName'", CleanableEditText.class);
    target.mEtCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'mEtCardCode'", CleanableEditText.class);
    // The selector and the confirm button are both fields and click targets, so each is looked up
    // once and reused for its listener; a missing id or wrong view type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tv_sel_bank, "field 'mTvSelBank' and method 'onViewClicked'");
    target.mTvSelBank = Utils.castView(view, R.id.tv_sel_bank, "field 'mTvSelBank'", TextView.class);
    selBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCardPhone = Utils.findRequiredViewAsType(source, R.id.et_card_phone, "field 'mEtCardPhone'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAddActivity target = this.target;
    // Throws on a repeated call so released views are never touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mEtCardName = null;
    target.mEtCardCode = null;
    target.mTvSelBank = null;
    target.mEtCardPhone = null;
    target.mTvConfirm = null;

    selBankView.setOnClickListener(null);
    selBankView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
