/*
 * Binds SettingActivity's views and clicks in ButterKnife's generated style. The constructor looks
 * up each view in the given root and stores twelve of them into the activity's fields. It attaches
 * a debouncing listener to fifteen clickable views, forwarding each click to one of the four
 * onViewClickItem methods. Each clickable view is also kept in a field here so unbind can detach
 * its listener. unbind works once per binding; a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public SettingActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each is named after the row or
   * button it is bound to.
   */
  public View backView;
  public View personalDataView;
  public View manageAddressView;
  public View emergencyContactView;
  public View carNumberView;
  public View bankView;
  public View identityView;
  public View insuranceView;
  public View logoutView;
  public View aboutView;
  public View privacyView;
  public View suggestionView;
  public View copyrightView;
  public View clearCacheView;
  public View exitView;

  /**
   * Every lookup is a findRequired call, so a layout missing any of these ids fails here with an
   * exception naming the field or method, rather than later with a null view.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvAddressAdd = Utils.findRequiredViewAsType(source, R.id.tv_address_add, "field 'mTvAddressAdd'", TextView.class);
    target.mTvContactAdd = Utils.findRequiredViewAsType(source, R.id.tv_contact_add, "field 'mTvContactAdd'", TextView.class);
    target.mTvLicenseAdd = Utils.findRequiredViewAsType(source, R.id.tv_license_add, "field 'mTvLicenseAdd'", TextView.class);
    target.mIvLicenseSkip = Utils.findRequiredViewAsType(source, R.id.iv_license_skip, "field 'mIvLicenseSkip'", ImageView.class);
    target.mTvBankAdd = Utils.findRequiredViewAsType(source, R.id.tv_bank_add, "field 'mTvBankAdd'", TextView.class);
    target.mTvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'mTvBankTitle'", TextView.class);
    target.mTvIdentityTitle = Utils.findRequiredViewAsType(source, R.id.tv_identity_title, "field 'mTvIdentityTitle'", TextView.class);
    target.mTvIdentityAdd = Utils.findRequiredViewAsType(source, R.id.tv_identity_add, "field 'mTvIdentityAdd'", TextView.class);
    target.mTvInsuranceAdd = Utils.findRequiredViewAsType(source, R.id.tv_insurance_add, "field 'mTvInsuranceAdd'", TextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    // One local is reused for every clickable lookup and copied into the matching field before its
    // listener is set.
    View view;
    // The back button and the first three rows go to onViewClickItem1, which tells them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'onViewClickItem1'");
    backView = view;
    // DebouncingOnClickListener drops clicks that come too close together. The activity's handlers
    // also run their own interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_data, "method 'onViewClickItem1'");
    personalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manage_address, "method 'onViewClickItem1'");
    manageAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emergency_contact, "method 'onViewClickItem1'");
    emergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem1(v);
      }
    });
    // Car number, bank, identity and insurance all go to onViewClickItem2.
    view = Utils.findRequiredView(source, R.id.rl_car_number, "method 'onViewClickItem2'");
    carNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onViewClickItem2'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity, "method 'onViewClickItem2'");
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_insurance, "method 'onViewClickItem2'");
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem2(v);
      }
    });
    // The account cancellation row is the only view routed to onViewClickItem3.
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClickItem3'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem3(v);
      }
    });
    // The remaining six views, including the exit button and the cache row, share
    // onViewClickItem4.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClickItem4'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem4(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClickItem4'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem4(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'onViewClickItem4'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem4(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copyright, "method 'onViewClickItem4'");
    copyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem4(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClickItem4'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem4(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClickItem4'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickItem4(v);
      }
    });
  }

  /**
   * target is read and cleared first, so a second call finds null and throws before touching any
   * view. The activity's view fields are set to null next, and then every listener is detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvAddressAdd = null;
    target.mTvContactAdd = null;
    target.mTvLicenseAdd = null;
    target.mIvLicenseSkip = null;
    target.mTvBankAdd = null;
    target.mTvBankTitle = null;
    target.mTvIdentityTitle = null;
    target.mTvIdentityAdd = null;
    target.mTvInsuranceAdd = null;
    target.mTvCacheSize = null;

    // Setting each listener to null drops its reference to target; the field is then cleared so
    // this binding holds no views.
    backView.setOnClickListener(null);
    backView = null;
    personalDataView.setOnClickListener(null);
    personalDataView = null;
    manageAddressView.setOnClickListener(null);
    manageAddressView = null;
    emergencyContactView.setOnClickListener(null);
    emergencyContactView = null;
    carNumberView.setOnClickListener(null);
    carNumberView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    identityView.setOnClickListener(null);
    identityView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    copyrightView.setOnClickListener(null);
    copyrightView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
