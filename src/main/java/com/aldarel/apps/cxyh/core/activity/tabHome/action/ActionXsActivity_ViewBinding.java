/*
 * Connects the views of an activity screen to that activity. The constructor finds each required
 * view by id in source, writes the text views and a frame layout into the activity's fields, and
 * sends clicks on eight views to the activity's single onBindClick method. The clickable views are
 * also kept in this object's own fields so that unbind can later remove their listeners and drop
 * every reference. The layout must already contain every id when the constructor runs, and unbind
 * may run only once.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class ActionXsActivity_ViewBinding implements Unbinder {
    public ActionXsActivity target;

    /**
     * These views carry click listeners and are kept so unbind can remove them. The first four are
     * the same objects as mTvItemBtn1, mTvItemUse2, mTvItemBtn3 and mTvBtnBuy in the activity,
     * while the last four are held only here.
     */
    public View itemBtn1View;
    public View itemUse2View;
    public View itemBtn3View;
    public View btnBuyView;
    public View backView;
    public View clickView1;
    public View clickView2;
    public View clickView3;

    @UiThread
    public ActionXsActivity_ViewBinding(ActionXsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent from source or the
        // view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_info, "field 'mActionTitle'", TextView.class);
        target.mTvItemMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_item_money_1, "field 'mTvItemMoney1'", TextView.class);
        target.mTvItemTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_type_1, "field 'mTvItemTitle1'", TextView.class);
        target.mTvItemContent1 = Utils.findRequiredViewAsType(source, R.id.tv_item_content_1, "field 'mTvItemContent1'", TextView.class);
        // One findRequiredView call serves both the field and the click listener. Its description
        // names both uses, so an error for a missing view mentions each of them.
        View view0 = Utils.findRequiredView(source, R.id.tv_item_btn_1, "field 'mTvItemBtn1' and method 'onBindClick'");
        target.mTvItemBtn1 = Utils.castView(view0, R.id.tv_item_btn_1, "field 'mTvItemBtn1'", TextView.class);
        itemBtn1View = view0;
        // DebouncingOnClickListener drops any click that arrives while an earlier one is still
        // pending, so a fast double tap reaches onBindClick only once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click view passes itself to the same method, so onBindClick must tell the
                // sources apart by the view it receives, for example by its id.
                target.onBindClick(v);
            }
        });
        target.mTvItemMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_item_money_2, "field 'mTvItemMoney2'", TextView.class);
        target.mTvItemTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_item_type_2, "field 'mTvItemTitle2'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_item_use_2, "field 'mTvItemUse2' and method 'onBindClick'");
        target.mTvItemUse2 = Utils.castView(view1, R.id.tv_item_use_2, "field 'mTvItemUse2'", TextView.class);
        itemUse2View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        target.mTvItemMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_item_money_3, "field 'mTvItemMoney3'", TextView.class);
        target.mTvItemTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_item_type_3, "field 'mTvItemTitle3'", TextView.class);
        target.mTvItemContent3 = Utils.findRequiredViewAsType(source, R.id.tv_item_content_3, "field 'mTvItemContent3'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_item_btn_3, "field 'mTvItemBtn3' and method 'onBindClick'");
        target.mTvItemBtn3 = Utils.castView(view2, R.id.tv_item_btn_3, "field 'mTvItemBtn3'", TextView.class);
        itemBtn3View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_btn_buy, "field 'mTvBtnBuy' and method 'onBindClick'");
        target.mTvBtnBuy = Utils.castView(view3, R.id.tv_btn_buy, "field 'mTvBtnBuy'", TextView.class);
        btnBuyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        // mFlBot is only stored, and gets no listener.
        target.mFlBot = Utils.findRequiredViewAsType(source, R.id.fl_btn, "field 'mFlBot'", FrameLayout.class);
        // From here on, views get a listener but no activity field. The back button, btn_buy_more
        // and the two item rows are reachable only through the fields of this object.
        View view4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBindClick'");
        backView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_buy_more, "method 'onBindClick'");
        clickView1 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        // The whole second and third item rows are clickable as well as their inner buttons, and
        // both kinds of click arrive at onBindClick.
        View view6 = Utils.findRequiredView(source, R.id.rl_item_2, "method 'onBindClick'");
        clickView2 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.rl_item_3, "method 'onBindClick'");
        clickView3 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ActionXsActivity target = this.target;
        // Because target is cleared first, a second call fails here and the fields are not cleared
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the activity's view fields are null, so any code that reads them after
        // unbind must handle null.
        target.mTvTitle = null;
        target.mActionTitle = null;
        target.mTvItemMoney1 = null;
        target.mTvItemTitle1 = null;
        target.mTvItemContent1 = null;
        target.mTvItemBtn1 = null;
        target.mTvItemMoney2 = null;
        target.mTvItemTitle2 = null;
        target.mTvItemUse2 = null;
        target.mTvItemMoney3 = null;
        target.mTvItemTitle3 = null;
        target.mTvItemContent3 = null;
        target.mTvItemBtn3 = null;
        target.mTvBtnBuy = null;
        target.mFlBot = null;

        // Each listener captures target, so it is removed before its view reference is dropped.
        // Otherwise the view would still reach the activity through its listener.
        itemBtn1View.setOnClickListener(null);
        itemBtn1View = null;
        itemUse2View.setOnClickListener(null);
        itemUse2View = null;
        itemBtn3View.setOnClickListener(null);
        itemBtn3View = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        backView.setOnClickListener(null);
        backView = null;
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
    }
}
