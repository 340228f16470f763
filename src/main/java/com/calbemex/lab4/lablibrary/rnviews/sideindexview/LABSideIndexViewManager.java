/*
 * Exposes a native view named LABSideIndexView to React Native. It is a vertical column whose
 * entries are rebuilt from the indexes string array, one centred TextView per entry. Tapping an
 * entry sends a direct event with its position and text back to JS through the onSelectIndex prop.
 */
package com.calbemex.lab4.lablibrary.rnviews.sideindexview;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Map;

/**
 * &lt;LABSideIndexView indexes={["A","B",...]} onSelectIndex={e =&gt; ...}/&gt;: the letter bar
 * beside a long list. Tapping a letter sends {index, text}.
 */
public class LABSideIndexViewManager extends SimpleViewManager<LinearLayout> {
    /**
     * This is the native event name, and getExportedCustomDirectEventTypeConstants maps it to the
     * JS prop onSelectIndex, so both uses must stay the same string.
     */
    private static final String EVENT_SELECT = "topSelectIndex";

    @Override
    public String getName() {
        return "LABSideIndexView";
    }

    @Override
    protected LinearLayout createViewInstance(ThemedReactContext context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        return layout;
    }

    @ReactProp(name = "indexes")
    public void setIndexes(final LinearLayout view, ReadableArray indexes) {
        // Clears the previous entries so that each new indexes value replaces the list; a null
        // array leaves the column empty.
        view.removeAllViews();
        for (int i = 0; indexes != null && i < indexes.size(); i++) {
            // Final copies per entry let each click listener report its own position and text.
            final int index = i;
            final String text = indexes.getString(i);
            TextView item = new TextView(view.getContext());
            item.setText(text);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a fresh map, and the view's id is the React tag that
                    // receiveEvent uses to find the JS component.
                    WritableMap event = Arguments.createMap();
                    event.putInt("index", index);
                    event.putString("text", text);
                    ((ReactContext) view.getContext()).getJSModule(RCTEventEmitter.class)
                            .receiveEvent(view.getId(), EVENT_SELECT, event);
                }
            });
            // Height 0 with weight 1 gives every entry an equal share of the column: 26 letters in
            // a 520-pixel view get 20 pixels each.
            view.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>of(EVENT_SELECT, MapBuilder.of("registrationName", "onSelectIndex"));
    }
}
