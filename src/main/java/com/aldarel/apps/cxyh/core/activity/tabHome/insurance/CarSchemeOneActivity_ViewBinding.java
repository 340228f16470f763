/*
 * Binds the CarSchemeOneActivity layout to fields on the activity and sends its widget events to
 * the activity's handler methods, as a ButterKnife Unbinder. The constructor looks up each view
 * under the given root, casts it and stores it on the target. For every view that gets a listener,
 * it also keeps its own reference so unbind can detach that listener later. Clicks reach
 * onViewClicked or onBindClick, radio check changes reach onRadioCheck or onRadioSexSel, and the
 * card-code field reports edits to afterTextNumber. Two colors are resolved once at bind time, and
 * unbind may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.insurance;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;

public class CarSchemeOneActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and events. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public CarSchemeOneActivity target;

  /**
   * Views that got a listener are kept here as well as on the target. unbind clears the target's
   * fields first and still has to reach these views to remove their listeners.
   */
  public View tvTypeView;

  /**
   * The exact watcher instance is held because removeTextChangedListener removes a listener by
   * identity, so a newly built watcher would not match the registered one.
   */
  public TextWatcher etCardCodeTextWatcher;

  public View etCardCodeView;

  public View rbTrueView;

  public View rbFalseView;

  public View tvSelCityView;

  public View tvPersonalTabView;

  public View tvCompanyTabView;

  public View rbManView;

  public View rbWomanView;

  public View ivCompanyImgView;

  public View ibMoreAddView;

  public View tvPostView;

  /**
   * Must run on the main thread. findRequiredView throws IllegalStateException naming the field or
   * method from the description when an id is absent under source. castView throws when a view is
   * not the requested class. A layout missing or retyping any of these ids therefore fails here,
   * not later with a null field.
   */
  @UiThread
  public CarSchemeOneActivity_ViewBinding(CarSchemeOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still waiting for its re-enable post on the main looper. A fast double tap
    // therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_card_code, "field 'mEtCardCode' and method 'afterTextNumber'");
    target.mEtCardCode = Utils.castView(view, R.id.et_card_code, "field 'mEtCardCode'", CleanableEditText.class);
    etCardCodeView = view;
    // Only afterTextChanged forwards, so the activity gets the final Editable once per change,
    // including changes made by calling setText on the field.
    etCardCodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etCardCodeTextWatcher);
    // Both radio buttons feed onRadioCheck. When they sit in one RadioGroup, switching the
    // selection fires this for the button being unchecked and for the one being checked. The
    // handler therefore has to look at isChecked.
    view = Utils.findRequiredView(source, R.id.rb_true, "field 'mRbTrue' and method 'onRadioCheck'");
    target.mRbTrue = Utils.castView(view, R.id.rb_true, "field 'mRbTrue'", RadioButton.class);
    rbTrueView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_false, "field 'mRbFalse' and method 'onRadioCheck'");
    target.mRbFalse = Utils.castView(view, R.id.rb_false, "field 'mRbFalse'", RadioButton.class);
    rbFalseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    // The group is bound only as a field; selection events come from the listeners on the
    // individual buttons.
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_city, "field 'mTvSelCity' and method 'onViewClicked'");
    target.mTvSelCity = Utils.castView(view, R.id.tv_sel_city, "field 'mTvSelCity'", TextView.class);
    tvSelCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_tab, "field 'mTvPersonalTab' and method 'onBindClick'");
    target.mTvPersonalTab = Utils.castView(view, R.id.tv_personal_tab, "field 'mTvPersonalTab'", TextView.class);
    tvPersonalTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_tab, "field 'mTvCompanyTab' and method 'onBindClick'");
    target.mTvCompanyTab = Utils.castView(view, R.id.tv_company_tab, "field 'mTvCompanyTab'", TextView.class);
    tvCompanyTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The indicator views are bound as plain View with no cast, so any view type the layout uses
    // at these ids is accepted.
    target.mVPersonalIndication = Utils.findRequiredView(source, R.id.v_personal_indication, "field 'mVPersonalIndication'");
    target.mVCompanyIndication = Utils.findRequiredView(source, R.id.v_company_indication, "field 'mVCompanyIndication'");
    target.mEtPersonalCarOwner = Utils.findRequiredViewAsType(source, R.id.et_personal_car_owner, "field 'mEtPersonalCarOwner'", CleanableEditText.class);
    target.mEtPersonalIdentity = Utils.findRequiredViewAsType(source, R.id.et_personal_identity, "field 'mEtPersonalIdentity'", CleanableEditText.class);
    target.mEtPersonalPhone = Utils.findRequiredViewAsType(source, R.id.et_personal_phone, "field 'mEtPersonalPhone'", CleanableEditText.class);
    // Same paired pattern as the buttons above: both sex buttons call onRadioSexSel, which also
    // receives the event for the button being unchecked.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onRadioSexSel'");
    target.mRbMan = Utils.castView(view, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    rbManView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioSexSel(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onRadioSexSel'");
    target.mRbWoman = Utils.castView(view, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
    rbWomanView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioSexSel(buttonView, isChecked);
      }
    });
    target.mRgPersonalSex = Utils.findRequiredViewAsType(source, R.id.rg_personal_sex, "field 'mRgPersonalSex'", RadioGroup.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_company_img, "field 'mIvCompanyImg' and method 'onViewClicked'");
    target.mIvCompanyImg = Utils.castView(view, R.id.iv_company_img, "field 'mIvCompanyImg'", ImageView.class);
    ivCompanyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A ConstraintLayout Group applies its visibility to the views it references, so toggling
    // these two switches the personal and company field sets as a whole.
    target.mGroupPersonal = Utils.findRequiredViewAsType(source, R.id.group_personal, "field 'mGroupPersonal'", Group.class);
    target.mGroupCompany = Utils.findRequiredViewAsType(source, R.id.group_company, "field 'mGroupCompany'", Group.class);
    // This view and tv_post have no field on the activity; they are looked up only to carry a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ib_more_add, "method 'onBindClick'");
    ibMoreAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Both colors are read once from the root view's context and stored as plain ints on the
    // activity.
    Context context = source.getContext();
    target.mBlack = ContextCompat.getColor(context, R.color.black);
    target.mGray666 = ContextCompat.getColor(context, R.color.gray_666);
  }

  /**
   * Releases the activity's views and listeners. The target is captured and this.target cleared
   * first, so a second call throws instead of touching fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarSchemeOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mEtCardCode = null;
    target.mRbTrue = null;
    target.mRbFalse = null;
    target.mRgGroup = null;
    target.mTvSelCity = null;
    target.mTvPersonalTab = null;
    target.mTvCompanyTab = null;
    target.mVPersonalIndication = null;
    target.mVCompanyIndication = null;
    target.mEtPersonalCarOwner = null;
    target.mEtPersonalIdentity = null;
    target.mEtPersonalPhone = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mRgPersonalSex = null;
    target.mEtCompanyName = null;
    target.mIvCompanyImg = null;
    target.mGroupPersonal = null;
    target.mGroupCompany = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ((TextView) etCardCodeView).removeTextChangedListener(etCardCodeTextWatcher);
    etCardCodeTextWatcher = null;
    etCardCodeView = null;
    ((CompoundButton) rbTrueView).setOnCheckedChangeListener(null);
    rbTrueView = null;
    ((CompoundButton) rbFalseView).setOnCheckedChangeListener(null);
    rbFalseView = null;
    tvSelCityView.setOnClickListener(null);
    tvSelCityView = null;
    tvPersonalTabView.setOnClickListener(null);
    tvPersonalTabView = null;
    tvCompanyTabView.setOnClickListener(null);
    tvCompanyTabView = null;
    ((CompoundButton) rbManView).setOnCheckedChangeListener(null);
    rbManView = null;
    ((CompoundButton) rbWomanView).setOnCheckedChangeListener(null);
    rbWomanView = null;
    ivCompanyImgView.setOnClickListener(null);
    ivCompanyImgView = null;
    ibMoreAddView.setOnClickListener(null);
    ibMoreAddView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
