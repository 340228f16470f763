/*
 * Shows the buy-VIP layout as a cancelable dialog. Callers fill in and wire up the title and
 * action text views through the getters, while the layout's cancel view only dismisses the dialog.
 */
package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aldarel.apps.cxyh.R;

public class BuyVipDialog extends TTDialog {

    public TextView titleView;
    public TextView actionView;

    public BuyVipDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public TextView getActionView() {
        return actionView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public final void initView(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy_vip,null);
        // Both fields are set during construction, so the getters return null only if the layout
        // lacks these ids.
        titleView=view.findViewById(R.id.dialog_sure_tv);
        actionView=view.findViewById(R.id.dialog_action_tv);
        TextView cancelView=view.findViewById(R.id.dialog_cancel_view);
        cancelView.setOnClickListener(v -> dismiss());
        setContentView(view);
        setCancelable(true);
    }

}
