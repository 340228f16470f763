/*
 * Binds the activity's views by id and routes their clicks to onViewClicked. The constructor looks
 * up each required view, failing if one is missing or has the wrong type, assigns it to the
 * activity's public fields, and gives five views (avatar, back, comment bar, send, more) a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are kept in
 * private fields so unbind can detach their listeners; unbind then nulls them and the activity
 * fields, and refuses a second call.
 */
package com.aldarel.apps.cxyh.core.activity.tabDiscover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.kongzue.dialog.util.view.ContentTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class VNewsAllReportListActivity_ViewBinding implements Unbinder {
  private VNewsAllReportListActivity target;

  /**
   * Held so unbind can remove the listener; the same view is also stored as mIvAvatar.
   */
  private View viewIvAvatar;

  private View viewIvBack;

  private View viewIvMore;

  private View viewTvSend;

  private View viewLlComment;

  @UiThread
  public VNewsAllReportListActivity_ViewBinding(final VNewsAllReportListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLlBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'mLlBot'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The avatar is both a field and a click target, so it is found once and then cast, one lookup
    // serving both uses.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener drops a click that closely follows another, in addition to the
    // interval check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ContentTextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // Back, comment bar, send and more are bound for clicks only; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewIvMore = view;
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
    VNewsAllReportListActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBot = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mRecycler = null;
    target.mRlNoData = null;
    target.mTvNoData = null;
    target.mSrlRefresh = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbind.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
