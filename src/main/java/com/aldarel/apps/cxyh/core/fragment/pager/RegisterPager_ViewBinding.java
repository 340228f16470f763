/*
 * Binds RegisterPager's views and clicks in the Butter Knife style. The constructor finds each
 * required view under the given root, writes it into the pager's public fields, and attaches
 * debouncing listeners that call getRegisterCode, nextStep or onViewClicked. The root must already
 * hold the inflated layout. unbind reverses all of this by clearing the pager's fields and every
 * listener, and it may run only once.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterPager_ViewBinding<T extends RegisterPager> implements Unbinder {
    public T target;
    public View registerCodeView;
    public View nextStepView;
    public View firstProtocolView;
    public View secondProtocolView;

    @UiThread
    public RegisterPager_ViewBinding(final T target, View root) {
        this.target = target;

        target.etRegisterPhoneNum = Utils.findRequiredViewAsType(root, R.id.et_register_phone_num, "field 'etRegisterPhoneNum'", EditText.class);
        target.etVarCode = Utils.findRequiredViewAsType(root, R.id.et_var_code, "field 'etVarCode'", EditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(root, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        // The code label is both a field and a click target, so it is found once, cast for the
        // field and kept for the listener.
        View view = Utils.findRequiredView(root, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'getRegisterCode'");
        target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);


        registerCodeView = view;
        registerCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getRegisterCode();
            }
        });

        target.btnCheck = Utils.findRequiredViewAsType(root, R.id.btn_read, "field 'btnCheck'", CheckBox.class);

        nextStepView = Utils.findRequiredView(root, R.id.btn_next, "method 'nextStep'");
        nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextStep();
            }
        });

        // Both protocol views send their clicks to one method, which tells them apart by view id.
        firstProtocolView = Utils.findRequiredView(root, R.id.first_protocol, "method 'onViewClicked'");
        firstProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        secondProtocolView = Utils.findRequiredView(root, R.id.second_protocol, "method 'onViewClicked'");
        secondProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etRegisterPhoneNum = null;
        target.etVarCode = null;
        target.etInviteCode = null;
        target.tvRegisterGetCode = null;
        target.btnCheck = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the pager.
        registerCodeView.setOnClickListener(null);
        registerCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        firstProtocolView.setOnClickListener(null);
        firstProtocolView = null;
        secondProtocolView.setOnClickListener(null);
        secondProtocolView = null;

        this.target = null;
    }
}
