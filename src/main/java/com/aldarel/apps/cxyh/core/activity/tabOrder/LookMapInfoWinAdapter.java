/*
 * Builds the custom info window for map markers. getInfoWindow first copies the marker's snippet
 * into a field, then createInfoView inflates the window layout and colours that text. The snippet
 * field carries the value between these two calls.
 */
package com.aldarel.apps.cxyh.core.activity.tabOrder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldarel.apps.cxyh.R;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class LookMapInfoWinAdapter implements TencentMap.InfoWindowAdapter {

    /**
     * Last snippet read; createInfoView calls snippet.length(), so the marker must carry a
     * non-null snippet.
     */
    public String snippet;

    public Context context;

    public LookMapInfoWinAdapter(Context context) {
        this.context = context;
    }

    public final void updateSnippet(Marker marker) {
        LatLng latlng = marker.getPosition();
        snippet = marker.getSnippet();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        updateSnippet(marker);
        return createInfoView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null; the whole window comes from getInfoWindow.
        return null;
    }

    @NonNull
    public final View createInfoView() {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_custominfowindow_normal, null);
        TextView snippetUi = layout.findViewById(R.id.window_snippet);
        SpannableStringBuilder sb = new SpannableStringBuilder(snippet);
        int count = snippet.length();
        // Colour the text from the 9th character on, or all of it when it is short
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#2657F5")), count <= 8 ? 0 : 8, count, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        snippetUi.setText(sb);
        return layout;
    }

}
