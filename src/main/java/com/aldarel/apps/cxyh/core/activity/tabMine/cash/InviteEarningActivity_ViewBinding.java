/*
 * Connects InviteEarningActivity to its layout. The constructor fills seven view fields by id. It
 * attaches debouncing listeners to the withdraw, all-earnings and back views, and all three call
 * target.onViewClicked. It then resolves the yellow text color into mTxYellow using the source
 * view's context. unbind clears the view fields and listeners but leaves the int mTxYellow as it
 * is, and throws if run twice.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.cash;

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
import com.aldarel.apps.cxyh.wediget.MarqueeTextView;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

/**
 * 邀请金收益 binding
 */

public class InviteEarningActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what the check in unbind looks for on a second call.
     */
    public InviteEarningActivity target;
    public View mBtnWithdraw;
    public View mBtnAllEarnings;
    public View mBtnBack;

    @UiThread
    public InviteEarningActivity_ViewBinding(final InviteEarningActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, with the quoted field name in
        // the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'mTvMarquee'", MarqueeTextView.class);
        target.mLlHeaderHint = Utils.findRequiredViewAsType(source, R.id.ll_header_hint, "field 'mLlHeaderHint'", LinearLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        target.mTvNewBalance = Utils.findRequiredViewAsType(source, R.id.tv_newBalance, "field 'mTvNewBalance'", TextView.class);
        // The three click views are kept so unbind can detach their listeners, each of which
        // captures the activity.
        mBtnWithdraw = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        mBtnWithdraw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        mBtnAllEarnings = Utils.findRequiredView(source, R.id.tv_all_earnings, "method 'onViewClicked'");
        mBtnAllEarnings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        mBtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });

        // Resolved once here, so initEvent can apply the color without its own resource lookup.
        target.mTxYellow = ContextCompat.getColor(source.getContext(), R.color.txtColor_yellow);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteEarningActivity target = this.target;
        // Guards against a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mTvMarquee = null;
        target.mLlHeaderHint = null;
        target.mRecycler = null;
        target.mTvNoData = null;
        target.mRlNoData = null;
        target.mTvNewBalance = null;

        // Removing the listeners breaks the references from the views back to the activity.
        mBtnWithdraw.setOnClickListener(null);
        mBtnWithdraw = null;
        mBtnAllEarnings.setOnClickListener(null);
        mBtnAllEarnings = null;
        mBtnBack.setOnClickListener(null);
        mBtnBack = null;
    }
}
