/*
 * Drives a custom on-screen keyboard, built from the keyboard_province XML, that writes one key
 * into a TextView. The constructor looks up keyboard_view in the activity's layout, so the
 * activity's content view must hold it before construction; it then attaches the keyboard and the
 * listener. show and hide switch the view's visibility, and each key press replaces the target
 * text and then hides the keyboard.
 */
package com.aldarel.apps.cxyh.util;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;
import com.aldarel.apps.cxyh.R;

/**
 * 自定义键盘
 */
public class KeyboardUtil {

    /**
     * 键盘View
     */
    public KeyboardView keyboardView;

    /**
     * 自定义键盘
     */
    public Keyboard keyboard;

    /**
     * 目标TextView，展示用户输入结果
     */
    public TextView targetView;

    /**
     * 键盘事件监听
     */
    public KeyboardView.OnKeyboardActionListener actionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // primaryCode is cast to a single char, so the TextView ends up holding exactly that
            // one character; earlier text is replaced, not appended to.
            String key = Character.toString((char) primaryCode);
            targetView.setText(key);
            hide();
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence charSequence) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }

        @Override
        public void swipeRight() {

        }
    };

    /**
     * 构造方法
     * @param activity Activity上下文
     * @param targetView 目标TextView
     */
    public KeyboardUtil(Activity activity, TextView targetView) {
        this.targetView = targetView;
        this.keyboard = new Keyboard(activity, R.xml.keyboard_province);
        this.keyboardView = activity.findViewById(R.id.keyboard_view);
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        // With previews off, pressing a key shows no enlarged key popup.
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(this.actionListener);
    }

    /**
     * 隐藏键盘
     */
    public void hide() {
        if (this.keyboardView.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the keyboard's layout space reserved, unlike GONE.
            this.keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 是否显示
     * @return 显示：true，否则false
     */
    public boolean isShowing() {
        return this.keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示
     */
    public void show() {
        int visibility = this.keyboardView.getVisibility();
        // GONE is accepted as well, so a layout that starts with the keyboard GONE can still be
        // shown.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            this.keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取键盘的View
     *
     * @return KeyboardView
     */
    public KeyboardView getKeyboardView() {
        return this.keyboardView;
    }
}
