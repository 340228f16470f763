/*
 * Binds a scheme row's check box, company text, scheme image and clickable container from the
 * inflated row into the holder's fields. unbind drops those references again, and each binding
 * serves one holder.
 */
package com.aldarel.apps.cxyh.core.activity.tabMine.insurance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarel.apps.cxyh.R;

public class CarSchemeDetailAdapter$CarSchemeHolder_ViewBinding implements Unbinder {
    public CarSchemeDetailAdapter.CarSchemeHolder target;

    @UiThread
    public CarSchemeDetailAdapter$CarSchemeHolder_ViewBinding(CarSchemeDetailAdapter.CarSchemeHolder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, and the
        // message names the field.
        target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'mBtnCheck'", CheckBox.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
        target.mIvCaseImg = Utils.findRequiredViewAsType(source, R.id.ivCaseImg, "field 'mIvCaseImg'", ImageView.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'mLlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSchemeDetailAdapter.CarSchemeHolder target = this.target;
        // A second unbind call fails here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCheck = null;
        target.mTvContent = null;
        target.mIvCaseImg = null;
        target.mLlItem = null;
    }
}
