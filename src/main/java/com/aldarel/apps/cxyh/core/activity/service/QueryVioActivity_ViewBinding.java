/*
 * Binds QueryVioActivity's seven view fields and forwards input to it. Clicks on six views go to
 * onViewClicked or onViewClick. A TextWatcher on each of the three EditTexts passes every change
 * to the matching handler. Each watched or clicked view, and each watcher, is kept in a field so
 * unbind can detach exactly what was attached. unbind clears the fields, removes the watchers and
 * listeners, and nulls target, so a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class QueryVioActivity_ViewBinding<T extends QueryVioActivity> implements Unbinder {
  public T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View typeView;

  /**
   * removeTextChangedListener needs the same instance that was added, so the watcher is kept next
   * to its view.
   */
  public TextWatcher carTextWatcher;
  public View carView;

  public TextWatcher vinTextWatcher;
  public View vinView;

  public TextWatcher engineNumberTextWatcher;
  public View engineNumberView;

  public View queryView;

  public View selectView;

  public View backView;

  public View helpQueryView;

  public View eLicenseView;

  @UiThread
  public QueryVioActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_title is missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_car, "field 'mEtCar' and method 'onCarTextChanged'");
    target.mEtCar = Utils.castView(view, R.id.et_car, "field 'mEtCar'", EditText.class);
    carView = view;
    // Only onTextChanged forwards. s is the whole current text, not just the change, so the
    // handler's length check covers the full field.
    carTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCarTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(carTextWatcher);
    // Forwards every VIN edit to onVinTextChanged in the same way.
    view = Utils.findRequiredView(source, R.id.et_vin, "field 'mEtVin' and method 'onVinTextChanged'");
    target.mEtVin = Utils.castView(view, R.id.et_vin, "field 'mEtVin'", EditText.class);
    vinView = view;
    vinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onVinTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(vinTextWatcher);
    // Forwards every engine-number edit to onEngineTextChanged in the same way.
    view = Utils.findRequiredView(source, R.id.et_engineNumber, "field 'mEtEngineNumber' and method 'onEngineTextChanged'");
    target.mEtEngineNumber = Utils.castView(view, R.id.et_engineNumber, "field 'mEtEngineNumber'", EditText.class);
    engineNumberView = view;
    engineNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEngineTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(engineNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'mTvQuery' and method 'onViewClicked'");
    target.mTvQuery = Utils.castView(view, R.id.tv_query, "field 'mTvQuery'", TextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon and the two rows below have no activity field and are kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The help and e-license rows call onViewClick, not onViewClicked, so they skip its switch.
    view = Utils.findRequiredView(source, R.id.ll_help_query, "method 'onViewClick'");
    helpQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_e_license, "method 'onViewClick'");
    eLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvType = null;
    target.mEtCar = null;
    target.mEtVin = null;
    target.mEtEngineNumber = null;
    target.mTvQuery = null;
    target.mTvSelect = null;

    typeView.setOnClickListener(null);
    typeView = null;
    ((TextView) carView).removeTextChangedListener(carTextWatcher);
    carTextWatcher = null;
    carView = null;
    ((TextView) vinView).removeTextChangedListener(vinTextWatcher);
    vinTextWatcher = null;
    vinView = null;
    ((TextView) engineNumberView).removeTextChangedListener(engineNumberTextWatcher);
    engineNumberTextWatcher = null;
    engineNumberView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    backView.setOnClickListener(null);
    backView = null;
    helpQueryView.setOnClickListener(null);
    helpQueryView = null;
    eLicenseView.setOnClickListener(null);
    eLicenseView = null;

    // Nulling target is the marker that makes any later unbind throw.
    this.target = null;
  }
}
