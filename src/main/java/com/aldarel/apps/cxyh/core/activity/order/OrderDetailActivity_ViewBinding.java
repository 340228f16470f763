/*
 * Binds OrderDetailActivity's views for ButterKnife: the constructor finds each view by id, casts
 * it to the field's type and stores it on the activity, and attaches debounced click listeners
 * that call callOrComment, toMap, cancelOrComment and back. Three clickable views are also fields,
 * so each is looked up once and shared by the field and its listener; the close view only gets a
 * listener. unbind sets every field assigned in the constructor back to null and detaches all four
 * listeners, so the binding must be unbound at most once and only after construction.
 */
package com.aldarel.apps.cxyh.core.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.wediget.FluidLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
	protected T target;
	private View callView;
	private View locationView;
	private View stateView;
	private View backView;

	@UiThread
	public OrderDetailActivity_ViewBinding(T target, View view) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
		target.ivOutside = Utils.findRequiredViewAsType(view, R.id.iv_outside, "field 'ivOutside'", CircleImageView.class);
		target.tvOutsideName = Utils.findRequiredViewAsType(view, R.id.tv_outside_name, "field 'tvOutsideName'", TextView.class);
		target.tvOutsidePhoneNumber = Utils.findRequiredViewAsType(view, R.id.tv_outside_phone_number, "field 'tvOutsidePhoneNumber'", TextView.class);
		// A required lookup fails immediately with the given description when the layout has no
		// such id, rather than leaving a null field.
		View clickView = Utils.findRequiredView(view, R.id.bt_call, "field 'btCall' and method 'callOrComment'");
		// castView checks the same view against ImageView, so the field and the click target are
		// the same object.
		target.btCall = Utils.castView(clickView, R.id.bt_call, "field 'btCall'", ImageView.class);
		// Kept in a binding field so unbind can remove the listener after the activity's field is
		// cleared.
		callView = clickView;
		callView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The debouncing listener drops a second tap that arrives before the first is
				// processed, so callOrComment does not run twice for one double tap.
				target.callOrComment();
			}
		});
		// clickView is reused for each clickable lookup; its earlier value is already saved in
		// callView.
		clickView = Utils.findRequiredView(view, R.id.bt_location, "field 'btLocation' and method 'toMap'");
		target.btLocation = Utils.castView(clickView, R.id.bt_location, "field 'btLocation'", ImageView.class);
		locationView = clickView;
		locationView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toMap();
			}
		});
		// The containers bound here are plain layout fields with no listeners, so unbind needs
		// only to null them.
		target.llOutsideContainer = Utils.findRequiredViewAsType(view, R.id.ll_outside_container, "field 'llOutsideContainer'", LinearLayout.class);
		target.llCommentContainer = Utils.findRequiredViewAsType(view, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
		target.tvServiceTimeTitle = Utils.findRequiredViewAsType(view, R.id.tv_service_time_title, "field 'tvServiceTimeTitle'", TextView.class);
		target.tvServiceTime = Utils.findRequiredViewAsType(view, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
		target.tvHasAnyoneHurt = Utils.findRequiredViewAsType(view, R.id.tv_has_anyone_hurt, "field 'tvHasAnyoneHurt'", TextView.class);
		target.llHasAnyoneHurt = Utils.findRequiredViewAsType(view, R.id.ll_has_anyone_hurt, "field 'llHasAnyoneHurt'", LinearLayout.class);
		target.tvServiceAddress = Utils.findRequiredViewAsType(view, R.id.tv_serivce_address, "field 'tvServiceAddress'", TextView.class);
		target.llServiceAddress = Utils.findRequiredViewAsType(view, R.id.ll_serive_address, "field 'llServiceAddress'", LinearLayout.class);
		target.tvServiceNumber = Utils.findRequiredViewAsType(view, R.id.tvServiceNumber, "field 'tvServiceNumber'", TextView.class);
		target.tvServiceFee = Utils.findRequiredViewAsType(view, R.id.tvServiceFee, "field 'tvServiceFee'", TextView.class);
		target.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
		target.llTipContainer = Utils.findRequiredViewAsType(view, R.id.ll_tip_container, "field 'llTipContainer'", LinearLayout.class);
		target.fluidLayout = Utils.findRequiredViewAsType(view, R.id.fluidLayout, "field 'fluidLayout'", FluidLayout.class);
		target.llLabContainer = Utils.findRequiredViewAsType(view, R.id.ll_lab_container, "field 'llLabContainer'", LinearLayout.class);
		clickView = Utils.findRequiredView(view, R.id.bt_state_content, "field 'btStateContent' and method 'cancelOrComment'");
		// Bound as TextView, so the layout's view under this id must be a TextView or the cast
		// fails when the activity is created.
		target.btStateContent = Utils.castView(clickView, R.id.bt_state_content, "field 'btStateContent'", TextView.class);
		stateView = clickView;
		stateView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Like the other listeners, this calls the target captured at construction, which
				// stays set even after unbind clears the field.
				target.cancelOrComment();
			}
		});
		// The RecyclerView fields are only found here; their adapters and content are set by the
		// activity itself.
		target.rvGeneral = Utils.findRequiredViewAsType(view, R.id.rvGeneral, "field 'rvGeneral'", RecyclerView.class);
		target.llGaimaoContainer = Utils.findRequiredViewAsType(view, R.id.ll_gaimao_container, "field 'llGaimaoContainer'", LinearLayout.class);
		target.rvDriverNumber = Utils.findRequiredViewAsType(view, R.id.rvDriverNumber, "field 'rvDriverNumber'", RecyclerView.class);
		target.llCarnumContainer = Utils.findRequiredViewAsType(view, R.id.ll_carnum_container, "field 'llCarnumContainer'", LinearLayout.class);
		target.rvBrokenPart = Utils.findRequiredViewAsType(view, R.id.rvBrokenPart, "field 'rvBrokenPart'", RecyclerView.class);
		target.llCarPartContainer = Utils.findRequiredViewAsType(view, R.id.ll_carPart_container, "field 'llCarPartContainer'", LinearLayout.class);
		target.rvLicense = Utils.findRequiredViewAsType(view, R.id.rvLicense, "field 'rvLicense'", RecyclerView.class);
		target.llLisenceContainer = Utils.findRequiredViewAsType(view, R.id.ll_lisence_container, "field 'llLisenceContainer'", LinearLayout.class);
		target.mIvStarLevel = Utils.findRequiredViewAsType(view, R.id.iv_star_level, "field 'mIvStarLevel'", ImageView.class);
		// The close view is looked up without a field, so it is reachable only through backView.
		backView = Utils.findRequiredView(view, R.id.iv_close, "method 'back'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Unbinding twice fails here, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields drops the activity's references to views of a layout that is no
		// longer in use.
		target.tvTitle = null;
		target.layoutTitle = null;
		target.ivOutside = null;
		target.tvOutsideName = null;
		target.tvOutsidePhoneNumber = null;
		target.btCall = null;
		target.btLocation = null;
		target.llOutsideContainer = null;
		target.llCommentContainer = null;
		target.tvServiceTimeTitle = null;
		target.tvServiceTime = null;
		target.tvHasAnyoneHurt = null;
		target.llHasAnyoneHurt = null;
		target.tvServiceAddress = null;
		target.llServiceAddress = null;
		target.tvServiceNumber = null;
		target.tvServiceFee = null;
		target.tvTip = null;
		target.llTipContainer = null;
		target.fluidLayout = null;
		target.llLabContainer = null;
		target.btStateContent = null;
		target.rvGeneral = null;
		target.llGaimaoContainer = null;
		target.rvDriverNumber = null;
		target.llCarnumContainer = null;
		target.rvBrokenPart = null;
		target.llCarPartContainer = null;
		target.rvLicense = null;
		target.llLisenceContainer = null;
		target.mIvStarLevel = null;

		// Listeners are removed before the references are dropped, so the views no longer hold
		// listeners that call into the activity.
		callView.setOnClickListener(null);
		callView = null;
		locationView.setOnClickListener(null);
		locationView = null;
		stateView.setOnClickListener(null);
		stateView = null;
		backView.setOnClickListener(null);
		backView = null;

		// Cleared last; it also marks this binding as used for the check at the top.
		this.target = null;
	}
}
