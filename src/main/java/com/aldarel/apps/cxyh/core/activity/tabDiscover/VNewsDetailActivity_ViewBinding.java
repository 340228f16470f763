/*
 * Connects VNewsDetailActivity to its layout by finding each required view by id and storing it in
 * the activity's fields. Nine views get debounced click listeners that forward the clicked view to
 * onViewClicked or, for the two tab items, to onTabClick. It also reads two colors into mBlack and
 * mGray. Each clickable view is kept in a field here so unbind can remove its listener, and unbind
 * may be called only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.wediget.MyGridView;
import com.aldarel.apps.cxyh.wediget.PicViewPager;
import com.aldarel.apps.cxyh.wediget.TTReportNestedScrollView;
import com.kongzue.dialog.util.view.ContentTextView;
import com.moor.imkf.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  public VNewsDetailActivity target;

  public View extensionView;

  public View thumbsView;

  public View avatarView;

  public View singleView;

  public View tabItem1View;

  public View tabItem2View;

  public View thumbsLayoutView;

  public View replyLayoutView;

  public View moreView;

  @UiThread
  public VNewsDetailActivity_ViewBinding(final VNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLlBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'mLlBot'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle'", TextView.class);
    // The description string only feeds the error thrown when the id is missing. castView then
    // checks that the found view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_extension, "field 'mTvExtension' and method 'onViewClicked'");
    target.mTvExtension = Utils.castView(view, R.id.tv_extension, "field 'mTvExtension'", TextView.class);
    extensionView = view;
    // The debouncing wrapper filters rapid repeated clicks before doClick passes the view on, so
    // onViewClicked receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thumbs, "field 'mIvThumbs' and method 'onViewClicked'");
    target.mIvThumbs = Utils.castView(view, R.id.iv_thumbs, "field 'mIvThumbs'", ImageView.class);
    thumbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // mTvContent is bound as a ContentTextView, so the activity field must have that type or a
    // supertype.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent'", ContentTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_single, "field 'mIvSingle' and method 'onViewClicked'");
    target.mIvSingle = Utils.castView(view, R.id.iv_single, "field 'mIvSingle'", ImageView.class);
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGirdView = Utils.findRequiredViewAsType(source, R.id.gird_view, "field 'mGirdView'", MyGridView.class);
    // Both tab items go to onTabClick instead of onViewClicked, passing the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_tab_item1, "field 'mTvTabItem1' and method 'onTabClick'");
    target.mTvTabItem1 = Utils.castView(view, R.id.tv_tab_item1, "field 'mTvTabItem1'", TextView.class);
    tabItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_item2, "field 'mTvTabItem2' and method 'onTabClick'");
    target.mTvTabItem2 = Utils.castView(view, R.id.tv_tab_item2, "field 'mTvTabItem2'", TextView.class);
    tabItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // The two line views are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.mVLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'mVLine1'");
    target.mVLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'mVLine2'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", TTReportNestedScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", PicViewPager.class);
    // No field is set on the activity here. thumbsLayoutView holds the ll_back view and is kept
    // only so unbind can detach this listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    thumbsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In the same way, replyLayoutView holds tv_add_comment and moreView below holds tv_btn_share.
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "method 'onViewClicked'");
    replyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_share, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Colors are resolved once against the source view's context and stored as ints.
    Context context = source.getContext();
    target.mBlack = ContextCompat.getColor(context, R.color.black_2);
    target.mGray = ContextCompat.getColor(context, R.color.gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    VNewsDetailActivity target = this.target;
    // A second unbind fails here rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBot = null;
    target.mTvTitle = null;
    target.mTvExtension = null;
    target.mIvThumbs = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mIvSingle = null;
    target.mGirdView = null;
    target.mTvTabItem1 = null;
    target.mTvTabItem2 = null;
    target.mVLine1 = null;
    target.mVLine2 = null;
    target.mScrollView = null;
    target.mViewPager = null;

    // Removing the listeners stops the kept views from calling into the released activity. None of
    // the nine fields is null here, because the constructor either set each one or threw.
    extensionView.setOnClickListener(null);
    extensionView = null;
    thumbsView.setOnClickListener(null);
    thumbsView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    singleView.setOnClickListener(null);
    singleView = null;
    tabItem1View.setOnClickListener(null);
    tabItem1View = null;
    tabItem2View.setOnClickListener(null);
    tabItem2View = null;
    thumbsLayoutView.setOnClickListener(null);
    thumbsLayoutView = null;
    replyLayoutView.setOnClickListener(null);
    replyLayoutView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
