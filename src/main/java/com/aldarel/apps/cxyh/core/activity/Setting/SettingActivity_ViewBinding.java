/*
 * Connects a SettingActivity to its layout through ButterKnife helpers. The constructor looks up
 * three display views and writes them into the activity's fields. It then finds eight clickable
 * views, keeps each one in a field of this class, and attaches a debouncing listener that calls
 * the matching activity method. unbind undoes this work and may run once after construction; a
 * second call throws IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aldarel.apps.cxyh.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public T target;

  /**
   * Each View field keeps a clicked view so that unbind can detach its listener later. Nothing
   * else in this class reads these fields.
   */
  public View llBackView;

  public View suggestionView;

  public View changePasswordView;

  public View copyRightView;

  public View aboutView;

  public View privacyView;

  public View exitView;

  public View clearView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, so a layout mismatch fails at bind time. The quoted string only names the
    // member in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    // The back action is tied to the view whose id is et_input_bank_name. If that id changes in
    // the layout, it has to change here too.
    view = Utils.findRequiredView(source, R.id.et_input_bank_name, "method 'llBack'");
    llBackView = view;
    // DebouncingOnClickListener passes taps to doClick and filters out rapid repeat taps. Each
    // listener captures target, so the activity stays reachable from the view until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion_entry, "method 'toSuggesstionActivity'");
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSuggesstionActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'toChangePasswordActivity'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangePasswordActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy_right, "method 'toCopyRight'");
    copyRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCopyRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_tt, "method 'toAboutTT'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAboutTT();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'toPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'toClear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and checked before anything is cleared, so a repeated call
    // fails at once instead of hitting null views partway through.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These lines drop the activity's references to the three display views. After this point,
    // code in SettingActivity that touches them sees null.
    target.tvTitle = null;
    target.ivTip = null;
    target.mTvCacheSize = null;

    // Each listener is removed before its field is nulled. A listener left attached would keep
    // pointing at the activity through its captured target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    copyRightView.setOnClickListener(null);
    copyRightView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    // This is set to null last, so the guard above only trips after every view has been released.
    this.target = null;
  }
}
