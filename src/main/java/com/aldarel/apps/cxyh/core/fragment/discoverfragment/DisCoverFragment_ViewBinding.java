/*
 * Binds DisCoverFragment's header, tab layout, pager and send-news button from the fragment's root
 * view, and routes clicks on the button to onViewClicked. It resolves the white, black and gray
 * colors once from the view's context. unbind clears the fields and removes the click listener; a
 * binding can be unbound only once.
 */
package com.aldarel.apps.cxyh.core.fragment.discoverfragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.PicViewPager;
import com.google.android.material.tabs.TabLayout;

public class DisCoverFragment_ViewBinding implements Unbinder {
  public DisCoverFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's field has been
   * cleared.
   */
  public View sendNewsView;

  @UiThread
  public DisCoverFragment_ViewBinding(final DisCoverFragment target, View source) {
    this.target = target;

    target.mFlTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'mFlTab'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_discover, "field 'mViewPager'", PicViewPager.class);
    View view;
    // One lookup serves both the mLlSendNews field and the click handler. The cast fails if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_sendNews, "field 'mLlSendNews' and method 'onViewClicked'");
    target.mLlSendNews = Utils.castView(view, R.id.ll_sendNews, "field 'mLlSendNews'", LinearLayout.class);
    sendNewsView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    // Colors are resolved once at bind time, so later theme or resource changes are not picked up
    // until the fragment is bound again.
    Context context = source.getContext();
    target.mWhite = ContextCompat.getColor(context, R.color.white);
    target.mBlack = ContextCompat.getColor(context, R.color.black_2);
    target.mGray = ContextCompat.getColor(context, R.color.gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.mFlTab = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLlSendNews = null;

    // Removing the listener stops a late click from reaching the fragment after unbind.
    sendNewsView.setOnClickListener(null);
    sendNewsView = null;
  }
}
