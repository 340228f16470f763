package com.aldarel.apps.cxyh.login;

import static com.aldarel.apps.cxyh.AppTestSupport.click;
import static com.aldarel.apps.cxyh.AppTestSupport.clickText;
import static com.aldarel.apps.cxyh.AppTestSupport.mainTab;
import static com.aldarel.apps.cxyh.AppTestSupport.next;
import static com.aldarel.apps.cxyh.AppTestSupport.open;
import static com.aldarel.apps.cxyh.AppTestSupport.texts;
import static com.aldarel.apps.cxyh.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.aldarel.apps.cxyh.AppTestSupport;
import com.aldarel.apps.cxyh.R;
import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.CopyRightActivity;
import com.aldarel.apps.cxyh.core.activity.tabMine.setting.SettingActivity;
import com.aldarel.apps.cxyh.util.FileUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launch: an older install is offered the server's version, downloads its APK and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void anOlderInstallDownloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        AppTestSupport.resetLoggedIn();
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info is the record the app reads through PackageManager,
        // so editing it changes the installed version the update check sees.
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // A versionCode of 0 sits below the version the stub offers, so the update dialog appears.
        installed.versionCode = 0;
        installed.versionName = "0.9.0";

        MainActivity main = mainTab(R.id.mine);
        View dialog = dialogWith("发现新版本 1.0.0");
        // visibleTexts joins the dialog's texts with " | ": title, release notes, then the two
        // buttons.
        assertEquals("发现新版本 1.0.0 | 1. 新增违章提醒，违章记录实时推送\n2. 加油优惠券可在“我的”中查看\n3. 修复部分机型登录失败的问题"
                + " | 以后再说 | 立即更新", visibleTexts(dialog));
        clickText(dialog, "立即更新");

        File apk = new File(FileUtil.getDirPath(main, "apk"), "cxyh-1.0.0.apk");
        // By the time the tap returns, the file must be complete; it is compared byte for byte
        // with the copy on the test classpath.
        assertArrayEquals(UpdateTest.class.getResourceAsStream("/download/cxyh-1.0.0.apk").readAllBytes(), Files.readAllBytes(apk.toPath()));
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer gets a content URI under the fileprovider authority and the apk path, not
        // a file path.
        assertEquals("content://com.aldarel.apps.cxyh.fileprovider/apk/cxyh-1.0.0.apk", String.valueOf(installer.getData()));
        assertEquals("application/vnd.android.package-archive", installer.getType());

        SettingActivity settings = LoginTest.settingsFromMine();
        click(settings, R.id.rl_copyright);
        assertTrue(texts(open(next(settings, CopyRightActivity.class))).contains("当前版本：0.9.0"));
    }

    static View dialogWith(String text) {
        // getShownDialogs also keeps dismissed dialogs, so each one is checked with isShowing. The
        // first showing dialog that holds the text wins, and its decor view is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && AppTestSupport.withText(root, text) != null) return root;
        }
        // Failing with the missing text names the dialog the test expected.
        throw new AssertionError("no dialog shows " + text);
    }
}
