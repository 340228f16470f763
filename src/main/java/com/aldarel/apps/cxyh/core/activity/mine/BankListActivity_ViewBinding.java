/*
 * Binds BankListActivity's title, card list and empty-state image by id. It also attaches
 * debounced click listeners to the back and add-card views, both forwarding to onViewClicked.
 * unbind clears the three fields and both listeners, and it can run only once.
 */
package com.aldarel.apps.cxyh.core.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.xrecycleview.XRecyclerView;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
  public T target;

  /**
   * The back and add views are held only here, not on the activity, so that unbind can remove
   * their listeners.
   */
  public View viewBack;

  public View viewAddCard;

  @UiThread
  public BankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these lookups throw when the screen is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'tvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.bank_list_recycler, "field 'mRecycler'", XRecyclerView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.bank_list_no_data, "field 'mIvNoData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_add_card, "method 'onViewClicked'");
    viewAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mRecycler = null;
    target.mIvNoData = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;

    this.target = null;
  }
}
