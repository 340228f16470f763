/*
 * Binds the screen's layout to the activity's public fields, resolves its color fields from the
 * view's context, and routes the close icon's clicks to onViewClicked through a debouncing
 * listener. unbind must be called once after binding: it nulls the view fields, detaches the close
 * listener, and throws if the bindings were already cleared.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.m7.imkfsdk.R;

public class VipStatusActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    public VipStatusActivity target;

    /**
     * Kept only so that unbind can remove the click listener it installed.
     */
    public View closeView;

    @UiThread
    public VipStatusActivity_ViewBinding(VipStatusActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time when the layout lacks the id, naming the field in the
        // error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // The debouncing listener drops rapid repeat taps before onViewClicked's own interval
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_vip_status_fragment, "field 'mViewPager'", ViewPager.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
        // Colors come from the view's context, so they follow that context's resources and theme.
        Context context = source.getContext();
        target.mBrown712 = ContextCompat.getColor(context, R.color.brown712);
        target.mBrown732 = ContextCompat.getColor(context, R.color.brown732);
        target.mBrown6e2 = ContextCompat.getColor(context, R.color.brown6e2);
        target.mBrown8c6 = ContextCompat.getColor(context, R.color.brown8c6);
        target.mYelB98 = ContextCompat.getColor(context, R.color.yel_b98);
        target.mGray6e6 = ContextCompat.getColor(context, R.color.gray6e6);
        target.mBlack1c1 = ContextCompat.getColor(context, R.color.black_2);
        target.mGrayA1a = ContextCompat.getColor(context, R.color.gray_a1a);
        target.mWhite = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipStatusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call throws instead of running
        // twice.
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mTvRule = null;
        target.mRlToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mRecycler = null;

        // Removing the listener drops the reference from the icon back to this binding and its
        // target.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
