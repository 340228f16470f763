/*
 * Wires the views of a QueryVioActivity layout to that activity through butterknife. The
 * constructor looks up each required view in source, stores it in the activity's field, and
 * attaches either a debounced click listener or a text watcher that forwards to a method on the
 * activity. It keeps every view that got a listener, and every watcher, in its own fields so that
 * unbind can detach those same objects later. unbind clears the activity's fields and these
 * listeners, and it throws if it is called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueryVioActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null as the marker that the bindings
   * were already cleared.
   */
  public QueryVioActivity target;
  public View etCarView;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  public TextWatcher etCarTextWatcher;
  public View etEngineNumberView;
  public TextWatcher etEngineNumberTextWatcher;
  public View etVinView;
  public TextWatcher etVinTextWatcher;
  public View iv1View;
  public View iv2View;
  public View backView;
  public View tvQueryView;
  public View tvSelectView;
  public View tvTypeView;

  @UiThread
  public QueryVioActivity_ViewBinding(final QueryVioActivity target, View source) {
    this.target = target;
    // The findRequired helpers throw if the id is absent from source or the view has the wrong
    // type, and they put the description string in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.bt_title, "field 'mTvTitle'", TextView.class);
    View typeView = Utils.findRequiredView(source, R.id.tv_veh_type,
        "field 'mTvType' and method 'onViewClicked'");
    target.mTvType =
        Utils.castView(typeView, R.id.tv_veh_type, "field 'mTvType'", TextView.class);
    tvTypeView = typeView;
    // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, so the
    // activity's handler does not run twice for a double tap.
    typeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view = Utils.findRequiredView(source, R.id.et_car,
        "field 'mEtCar' and method 'onCarTextChanged'");
    target.mEtCar =
        Utils.castView(view, R.id.et_car, "field 'mEtCar'", EditText.class);
    etCarView = view;
    etCarTextWatcher =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          // Only onTextChanged forwards to the activity, passing the full current text s; the
          // other two callbacks are left empty.
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onCarTextChanged(s);
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        };
    ((TextView) view).addTextChangedListener(etCarTextWatcher);

    View view1 = Utils.findRequiredView(source, R.id.et_vin,
        "field 'mEtVin' and method 'onVinTextChanged'");
    target.mEtVin =
        Utils.castView(view1, R.id.et_vin, "field 'mEtVin'", EditText.class);
    etVinView = view1;
    etVinTextWatcher =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onVinTextChanged(s);
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        };
    ((TextView) view1).addTextChangedListener(etVinTextWatcher);

    View view2 = Utils.findRequiredView(source, R.id.et_engine_number,
        "field 'mEtEngineNumber' and method 'onEngineTextChanged'");
    target.mEtEngineNumber =
        Utils.castView(view2, R.id.et_engine_number, "field 'mEtEngineNumber'", EditText.class);
    etEngineNumberView = view2;
    etEngineNumberTextWatcher =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            target.onEngineTextChanged(s);
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        };
    ((TextView) view2).addTextChangedListener(etEngineNumberTextWatcher);
    View view3 = Utils.findRequiredView(source, R.id.tv_query, "field 'mTvQuery' and method 'onViewClicked'");
    target.mTvQuery = Utils.castView(view3, R.id.tv_query, "field 'mTvQuery'", TextView.class);
    tvQueryView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view4) {
        target.onViewClicked(view4);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
    target.mTvSelect = Utils.castView(view4, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    tvSelectView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view5) {
        target.onViewClicked(view5);
      }
    });
    // The back, iv_1 and iv_2 views only get a click handler and set no activity field, so unbind
    // only detaches their listeners.
    View view5 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view6) {
        target.onViewClicked(view6);
      }
    });
    // iv_1 and iv_2 forward to onViewClick, a different handler from the onViewClicked used by the
    // other clickable views.
    View view6 = Utils.findRequiredView(source, R.id.iv_1, "method 'onViewClick'");
    iv1View = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view7) {
        target.onViewClick(view7);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.iv_2, "method 'onViewClick'");
    iv2View = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view8) {
        target.onViewClick(view8);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the cleanup, so a repeated call reaches the throw instead of
    // touching views that were already released.
    QueryVioActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mEtCar = null;
    target.mEtVin = null;
    target.mEtEngineNumber = null;
    target.mTvQuery = null;
    target.mTvSelect = null;
    // Each listener is detached before its field is dropped, so the views no longer hold callbacks
    // that point into the activity.
    this.tvTypeView.setOnClickListener(null);
    this.tvTypeView = null;
    ((TextView) this.etCarView).removeTextChangedListener(this.etCarTextWatcher);
    this.etCarTextWatcher = null;
    this.etCarView = null;
    ((TextView) this.etVinView).removeTextChangedListener(this.etVinTextWatcher);
    this.etVinTextWatcher = null;
    this.etVinView = null;
    ((TextView) this.etEngineNumberView).removeTextChangedListener(this.etEngineNumberTextWatcher);
    this.etEngineNumberTextWatcher = null;
    this.etEngineNumberView = null;
    this.tvQueryView.setOnClickListener(null);
    this.tvQueryView = null;
    this.tvSelectView.setOnClickListener(null);
    this.tvSelectView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.iv1View.setOnClickListener(null);
    this.iv1View = null;
    this.iv2View.setOnClickListener(null);
    this.iv2View = null;
  }
}
