// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog): TipDialog, a small dark box with a
// message (WaitDialog adds a spinner).
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;

public class TipDialog extends BaseDialog {

    protected OnBackClickListener onBackClickListener;
    protected String message;

    protected void showDialog(AppCompatActivity context, String message, boolean withProgress) {
        this.message = message;
        dialogList.add(this);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(12 * density);
        box.setBackground(bg);
        if (withProgress) {
            box.addView(new android.widget.ProgressBar(context));
        }
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, withProgress ? (int) (10 * density) : 0, 0, 0);
            box.addView(text);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && onBackClickListener != null) {
                return onBackClickListener.onBackClick();
            }
            return false;
        });
        dialog.setOnDismissListener(d -> dialogList.remove(TipDialog.this));
        if (!context.isFinishing()) {
            dialog.show();
        }
    }

    public TipDialog setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        return this;
    }

    /** Closes every tip and wait dialog that is showing. */
    public static void dismiss() {
        for (BaseDialog baseDialog : new ArrayList<>(dialogList)) {
            if (baseDialog instanceof TipDialog) {
                ((TipDialog) baseDialog).dismissDialog();
                dialogList.remove(baseDialog);
            }
        }
    }
}
