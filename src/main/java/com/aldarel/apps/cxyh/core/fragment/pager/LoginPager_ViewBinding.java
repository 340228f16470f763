/*
 * Binds LoginPager's views in the ButterKnife style. The constructor finds the phone field, code
 * field and get-code label by id under source and stores them in the target's fields. It attaches
 * a text watcher that forwards each edit to afterTextNumber and routes three clicks to getVarCode,
 * login and loginByCellPhone. The watcher and each clicked view are kept in fields so unbind can
 * detach them. unbind then nulls the target's fields and drops the target, and a second call
 * throws.
 */
package com.aldarel.apps.cxyh.core.fragment.pager;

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

public class LoginPager_ViewBinding<T extends LoginPager> implements Unbinder {
    public T target;
    public View cellNumberView;
    /**
     * Kept so unbind can remove this exact watcher from the phone field.
     */
    public TextWatcher phoneTextWatcher;
    public View getVarCodeView;
    public View loginView;
    public View loginByCellPhoneView;

    @UiThread
    public LoginPager_ViewBinding(final T target, View source) {
        this.target = target;

        // One lookup serves both the field and the text watcher, so the description names both.
        View getNumberView = Utils.findRequiredView(source, R.id.et_login_cell_number, "field 'et_login_cell_number' and method 'afterTextNumber'");
        // castView throws if the view found is not an EditText.
        target.et_login_cell_number = Utils.castView(getNumberView, R.id.et_login_cell_number, "field 'et_login_cell_number'", EditText.class);
        cellNumberView = getNumberView;
        // Only afterTextChanged forwards to the target; the other two callbacks do nothing.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterTextNumber(s);
            }
        };
        ((TextView) getNumberView).addTextChangedListener(phoneTextWatcher);
        target.etInputVarCode = Utils.findRequiredViewAsType(source, R.id.et_input_var_code, "field 'etInputVarCode'", EditText.class);
        // The get-code label is both a stored field and the click target for getVarCode.
        View codeView = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'getVarCode'");
        target.tvRegisterGetCode = Utils.castView(codeView, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
        getVarCodeView = codeView;
        // The debouncing listener stops a fast double tap from sending two code requests.
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getVarCode();
            }
        });
        // The login button is used only for its click and is not stored on the target.
        loginView = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.login();
            }
        });
        // Opens the password login screen; only the listener is kept, for unbind.
        loginByCellPhoneView = Utils.findRequiredView(source, R.id.tv_login_by_cell_phone, "method 'loginByCellPhone'");
        loginByCellPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginByCellPhone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing these fields drops the target's references to views that belong to the bound
        // layout.
        target.et_login_cell_number = null;
        target.etInputVarCode = null;
        target.tvRegisterGetCode = null;
        ((TextView) cellNumberView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        cellNumberView = null;
        // Each listener is detached before its view reference is dropped, because afterwards
        // nothing could reach it.
        getVarCodeView.setOnClickListener(null);
        getVarCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        loginByCellPhoneView.setOnClickListener(null);
        loginByCellPhoneView = null;

        // Cleared last, so a later unbind call can detect the released state.
        target = null;
    }
}
