/*
 * Connects a CouponsDetailActivity to its layout. The constructor looks up each required view in
 * source by id and assigns it to the matching public field of the target. It also attaches
 * debouncing click listeners to the back and use views, and these forward to target.onViewClicked.
 * unbind clears the view fields and detaches both listeners; a second call throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CouponsDetailActivity_ViewBinding implements Unbinder {
  public CouponsDetailActivity target;

  /**
   * The two clickable views are kept only so unbind can remove the listeners set on them.
   */
  public View backView;

  public View useView;

  @UiThread
  public CouponsDetailActivity_ViewBinding(final CouponsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_couponsDetail_title_type, "field 'mTvTitleType'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_couponsDetail_condition, "field 'mTvCondition'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_couponsDetail_num, "field 'mTvNum'", TextView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_couponsDetail_limit, "field 'mTvLimit'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_couponsDetail_intro, "field 'mTvIntro'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_couponsDetail_qr, "field 'mIvQr'", ImageView.class);
    // findRequiredView throws when the layout lacks the id. The description string names the
    // method being bound, for that error message.
    view = Utils.findRequiredView(source, R.id.iv_couponsDetail_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backgroundBt_couponsDetail_use, "method 'onViewClicked'");
    useView = view;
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
    CouponsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitleType = null;
    target.mTvCondition = null;
    target.mTvNum = null;
    target.mTvLimit = null;
    target.mTvIntro = null;
    target.mIvQr = null;

    backView.setOnClickListener(null);
    backView = null;
    useView.setOnClickListener(null);
    useView = null;
  }
}
