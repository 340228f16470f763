/*
 * Binds a VipWyFeeActivity to its layout. The constructor looks up each required view under the
 * source view by resource id and stores it in a field of the activity. It attaches a debounced
 * click handler to the back button that calls the activity's onViewClicked. It then resolves five
 * color resources into int fields using the source view's Context. unbind reverses the view and
 * listener work once: it clears the stored target, nulls each view field the constructor set and
 * detaches the click listener, so the constructor must run before unbind and unbind works only
 * once per instance.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.THorizontalScrollView;

public class VipWyFeeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; kept so unbind can reach it, and set to null there, which is
   * how a repeated unbind is detected.
   */
  public VipWyFeeActivity target;

  /**
   * The back button view, kept only so unbind can remove the listener attached in the constructor.
   */
  public View clickView;

  /**
   * Must run on the UI thread. Each findRequiredView call throws if the id is absent under source,
   * and the quoted description names the failing field or method in that error, so a layout
   * missing any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public VipWyFeeActivity_ViewBinding(VipWyFeeActivity target, View source) {
    this.target = target;

    View view;
    Context context;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'mRecyclerLeft'", RecyclerView.class);
    target.mRecyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mRecyclerContent'", RecyclerView.class);
    target.mThScroll1 = Utils.findRequiredViewAsType(source, R.id.th_scroll_1, "field 'mThScroll1'", HorizontalScrollView.class);
    // findRequiredViewAsType also casts, so a view with this id that is not the app's
    // THorizontalScrollView fails here with the field name.
    target.mThScroll2 = Utils.findRequiredViewAsType(source, R.id.th_scroll_2, "field 'mThScroll2'", THorizontalScrollView.class);
    target.mVHeaderTop = Utils.findRequiredView(source, R.id.v_header_top, "field 'mVHeaderTop'");
    target.mTvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'mTvTitlePrice'", TextView.class);
    target.mVLineVer1 = Utils.findRequiredView(source, R.id.v_line_ver_1, "field 'mVLineVer1'");
    target.mTvTitleLevel = Utils.findRequiredViewAsType(source, R.id.tv_title_level, "field 'mTvTitleLevel'", TextView.class);
    target.mVLineVer2 = Utils.findRequiredView(source, R.id.v_line_ver_2, "field 'mVLineVer2'");
    target.mTvTitleMileage = Utils.findRequiredViewAsType(source, R.id.tv_title_mileage, "field 'mTvTitleMileage'", TextView.class);
    target.mVLineVer3 = Utils.findRequiredView(source, R.id.v_line_ver_3, "field 'mVLineVer3'");
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mVLineHor1 = Utils.findRequiredView(source, R.id.v_line_hor_1, "field 'mVLineHor1'");
    target.mTvBase1 = Utils.findRequiredViewAsType(source, R.id.tv_base_1, "field 'mTvBase1'", TextView.class);
    target.mVLineHor2 = Utils.findRequiredView(source, R.id.v_line_hor_2, "field 'mVLineHor2'");
    target.mTvBase1Z = Utils.findRequiredViewAsType(source, R.id.tv_base_1z, "field 'mTvBase1Z'", TextView.class);
    target.mVLineVer4 = Utils.findRequiredView(source, R.id.v_line_ver_4, "field 'mVLineVer4'");
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mVLineHor3 = Utils.findRequiredView(source, R.id.v_line_hor_3, "field 'mVLineHor3'");
    target.mTvBase2 = Utils.findRequiredViewAsType(source, R.id.tv_base_2, "field 'mTvBase2'", TextView.class);
    target.mVLineHor4 = Utils.findRequiredView(source, R.id.v_line_hor_4, "field 'mVLineHor4'");
    target.mTvBase2Z = Utils.findRequiredViewAsType(source, R.id.tv_base_2z, "field 'mTvBase2Z'", TextView.class);
    target.mVLineVer5 = Utils.findRequiredView(source, R.id.v_line_ver_5, "field 'mVLineVer5'");
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
    target.mVLineHor5 = Utils.findRequiredView(source, R.id.v_line_hor_5, "field 'mVLineHor5'");
    target.mTvBase3 = Utils.findRequiredViewAsType(source, R.id.tv_base_3, "field 'mTvBase3'", TextView.class);
    target.mVLineHor6 = Utils.findRequiredView(source, R.id.v_line_hor_6, "field 'mVLineHor6'");
    target.mTvBase3Z = Utils.findRequiredViewAsType(source, R.id.tv_base_3z, "field 'mTvBase3Z'", TextView.class);
    target.mVLineVer6 = Utils.findRequiredView(source, R.id.v_line_ver_6, "field 'mVLineVer6'");
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvTitle4'", TextView.class);
    target.mVLineHor7 = Utils.findRequiredView(source, R.id.v_line_hor_7, "field 'mVLineHor7'");
    target.mTvBase4 = Utils.findRequiredViewAsType(source, R.id.tv_base_4, "field 'mTvBase4'", TextView.class);
    target.mVLineHor8 = Utils.findRequiredView(source, R.id.v_line_hor_8, "field 'mVLineHor8'");
    target.mTvBase4Z = Utils.findRequiredViewAsType(source, R.id.tv_base_4z, "field 'mTvBase4Z'", TextView.class);
    target.mLlHeaderContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'mLlHeaderContent'", LinearLayout.class);
    target.mVHeaderBot = Utils.findRequiredView(source, R.id.v_header_bot, "field 'mVHeaderBot'");
    // The back button is looked up only to receive a click listener and is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    clickView = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable is posted to
    // the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Colors are read through the source view's Context, so the resource values for that view's
    // configuration apply; ContextCompat.getColor handles the platform-level differences in
    // looking up colors.
    context = source.getContext();
    target.mBlue71a = ContextCompat.getColor(context, R.color.blue_71a);
    target.mBlueEef = ContextCompat.getColor(context, R.color.blue_eef);
    target.mYelD6c = ContextCompat.getColor(context, R.color.yel_d6c);
    target.mYelC3a = ContextCompat.getColor(context, R.color.yel_c3a);
    target.mYelF8f = ContextCompat.getColor(context, R.color.yel_f8f);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields below are still
    // reachable.
    VipWyFeeActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding the view tree after unbind; the five
    // color ints are left as they are.
    target.tvTitle = null;
    target.mRecyclerLeft = null;
    target.mRecyclerContent = null;
    target.mThScroll1 = null;
    target.mThScroll2 = null;
    target.mVHeaderTop = null;
    target.mTvTitlePrice = null;
    target.mVLineVer1 = null;
    target.mTvTitleLevel = null;
    target.mVLineVer2 = null;
    target.mTvTitleMileage = null;
    target.mVLineVer3 = null;
    target.mTvTitle1 = null;
    target.mVLineHor1 = null;
    target.mTvBase1 = null;
    target.mVLineHor2 = null;
    target.mTvBase1Z = null;
    target.mVLineVer4 = null;
    target.mTvTitle2 = null;
    target.mVLineHor3 = null;
    target.mTvBase2 = null;
    target.mVLineHor4 = null;
    target.mTvBase2Z = null;
    target.mVLineVer5 = null;
    target.mTvTitle3 = null;
    target.mVLineHor5 = null;
    target.mTvBase3 = null;
    target.mVLineHor6 = null;
    target.mTvBase3Z = null;
    target.mVLineVer6 = null;
    target.mTvTitle4 = null;
    target.mVLineHor7 = null;
    target.mTvBase4 = null;
    target.mVLineHor8 = null;
    target.mTvBase4Z = null;
    target.mLlHeaderContent = null;
    target.mVHeaderBot = null;

    // clickView was always set in the constructor, so it is non-null on the single permitted
    // unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
