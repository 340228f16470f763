package com.aldarel.apps.cxyh.wediget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;

/**
 * Comment input at the bottom of the screen. "Send" hands the typed text to the send listener and
 * closes the dialog with an empty draft; closing it otherwise hands the unsent text to the
 * save listener, so the caller can put it back with {@link #setLastText(String)} next time.
 */
public class EditTextDialog extends TTDialog {

    public EditText editText;
    public BtnSendListener btnSendListener;
    public SavaLastTextListener savaLastTextListener;

    public EditTextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_edit_text);
        editText = findViewById(R.id.et_content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        setCanceledOnTouchOutside(true);
        findViewById(R.id.dialog_sure_tv).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            editText.setText("");
            if (btnSendListener != null) {
                btnSendListener.sendClick(content);
            }
            dismiss();
        });
        setOnDismissListener(dialog -> {
            if (savaLastTextListener != null) {
                savaLastTextListener.saveLastText(editText.getText().toString());
            }
        });
    }

    public void setBtnSendListener(BtnSendListener btnSendListener) {
        this.btnSendListener = btnSendListener;
    }

    public void setSavaLastTextListener(SavaLastTextListener savaLastTextListener) {
        this.savaLastTextListener = savaLastTextListener;
    }

    /** Puts a saved draft back into the input, with the cursor at its end. */
    public void setLastText(String lastText) {
        if (lastText == null) {
            return;
        }
        editText.setText(lastText);
        editText.setSelection(editText.getText().length());
    }

    public interface BtnSendListener {
        void sendClick(String content);
    }

    public interface SavaLastTextListener {
        void saveLastText(String text);
    }
}
