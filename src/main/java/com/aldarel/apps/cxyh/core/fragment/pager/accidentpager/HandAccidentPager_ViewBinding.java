/*
 * Wires a HandAccidentPager to its layout. The constructor looks up each required child of the
 * given source view and stores it in the matching field of the target. It also attaches click
 * handlers to the call-or-comment button and the order-state card. unbind reverses this by
 * clearing every bound field, detaching both listeners and dropping the target. The target and the
 * two clickable views are the state shared between the two calls, so the constructor must run
 * first and unbind may succeed only once.
 */
package com.aldarel.apps.cxyh.core.fragment.pager.accidentpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets the binder accept a HandAccidentPager or any subclass; every assignment still goes to
 * fields declared on HandAccidentPager.
 */
public class HandAccidentPager_ViewBinding<T extends HandAccidentPager> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public T target;

  /**
   * Holds the view that carries the callOrComment listener so unbind can remove that listener
   * later.
   */
  public View view2131230786;

  /**
   * Holds the view that carries the cancelOrComment listener so unbind can remove that listener
   * later.
   */
  public View view2131230843;

  @UiThread
  public HandAccidentPager_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error message raised when the lookup fails.
    target.rvGeneral = Utils.findRequiredViewAsType(source, R.id.rv_general, "field 'rvGeneral'", RecyclerView.class);
    target.rvDriverNum = Utils.findRequiredViewAsType(source, R.id.rv_driver_num, "field 'rvDriverNum'", RecyclerView.class);
    target.rvBrokenPart = Utils.findRequiredViewAsType(source, R.id.rv_broken_part, "field 'rvBrokenPart'", RecyclerView.class);
    target.rvLicense = Utils.findRequiredViewAsType(source, R.id.rv_license, "field 'rvLicense'", RecyclerView.class);
    target.llOutSideContainer = Utils.findRequiredViewAsType(source, R.id.ll_outside_container, "field 'llOutSideContainer'", LinearLayout.class);
    target.tvOutSideName = Utils.findRequiredViewAsType(source, R.id.tv_outSide_name, "field 'tvOutSideName'", TextView.class);
    target.tvOutSidePhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_outSide_phone_num, "field 'tvOutSidePhoneNum'", TextView.class);
    // Looked up as a plain View first because it serves both as the field value and as the
    // listener owner. Its description names both, so a failure points at each.
    view = Utils.findRequiredView(source, R.id.bt_call_or_comment, "field 'btCallOrComment' and method 'callOrComment'");
    // The field type is TextView, so the layout node may be any TextView subclass.
    target.btCallOrComment = Utils.castView(view, R.id.bt_call_or_comment, "field 'btCallOrComment'", TextView.class);
    // Kept so unbind can clear this listener.
    view2131230786 = view;
    // The debouncing listener ignores a repeated tap that arrives before it re-enables, so a quick
    // double tap does not run callOrComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callOrComment();
      }
    });
    // Same pattern as the button above: one lookup serves both the cardOrderState field and the
    // cancelOrComment click.
    view = Utils.findRequiredView(source, R.id.card_order_state, "field 'cardOrderState' and method 'cancelOrComment'");
    target.cardOrderState = Utils.castView(view, R.id.card_order_state, "field 'cardOrderState'", CardView.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelOrComment();
      }
    });
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvServiceTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_time_title, "field 'tvServiceTimeTitle'", TextView.class);
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.fluid_wrap_view, "field 'fluidLayout'", FluidLayout.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.ivFirstStart = Utils.findRequiredViewAsType(source, R.id.iv_first_star, "field 'ivFirstStart'", ImageView.class);
    target.ivSecondStart = Utils.findRequiredViewAsType(source, R.id.iv_second_star, "field 'ivSecondStart'", ImageView.class);
    target.ivThirdStart = Utils.findRequiredViewAsType(source, R.id.iv_third_star, "field 'ivThirdStart'", ImageView.class);
    target.ivFourthStart = Utils.findRequiredViewAsType(source, R.id.iv_fourth_star, "field 'ivFourthStart'", ImageView.class);
    target.ivFifthStart = Utils.findRequiredViewAsType(source, R.id.iv_fifth_star, "field 'ivFifthStart'", ImageView.class);
    target.tvAnyoneHurt = Utils.findRequiredViewAsType(source, R.id.tv_anyone_hurt, "field 'tvAnyoneHurt'", TextView.class);
    target.llLisenceContainer = Utils.findRequiredViewAsType(source, R.id.ll_lisence_container, "field 'llLisenceContainer'", LinearLayout.class);
    target.llCarPartContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_part_container, "field 'llCarPartContainer'", LinearLayout.class);
    target.llCarNumContainer = Utils.findRequiredViewAsType(source, R.id.ll_car_num_container, "field 'llCarNumContainer'", LinearLayout.class);
    // The field name and the id differ here, so renaming either the id ll_general or the field
    // means editing this line.
    target.llGaiMaoContainer = Utils.findRequiredViewAsType(source, R.id.ll_general, "field 'llGaiMaoContainer'", LinearLayout.class);
    target.llTipContainer = Utils.findRequiredViewAsType(source, R.id.ll_tip_container, "field 'llTipContainer'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.btStateContent = Utils.findRequiredViewAsType(source, R.id.bt_state_content, "field 'btStateContent'", Button.class);
    target.ivOutside = Utils.findRequiredViewAsType(source, R.id.iv_outSide_head, "field 'ivOutside'", CircleImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the pager's references to the views while the pager object
    // itself may live on.
    target.rvGeneral = null;
    target.rvDriverNum = null;
    target.rvBrokenPart = null;
    target.rvLicense = null;
    target.llOutSideContainer = null;
    target.tvOutSideName = null;
    target.tvOutSidePhoneNum = null;
    target.btCallOrComment = null;
    target.cardOrderState = null;
    target.tvServiceTime = null;
    target.tvAddress = null;
    target.tvServiceNum = null;
    target.tvServiceFee = null;
    target.tvServiceTimeTitle = null;
    target.llCommentContainer = null;
    target.fluidLayout = null;
    target.tvCommentContent = null;
    target.ivFirstStart = null;
    target.ivSecondStart = null;
    target.ivThirdStart = null;
    target.ivFourthStart = null;
    target.ivFifthStart = null;
    target.tvAnyoneHurt = null;
    target.llLisenceContainer = null;
    target.llCarPartContainer = null;
    target.llCarNumContainer = null;
    target.llGaiMaoContainer = null;
    target.llTipContainer = null;
    target.tvTip = null;
    target.btStateContent = null;
    target.ivOutside = null;

    // The anonymous listeners reference the target. Removing them breaks the chain from the views
    // back to the pager.
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;

    // Clearing the target last makes the guard above reject any later call.
    this.target = null;
  }
}
