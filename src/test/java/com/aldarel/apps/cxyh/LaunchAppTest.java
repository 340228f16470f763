/*
 * Walks the first run as a user meets it. It finds the single launcher activity, follows the
 * privacy dialog to its terms page and accepts it, and pages through GuideActivity. It then opens
 * each of MainActivity's five tabs, checking for text on an opaque light ground with dark labels.
 * Each screen's texts are printed and its window is drawn to a PNG, which needs the native
 * graphics mode the class asks for.
 */
package com.aldarel.apps.cxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aldarel.apps.cxyh.core.activity.MainActivity;
import com.aldarel.apps.cxyh.core.activity.webPage.ActionActivity;
import com.aldarel.apps.cxyh.core.activity.welcome.GuideActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the manifest's launcher, the privacy consent, the guide on first run, then MainActivity
 * and its five tabs, each filled from the backend stand-in. Prints what each screen shows and saves
 * a screenshot of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest {

    @Test
    public void launcherLeadsThroughConsentAndGuideToTheFiveTabs() throws Exception {
        AppTestSupport.reset();
        // The query is limited to this app's package, so only its own manifest entry can match,
        // and exactly one must.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();
        AppTestSupport.settle();
        // The privacy consent is the last dialog the welcome screen showed once its start has
        // settled.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("Privacy consent", consent.getWindow().getDecorView());
        AppTestSupport.click(consent.findViewById(R.id.privacy_policy_title));
        ActionActivity terms = AppTestSupport.open(AppTestSupport.next(welcome, ActionActivity.class));
        // Tapping the policy title opens ActionActivity on BackendStub's H5 privacy page;
        // everything after the '?' is left unchecked.
        assertTrue(shadowOf(terms.mWebView).getLastLoadedUrl().startsWith(BackendStub.h5Url() + "agreement/privacy?"));
        // Accepting the consent is what makes the welcome screen start GuideActivity, read off
        // below.
        AppTestSupport.click(consent.findViewById(R.id.dialog_ok_service));

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        AppTestSupport.settle();
        ViewPager pages = guide.vpGuide;
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            // Without the smooth scroll the page changes at once, so one settle is enough before
            // the screenshot.
            pages.setCurrentItem(page, false);
            AppTestSupport.settle();
            show("Guide page " + (page + 1), guide.getWindow().getDecorView());
        }
        ((View) pages.getChildAt(pages.getChildCount() - 1)).performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.settle();
        // Each tap on the button with this text closes one first-start hint, and the loop ends
        // when none is shown.
        while (AppTestSupport.withText(main.getWindow().getDecorView(), "知道了") != null) {
            AppTestSupport.clickText(main, "知道了"); // the first start's newbie guide
        }
        // Labels are read in layout order, so this also pins the order of the five tabs.
        assertEquals("首页 | 发现 | 无忧 | 活动 | 我的", AppTestSupport.visibleTexts(main.mBottomNavigationView));
        // The three arrays run in parallel: entry i holds a tab's id, its printed name and its
        // fragment, and tapping that tab must select ViewPager page i.
        int[] tabs = {R.id.home, R.id.vehicle, R.id.insurance, R.id.action, R.id.mine};
        String[] names = {"Home", "Discover", "WY membership", "Activity centre", "Mine"};
        androidx.fragment.app.Fragment[] tabPages = {main.homeFragment, main.discoverFragment, main.wyFragment, main.actionFragment, main.myFragment};
        for (int i = 0; i < tabs.length; i++) {
            AppTestSupport.click(main.mBottomNavigationView.findViewById(tabs[i]));
            assertEquals(i, main.mViewpager.getCurrentItem());
            // Texts come from the tab's own page only, while the screenshot takes the whole
            // window.
            String texts = show("Main > " + names[i], main.getWindow().getDecorView(), tabPages[i].getView());
            assertFalse(texts.isEmpty());
            assertDarkOnLight(main);
        }
        AppTestSupport.click(main.mBottomNavigationView.findViewById(R.id.home));
        assertTrue(AppTestSupport.visibleTexts(main.homeFragment.getView()).length() > 0);
    }

    /** The window's ground and the bottom bar are opaque and light; the tab labels are dark. */
    private static void assertDarkOnLight(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // Draws the whole window into a bitmap of its size so the bar's pixels can be read.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        main.mBottomNavigationView.getLocationInWindow(at);
        // The decor background must be a ColorDrawable; any other drawable makes this cast fail.
        int ground = ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor();
        // Checks the window's ground colour and the pixel one step inside the bar's top-left
        // corner: alpha 255 means opaque, and luminance above 0.8 means light.
        for (int colour : new int[]{ground, shot.getPixel(at[0] + 1, at[1] + 1)}) {
            assertEquals(255, Color.alpha(colour));
            assertTrue(Integer.toHexString(colour), Color.luminance(colour) > 0.8f);
        }
        for (TextView label : labels(main.mBottomNavigationView)) {
            // Every label's current text colour must have luminance below 0.3, and the message
            // gives its text and hex colour.
            assertTrue(label.getText() + " " + Integer.toHexString(label.getCurrentTextColor()),
                    Color.luminance(label.getCurrentTextColor()) < 0.3f);
        }
    }

    /**
     * Collects, depth first in child order, every TextView under view whose own visibility is
     * VISIBLE.
     */
    private static List<TextView> labels(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(labels(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static String show(String screen, View root) {
        return show(screen, root, root);
    }

    /** Prints the texts of the shown part (a tab's page) and saves a screenshot of the whole window. */
    private static String show(String screen, View root, View shown) {
        String texts = AppTestSupport.visibleTexts(shown);
        // Each run of characters other than ASCII letters and digits becomes one underscore: "Main
        // > Home" is saved as Main_Home.png and "Guide page 1" as Guide_page_1.png.
        boolean saved = AppTestSupport.screenshot(root, screen.replaceAll("[^A-Za-z0-9]+", "_"));
        // screenshot returns false where drawing fails, so a missing image fails the test.
        assertTrue("no screenshot of " + screen, saved);
        System.out.println("== " + screen + (saved ? " (screenshot saved)" : "") + "\n   " + texts);
        return texts;
    }
}
