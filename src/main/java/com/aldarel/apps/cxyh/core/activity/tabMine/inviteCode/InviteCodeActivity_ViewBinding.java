/*
 * Binds the invite screen's views to InviteCodeActivity's fields and sends clicks on seven views
 * to its onViewClicked, which switches on the clicked view's id. The constructor must run before
 * the activity uses those fields. unbind clears the fields and listeners and may run only once.
 */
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

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.MaxRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity. It is null after unbind, which marks the bindings as
     * cleared.
     */
    public InviteCodeActivity target;

    /**
     * Each of these keeps a clickable view so unbind can detach its listener. They are separate
     * from the activity's fields, since some clickable views have no field there.
     */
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
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tvTitle'", TextView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mTvPhone'", TextView.class);
        // tv_rule is both a field and a click target, so it is found once as a plain View and then
        // cast to TextView for the field. castView throws if the view is of another type, while
        // the listener goes on the uncast view.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
        target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        ruleView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before calling
        // onViewClicked, and the activity adds its own interval check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'mTvCashMoney'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", MaxRecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        // Same pattern as the rule view: one lookup serves both the mFlCheckAll field and its
        // click listener.
        view = Utils.findRequiredView(source, R.id.fl_check_all, "field 'mFlCheckAll' and method 'onViewClicked'");
        target.mFlCheckAll = Utils.castView(view, R.id.fl_check_all, "field 'mFlCheckAll'", FrameLayout.class);
        checkAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mLlCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'mLlCash'", LinearLayout.class);
        target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
        // The remaining clickable views have no field in the activity and are kept only in this
        // binding.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_qr_code, "method 'onViewClicked'");
        qrShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_cash, "method 'onViewClicked'");
        earningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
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
        // A repeat call throws rather than returning quietly, since target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity holds no views after unbinding. Any later access
        // to them in the activity sees null.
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

        // Removing each listener drops the view's reference to the anonymous class that holds the
        // activity.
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
