/*
 * Butter Knife binding for LoginAndRegisterActivity. It assigns the tab layout, the pager and both
 * indicator images to the activity's fields. It also connects three clickable views: the back view
 * to back, the WeChat icon to loginByWeiXin and the Alipay icon to getAuthInfo. These fields must
 * be filled before initData, because initTabs uses all four. unbind detaches the three listeners
 * and sets every field and the target to null, and it can succeed only once.
 */
package com.aldarel.apps.cxyh.core.activity.login.loginandregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.aldarel.apps.cxyh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginAndRegisterActivity_ViewBinding<T extends LoginAndRegisterActivity> implements Unbinder {
    public T target;
    public View view;
    public View view2;
    public View view3;

    @UiThread
    public LoginAndRegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpLoginAndRegister = Utils.findRequiredViewAsType(source, R.id.vp_login_and_register, "field 'vpLoginAndRegister'", ViewPager.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.home_back_view, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Tapping the WeChat icon sends its request through wxApi, so initWeiXin must already have
        // run by the time the user can tap it.
        view2 = Utils.findRequiredView(source, R.id.circle_image_we_chat_icon, "method 'loginByWeiXin'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginByWeiXin();
            }
        });
        // The Alipay icon calls getAuthInfo rather than runAlipayAuth, because the auth string has
        // to be fetched from the server first.
        view3 = Utils.findRequiredView(source, R.id.circle_image_ali_pay_icon, "method 'getAuthInfo'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getAuthInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is checked first and set to null last, which makes unbind a one-time call: a
        // repeat throws IllegalStateException before it reaches any of the already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        {
            target.tabLayout = null;
            target.vpLoginAndRegister = null;
            target.ivLeft = null;
            target.ivRight = null;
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
