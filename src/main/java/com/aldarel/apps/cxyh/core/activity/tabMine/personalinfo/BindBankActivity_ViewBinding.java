/*
 * Wires a BindBankActivity to its layout. The constructor finds the title, the hint, four
 * CleanableEditText inputs and the save and bank-select text views by id, and stores each one in
 * the activity's fields. Clicks on save, bank selection and back all go to the single
 * onViewClicked method, which receives the clicked view so it can tell them apart. One color is
 * also resolved into mBlack. unbind may run only once after construction; it nulls the activity's
 * fields and detaches the three listeners.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class BindBankActivity_ViewBinding implements Unbinder {
  public BindBankActivity target;

  /**
   * Kept only so unbind can remove the listener from the save view; selBankView and backView serve
   * the same purpose for their views.
   */
  public View saveView;

  public View selBankView;

  public View backView;

  @UiThread
  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the error names this
    // description; the one lookup then serves both the field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, so one
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInputBankName = Utils.findRequiredViewAsType(source, R.id.et_input_bank_name, "field 'mEtInputBankName'", CleanableEditText.class);
    target.mEtInputBankCode = Utils.findRequiredViewAsType(source, R.id.et_input_bank_code, "field 'mEtInputBankCode'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_bank, "field 'mTvSelBank' and method 'onViewClicked'");
    target.mTvSelBank = Utils.castView(view, R.id.tv_sel_bank, "field 'mTvSelBank'", TextView.class);
    selBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInputMobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'mEtInputMobile'", CleanableEditText.class);
    target.mEtInputNickName = Utils.findRequiredViewAsType(source, R.id.et_input_nick_name, "field 'mEtInputNickName'", CleanableEditText.class);
    // The back area has no field in the activity, so only its click is bound here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Context context = source.getContext();
    // Read once at bind time from the source view's context and kept as a resolved int, so later
    // code does not look it up again.
    target.mBlack = ContextCompat.getColor(context, R.color.c01);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvHint = null;
    target.mTvSave = null;
    target.mEtInputBankName = null;
    target.mEtInputBankCode = null;
    target.mTvSelBank = null;
    target.mEtInputMobile = null;
    target.mEtInputNickName = null;

    // Clearing the listeners matters because each anonymous listener captures the activity, and
    // the views could otherwise keep it reachable after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    selBankView.setOnClickListener(null);
    selBankView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
