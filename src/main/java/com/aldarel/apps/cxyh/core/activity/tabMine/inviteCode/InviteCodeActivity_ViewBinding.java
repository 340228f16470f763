package com.aldarel.apps.cxyh.core.activity.tabMine.inviteCode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds InviteCodeActivity's views by resource id. Every click, whether on a bound field or a
 * click-only view, goes to onViewClicked, whose case ids must stay in step with these.
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
    public InviteCodeActivity target;

    public View ruleView;
    public View checkAllView;
    public View backView;
    public View shareView;
    public View qrShareView;
    public View earningView;
    public View shopView;

    @UiThread
    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131232973, "field 'tvTitle'", TextView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, 2131231402, "field 'mIvCode'", ImageView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, 2131231363, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, 2131232689, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, 2131232756, "field 'mTvPhone'", TextView.class);
        // One lookup serves both the field and the listener. castView then checks that the view
        // really is a TextView.
        view = Utils.findRequiredView(source, 2131232793, "field 'mTvRule' and method 'onViewClicked'");
        target.mTvRule = Utils.castView(view, 2131232793, "field 'mTvRule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvCashMoney = Utils.findRequiredViewAsType(source, 2131232387, "field 'mTvCashMoney'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, 2131231968, "field 'mRecycler'", MaxRecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, 2131232023, "field 'mRlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, 2131231190, "field 'mFlCheckAll' and method 'onViewClicked'");
        target.mFlCheckAll = Utils.castView(view, 2131231190, "field 'mFlCheckAll'", FrameLayout.class);
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, 2131231473, "field 'mIvLogo'", ImageView.class);
        target.mLlCash = Utils.findRequiredViewAsType(source, 2131231690, "field 'mLlCash'", LinearLayout.class);
        target.mTvExchange = Utils.findRequiredViewAsType(source, 2131232512, "field 'mTvExchange'", TextView.class);
        // Click-only views are kept in fields so that unbind can clear their listeners.
        view = Utils.findRequiredView(source, 2131231678, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131232841, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131232797, "method 'onViewClicked'");
        qrShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131232322, "method 'onViewClicked'");
        earningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131232331, "method 'onViewClicked'");
        shopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeActivity target = this.target;
        // Unbinding a second time throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity stops referencing its views after unbinding.
        target.tvTitle = null;
        target.mIvCode = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvRule = null;
        target.mTvCashMoney = null;
        target.mRecycler = null;
        target.mRlNoData = null;
        target.mFlCheckAll = null;
        target.mIvLogo = null;
        target.mLlCash = null;
        target.mTvExchange = null;

        // Clearing each listener removes the reference every view holds back to the activity.
        ruleView.setOnClickListener(null);
        ruleView = null;
        checkAllView.setOnClickListener(null);
        checkAllView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        qrShareView.setOnClickListener(null);
        qrShareView = null;
        earningView.setOnClickListener(null);
        earningView = null;
        shopView.setOnClickListener(null);
        shopView = null;
    }
}
