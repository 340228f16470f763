/*
 * Wraps a map of parameters as a React Native UI event named onOpenCallBack, sent to JavaScript
 * for the view whose tag is given.
 */
package com.belnelor.RCTCamera;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class OpenCallBackEvent extends Event<OpenCallBackEvent> {

    WritableMap mParams;
    public OpenCallBackEvent(int viewTag, WritableMap params) {
        super(viewTag);
        mParams = params;
    }

    @Override
    public String getEventName() {
        return "onOpenCallBack";
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // The params map is passed as it is, so its contents become the event payload seen in
        // JavaScript.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), mParams);
    }
}
