/*
 * Wires CarefreeDetailActivity's view fields to the views of an inflated layout, and routes eleven
 * clickable views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under the given root and assigns it to the matching activity field. For each
 * clickable view it also keeps the view in a field of this binding, so that its listener can be
 * removed later. unbind may run only once: it clears every activity field set here and every
 * listener set here, and a second call throws. Every lookup throws if an id is missing or a view
 * has the wrong class, so the layout and these ids must stay in step.
 */
package com.aldarel.apps.cxyh.core.activity.tabHome.carefree;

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

public class CarefreeDetailActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is set in the constructor and set back to null by unbind, which
     * is how unbind detects a repeated call.
     */
    public CarefreeDetailActivity target;

    /**
     * Clickable views are held here, apart from the activity's own fields, because unbind clears
     * those fields first and still needs these references afterwards to remove the click
     * listeners.
     */
    public View tvCfLocationView;

    public View tvCfCallView;

    public View tvOrderCancelView;

    public View tvOrderChangeView;

    public View tvContactCustomerView;

    public View tvPetrolPostView;

    public View tvTtNameView;

    public View ivTtTelView;

    public View flFwsOrderView;

    public View flIssueInvoiceView;

    /**
     * Kept only so that unbind can remove the back button's listener.
     */
    public View ibBackView;

    /**
     * Must run on the main thread. view must be a root that contains every id used below. Each
     * listener captures carefreeDetailActivity, so clicks keep reaching the activity until unbind
     * removes the listeners.
     */
    @UiThread
    public CarefreeDetailActivity_ViewBinding(final CarefreeDetailActivity carefreeDetailActivity, View view) {
        this.target = carefreeDetailActivity;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent, and fails on a view of another class. A layout edit that drops or retypes a
        // view therefore fails here, at bind time, rather than later when the field is used.
        carefreeDetailActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        carefreeDetailActivity.mTvStatus = Utils.findRequiredViewAsType(view, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
        carefreeDetailActivity.mIvCfAvatar = Utils.findRequiredViewAsType(view, R.id.ivCfAvatar, "field 'mIvCfAvatar'", CircleImageView.class);
        carefreeDetailActivity.mTvCfName = Utils.findRequiredViewAsType(view, R.id.tvCfName, "field 'mTvCfName'", TextView.class);
        carefreeDetailActivity.mTvCfAddress = Utils.findRequiredViewAsType(view, R.id.tvCfAddress, "field 'mTvCfAddress'", TextView.class);
        carefreeDetailActivity.mTvCfLevel = Utils.findRequiredViewAsType(view, R.id.tvCfLevel, "field 'mTvCfLevel'", TextView.class);
        // Clickable views are first looked up untyped, so that the same View can be cast into the
        // activity field and also stored on this binding. The description names both the field and
        // onViewClicked, so an error for a missing id reports both uses.
        View locationView = Utils.findRequiredView(view, R.id.tvCfLocation, "field 'mTvCfLocation' and method 'onViewClicked'");
        // castView checks the type separately, so a tvCfLocation that is not a TextView fails here
        // even though the lookup above succeeded.
        carefreeDetailActivity.mTvCfLocation = Utils.castView(locationView, R.id.tvCfLocation, "field 'mTvCfLocation'", TextView.class);
        this.tvCfLocationView = locationView;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // settling, and that flag is shared by all such listeners. A quick double tap, even across
        // two different views, therefore runs onViewClicked once. Every clickable view passes
        // itself as v, so onViewClicked must tell the views apart by v's id.
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        // Same lookup, cast and listener pattern as tvCfLocation. Each clickable view below
        // repeats it with its own id and field.
        View callView = Utils.findRequiredView(view, R.id.tvCfCall, "field 'mTvCfCall' and method 'onViewClicked'");
        carefreeDetailActivity.mTvCfCall = Utils.castView(callView, R.id.tvCfCall, "field 'mTvCfCall'", TextView.class);
        this.tvCfCallView = callView;
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        carefreeDetailActivity.mRlCf = Utils.findRequiredViewAsType(view, R.id.rlCf, "field 'mRlCf'", RelativeLayout.class);
        carefreeDetailActivity.mRlCode = Utils.findRequiredViewAsType(view, R.id.rlCode, "field 'mRlCode'", RelativeLayout.class);
        carefreeDetailActivity.mTvCodeTitle = Utils.findRequiredViewAsType(view, R.id.tvCodeTitle, "field 'mTvCodeTitle'", TextView.class);
        carefreeDetailActivity.mTvCodeNumber = Utils.findRequiredViewAsType(view, R.id.tvCodeNumber, "field 'mTvCodeNumber'", TextView.class);
        carefreeDetailActivity.mIvCode = Utils.findRequiredViewAsType(view, R.id.ivCode, "field 'mIvCode'", ImageView.class);
        carefreeDetailActivity.mIvUse = Utils.findRequiredViewAsType(view, R.id.ivUse, "field 'mIvUse'", ImageView.class);
        carefreeDetailActivity.mTvServiceType = Utils.findRequiredViewAsType(view, R.id.tvServiceType, "field 'mTvServiceType'", TextView.class);
        carefreeDetailActivity.mTvServiceAddress = Utils.findRequiredViewAsType(view, R.id.tvServiceAddress, "field 'mTvServiceAddress'", TextView.class);
        carefreeDetailActivity.mTvServiceTime = Utils.findRequiredViewAsType(view, R.id.tvServiceTime, "field 'mTvServiceTime'", TextView.class);
        carefreeDetailActivity.mTvServiceNumber = Utils.findRequiredViewAsType(view, R.id.tvServiceNumber, "field 'mTvServiceNumber'", TextView.class);
        carefreeDetailActivity.mTvServiceFee = Utils.findRequiredViewAsType(view, R.id.tvServiceFee, "field 'mTvServiceFee'", TextView.class);
        View cancelView = Utils.findRequiredView(view, R.id.tvOrderCancel, "field 'mTvOrderCancel' and method 'onViewClicked'");
        carefreeDetailActivity.mTvOrderCancel = Utils.castView(cancelView, R.id.tvOrderCancel, "field 'mTvOrderCancel'", TextView.class);
        this.tvOrderCancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        View changeView = Utils.findRequiredView(view, R.id.tvOrderChange, "field 'mTvOrderChange' and method 'onViewClicked'");
        carefreeDetailActivity.mTvOrderChange = Utils.castView(changeView, R.id.tvOrderChange, "field 'mTvOrderChange'", TextView.class);
        this.tvOrderChangeView = changeView;
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        View contactView = Utils.findRequiredView(view, R.id.tvContactCustomer, "field 'mTvContactCustomer' and method 'onViewClicked'");
        carefreeDetailActivity.mTvContactCustomer = Utils.castView(contactView, R.id.tvContactCustomer, "field 'mTvContactCustomer'", TextView.class);
        this.tvContactCustomerView = contactView;
        contactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        View petrolPostView = Utils.findRequiredView(view, R.id.tvPetrolPost, "field 'mTvPetrolPost' and method 'onViewClicked'");
        carefreeDetailActivity.mTvPetrolPost = Utils.castView(petrolPostView, R.id.tvPetrolPost, "field 'mTvPetrolPost'", TextView.class);
        this.tvPetrolPostView = petrolPostView;
        petrolPostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        carefreeDetailActivity.mFlBot = Utils.findRequiredViewAsType(view, R.id.flBot, "field 'mFlBot'", FrameLayout.class);
        carefreeDetailActivity.mTvOrder = Utils.findRequiredViewAsType(view, R.id.tvOrder, "field 'mTvOrder'", TextView.class);
        carefreeDetailActivity.mLlPic = Utils.findRequiredViewAsType(view, R.id.llPic, "field 'mLlPic'", LinearLayout.class);
        carefreeDetailActivity.mRecyclerPic = Utils.findRequiredViewAsType(view, R.id.recyclerPic, "field 'mRecyclerPic'", MaxRecyclerView.class);
        carefreeDetailActivity.mTvServiceCheer = Utils.findRequiredViewAsType(view, R.id.tvServiceCheer, "field 'mTvServiceCheer'", TextView.class);
        carefreeDetailActivity.mTvServiceRemit = Utils.findRequiredViewAsType(view, R.id.tvServiceRemit, "field 'mTvServiceRemit'", TextView.class);
        carefreeDetailActivity.mFlRemit = Utils.findRequiredViewAsType(view, R.id.flRemit, "field 'mFlRemit'", FrameLayout.class);
        carefreeDetailActivity.mFlCheer = Utils.findRequiredViewAsType(view, R.id.flCheer, "field 'mFlCheer'", FrameLayout.class);
        View ttNameView = Utils.findRequiredView(view, R.id.tvTtName, "field 'mTvTtName' and method 'onViewClicked'");
        carefreeDetailActivity.mTvTtName = Utils.castView(ttNameView, R.id.tvTtName, "field 'mTvTtName'", TextView.class);
        this.tvTtNameView = ttNameView;
        ttNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        View ttTelView = Utils.findRequiredView(view, R.id.ivTtTel, "field 'mIvTtTel' and method 'onViewClicked'");
        carefreeDetailActivity.mIvTtTel = Utils.castView(ttTelView, R.id.ivTtTel, "field 'mIvTtTel'", ImageView.class);
        this.ivTtTelView = ttTelView;
        ttTelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        // mVTtLine and mVMiddleLine are plain View fields, so only the presence of the id is
        // checked, not its class.
        carefreeDetailActivity.mVTtLine = Utils.findRequiredView(view, R.id.vTtLine, "field 'mVTtLine'");
        carefreeDetailActivity.mVMiddleLine = Utils.findRequiredView(view, R.id.vMiddleLine, "field 'mVMiddleLine'");
        // llTtx must be declared as a FrameLayout, or a subclass of it, in the layout for this
        // cast to pass. The same holds for llReal further down.
        carefreeDetailActivity.mLlTtx = Utils.findRequiredViewAsType(view, R.id.llTtx, "field 'mLlTtx'", FrameLayout.class);
        carefreeDetailActivity.mLlHint = Utils.findRequiredViewAsType(view, R.id.llHint, "field 'mLlHint'", LinearLayout.class);
        carefreeDetailActivity.mTvTopHint = Utils.findRequiredViewAsType(view, R.id.tvTopHint, "field 'mTvTopHint'", TextView.class);
        carefreeDetailActivity.mLlStep1Content = Utils.findRequiredViewAsType(view, R.id.llStep1Content, "field 'mLlStep1Content'", LinearLayout.class);
        carefreeDetailActivity.mRecycler1 = Utils.findRequiredViewAsType(view, R.id.recycler1, "field 'mRecycler1'", MaxRecyclerView.class);
        carefreeDetailActivity.mRecycler3 = Utils.findRequiredViewAsType(view, R.id.recycler3, "field 'mRecycler3'", MaxRecyclerView.class);
        carefreeDetailActivity.mRecycler4 = Utils.findRequiredViewAsType(view, R.id.recycler4, "field 'mRecycler4'", MaxRecyclerView.class);
        // llItemCheer must be a RelativeLayout, or a subclass of it, in the layout.
        carefreeDetailActivity.mLlItemCheer = Utils.findRequiredViewAsType(view, R.id.llItemCheer, "field 'mLlItemCheer'", RelativeLayout.class);
        carefreeDetailActivity.mLlServiceFee = Utils.findRequiredViewAsType(view, R.id.llServiceFee, "field 'mLlServiceFee'", LinearLayout.class);
        carefreeDetailActivity.mTvFeeTitle = Utils.findRequiredViewAsType(view, R.id.tvFeeTitle, "field 'mTvFeeTitle'", TextView.class);
        carefreeDetailActivity.mTvCheerTitle = Utils.findRequiredViewAsType(view, R.id.tvCheerTitle, "field 'mTvCheerTitle'", TextView.class);
        carefreeDetailActivity.mTvStep1 = Utils.findRequiredViewAsType(view, R.id.tvStep1, "field 'mTvStep1'", TextView.class);
        carefreeDetailActivity.mLlStep2Content = Utils.findRequiredViewAsType(view, R.id.llStep2Content, "field 'mLlStep2Content'", LinearLayout.class);
        carefreeDetailActivity.mTvStep3 = Utils.findRequiredViewAsType(view, R.id.tvStep3, "field 'mTvStep3'", TextView.class);
        carefreeDetailActivity.mTvStep4 = Utils.findRequiredViewAsType(view, R.id.tvStep4, "field 'mTvStep4'", TextView.class);
        carefreeDetailActivity.mTvStep4Hint = Utils.findRequiredViewAsType(view, R.id.tvStep4Hint, "field 'mTvStep4Hint'", TextView.class);
        carefreeDetailActivity.mLlReal = Utils.findRequiredViewAsType(view, R.id.llReal, "field 'mLlReal'", FrameLayout.class);
        carefreeDetailActivity.mTvRealPrice = Utils.findRequiredViewAsType(view, R.id.tvRealPrice, "field 'mTvRealPrice'", TextView.class);
        carefreeDetailActivity.mTvCouponPrice = Utils.findRequiredViewAsType(view, R.id.tvCouponPrice, "field 'mTvCouponPrice'", TextView.class);
        carefreeDetailActivity.mTvCouponTitle = Utils.findRequiredViewAsType(view, R.id.tvCouponTitle, "field 'mTvCouponTitle'", TextView.class);
        // flFwsOrder and flIssueInvoice are made clickable as whole containers. A tap anywhere
        // inside them that no child handles itself reaches onViewClicked with the container as v.
        View fwsOrderView = Utils.findRequiredView(view, R.id.flFwsOrder, "field 'mFlFwsOrder' and method 'onViewClicked'");
        carefreeDetailActivity.mFlFwsOrder = Utils.castView(fwsOrderView, R.id.flFwsOrder, "field 'mFlFwsOrder'", FrameLayout.class);
        this.flFwsOrderView = fwsOrderView;
        fwsOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        carefreeDetailActivity.mFlSubScribe = Utils.findRequiredViewAsType(view, R.id.flSubScribe, "field 'mFlSubScribe'", FrameLayout.class);
        carefreeDetailActivity.mTvSubscribeTime = Utils.findRequiredViewAsType(view, R.id.tvSubscribeTime, "field 'mTvSubscribeTime'", TextView.class);
        carefreeDetailActivity.mFlSubsidy = Utils.findRequiredViewAsType(view, R.id.flSubsidy, "field 'mFlSubsidy'", FrameLayout.class);
        carefreeDetailActivity.mTvSubsidyTitle = Utils.findRequiredViewAsType(view, R.id.tvSubsidyTitle, "field 'mTvSubsidyTitle'", TextView.class);
        carefreeDetailActivity.mTvSubsidyPrice = Utils.findRequiredViewAsType(view, R.id.tvSubsidyPrice, "field 'mTvSubsidyPrice'", TextView.class);
        carefreeDetailActivity.mIvRemitOilStatus = Utils.findRequiredViewAsType(view, R.id.ivRemitOilStatus, "field 'mIvRemitOilStatus'", ImageView.class);
        View issueInvoiceView = Utils.findRequiredView(view, R.id.flIssueInvoice, "field 'mFlIssueInvoice' and method 'onViewClicked'");
        carefreeDetailActivity.mFlIssueInvoice = Utils.castView(issueInvoiceView, R.id.flIssueInvoice, "field 'mFlIssueInvoice'", FrameLayout.class);
        this.flIssueInvoiceView = issueInvoiceView;
        issueInvoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
        // The description names only the method, because the activity has no field for ibBack. A
        // missing id is therefore reported as a method binding.
        View backView = Utils.findRequiredView(view, R.id.ibBack, "method 'onViewClicked'");
        this.ibBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                carefreeDetailActivity.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, so that these
     * fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and cleared before anything else. A second unbind then finds
        // null and throws instead of clearing twice.
        CarefreeDetailActivity carefreeDetailActivity = this.target;
        if (carefreeDetailActivity != null) {
            this.target = null;
            // Nulls every activity field set in the constructor, so the activity stops holding
            // views of the released layout. Code that reads these fields after unbind sees null.
            carefreeDetailActivity.mTvTitle = null;
            carefreeDetailActivity.mTvStatus = null;
            carefreeDetailActivity.mIvCfAvatar = null;
            carefreeDetailActivity.mTvCfName = null;
            carefreeDetailActivity.mTvCfAddress = null;
            carefreeDetailActivity.mTvCfLevel = null;
            carefreeDetailActivity.mTvCfLocation = null;
            carefreeDetailActivity.mTvCfCall = null;
            carefreeDetailActivity.mRlCf = null;
            carefreeDetailActivity.mRlCode = null;
            carefreeDetailActivity.mTvCodeTitle = null;
            carefreeDetailActivity.mTvCodeNumber = null;
            carefreeDetailActivity.mIvCode = null;
            carefreeDetailActivity.mIvUse = null;
            carefreeDetailActivity.mTvServiceType = null;
            carefreeDetailActivity.mTvServiceAddress = null;
            carefreeDetailActivity.mTvServiceTime = null;
            carefreeDetailActivity.mTvServiceNumber = null;
            carefreeDetailActivity.mTvServiceFee = null;
            carefreeDetailActivity.mTvOrderCancel = null;
            carefreeDetailActivity.mTvOrderChange = null;
            carefreeDetailActivity.mTvContactCustomer = null;
            carefreeDetailActivity.mTvPetrolPost = null;
            carefreeDetailActivity.mFlBot = null;
            carefreeDetailActivity.mTvOrder = null;
            carefreeDetailActivity.mLlPic = null;
            carefreeDetailActivity.mRecyclerPic = null;
            carefreeDetailActivity.mTvServiceCheer = null;
            carefreeDetailActivity.mTvServiceRemit = null;
            carefreeDetailActivity.mFlRemit = null;
            carefreeDetailActivity.mFlCheer = null;
            carefreeDetailActivity.mTvTtName = null;
            carefreeDetailActivity.mIvTtTel = null;
            carefreeDetailActivity.mVTtLine = null;
            carefreeDetailActivity.mVMiddleLine = null;
            carefreeDetailActivity.mLlTtx = null;
            carefreeDetailActivity.mLlHint = null;
            carefreeDetailActivity.mTvTopHint = null;
            carefreeDetailActivity.mLlStep1Content = null;
            carefreeDetailActivity.mRecycler1 = null;
            carefreeDetailActivity.mRecycler3 = null;
            carefreeDetailActivity.mRecycler4 = null;
            carefreeDetailActivity.mLlItemCheer = null;
            carefreeDetailActivity.mLlServiceFee = null;
            carefreeDetailActivity.mTvFeeTitle = null;
            carefreeDetailActivity.mTvCheerTitle = null;
            carefreeDetailActivity.mTvStep1 = null;
            carefreeDetailActivity.mLlStep2Content = null;
            carefreeDetailActivity.mTvStep3 = null;
            carefreeDetailActivity.mTvStep4 = null;
            carefreeDetailActivity.mTvStep4Hint = null;
            carefreeDetailActivity.mLlReal = null;
            carefreeDetailActivity.mTvRealPrice = null;
            carefreeDetailActivity.mTvCouponPrice = null;
            carefreeDetailActivity.mTvCouponTitle = null;
            carefreeDetailActivity.mFlFwsOrder = null;
            carefreeDetailActivity.mFlSubScribe = null;
            carefreeDetailActivity.mTvSubscribeTime = null;
            carefreeDetailActivity.mFlSubsidy = null;
            carefreeDetailActivity.mTvSubsidyTitle = null;
            carefreeDetailActivity.mTvSubsidyPrice = null;
            carefreeDetailActivity.mIvRemitOilStatus = null;
            carefreeDetailActivity.mFlIssueInvoice = null;
            // Removing each listener breaks the link from the view back to the activity that the
            // listener captured. These fields must still be non-null at this point; that holds
            // because the constructor sets all eleven and nothing else clears them.
            this.tvCfLocationView.setOnClickListener(null);
            this.tvCfLocationView = null;
            this.tvCfCallView.setOnClickListener(null);
            this.tvCfCallView = null;
            this.tvOrderCancelView.setOnClickListener(null);
            this.tvOrderCancelView = null;
            this.tvOrderChangeView.setOnClickListener(null);
            this.tvOrderChangeView = null;
            this.tvContactCustomerView.setOnClickListener(null);
            this.tvContactCustomerView = null;
            this.tvPetrolPostView.setOnClickListener(null);
            this.tvPetrolPostView = null;
            this.tvTtNameView.setOnClickListener(null);
            this.tvTtNameView = null;
            this.ivTtTelView.setOnClickListener(null);
            this.ivTtTelView = null;
            this.flFwsOrderView.setOnClickListener(null);
            this.flFwsOrderView = null;
            this.flIssueInvoiceView.setOnClickListener(null);
            this.flIssueInvoiceView = null;
            this.ibBackView.setOnClickListener(null);
            this.ibBackView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind already ran on this instance.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
