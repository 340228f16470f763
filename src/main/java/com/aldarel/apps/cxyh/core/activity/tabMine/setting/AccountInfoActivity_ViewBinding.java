/*
 * Connects AccountInfoActivity to its layout. The constructor writes nine views into the
 * activity's fields. It routes clicks on mTvSave, mTvRecognize and ivBack to onBindClick, and
 * sends each finished edit of mEtInputInfo to afterTextNumber. The extra View fields hold the
 * views that carry listeners so unbind can detach exactly those. unbind nulls the activity fields,
 * removes every listener, and throws if it is called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  public AccountInfoActivity target;

  public View saveView;

  public View inputInfoView;

  /**
   * Stored so unbind can remove this same watcher instance from mEtInputInfo.
   */
  public TextWatcher inputInfoTextWatcher;

  public View recognizeView;

  public View backView;

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    // findRequiredView fails when the id is absent from source, and the description string names
    // what needed it.
    view = Utils.findRequiredView(source, R.id.mTvSave, "field 'mTvSave' and method 'onBindClick'");
    target.mTvSave = Utils.castView(view, R.id.mTvSave, "field 'mTvSave'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEtInputInfo, "field 'mEtInputInfo' and method 'afterTextNumber'");
    target.mEtInputInfo = Utils.castView(view, R.id.mEtInputInfo, "field 'mEtInputInfo'", CleanableEditText.class);
    inputInfoView = view;
    // Only afterTextChanged forwards; the other two callbacks are required by TextWatcher and do
    // nothing.
    inputInfoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextNumber(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputInfoTextWatcher);
    view = Utils.findRequiredView(source, R.id.mTvRecognize, "field 'mTvRecognize' and method 'onBindClick'");
    target.mTvRecognize = Utils.castView(view, R.id.mTvRecognize, "field 'mTvRecognize'", TextView.class);
    recognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.mEtInputAccountName = Utils.findRequiredViewAsType(source, R.id.mEtInputAccountName, "field 'mEtInputAccountName'", CleanableEditText.class);
    target.mEtInputBankName = Utils.findRequiredViewAsType(source, R.id.mEtInputBankName, "field 'mEtInputBankName'", CleanableEditText.class);
    target.mEtInputBankCode = Utils.findRequiredViewAsType(source, R.id.mEtInputBankCode, "field 'mEtInputBankCode'", CleanableEditText.class);
    target.mRlRecognize = Utils.findRequiredViewAsType(source, R.id.mRlRecognize, "field 'mRlRecognize'", RelativeLayout.class);
    // ivBack is bound only for its click and has no activity field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBindClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.tvTitle = null;
    target.mTvHint = null;
    target.mTvSave = null;
    target.mEtInputInfo = null;
    target.mTvRecognize = null;
    target.mEtInputAccountName = null;
    target.mEtInputBankName = null;
    target.mEtInputBankCode = null;
    target.mRlRecognize = null;

    // Detaching listeners stops the views from calling into the activity after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    ((TextView) inputInfoView).removeTextChangedListener(inputInfoTextWatcher);
    inputInfoTextWatcher = null;
    inputInfoView = null;
    recognizeView.setOnClickListener(null);
    recognizeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
