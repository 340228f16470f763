/*
 * View binding for VipInfoHolder. The constructor looks up each required view by id in the source
 * view, checks its type and stores it on the holder. It also resolves three colour resources
 * through the context's resources and theme into the holder's int fields. unbind clears the view
 * references and then the stored target, so a second unbind throws. The colour ints stay as they
 * are, since they are plain values.
 */
package com.aldarel.apps.cxyh.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class VipLevelOneAdapter$VipInfoHolder_ViewBinding<T extends VipLevelOneAdapter.VipInfoHolder> implements Unbinder {
    public T target;

    @UiThread
    public VipLevelOneAdapter$VipInfoHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails at bind time if a view is missing or has the wrong type; the quoted field name is
        // used in the error message.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
        target.serviceNum = Utils.findRequiredViewAsType(source, R.id.service_num, "field 'serviceNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colours are resolved against the view context's theme and stored as plain ints on the
        // holder.
        target.mGray = Utils.getColor(res, theme, R.color.colorItemTitle);
        target.mBlack = Utils.getColor(res, theme, R.color.colorBlackFont);
        target.mBlue = Utils.getColor(res, theme, R.color.colorBlueFont);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check makes a repeated unbind fail
        // immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;
        target.serviceNum = null;
        target.tvPrice = null;
        target.line = null;

        this.target = null;
    }
}
