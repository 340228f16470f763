/*
 * Backs a JS text component with a TextView. The html prop is parsed into styled text with
 * Html.fromHtml, and the LinkMovementMethod set when the view is created lets anchors in that text
 * be tapped.
 */
package com.calbemex.lab4.lablibrary.rnviews.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * &lt;LABRichText html="..."/&gt;: shows HTML-formatted text with tappable links.
 */
public class LABRichTextViewManager extends SimpleViewManager<TextView> {
    private final ReactApplicationContext reactContext;

    public LABRichTextViewManager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "LABRichText";
    }

    @Override
    protected TextView createViewInstance(ThemedReactContext context) {
        TextView textView = new TextView(context);
        // Without a movement method, link spans are drawn but taps on them do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    @ReactProp(name = "html")
    public void setHtml(TextView view, String html) {
        // A null prop clears the text; FROM_HTML_MODE_LEGACY separates block elements with blank
        // lines.
        view.setText(html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
