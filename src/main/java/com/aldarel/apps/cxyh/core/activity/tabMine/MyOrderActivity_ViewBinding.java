/*
 * Binds the title, tab bar, pager and login card views onto a MyOrderActivity under ButterKnife's
 * Unbinder contract. Clicks on the login card and the back area are routed to the activity's
 * onViewClicked. The two tab text colors are resolved from resources at bind time. unbind nulls
 * the view fields and detaches both click listeners, leaves the two color ints in place, and
 * throws if run twice.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity target;

  /**
   * Held only so unbind can detach their click listeners. The back area has no field on the
   * activity.
   */
  public View cardLoginView;
  public View backButtonView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.card_login, "field 'cardLogin' and method 'onViewClicked'");
    target.cardLogin = Utils.castView(view, R.id.card_login, "field 'cardLogin'", LinearLayout.class);
    cardLoginView = view;
    // Both click targets go to the same onViewClicked, which distinguishes them by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colors are resolved once with the source view's context. mBlue and mBlack are plain ints, so
    // they keep the values current at binding.
    Context context = source.getContext();
    target.mBlue = ContextCompat.getColor(context, R.color.blue_3);
    target.mBlack = ContextCompat.getColor(context, R.color.black_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets a second unbind detect the cleared target and throw before touching any
    // listener.
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.tbOrder = null;
    target.vpOrder = null;
    target.cardLogin = null;

    cardLoginView.setOnClickListener(null);
    cardLoginView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
