/*
 * Connects VNewsFragment to its layout by finding each required view by id and storing it in the
 * fragment's fields. The avatar and the new-message text get debounced click listeners that call
 * onAvatar and onViewClicked with no arguments. White, black and gray are read into int fields.
 * unbind nulls the fields, removes both listeners and throws if called a second time.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VNewsFragment_ViewBinding implements Unbinder {
  public VNewsFragment target;

  public View avatarView;

  public View newMsgView;

  @UiThread
  public VNewsFragment_ViewBinding(final VNewsFragment target, View source) {
    this.target = target;

    View view;
    target.mNdScroll = Utils.findRequiredViewAsType(source, R.id.nd_scroll, "field 'mNdScroll'", NestedScrollView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mBgBlur = Utils.findRequiredViewAsType(source, R.id.bg_blur, "field 'mBgBlur'", ImageView.class);
    // The avatar view is stored as mAvatar and also kept in avatarView, which exists only so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar' and method 'onAvatar'");
    target.mAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatar();
      }
    });
    target.mFlNew = Utils.findRequiredViewAsType(source, R.id.fl_new, "field 'mFlNew'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new_msg, "field 'mTvNewMsg' and method 'onViewClicked'");
    target.mTvNewMsg = Utils.castView(view, R.id.tv_new_msg, "field 'mTvNewMsg'", TextView.class);
    newMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked gets no view argument here, so the fragment cannot tell the source from
        // its arguments; only this view calls it.
        target.onViewClicked();
      }
    });
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);

    // Colors are read from the source view's context once, at bind time.
    Context context = source.getContext();
    target.mWhite = ContextCompat.getColor(context, R.color.white);
    target.mBlack = ContextCompat.getColor(context, R.color.black_2);
    target.mGray = ContextCompat.getColor(context, R.color.gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    VNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNdScroll = null;
    target.mSrlRefresh = null;
    target.mBgBlur = null;
    target.mAvatar = null;
    target.mFlNew = null;
    target.mTvNewMsg = null;
    target.mNickName = null;
    target.mRecycler = null;
    target.mTvNoData = null;
    target.mRlNoData = null;

    // Both kept views are non-null here, because the constructor either set them or threw, so
    // removing the listeners needs no null check.
    avatarView.setOnClickListener(null);
    avatarView = null;
    newMsgView.setOnClickListener(null);
    newMsgView = null;
  }
}
