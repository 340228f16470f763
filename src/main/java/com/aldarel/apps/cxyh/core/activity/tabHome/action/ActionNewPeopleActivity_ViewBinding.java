/*
 * Wires ActionNewPeopleActivity to its layout. The constructor looks up every view it needs by ID
 * in the given root view, stores each one in a field of the activity, and attaches click
 * listeners. Those listeners route taps to onBtnClick, onItemClick and onBindClick on the
 * activity. Every view that gets a listener is also kept in a field of this binding, so that
 * unbind() can later null the activity's view fields and detach every listener. The constructor
 * must run before the activity touches any of these fields. unbind() must be called at most once,
 * because a second call throws.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.action;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one bind of one activity. It holds a reference to the activity until
 * unbind() clears it.
 */
public class ActionNewPeopleActivity_ViewBinding implements Unbinder {
    /**
     * This field doubles as the "still bound" flag: unbind() sets it to null, and the null check
     * there rejects a second call.
     */
    public ActionNewPeopleActivity target;
    /**
     * Each of these fields holds a view that had a click listener attached in the constructor.
     * They are kept here because unbind() nulls the activity's fields before it detaches the
     * listeners.
     */
    public View couponsNewBtn;
    public View recordBtn;
    public View couponsItem1Bg;
    public View couponsItem2Bg;
    public View couponsItem3Bg;
    public View couponsItem4Bg;
    public View couponsItem5Bg;
    public View statusBtn;
    public View reduceBtn;
    public View inviteBtn;
    /**
     * These four views only carry an onBindClick listener and have no field on the activity, so
     * these fields are the only references unbind() has for detaching them.
     */
    public View bindView1;
    public View bindView2;
    public View bindView3;
    public View bindView4;

