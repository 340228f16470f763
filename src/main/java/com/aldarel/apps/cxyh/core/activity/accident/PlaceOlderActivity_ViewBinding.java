/*
 * Wires a PlaceOlderActivity to its inflated layout and later undoes that wiring. The constructor
 * looks up each required view by id in the source hierarchy, stores it in the matching field of
 * the target, and attaches click listeners to ten views that forward to target methods. Those ten
 * views are also kept in this object's own fields, so that unbind can later detach their
 * listeners. unbind clears the target's fields, removes the listeners and drops the target
 * reference, so the object supports one construct followed by one unbind.
 */
package com.aldarel.apps.cxyh.core.activity.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets this binder fill the fields and call the handlers of PlaceOlderActivity
 * or any subclass of it.
 */
public class PlaceOlderActivity_ViewBinding<T extends PlaceOlderActivity> implements Unbinder {
  /**
   * Reference to the bound activity, read by every click listener; it becomes null in unbind, and
   * that null is how a repeated unbind is detected.
   */
  public T target;

  /**
   * Each view field below holds a view that received a click listener, kept only so that unbind
   * can remove that listener later.
   */
  public View view2131230839;

  public View view2131230847;

  public View view2131231044;

  public View view2131231166;

  public View view2131231146;

  public View view2131231169;

  public View view2131231138;

  public View view2131231120;

  public View view2131231145;

  public View view2131231118;

  @UiThread
  public PlaceOlderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlaceOlderTitle = Utils.findRequiredViewAsType(source, R.id.tv_place_older_title, "field 'tvPlaceOlderTitle'", TextView.class);
    target.tvPlaceOlderPrice = Utils.findRequiredViewAsType(source, R.id.tv_place_older_price, "field 'tvPlaceOlderPrice'", TextView.class);
    target.ivPlaceOlderType = Utils.findRequiredViewAsType(source, R.id.iv_place_older_type, "field 'ivPlaceOlderType'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPlaceOlderTime = Utils.findRequiredViewAsType(source, R.id.tv_place_older_time, "field 'tvPlaceOlderTime'", TextView.class);
    target.tvPlaceOlderServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_place_older_service_address, "field 'tvPlaceOlderServiceAddress'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llNormalContainer = Utils.findRequiredViewAsType(source, R.id.ll_normal_container, "field 'llNormalContainer'", LinearLayout.class);
    target.llHelpDriveContainer = Utils.findRequiredViewAsType(source, R.id.ll_help_drive_container, "field 'llHelpDriveContainer'", LinearLayout.class);
    target.llBaoYangNianJianConatier = Utils.findRequiredViewAsType(source, R.id.ll_bao_yang_nian_jian_conatier, "field 'llBaoYangNianJianConatier'", LinearLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvHelpHandTime = Utils.findRequiredViewAsType(source, R.id.tv_help_hand_time, "field 'tvHelpHandTime'", TextView.class);
    target.tvBaoYangNinaJian = Utils.findRequiredViewAsType(source, R.id.tv_bao_yang_nian_jian, "field 'tvBaoYangNinaJian'", TextView.class);
    target.tvTakingCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_taking_car_address, "field 'tvTakingCarAddress'", TextView.class);
    // One local variable is reused for each view that needs a click handler, and it is stored into
    // a field right after each lookup.
    View view;
    // Views that are both a field and a click target are found as a plain View first, then cast
    // for the field; the uncast reference is what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.cardBuyMember, "field 'cardBuyMember' and method 'goToBuyMember'");
    target.cardBuyMember = Utils.castView(view, R.id.cardBuyMember, "field 'cardBuyMember'", CardView.class);
    view2131230839 = view;
    // The listener is a DebouncingOnClickListener, and its doClick forwards to the target's method
    // with no arguments, so the clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBuyMember();
      }
    });
    target.tvMemberOrNotMemberTip = Utils.findRequiredViewAsType(source, R.id.tv_member_or_not_member_tip, "field 'tvMemberOrNotMemberTip'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardPlaceOrder, "field 'cardPlaceOrder' and method 'toBuyOnce'");
    target.cardPlaceOrder = Utils.castView(view, R.id.cardPlaceOrder, "field 'cardPlaceOrder'", CardView.class);
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuyOnce();
      }
    });
    target.btPlaceOrder = Utils.findRequiredViewAsType(source, R.id.btPlaceOrder, "field 'btPlaceOrder'", Button.class);
    // This view and the later ones are bound only to a handler, with no field on the target, so
    // this binder holds the only stored reference to them.
    view = Utils.findRequiredView(source, R.id.iv_instruction, "method 'instruction'");
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instruction();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place_service_address, "method 'serviceAddress'");
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_taking_car_address, "method 'takingCar'");
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takingCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_address, "method 'locationSatartAddress'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationSatartAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_address, "method 'locationEndAddress'");
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationEndAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bao_yang_nian_jian, "method 'selectTime'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_hand_time, "method 'chooseHelpTime'");
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHelpTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, because it is the one that clears the
   * fields and listeners set up in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than touching views whose
    // references were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer points at any view of this layout once
    // unbinding finishes.
    target.tvTitle = null;
    target.tvPlaceOlderTitle = null;
    target.tvPlaceOlderPrice = null;
    target.ivPlaceOlderType = null;
    target.tvTip = null;
    target.tvPlaceOlderTime = null;
    target.tvPlaceOlderServiceAddress = null;
    target.llContainer = null;
    target.llNormalContainer = null;
    target.llHelpDriveContainer = null;
    target.llBaoYangNianJianConatier = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvHelpHandTime = null;
    target.tvBaoYangNinaJian = null;
    target.tvTakingCarAddress = null;
    target.cardBuyMember = null;
    target.tvMemberOrNotMemberTip = null;
    target.ivBg = null;
    target.cardPlaceOrder = null;
    target.btPlaceOrder = null;

    // The listeners capture target, so detaching them stops a view from reaching the activity
    // through its click handler; each stored view is then cleared so this binder holds none of
    // them.
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;

    // Cleared last, so that the null check at the top reports a repeat call only after every
    // earlier step has finished.
    this.target = null;
  }
}
