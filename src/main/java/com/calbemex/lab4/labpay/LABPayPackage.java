/*
 * Registers LABPayModule with React Native as a native module and supplies no view managers, so
 * the app exposes the module to JavaScript only when it lists this package.
 */
package com.calbemex.lab4.labpay;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LABPayPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new LABPayModule is built each time the bridge asks for modules, tied to that call's
        // context.
        return Arrays.<NativeModule>asList(
            new LABPayModule(reactContext));
    }
    
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
