package com.aldarel.apps.cxyh.wediget.NewGuide;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the pages of a newbie guide, its label (under which the times it was shown are
 * remembered) and how many times it may be shown; {@link #show()} shows it.
 */
public class Builder {

    public Activity activity;
    public String label;
    public int showCounts = 1;
    public List<GuidePage> guidePages = new ArrayList<>();
    public OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
