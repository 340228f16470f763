/*
 * Connects InsuranceInfoActivity to its layout. The constructor looks up the title, the company
 * field and the date label by id and stores them on the activity, wires the date label, back icon
 * and confirm button to onViewClicked, and reads the black color into mBlack. unbind undoes this
 * once, clearing the activity's view fields and the click listeners, and a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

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

public class InsuranceInfoActivity_ViewBinding implements Unbinder {
  public InsuranceInfoActivity target;

  /**
   * These clicked views are kept only so unbind can detach their listeners.
   */
  public View viewSelDate;

  public View viewBack;

  public View viewConfirm;

  @UiThread
  public InsuranceInfoActivity_ViewBinding(final InsuranceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtInputCompany = Utils.findRequiredViewAsType(source, R.id.et_input_company, "field 'mEtInputCompany'", CleanableEditText.class);
    // The date label is both a field and a click target, so it is fetched once as a plain view and
    // then cast. The lookup message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_sel_date, "field 'mTvSelDate' and method 'onViewClicked'");
    target.mTvSelDate = Utils.castView(view, R.id.tv_sel_date, "field 'mTvSelDate'", TextView.class);
    viewSelDate = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap cannot
    // open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_business, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The color is resolved through the source view's context, so mBlack is ready before the
    // activity colors the date label.
    target.mBlack = ContextCompat.getColor(source.getContext(), R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceInfoActivity target = this.target;
    // A second unbind call is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.mTvTitle = null;
    target.mEtInputCompany = null;
    target.mTvSelDate = null;

    viewSelDate.setOnClickListener(null);
    viewSelDate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
