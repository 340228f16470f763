/*
 * Connects VipPreSchemeCompanyActivity to its layout. Every view field is looked up by id, and
 * fourteen views also get click listeners that forward to one of three activity handlers:
 * onBindClick, setRlContainer or onSelImg. unbind undoes both steps, first nulling the activity's
 * view fields and then detaching each listener through the references this class keeps.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipPreSchemeCompanyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as used up.
   */
  public VipPreSchemeCompanyActivity target;

  /**
   * Each View field below holds a view that got a listener, so unbind can remove it later. The
   * listeners capture the activity, so a view left holding one would keep the activity reachable.
   */
  public View mileageClickView;

  public View wyYearAllView;

  public View containerView1;

  public View wyDayAllView;

  public View addView1;

  public View addView2;

  public View addView3;

  public View closeView1;

  public View closeView2;

  public View closeView3;

  public View containerView2;

  public View priceRestView;

  public View confirmView;

  public View checkClickView;

  /**
   * Views are bound in the order listed. A missing id stops the constructor partway through,
   * leaving earlier fields set and later ones null.
   */
  @UiThread
  public VipPreSchemeCompanyActivity_ViewBinding(VipPreSchemeCompanyActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once with
    // findRequiredView and then cast with castView for the field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.mTvCarType, "field 'mTvCarType'", TextView.class);
    target.mTvCarPrice = Utils.findRequiredViewAsType(source, R.id.mTvCarPrice, "field 'mTvCarPrice'", TextView.class);
    // The description string is what ButterKnife reports if the id is missing, naming both the
    // field and its handler.
    view = Utils.findRequiredView(source, R.id.mTvCarMileage, "field 'mTvCarMileage' and method 'onBindClick'");
    target.mTvCarMileage = Utils.castView(view, R.id.mTvCarMileage, "field 'mTvCarMileage'", TextView.class);
    mileageClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. onBindClick receives
    // the tapped view, which lets one handler serve mTvCarMileage, mTvPriceRest, mTvConfirm and
    // mLlaAgree.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // The year checkbox, both containers and the day checkbox all route to setRlContainer, so that
    // handler must tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.mCbWyYearAll, "field 'mCbWyYearAll' and method 'setRlContainer'");
    target.mCbWyYearAll = Utils.castView(view,R.id.mCbWyYearAll,"field 'mCbWyYearAll'",CheckBox.class);
    wyYearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRlContainer(v);
      }
    });
    // These are display-only fields: each is bound by type alone, with no listener and no entry
    // among the View fields above.
    target.mTvSchemeYearTitle = Utils.findRequiredViewAsType(source, R.id.mTvSchemeYearTitle, "field 'mTvSchemeYearTitle'", TextView.class);
    target.mTvYearTitle1 = Utils.findRequiredViewAsType(source, R.id.mTvYearTitle1, "field 'mTvYearTitle1'", TextView.class);
    target.mTvEquityYearDate = Utils.findRequiredViewAsType(source, R.id.mTvEquityYearDate, "field 'mTvEquityYearDate'", TextView.class);
    target.mTvWyYearAll = Utils.findRequiredViewAsType(source, R.id.mTvWyYearAll, "field 'mTvWyYearAll'", TextView.class);
    target.mTvAllBasePrice1 = Utils.findRequiredViewAsType(source, R.id.mTvAllBasePrice1, "field 'mTvAllBasePrice1'", TextView.class);
    target.mTvYearTtGold = Utils.findRequiredViewAsType(source, R.id.mTvYearTtGold, "field 'mTvYearTtGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlContainer1, "field 'mRlContainer1' and method 'setRlContainer'");
    target.mRlContainer1 = Utils.castView(view,R.id.mRlContainer1,"field 'mRlContainer1'",RelativeLayout.class);
    containerView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRlContainer(v);
      }
    });
    // The day checkbox follows the same pattern as the year checkbox: its field is set through
    // castView and its view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.mCbWyDayAll, "field 'mCbWyDayAll' and method 'setRlContainer'");
    target.mCbWyDayAll = Utils.castView(view,R.id.mCbWyDayAll,"field 'mCbWyDayAll'",CheckBox.class);
    wyDayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRlContainer(v);
      }
    });
    target.mTvSchemeDayTitle = Utils.findRequiredViewAsType(source, R.id.mTvSchemeDayTitle, "field 'mTvSchemeDayTitle'", TextView.class);
    target.mTvDayTitle1 = Utils.findRequiredViewAsType(source, R.id.mTvDayTitle1, "field 'mTvDayTitle1'", TextView.class);
    target.mIvDayArrow = Utils.findRequiredViewAsType(source, R.id.mIvDayArrow, "field 'mIvDayArrow'", ImageView.class);
    target.mTvEquityDayDate = Utils.findRequiredViewAsType(source, R.id.mTvEquityDayDate, "field 'mTvEquityDayDate'", TextView.class);
    target.mTvWyDayAll = Utils.findRequiredViewAsType(source, R.id.mTvWyDayAll, "field 'mTvWyDayAll'", TextView.class);
    target.mTvAllBasePrice2 = Utils.findRequiredViewAsType(source, R.id.mTvAllBasePrice2, "field 'mTvAllBasePrice2'", TextView.class);
    target.mTvDayTtGold = Utils.findRequiredViewAsType(source, R.id.mTvDayTtGold, "field 'mTvDayTtGold'", TextView.class);
    target.mTvDayMileageUse = Utils.findRequiredViewAsType(source, R.id.mTvDayMileageUse, "field 'mTvDayMileageUse'", TextView.class);
    // The mIvNoticeTimes images and their hint texts are bound as separate fields; nothing here
    // ties an image to its hint.
    target.mIvNoticeTimesTop = Utils.findRequiredViewAsType(source, R.id.mIvNoticeTimesTop, "field 'mIvNoticeTimesTop'", ImageView.class);
    target.mTvNoticeTimesTopHint = Utils.findRequiredViewAsType(source, R.id.mTvNoticeTimesTopHint, "field 'mTvNoticeTimesTopHint'", TextView.class);
    target.mTvWyDayAllPre = Utils.findRequiredViewAsType(source, R.id.mTvWyDayAllPre, "field 'mTvWyDayAllPre'", TextView.class);
    target.mIvNoticeTimesDay1 = Utils.findRequiredViewAsType(source, R.id.mIvNoticeTimesDay1, "field 'mIvNoticeTimesDay1'", ImageView.class);
    target.mTvNoticeTimesDay1Hint = Utils.findRequiredViewAsType(source, R.id.mTvNoticeTimesDay1Hint, "field 'mTvNoticeTimesDay1Hint'", TextView.class);
    target.mIvNoticeTimesDay2 = Utils.findRequiredViewAsType(source, R.id.mIvNoticeTimesDay2, "field 'mIvNoticeTimesDay2'", ImageView.class);
    target.mTvNoticeTimesDay2Hint = Utils.findRequiredViewAsType(source, R.id.mTvNoticeTimesDay2Hint, "field 'mTvNoticeTimesDay2Hint'", TextView.class);
    target.mTvUploadWarrantyTitle = Utils.findRequiredViewAsType(source, R.id.mTvUploadWarrantyTitle, "field 'mTvUploadWarrantyTitle'", TextView.class);
    // The three add images and the three close images all call onSelImg, so one handler covers six
    // views.
    view = Utils.findRequiredView(source, R.id.mIvAdd1, "field 'mIvAdd1' and method 'onSelImg'");
    target.mIvAdd1 = Utils.castView(view, R.id.mIvAdd1, "field 'mIvAdd1'", ImageView.class);
    addView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvAdd2, "field 'mIvAdd2' and method 'onSelImg'");
    target.mIvAdd2 = Utils.castView(view, R.id.mIvAdd2, "field 'mIvAdd2'", ImageView.class);
    addView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvAdd3, "field 'mIvAdd3' and method 'onSelImg'");
    target.mIvAdd3 = Utils.castView(view, R.id.mIvAdd3, "field 'mIvAdd3'", ImageView.class);
    addView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelImg(v);
      }
    });
    // The close images share onSelImg with the add images, and the handler learns which one was
    // tapped only through v.
    view = Utils.findRequiredView(source, R.id.mIvClose1, "field 'mIvClose1' and method 'onSelImg'");
    target.mIvClose1 = Utils.castView(view, R.id.mIvClose1, "field 'mIvClose1'", ImageView.class);
    closeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvClose2, "field 'mIvClose2' and method 'onSelImg'");
    target.mIvClose2 = Utils.castView(view, R.id.mIvClose2, "field 'mIvClose2'", ImageView.class);
    closeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvClose3, "field 'mIvClose3' and method 'onSelImg'");
    target.mIvClose3 = Utils.castView(view, R.id.mIvClose3, "field 'mIvClose3'", ImageView.class);
    closeView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelImg(v);
      }
    });
    // ConstraintLayout Groups are bound like any other view, by id and type.
    target.mGroupPrice = Utils.findRequiredViewAsType(source, R.id.mGroupPrice, "field 'mGroupPrice'", Group.class);
    target.mGroupNoPrice = Utils.findRequiredViewAsType(source, R.id.mGroupNoPrice, "field 'mGroupNoPrice'", Group.class);
    target.mClDay = Utils.findRequiredViewAsType(source, R.id.mClDay, "field 'mClDay'", ConstraintLayout.class);
    // mRlContainer2 joins mRlContainer1 and the two checkboxes under setRlContainer.
    view = Utils.findRequiredView(source, R.id.mRlContainer2, "field 'mRlContainer2' and method 'setRlContainer'");
    target.mRlContainer2 = Utils.castView(view, R.id.mRlContainer2, "field 'mRlContainer2'", RelativeLayout.class);
    containerView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRlContainer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvPriceRest, "field 'mTvPriceRest' and method 'onBindClick'");
    target.mTvPriceRest = Utils.castView(view, R.id.mTvPriceRest, "field 'mTvPriceRest'", TextView.class);
    priceRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // mTvConfirm also goes to onBindClick, and its debounced listener keeps rapid repeat taps from
    // reaching the handler twice in a row.
    view = Utils.findRequiredView(source, R.id.mTvConfirm, "field 'mTvConfirm' and method 'onBindClick'");
    target.mTvConfirm = Utils.castView(view, R.id.mTvConfirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // mLlCheck is only a field; the clickable view bound next has a different id.
    target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.mLlCheck, "field 'mLlCheck'", LinearLayout.class);
    // mLlaAgree has no field on the activity. It is found only to attach onBindClick, so
    // checkClickView is its sole reference and is what lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.mLlaAgree, "method 'onBindClick'");
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException before anything is changed. On a first call, the
   * activity's fields are nulled first and the listeners are removed after that.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipPreSchemeCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from holding on to views once its layout is released; any
    // code that reads them later must expect null.
    target.mTvTitle = null;
    target.mTvCarType = null;
    target.mTvCarPrice = null;
    target.mTvCarMileage = null;
    target.mCbWyYearAll = null;
    target.mTvSchemeYearTitle = null;
    target.mTvYearTitle1 = null;
    target.mTvEquityYearDate = null;
    target.mTvWyYearAll = null;
    target.mTvAllBasePrice1 = null;
    target.mTvYearTtGold = null;
    target.mRlContainer1 = null;
    target.mCbWyDayAll = null;
    target.mTvSchemeDayTitle = null;
    target.mTvDayTitle1 = null;
    target.mIvDayArrow = null;
    target.mTvEquityDayDate = null;
    target.mTvWyDayAll = null;
    target.mTvAllBasePrice2 = null;
    target.mTvDayTtGold = null;
    target.mTvDayMileageUse = null;
    target.mIvNoticeTimesTop = null;
    target.mTvNoticeTimesTopHint = null;
    target.mTvWyDayAllPre = null;
    target.mIvNoticeTimesDay1 = null;
    target.mTvNoticeTimesDay1Hint = null;
    target.mIvNoticeTimesDay2 = null;
    target.mTvNoticeTimesDay2Hint = null;
    target.mTvUploadWarrantyTitle = null;
    target.mIvAdd1 = null;
    target.mIvAdd2 = null;
    target.mIvAdd3 = null;
    target.mIvClose1 = null;
    target.mIvClose2 = null;
    target.mIvClose3 = null;
    target.mGroupPrice = null;
    target.mGroupNoPrice = null;
    target.mClDay = null;
    target.mRlContainer2 = null;
    target.mTvPriceRest = null;
    target.mTvConfirm = null;
    target.mLlCheck = null;

    // Each listener is removed before its reference is dropped; doing it the other way round would
    // leave the listener attached with nothing able to reach it.
    mileageClickView.setOnClickListener(null);
    mileageClickView = null;
    wyYearAllView.setOnClickListener(null);
    wyYearAllView = null;
    containerView1.setOnClickListener(null);
    containerView1 = null;
    wyDayAllView.setOnClickListener(null);
    wyDayAllView = null;
    addView1.setOnClickListener(null);
    addView1 = null;
    addView2.setOnClickListener(null);
    addView2 = null;
    addView3.setOnClickListener(null);
    addView3 = null;
    closeView1.setOnClickListener(null);
    closeView1 = null;
    closeView2.setOnClickListener(null);
    closeView2 = null;
    closeView3.setOnClickListener(null);
    closeView3 = null;
    containerView2.setOnClickListener(null);
    containerView2 = null;
    priceRestView.setOnClickListener(null);
    priceRestView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    // The agree view's listener is cleared here even though the activity never had a field for
    // that view.
    checkClickView.setOnClickListener(null);
    checkClickView = null;
  }
}
