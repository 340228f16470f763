/*
 * Looks up each view a CouponsHolder needs in the item view and stores it on the holder's fields,
 * then resolves three colors from the item's context for the holder's styling code. The
 * constructor does all the binding at once, and unbind later drops the view references and
 * detaches the binding from its holder. Unbind may run only once per binding, because it clears
 * its own target before anything else.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.coupons;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

/**
 * CouponsHolder 的视图与颜色绑定，ButterKnife.bind 按类名查找此类
 */
public class UseCouponsPayAdapter$CouponsHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    public UseCouponsPayAdapter.CouponsHolder target;

    @UiThread
    public UseCouponsPayAdapter$CouponsHolder_ViewBinding(UseCouponsPayAdapter.CouponsHolder target, View source) {
        this.target = target;
        // Each required lookup throws if the layout lacks the id or the view is not of the given
        // class, so the item layout must contain every one of these.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
        target.mTvActionFlag = Utils.findRequiredViewAsType(source, R.id.tv_action_flag, "field 'mTvActionFlag'", TextView.class);
        target.mTvUseExplain = Utils.findRequiredViewAsType(source, R.id.tv_use_explain, "field 'mTvUseExplain'", TextView.class);
        target.mTvUseExplainExpand = Utils.findRequiredViewAsType(source, R.id.tv_use_explain_expand, "field 'mTvUseExplainExpand'", TextView.class);
        target.btnCheck = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'btnCheck'", CheckBox.class);
        target.mIvExpandArrow = Utils.findRequiredViewAsType(source, R.id.iv_expand_arrow, "field 'mIvExpandArrow'", ImageView.class);
        target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
        // Untyped lookup because the holder field is declared as a plain View.
        target.mVLineDash = Utils.findRequiredView(source, R.id.v_line_dash, "field 'mVLineDash'");
        target.mRlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'mRlBot'", RelativeLayout.class);
        target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);

        // Colors are resolved once per holder from the item view's context, so resetItemStyle can
        // apply them on every bind without looking the resources up again.
        Context context = source.getContext();
        target.mRedFF3 = ContextCompat.getColor(context, R.color.redFF3);
        target.mBlack = ContextCompat.getColor(context, R.color.black);
        target.mGray = ContextCompat.getColor(context, R.color.gray);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseCouponsPayAdapter.CouponsHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the views, so a second unbind hits the check above; the
        // three color ints are left as they are.
        this.target = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvPrice = null;
        target.mTvCondition = null;
        target.mTvActionFlag = null;
        target.mTvUseExplain = null;
        target.mTvUseExplainExpand = null;
        target.btnCheck = null;
        target.mIvExpandArrow = null;
        target.mRlHeader = null;
        target.mVLineDash = null;
        target.mRlBot = null;
        target.mLayoutItem = null;
    }
}
