/*
 * Runs a guide. show() checks and raises the per-label count in shared preferences, then adds a
 * full-screen dimmed FrameLayout to the window's decor view and shows the first page. Each page is
 * inflated into that layer; its clickToNextIds advance through showNextPage. On cancelable pages,
 * tapping the layer or pressing back skips the guide. Finishing, skipping and not showing at all
 * are each reported to the builder's listener.
 */
package com.aldarel.apps.cxyh.wediget.NewGuide;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the pages of a guide one after another over the activity's content, in a dimmed layer
 * that takes all touches, and counts the showings per label in shared preferences.
 */
public class Controller {

    public static final String PREFS = "NewbieGuide";
    public Builder builder;
    public FrameLayout layer;
    /**
     * Index of the page on screen; -1 until the first page is shown.
     */
    public int current = -1;

    public Controller(Builder builder) {
        this.builder = builder;
    }

    /** Shows the first page, unless the label has been shown showCounts times already. */
    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // With no label nothing is stored, so the guide shows every time.
        int shown = TextUtils.isEmpty(builder.label) ? 0 : sp.getInt(builder.label, 0);
        if (builder.guidePages.isEmpty() || shown >= builder.showCounts) {
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onChanged(this);
            }
            return;
        }
        if (!TextUtils.isEmpty(builder.label)) {
            // The count is raised when the guide starts, not when it finishes.
            sp.edit().putInt(builder.label, shown + 1).apply();
        }
        layer = new FrameLayout(builder.activity);
        layer.setBackgroundColor(0xB3000000);
        layer.setClickable(true);
        // Focusable so the layer can take focus in showPage and receive the back key.
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && builder.guidePages.get(current).cancelable) {
                skip();
            }
            // Back is consumed on both down and up, even on pages that are not cancelable, so it
            // does not reach the activity while the layer has focus.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    public void showPage(int index) {
        current = index;
        GuidePage page = builder.guidePages.get(index);
        layer.removeAllViews();
        // Inflating against the layer without attaching gives the page's root FrameLayout params.
        View view = LayoutInflater.from(builder.activity).inflate(page.layoutRes, layer, false);
        layer.addView(view);
        for (int id : page.clickToNextIds) {
            View target = view.findViewById(id);
            if (target != null) {
                target.setOnClickListener(v -> showNextPage());
            }
        }
        layer.setOnClickListener(page.cancelable ? v -> skip() : null);
        // Keeps the layer taking touches even when no click listener is set.
        layer.setClickable(true);
        layer.requestFocus();
        if (page.onLayoutInflatedListener != null) {
            page.onLayoutInflatedListener.onLayoutInflated(view, this);
        }
    }

    /** Goes to the next page, or ends the guide after the last one. */
    public void showNextPage() {
        if (current + 1 < builder.guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onFinished(this);
            }
        }
    }

    public void skip() {
        remove();
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onSkipped(this);
        }
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        // Clearing layer makes a second remove do nothing.
        layer = null;
    }
}
