// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog): WaitDialog, a spinner with a message that
// stays until TipDialog.dismiss() (or BaseDialog.unload()).
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;

public class WaitDialog extends TipDialog {

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.showDialog(context, message, true);
        return waitDialog;
    }

    @Override
    public WaitDialog setOnBackClickListener(OnBackClickListener onBackClickListener) {
        super.setOnBackClickListener(onBackClickListener);
        return this;
    }
}
