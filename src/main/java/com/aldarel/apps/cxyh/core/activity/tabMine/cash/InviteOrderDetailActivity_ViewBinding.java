package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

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

/**
 * Binds the layout's views, the back click and three colors onto InviteOrderDetailActivity;
 * unbind() releases them.
 */
public class InviteOrderDetailActivity_ViewBinding
  implements Unbinder {
  public InviteOrderDetailActivity target;
  public View backView;

  @UiThread
  public InviteOrderDetailActivity_ViewBinding(InviteOrderDetailActivity activity, View view) {
    this.target = activity;
    activity.mTvTime1 = Utils.findRequiredViewAsType(view, 2131232964, "field 'mTvTime1'", TextView.class);
    activity.mTvTime2 = Utils.findRequiredViewAsType(view, 2131232965, "field 'mTvTime2'", TextView.class);
    activity.mTvTime3 = Utils.findRequiredViewAsType(view, 2131232966, "field 'mTvTime3'", TextView.class);
    activity.mLlSuc = Utils.findRequiredViewAsType(view, 2131231786, "field 'mLlSuc'", LinearLayout.class);
    activity.mTvName = Utils.findRequiredViewAsType(view, 2131232689, "field 'mTvName'", TextView.class);
    activity.mTvTime = Utils.findRequiredViewAsType(view, 2131232963, "field 'mTvTime'", TextView.class);
    activity.mTvOrder = Utils.findRequiredViewAsType(view, 2131232720, "field 'mTvOrder'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, 2131232237, "field 'tvTitle'", TextView.class);
    activity.mTvMoney = Utils.findRequiredViewAsType(view, 2131232678, "field 'mTvMoney'", TextView.class);
    activity.mTvMsg = Utils.findRequiredViewAsType(view, 2131232681, "field 'mTvMsg'", TextView.class);
    activity.mTvStepHint1 = Utils.findRequiredViewAsType(view, 2131232936, "field 'mTvStepHint1'", TextView.class);
    activity.mTvStepHint2 = Utils.findRequiredViewAsType(view, 2131232937, "field 'mTvStepHint2'", TextView.class);
    activity.mTvStepHint3 = Utils.findRequiredViewAsType(view, 2131232938, "field 'mTvStepHint3'", TextView.class);
    // mVLine stays a plain View because only its background color is changed.
    activity.mVLine = Utils.findRequiredView(view, 2131233186, "field 'mVLine'");
    activity.mIvStepSuc = Utils.findRequiredViewAsType(view, 2131231594, "field 'mIvStepSuc'", ImageView.class);
    View clickView = Utils.findRequiredView(view, 2131232235, "method 'onViewClicked'");
    this.backView = clickView;
    // DebouncingOnClickListener drops clicks fired in quick succession, in addition to the
    // activity's own Util.checkClickInterval() check.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The colors are resolved once here; the step 3 styling in the activity reads mGray, mBlue and
    // mBlack.
    Context context = view.getContext();
    activity.mGray = ContextCompat.getColor(context, 2131034601);
    activity.mBlue = ContextCompat.getColor(context, 2131034482);
    activity.mBlack = ContextCompat.getColor(context, 2131034468);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteOrderDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mLlSuc = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvOrder = null;
    target.tvTitle = null;
    target.mTvMoney = null;
    target.mTvMsg = null;
    target.mTvStepHint1 = null;
    target.mTvStepHint2 = null;
    target.mTvStepHint3 = null;
    target.mVLine = null;
    target.mIvStepSuc = null;
    // Removing the listener drops the anonymous listener's reference to the activity.
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
