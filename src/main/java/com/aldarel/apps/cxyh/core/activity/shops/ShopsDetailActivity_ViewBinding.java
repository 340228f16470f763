/*
 * Binds ShopsDetailActivity's views from the inflated layout and routes their clicks back to the
 * activity. Each required id is looked up and cast to its field type, and the clickable views get
 * a debounced listener that calls onViewClicked(View), onViewClicked() or setAllClicked(View). The
 * clickable views are also kept in private fields so unbind can detach their listeners. The
 * constructor must run after the layout is inflated and unbind at most once; after unbind every
 * bound field of the activity is null.
 */
package com.aldarel.apps.cxyh.core.activity.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;
import com.youth.banner.Banner;

/**
 * Generic over the activity type, so the same binding serves subclasses of ShopsDetailActivity.
 */
public class ShopsDetailActivity_ViewBinding<T extends ShopsDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and a second unbind then throws.
   */
  protected T target;

  /**
   * Clickable views are retained only so unbind can clear their listeners.
   */
  private View backView;

  private View backRoundView;

  private View addressView;

  private View phoneView;

  private View locationView;

  private View commentsView;

  private View footerView;

  @UiThread
  public ShopsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, and castView does the same when the view has another type.
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    backView = view;
    // The back arrow closes the screen through onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The round back button shares that handler.
    view = Utils.findRequiredView(source, R.id.tvBackRound, "field 'tvBackRound' and method 'onViewClicked'");
    target.tvBackRound = Utils.castView(view, R.id.tvBackRound, "field 'tvBackRound'", ImageView.class);
    backRoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCertified = Utils.findRequiredViewAsType(source, R.id.ivCertified, "field 'ivCertified'", ImageView.class);
    // The field mScrollView is bound from the id scrollView, so the two names differ.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tvShopTime, "field 'tvShopTime'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // Address taps go to the no-argument onViewClicked, which starts map navigation.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The phone icon goes through setAllClicked, which switches on the view id tvPhone.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'setAllClicked'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAllClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", XRecyclerView.class);
    // The field mRecyclerJg maps to the id mRecycler_jg.
    target.mRecyclerJg = Utils.findRequiredViewAsType(source, R.id.mRecycler_jg, "field 'mRecyclerJg'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    // The comments button also routes to setAllClicked, matched there by tv_btn_comments.
    view = Utils.findRequiredView(source, R.id.tv_btn_comments, "field 'tvBtnComments' and method 'setAllClicked'");
    target.tvBtnComments = Utils.castView(view, R.id.tv_btn_comments, "field 'tvBtnComments'", TextView.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAllClicked(p0);
      }
    });
    target.mTvTotalArtisan = Utils.findRequiredViewAsType(source, R.id.tv_total_artisan, "field 'mTvTotalArtisan'", TextView.class);
    // tv_content is bound only for its click, not to a field; the view found with that id also
    // triggers navigation through onViewClicked().
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.llBack = null;
    target.tvTitle = null;
    target.mToolbar = null;
    target.banner = null;
    target.tvBackRound = null;
    target.ivCertified = null;
    target.mScrollView = null;
    target.tvShopName = null;
    target.tvShopTime = null;
    target.llComment = null;
    target.llContainer = null;
    target.tvScore = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvCommentNum = null;
    target.mRecycler = null;
    target.mRecyclerJg = null;
    target.ivNoData = null;
    target.tvBtnComments = null;
    target.mTvTotalArtisan = null;

    // Each listener is removed before its view reference is dropped, so no click reaches the
    // unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    backRoundView.setOnClickListener(null);
    backRoundView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    footerView.setOnClickListener(null);
    footerView = null;

    // Clearing target marks the binding as released.
    this.target = null;
  }
}
