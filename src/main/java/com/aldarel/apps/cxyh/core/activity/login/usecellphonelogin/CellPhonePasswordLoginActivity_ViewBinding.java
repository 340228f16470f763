/*
 * Attaches CellPhonePasswordLoginActivity to its layout. The constructor looks up each required
 * view and stores the phone field, password field and title on the activity. It adds a TextWatcher
 * whose afterTextChanged calls afterTextNumber, and gives the back, forgot-password and login
 * views debounced click listeners that call the matching activity methods. The views that received
 * listeners are kept here, so unbind can detach those exact listeners, clear the activity's fields
 * and drop the target. A second unbind throws.
 */
package com.aldarel.apps.cxyh.core.activity.login.usecellphonelogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CellPhonePasswordLoginActivity_ViewBinding<T extends CellPhonePasswordLoginActivity>
        implements Unbinder {
    /**
     * The bound activity. It is set to null at the end of unbind, and that is how a repeated
     * unbind is detected.
     */
    public T target;

    /**
     * The views and watcher that received listeners are kept so unbind can remove those same
     * instances.
     */
    public View etPhoneNumberView;
    public TextWatcher phoneNumberWatcher;
    public View backView;
    public View forgetPasswordView;
    public View loginView;

    @UiThread
    public CellPhonePasswordLoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_phone_number,
                "field 'etPhoneNumber' and method 'afterTextNumber'");
        target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number,
                "field 'etPhoneNumber'", EditText.class);
        etPhoneNumberView = view;
        // Only afterTextChanged forwards to the activity, so the focus check sees the finished
        // text after each edit. The other two callbacks do nothing.
        phoneNumberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextNumber(editable);
            }
        };
        ((TextView) view).addTextChangedListener(phoneNumberWatcher);
        // findRequiredViewAsType also checks that the view is an EditText, and throws on a missing
        // id or a wrong type.
        target.etPassword = Utils.findRequiredViewAsType(source,
                R.id.et_password, "field 'etPassword'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        view =
                Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap
        // calls the target method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.back();
            }
        });

        view =
                Utils.findRequiredView(source, R.id.btn_forget_password, "method 'getForgetPassword'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {

                target.getForgetPassword();
            }
        });

        view =
                Utils.findRequiredView(source, R.id.btn_login, "method 'loginImmediately'");
        loginView = view;
        // Debouncing here keeps a quick double tap from starting two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {

                target.loginImmediately();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of dereferencing
        // the cleared view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhoneNumber = null;
        target.etPassword = null;
        target.tvTitle = null;
        ((TextView) etPhoneNumberView).removeTextChangedListener(phoneNumberWatcher);
        phoneNumberWatcher = null;
        etPhoneNumberView = null;

        backView.setOnClickListener(null);
        backView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        // Clearing the target last marks the binding as released for the guard above.
        this.target = null;
    }
}
