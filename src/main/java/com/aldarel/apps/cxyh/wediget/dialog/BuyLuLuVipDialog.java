/*
 * Inflates the membership offer and exposes its two buttons. No click handling is set here, so the
 * caller must wire both, including any dismiss.
 */
package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Offers the membership: the caller wires the buy and contact-service buttons.
 */
public class BuyLuLuVipDialog extends TTDialog {

    public TextView buyView;
    public TextView contactView;

    public BuyLuLuVipDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_buy_lulu_vip);
        // The layout's sure view serves as buy, and its cancel view as contact.
        buyView = findViewById(R.id.dialog_sure_tv);
        contactView = findViewById(R.id.dialog_cancel_view);
    }

    public TextView getBuyView() {
        return buyView;
    }

    public TextView getContactView() {
        return contactView;
    }
}
