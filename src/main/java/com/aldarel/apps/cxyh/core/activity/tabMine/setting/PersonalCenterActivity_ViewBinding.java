/*
 * Binds the activity's view fields by id from the given root view and routes clicks on the edit
 * text, the signature icon and the back button to onViewClicked. The constructor must run before
 * the activity touches those fields. unbind reverses every assignment and listener, and it can
 * succeed only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  public PersonalCenterActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  public View editView;

  public View signWriteView;

  public View backView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // The Utils lookups fail with an exception naming the field when an id is missing or its view
    // has another type, so the layout must contain every id bound here.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    // This one view supplies both the mTvEdit field and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_modify, "field 'mTvEdit'", TextView.class);
    editView = view;
    // DebouncingOnClickListener drops a click that follows right after another, in addition to the
    // interval check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'mTvNickName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tv_personal_sign, "field 'mTvPersonalSign'", TextView.class);
    target.mTvNumType = Utils.findRequiredViewAsType(source, R.id.tv_num_type, "field 'mTvNumType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_write, "field 'mIvSignWrite' and method 'onViewClicked'");
    target.mIvSignWrite = Utils.castView(view, R.id.iv_sign_write, "field 'mIvSignWrite'", ImageView.class);
    signWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_personal, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_personal, "field 'mViewPager'", ViewPager.class);
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    PersonalCenterActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of reaching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvEdit = null;
    target.mTvNickName = null;
    target.mIvGender = null;
    target.mTvPersonalSign = null;
    target.mTvNumType = null;
    target.mIvSignWrite = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    editView.setOnClickListener(null);
    editView = null;
    signWriteView.setOnClickListener(null);
    signWriteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
