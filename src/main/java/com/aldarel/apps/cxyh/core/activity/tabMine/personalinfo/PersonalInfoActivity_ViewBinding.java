/*
 * Connects PersonalInfoActivity's views to its fields and click handlers through ButterKnife's
 * Utils. Six display views are assigned to the activity's fields: the title, portrait, name,
 * mobile, plate and plate arrow. Seven rows get a DebouncingOnClickListener, which ignores rapid
 * repeat clicks. These listeners call back, changePortrait, toChangeName, toHomeAddress, toCar,
 * toManageAddressActivity and toCardEmergencyContact. The constructor throws if the layout lacks
 * any of these ids. unbind reverses everything in the same order: it nulls the activity fields,
 * detaches and drops each listener view, then clears target. A second call to unbind throws
 * IllegalStateException.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
    public T target;

    /**
     * These views are kept only so unbind can remove their listeners; the activity has no fields
     * for them.
     */
    public View backView;
    public View portraitView;
    public View nameView;
    public View addressView;
    public View carView;
    public View manageAddressView;
    public View emergencyContactView;

    @UiThread
    public PersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks each view's type. For example, tv_car_skip must be an
        // ImageView and iv_portrait a CircleImageView, or binding fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvCarSkip = Utils.findRequiredViewAsType(source, R.id.tv_car_skip, "field 'tvCarSkip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.back();
            }
        });
        // The tv_portrait view, not the portrait image itself, triggers the avatar change.
        view = Utils.findRequiredView(source, R.id.tv_portrait, "method 'changePortrait'");
        portraitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.changePortrait();
            }
        });
        // Row layouts, not their inner text views, receive the clicks, so a tap anywhere on a row
        // opens its editor.
        view = Utils.findRequiredView(source, R.id.layout_name, "method 'toChangeName'");
        nameView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toChangeName();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'toHomeAddress'");
        addressView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toHomeAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_car, "method 'toCar'");
        carView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_manage_address, "method 'toManageAddressActivity'");
        manageAddressView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toManageAddressActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_emergency_contact, "method 'toCardEmergencyContact'");
        emergencyContactView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toCardEmergencyContact();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields makes any later use of a display view in the activity fail with a
        // NullPointerException rather than touch a detached view.
        target.tvTitle = null;
        target.ivPortrait = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvCar = null;
        target.tvCarSkip = null;

        backView.setOnClickListener(null);
        backView = null;
        portraitView.setOnClickListener(null);
        portraitView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        carView.setOnClickListener(null);
        carView = null;
        manageAddressView.setOnClickListener(null);
        manageAddressView = null;
        emergencyContactView.setOnClickListener(null);
        emergencyContactView = null;

        // Cleared last, after every listener has been detached.
        this.target = null;
    }
}
