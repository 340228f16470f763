/*
 * Shows the has-service-order layout as a non-cancelable dialog and exposes its inflated root and
 * title view so callers can fill them in.
 */
package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

public class HasServiceOrderDialog extends TTDialog {

    public View contentView;
    public TextView titleView;

    public HasServiceOrderDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public final void initView(){
        contentView=LayoutInflater.from(getContext()).inflate(R.layout.dialog_has_serveice_order,null);
        titleView=contentView.findViewById(R.id.dialog_sure_tv);
        setContentView(contentView);
        // No dismiss handler is wired here, so closing is left to code that holds the dialog or
        // its content view.
        setCancelable(false);
    }


}
