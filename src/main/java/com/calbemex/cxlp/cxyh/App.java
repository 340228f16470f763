package com.calbemex.cxlp.cxyh;

import android.app.Application;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * The sister app's Application. It holds the Qiyu customer-service options, so changes made to
 * them (e.g. avatars set by UnicornModule) stay for the whole process.
 */
public class App extends Application {
    private YSFOptions ysfOptions;

    public YSFOptions getYSFOptions() {
        if (ysfOptions == null) {
            ysfOptions = new YSFOptions();
        }
        return ysfOptions;
    }
}