    /**
     * Each lookup throws an IllegalStateException as soon as an ID is missing from source, so the
     * layout must contain every ID below. A failure part-way through leaves the earlier activity
     * fields already set.
     */
    @UiThread
    public ActionNewPeopleActivity_ViewBinding(ActionNewPeopleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, with a message built from the quoted description, if the
        // ID is absent or the view is not of the given class. For example, a layout without
        // R.id.mTvTitle fails here and names "field 'mTvTitle'".
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvNewItem1 = Utils.findRequiredViewAsType(source, R.id.mIvNewItem1, "field 'mIvNewItem1'", ImageView.class);
        // These are fetched without a class argument, so they only need to exist; any View
        // subclass is accepted.
        target.mVCouponsItem1 = Utils.findRequiredView(source, R.id.mVCouponsItem1, "field 'mVCouponsItem1'");
        target.mVCouponsItem2 = Utils.findRequiredView(source, R.id.mVCouponsItem2, "field 'mVCouponsItem2'");
        target.mVCouponsItem3 = Utils.findRequiredView(source, R.id.mVCouponsItem3, "field 'mVCouponsItem3'");
        target.mTvCouponsTitle1 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsTitle1, "field 'mTvCouponsTitle1'", TextView.class);
        target.mTvCouponsPrice1 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsPrice1, "field 'mTvCouponsPrice1'", TextView.class);
        target.mTvCouponsType1 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsType1, "field 'mTvCouponsType1'", TextView.class);
        target.mTvCouponsTitle2 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsTitle2, "field 'mTvCouponsTitle2'", TextView.class);
        target.mTvCouponsPrice2 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsPrice2, "field 'mTvCouponsPrice2'", TextView.class);
        target.mTvCouponsType2 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsType2, "field 'mTvCouponsType2'", TextView.class);
        target.mTvCouponsTitle3 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsTitle3, "field 'mTvCouponsTitle3'", TextView.class);
        target.mTvCouponsPrice3 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsPrice3, "field 'mTvCouponsPrice3'", TextView.class);
        target.mTvCouponsType3 = Utils.findRequiredViewAsType(source, R.id.mTvCouponsType3, "field 'mTvCouponsType3'", TextView.class);
        // The description names both the field and the handler, so a missing view reports both
        // uses of the ID.
        View field_mIvCouponsNewBtn = Utils.findRequiredView(source, R.id.mIvCouponsNewBtn, "field 'mIvCouponsNewBtn' and method 'onBtnClick'");
        // The untyped view from the line above is cast separately. If the view at mIvCouponsNewBtn
        // is not an ImageView, binding fails here rather than at the earlier lookup.
        target.mIvCouponsNewBtn = Utils.castView(field_mIvCouponsNewBtn, R.id.mIvCouponsNewBtn, "field 'mIvCouponsNewBtn'", ImageView.class);
        // The raw view is kept so unbind() can remove its listener after target.mIvCouponsNewBtn
        // has been nulled.
        couponsNewBtn = field_mIvCouponsNewBtn;
        // Butterknife's debouncing listener uses a single enabled flag shared by all such
        // listeners. After one accepted tap, taps on any bound view are dropped until the
        // re-enable task posted to the main thread runs.
        field_mIvCouponsNewBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the activity and stays reachable from the view until
                // unbind() removes it. onBtnClick serves five different views, so it has to tell
                // them apart from v.
                target.onBtnClick(v);
            }
        });
        target.mTvRecordTitle = Utils.findRequiredViewAsType(source, R.id.mTvRecordTitle, "field 'mTvRecordTitle'", TextView.class);
        View field_mVBtnRecord = Utils.findRequiredView(source, R.id.mVBtnRecord, "field 'mVBtnRecord' and method 'onBtnClick'");
        // Unlike the button above, this view is stored without a cast, so it may be any View type
        // in the layout.
        target.mVBtnRecord = field_mVBtnRecord;
        recordBtn = field_mVBtnRecord;
        field_mVBtnRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.mVBgItem1 = Utils.findRequiredView(source, R.id.mVBgItem1, "field 'mVBgItem1'");
        target.mVBgYelItem1 = Utils.findRequiredView(source, R.id.mVBgYelItem1, "field 'mVBgYelItem1'");
        target.mVBgYelItem2 = Utils.findRequiredView(source, R.id.mVBgYelItem2, "field 'mVBgYelItem2'");
        target.mVBgYelItem3 = Utils.findRequiredView(source, R.id.mVBgYelItem3, "field 'mVBgYelItem3'");
        target.mVBgYelItem4 = Utils.findRequiredView(source, R.id.mVBgYelItem4, "field 'mVBgYelItem4'");
        target.mVBgYelItem5 = Utils.findRequiredView(source, R.id.mVBgYelItem5, "field 'mVBgYelItem5'");
        // The five coupon backgrounds, numbered 1 to 5, all call onItemClick with the tapped view.
        // Each one is both stored on the activity and kept here for unbind().
        View field_mVBgCouponsItem1 = Utils.findRequiredView(source, R.id.mVBgCouponsItem1, "field 'mVBgCouponsItem1' and method 'onItemClick'");
        target.mVBgCouponsItem1 = field_mVBgCouponsItem1;
        couponsItem1Bg = field_mVBgCouponsItem1;
        field_mVBgCouponsItem1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        View field_mVBgCouponsItem2 = Utils.findRequiredView(source, R.id.mVBgCouponsItem2, "field 'mVBgCouponsItem2' and method 'onItemClick'");
        target.mVBgCouponsItem2 = field_mVBgCouponsItem2;
        couponsItem2Bg = field_mVBgCouponsItem2;
        field_mVBgCouponsItem2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        View field_mVBgCouponsItem3 = Utils.findRequiredView(source, R.id.mVBgCouponsItem3, "field 'mVBgCouponsItem3' and method 'onItemClick'");
        target.mVBgCouponsItem3 = field_mVBgCouponsItem3;
        couponsItem3Bg = field_mVBgCouponsItem3;
        field_mVBgCouponsItem3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        View field_mVBgCouponsItem4 = Utils.findRequiredView(source, R.id.mVBgCouponsItem4, "field 'mVBgCouponsItem4' and method 'onItemClick'");
        target.mVBgCouponsItem4 = field_mVBgCouponsItem4;
        couponsItem4Bg = field_mVBgCouponsItem4;
        field_mVBgCouponsItem4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        View field_mVBgCouponsItem5 = Utils.findRequiredView(source, R.id.mVBgCouponsItem5, "field 'mVBgCouponsItem5' and method 'onItemClick'");
        target.mVBgCouponsItem5 = field_mVBgCouponsItem5;
        couponsItem5Bg = field_mVBgCouponsItem5;
        field_mVBgCouponsItem5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // The views from here to mTvItem2Type5 come in five groups of four, numbered 1 to 5. Each
        // group is a times text, a checkbox, a price text and a type text.
        target.mTvBgCouponsTimes1 = Utils.findRequiredViewAsType(source, R.id.mTvBgCouponsTimes1, "field 'mTvBgCouponsTimes1'", TextView.class);
        target.mCbCoupons1 = Utils.findRequiredViewAsType(source, R.id.mCbCoupons1, "field 'mCbCoupons1'", CheckBox.class);
        target.mTvItem2Price1 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Price1, "field 'mTvItem2Price1'", TextView.class);
        target.mTvItem2Type1 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Type1, "field 'mTvItem2Type1'", TextView.class);
        target.mTvBgCouponsTimes2 = Utils.findRequiredViewAsType(source, R.id.mTvBgCouponsTimes2, "field 'mTvBgCouponsTimes2'", TextView.class);
        target.mCbCoupons2 = Utils.findRequiredViewAsType(source, R.id.mCbCoupons2, "field 'mCbCoupons2'", CheckBox.class);
        target.mTvItem2Price2 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Price2, "field 'mTvItem2Price2'", TextView.class);
        target.mTvItem2Type2 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Type2, "field 'mTvItem2Type2'", TextView.class);
        target.mTvBgCouponsTimes3 = Utils.findRequiredViewAsType(source, R.id.mTvBgCouponsTimes3, "field 'mTvBgCouponsTimes3'", TextView.class);
        target.mCbCoupons3 = Utils.findRequiredViewAsType(source, R.id.mCbCoupons3, "field 'mCbCoupons3'", CheckBox.class);
        target.mTvItem2Price3 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Price3, "field 'mTvItem2Price3'", TextView.class);
        target.mTvItem2Type3 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Type3, "field 'mTvItem2Type3'", TextView.class);
        target.mTvBgCouponsTimes4 = Utils.findRequiredViewAsType(source, R.id.mTvBgCouponsTimes4, "field 'mTvBgCouponsTimes4'", TextView.class);
        target.mCbCoupons4 = Utils.findRequiredViewAsType(source, R.id.mCbCoupons4, "field 'mCbCoupons4'", CheckBox.class);
        target.mTvItem2Price4 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Price4, "field 'mTvItem2Price4'", TextView.class);
        target.mTvItem2Type4 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Type4, "field 'mTvItem2Type4'", TextView.class);
        target.mTvBgCouponsTimes5 = Utils.findRequiredViewAsType(source, R.id.mTvBgCouponsTimes5, "field 'mTvBgCouponsTimes5'", TextView.class);
        target.mCbCoupons5 = Utils.findRequiredViewAsType(source, R.id.mCbCoupons5, "field 'mCbCoupons5'", CheckBox.class);
        target.mTvItem2Price5 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Price5, "field 'mTvItem2Price5'", TextView.class);
        target.mTvItem2Type5 = Utils.findRequiredViewAsType(source, R.id.mTvItem2Type5, "field 'mTvItem2Type5'", TextView.class);
        // The status view must be a TextView. It gets the same onBtnClick handler as the other
        // buttons.
        View field_mTvStatusBtn = Utils.findRequiredView(source, R.id.mTvStatusBtn, "field 'mTvStatusBtn' and method 'onBtnClick'");
        target.mTvStatusBtn = Utils.castView(field_mTvStatusBtn, R.id.mTvStatusBtn, "field 'mTvStatusBtn'", TextView.class);
        statusBtn = field_mTvStatusBtn;
        field_mTvStatusBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.mVBgItem2 = Utils.findRequiredView(source, R.id.mVBgItem2, "field 'mVBgItem2'");
        target.mVBgCouponsGoing = Utils.findRequiredView(source, R.id.mVBgCouponsGoing, "field 'mVBgCouponsGoing'");
        target.mTvGoingPrice = Utils.findRequiredViewAsType(source, R.id.mTvGoingPrice, "field 'mTvGoingPrice'", TextView.class);
        target.mTvGoingType = Utils.findRequiredViewAsType(source, R.id.mTvGoingType, "field 'mTvGoingType'", TextView.class);
        target.mTvGoingDec = Utils.findRequiredViewAsType(source, R.id.mTvGoingDec, "field 'mTvGoingDec'", TextView.class);
        target.mTvGoingTimes = Utils.findRequiredViewAsType(source, R.id.mTvGoingTimes, "field 'mTvGoingTimes'", TextView.class);
        target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.mTvCountDownTime, "field 'mTvCountDownTime'", TextView.class);
        // Only the RecyclerView reference is bound here; its layout manager and adapter must be
        // set by the activity.
        target.mRecyclerTimes = Utils.findRequiredViewAsType(source, R.id.mRecyclerTimes, "field 'mRecyclerTimes'", RecyclerView.class);
        // mVBtnReduce is the fourth view routed to onBtnClick, and it is stored untyped like
        // mVBtnRecord.
        View field_mVBtnReduce = Utils.findRequiredView(source, R.id.mVBtnReduce, "field 'mVBtnReduce' and method 'onBtnClick'");
        target.mVBtnReduce = field_mVBtnReduce;
        reduceBtn = field_mVBtnReduce;
        field_mVBtnReduce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The invite view is the fifth onBtnClick view and must be a TextView.
        View field_mTvBtnInvite = Utils.findRequiredView(source, R.id.mTvBtnInvite, "field 'mTvBtnInvite' and method 'onBtnClick'");
        target.mTvBtnInvite = Utils.castView(field_mTvBtnInvite, R.id.mTvBtnInvite, "field 'mTvBtnInvite'", TextView.class);
        inviteBtn = field_mTvBtnInvite;
        field_mTvBtnInvite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.mIvKnife = Utils.findRequiredViewAsType(source, R.id.mIvKnife, "field 'mIvKnife'", ImageView.class);
        target.mTvReduceNum = Utils.findRequiredViewAsType(source, R.id.mTvReduceNum, "field 'mTvReduceNum'", TextView.class);
        target.mVGoingTitle = Utils.findRequiredView(source, R.id.mVGoingTitle, "field 'mVGoingTitle'");
        target.mRlGoing = Utils.findRequiredViewAsType(source, R.id.mRlGoing, "field 'mRlGoing'", ConstraintLayout.class);
        // A ConstraintLayout Group is bound like any other view, so its ID must also appear in the
        // layout.
        target.mGoingGroup = Utils.findRequiredViewAsType(source, R.id.mGoingGroup, "field 'mGoingGroup'", Group.class);
        // One local variable is reused for the four method-only bindings that follow. Each value
        // is copied to its own bindViewN field before the variable is reassigned.
        View view;
        // ll_back sets no activity field; only the click handler is attached.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBindClick'");
        bindView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        // The three protocol views below all share onBindClick with ll_back, so onBindClick
        // receives four different views.
        view = Utils.findRequiredView(source, R.id.mIvDesProtocol, "method 'onBindClick'");
        bindView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvNewCDProtocol, "method 'onBindClick'");
        bindView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvBatProtocol, "method 'onBindClick'");
        bindView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionNewPeopleActivity target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked cleared before any other work, so a repeated call fails at the
        // check above instead of running on null fields.
        this.target = null;
        // After this block, any use of these activity fields must handle null, for example a
        // network callback that finishes after unbind.
        target.mTvTitle = null;
        target.mIvNewItem1 = null;
        target.mVCouponsItem1 = null;
        target.mVCouponsItem2 = null;
        target.mVCouponsItem3 = null;
        target.mTvCouponsTitle1 = null;
        target.mTvCouponsPrice1 = null;
        target.mTvCouponsType1 = null;
        target.mTvCouponsTitle2 = null;
        target.mTvCouponsPrice2 = null;
        target.mTvCouponsType2 = null;
        target.mTvCouponsTitle3 = null;
        target.mTvCouponsPrice3 = null;
        target.mTvCouponsType3 = null;
        target.mIvCouponsNewBtn = null;
        target.mTvRecordTitle = null;
        target.mVBtnRecord = null;
        target.mVBgItem1 = null;
        target.mVBgYelItem1 = null;
        target.mVBgYelItem2 = null;
        target.mVBgYelItem3 = null;
        target.mVBgYelItem4 = null;
        target.mVBgYelItem5 = null;
        target.mVBgCouponsItem1 = null;
        target.mVBgCouponsItem2 = null;
        target.mVBgCouponsItem3 = null;
        target.mVBgCouponsItem4 = null;
        target.mVBgCouponsItem5 = null;
        target.mTvBgCouponsTimes1 = null;
        target.mCbCoupons1 = null;
        target.mTvItem2Price1 = null;
        target.mTvItem2Type1 = null;
        target.mTvBgCouponsTimes2 = null;
        target.mCbCoupons2 = null;
        target.mTvItem2Price2 = null;
        target.mTvItem2Type2 = null;
        target.mTvBgCouponsTimes3 = null;
        target.mCbCoupons3 = null;
        target.mTvItem2Price3 = null;
        target.mTvItem2Type3 = null;
        target.mTvBgCouponsTimes4 = null;
        target.mCbCoupons4 = null;
        target.mTvItem2Price4 = null;
        target.mTvItem2Type4 = null;
        target.mTvBgCouponsTimes5 = null;
        target.mCbCoupons5 = null;
        target.mTvItem2Price5 = null;
        target.mTvItem2Type5 = null;
        target.mTvStatusBtn = null;
        target.mVBgItem2 = null;
        target.mVBgCouponsGoing = null;
        target.mTvGoingPrice = null;
        target.mTvGoingType = null;
        target.mTvGoingDec = null;
        target.mTvGoingTimes = null;
        target.mTvCountDownTime = null;
        target.mRecyclerTimes = null;
        target.mVBtnReduce = null;
        target.mTvBtnInvite = null;
        target.mIvKnife = null;
        target.mTvReduceNum = null;
        target.mVGoingTitle = null;
        target.mRlGoing = null;
        target.mGoingGroup = null;

        // Each anonymous listener captured the activity. Removing them lets views that outlive
        // this binding drop that reference, and nulling the fields releases the views from the
        // binding.
        couponsNewBtn.setOnClickListener(null);
        couponsNewBtn = null;
        recordBtn.setOnClickListener(null);
        recordBtn = null;
        couponsItem1Bg.setOnClickListener(null);
        couponsItem1Bg = null;
        couponsItem2Bg.setOnClickListener(null);
        couponsItem2Bg = null;
        couponsItem3Bg.setOnClickListener(null);
        couponsItem3Bg = null;
        couponsItem4Bg.setOnClickListener(null);
        couponsItem4Bg = null;
        couponsItem5Bg.setOnClickListener(null);
        couponsItem5Bg = null;
        statusBtn.setOnClickListener(null);
        statusBtn = null;
        reduceBtn.setOnClickListener(null);
        reduceBtn = null;
        inviteBtn.setOnClickListener(null);
        inviteBtn = null;
        // These four views have no field on the activity, so this is the only place their
        // listeners are removed.
        bindView1.setOnClickListener(null);
        bindView1 = null;
        bindView2.setOnClickListener(null);
        bindView2 = null;
        bindView3.setOnClickListener(null);
        bindView3 = null;
        bindView4.setOnClickListener(null);
        bindView4 = null;
    }
}
