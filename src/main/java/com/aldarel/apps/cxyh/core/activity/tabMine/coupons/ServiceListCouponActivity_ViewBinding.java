/*
 * Connects a ServiceListCouponActivity to its layout. The constructor finds nine views in source
 * and stores them in the activity's fields. It routes clicks on six views (back, all, filter,
 * sort, more and bottom sales) to onViewClicked, sends the search field's editor actions to
 * onSearch and its text changes to afterTextNumber, and reads two colours into mGray and mBlack.
 * unbind may run once. It nulls the fields and removes every listener it added, using the views
 * and the watcher that it kept in its own fields.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.CleanableEditText;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class ServiceListCouponActivity_ViewBinding implements Unbinder {
  public ServiceListCouponActivity target;

  public View viewBack;

  public View viewSearch;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  public TextWatcher searchTextWatcher;

  public View viewAll;

  public View viewFilter;

  public View viewSort;

  public View viewMore;

  public View viewSalesBottom;

  @UiThread
  public ServiceListCouponActivity_ViewBinding(final ServiceListCouponActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source,
        R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view,
        R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source,
        R.id.recycler_view, "field 'mRecycler'", XRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source,
        R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source,
        R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvSales = Utils.findRequiredViewAsType(source,
        R.id.tv_sales_top, "field 'mTvSales'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source,
        R.id.tv_dist_top, "field 'mTvDistance'", TextView.class);
    // The id comes from the com.m7.imkfsdk R class rather than the app's own, so the bound layout
    // must contain a view with that id.
    view = Utils.findRequiredView(source,
        com.m7.imkfsdk.R.id.et_search, "field 'mEtSearch', method 'onSearch', and method 'afterTextNumber'");
    target.mEtSearch = Utils.castView(view,
        com.m7.imkfsdk.R.id.et_search, "field 'mEtSearch'", CleanableEditText.class);
    viewSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's boolean is returned unchanged, so onSearch decides whether the editor
        // action counts as consumed.
        return target.onSearch(textView, actionId, event);
      }
    });
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextNumber(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source,
        R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view,
        R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The filter, sort, more and bottom-sales views have no field in the activity. They are only
    // click sources and are kept here so unbind can detach them.
    view = Utils.findRequiredView(source,
        R.id.rl_filter, "method 'onViewClicked'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.rl_sort, "method 'onViewClicked'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.iv_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_sales_bottom, "method 'onViewClicked'");
    viewSalesBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The colours are read once, at bind time, from the source view's context.
    Context context = source.getContext();
    target.mGray = ContextCompat.getColor(context, R.color.gray);
    target.mBlack = ContextCompat.getColor(context, R.color.black4);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListCouponActivity target = this.target;
    // this.target is cleared just below, so a repeated unbind reaches this throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here; the views themselves stay in the layout.
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;
    target.mTvSales = null;
    target.mTvDistance = null;
    target.mEtSearch = null;
    target.mTvAll = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    ((TextView) viewSearch).setOnEditorActionListener(null);
    ((TextView) viewSearch).removeTextChangedListener(searchTextWatcher);
    // Both search listeners are detached just above, before viewSearch and the watcher are
    // dropped, because removal needs the same watcher instance.
    viewSearch = null;
    searchTextWatcher = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewSalesBottom.setOnClickListener(null);
    viewSalesBottom = null;
  }
}
