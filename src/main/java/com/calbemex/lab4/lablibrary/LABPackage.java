/*
 * Registers this library's native parts with React Native. It supplies two native modules and five
 * view managers. A new instance of each is built on every call, and the application context goes
 * to those constructors that take it.
 */
package com.calbemex.lab4.lablibrary;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.calbemex.lab4.lablibrary.rnmodules.CookieManagerModule;
import com.calbemex.lab4.lablibrary.rnmodules.notification.LABNotificationModule;
import com.calbemex.lab4.lablibrary.rnviews.photobrowser.PhotoBrowserViewManager;
import com.calbemex.lab4.lablibrary.rnviews.richtext.LABRichTextViewManager;
import com.calbemex.lab4.lablibrary.rnviews.scrollview.LABScrollViewManager;
import com.calbemex.lab4.lablibrary.rnviews.sideindexview.LABSideIndexViewManager;
import com.calbemex.lab4.lablibrary.rnviews.webview.ReactWebViewManager;

import java.util.Arrays;
import java.util.List;

public class LABPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // The module list, cookie management and notifications, is fixed by Arrays.asList, so adding a
    // module means editing this call.
    return Arrays.<NativeModule>asList(
        new CookieManagerModule(reactContext),
        new LABNotificationModule(reactContext)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Only the web view and rich-text managers receive the context; the other three managers are
    // built without arguments.
    return Arrays.<ViewManager>asList(
        new ReactWebViewManager(reactContext),
        new LABRichTextViewManager(reactContext),
        new PhotoBrowserViewManager(),
        new LABSideIndexViewManager(),
        new LABScrollViewManager()
    );
  }

}
