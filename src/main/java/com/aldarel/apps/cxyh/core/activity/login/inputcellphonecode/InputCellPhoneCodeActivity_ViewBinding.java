/*
 * Butter Knife binding for InputCellPhoneCodeActivity. It fills the activity's phone-hint text,
 * resend button and code field, and connects three clickable views (resend, back and login) to
 * repeatSend, back and login through DebouncingOnClickListener. The three clickable views are kept
 * in fields so unbind can clear their listeners. unbind then sets every bound field and the target
 * to null.
 */
package com.aldarel.apps.cxyh.core.activity.login.inputcellphonecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InputCellPhoneCodeActivity_ViewBinding<T extends InputCellPhoneCodeActivity> implements Unbinder {
    public T target;
    public View view;
    public View view2;
    public View view3;

    @UiThread
    public InputCellPhoneCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_get_verification_code_cellphone = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code_cellphone, "field 'tv_get_verification_code_cellphone'", TextView.class);
        // The resend button is needed both as a field and as a click source. It is looked up once
        // and then cast to Button, and the description string names both uses in case the lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.bt_count_down_get_repeat_code, "field 'btCountDownGetRepeatCode' and method 'repeatSend'");
        target.btCountDownGetRepeatCode = Utils.castView(view, R.id.bt_count_down_get_repeat_code, "field 'btCountDownGetRepeatCode'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.repeatSend();
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view2 = Utils.findRequiredView(source, R.id.home_back_view, "method 'back'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The login button is only a click source, so the activity gets no field for it. The
        // activity reads the code from etCode when login runs.
        view3 = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throwing when target is null makes a repeated unbind fail at once. Without this check,
        // it would go on to use views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        {
            target.tv_get_verification_code_cellphone = null;
            target.btCountDownGetRepeatCode = null;
            target.etCode = null;
            view.setOnClickListener(null);
            view = null;
            view2.setOnClickListener(null);
            view2 = null;
            view3.setOnClickListener(null);
            view3 = null;
        }

        this.target = null;
    }
}
