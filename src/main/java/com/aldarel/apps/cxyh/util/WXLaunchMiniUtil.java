/*
 * Starts a launch by querying a fixed content provider URI and passing the public fields as
 * selection arguments. The caller sets appId, userName, path and miniProgramType before calling
 * launchMiniProgram. The returned cursor is closed without being read.
 */
package com.aldarel.apps.cxyh.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

public class WXLaunchMiniUtil {

    public String appId;
    public String userName, path, miniProgramType;
    public final Activity activity;

    public WXLaunchMiniUtil(Activity activity) {
        this.activity = activity;
    }

    public void launchMiniProgram() {
        String uri = "content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram";
        Uri content_url = Uri.parse(uri);
        // The provider reads these arguments by position, so the order must stay as written.
        String[] params = new String[]{appId, userName, path, miniProgramType, ""};
        Cursor cursor = activity.getContentResolver().query(content_url, null, null, params, null);
        // The null check covers a query that returns no cursor. Any cursor that does come back is
        // closed, and its rows are never read.
        if (cursor != null) {
            cursor.close();
        }
    }
}
