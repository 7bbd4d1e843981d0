/*
 * Robolectric tests of the home screen. start() builds MainActivity with the launch intent that
 * the manifest yields. nextView() pops the next started intent, checks that it is ACTION_VIEW and
 * returns its URI. browserOnly() makes unresolvable intents fail and registers a browser for https
 * only, so a market: link fails and the app's web fallback runs. The tests cover the home rows,
 * the first-start promo, the ad before each screen, the cross-promo launch or listing, the store
 * search and the exit dialog.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Store-app link prefix, and on the next line the web page prefix used when the store app
     * cannot take the link.
     */
    static final String MARKET = "market://details?id=";
    static final String WEB = "https://play.google.com/store/apps/details?id=";

    static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the same intent a launcher sends for this package.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The store app is missing: only a browser takes ACTION_VIEW, for https links. */
    static void browserOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // With checking on, starting an intent that no registered activity resolves throws instead
        // of being recorded.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        // The component must be known to the package manager before a filter can be attached to
        // it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only https is accepted, so market: links still find no handler.
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    public static String nextView() {
        // Reads the intents recorded at the application level, which covers starts made from the
        // activity or the application context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    @Test
    public void homeScreenShowsItsButtonsActionBarAndMenu() {
        MainActivity activity = start();
        // Nine rows. Each row's last child is taken as its label, which must be non-empty, and the
        // row must be visible.
        int[] rows = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.mDreamsGPS, R.id.mPerfectFB,
                R.id.mMegaSmartManger, R.id.discover, R.id.moreApps};
        for (int id : rows) {
            LinearLayout row = activity.findViewById(id);
            TextView word = (TextView) row.getChildAt(row.getChildCount() - 1);
            assertFalse(word.getText().toString().trim().isEmpty());
            assertTrue(row.isShown());
        }
        assertTrue(activity.findViewById(R.id.mGift).isShown());
        assertTrue(activity.getSupportActionBar().isShowing());
        // A PopupMenu supplies an empty Menu to inflate into. A result of true means the menu
        // would be shown.
        assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, activity.findViewById(R.id.btn1)).getMenu()));
    }

    @Test
    public void promoShowsOnFirstStartOnlyAndOpensTheListing() {
        MainActivity activity = start();
        assertTrue(activity.alertdialog.isShowing());
        // The first child of appcompat's custom panel is the clickable promo view. Clicking it
        // must dismiss the dialog and open the listing.
        ViewGroup custom = activity.alertdialog.findViewById(android.support.v7.appcompat.R.id.custom);
        custom.getChildAt(0).performClick();
        assertFalse(activity.alertdialog.isShowing());
        assertEquals(MARKET + "com.mega.technology.solutions.smart.manager.battery.saver", nextView());

        // Clears the record of dialogs so that only what the second start shows is counted. The
        // second start sees that the first already happened, so no promo is built.
        ShadowDialog.reset();
        MainActivity second = start();
        assertEquals(null, second.alertdialog);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void eachMainButtonShowsTheAdThenOpensItsScreen() {
        MainActivity activity = start();
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        Class<?>[] screens = {How.class, CreateCV.class, Opencv.class, Cvexample.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // InterstitialAd.show() clears loaded and calls onAdClosed at once. Loaded being true
            // after each click means the app loaded a fresh ad after showing one.
            assertTrue(activity.mInterstitialAd.isLoaded());
        }
    }

    @Test
    public void crossPromoLaunchesAnInstalledAppElseItsListing() {
        MainActivity activity = start();
        String gps = "com.belrozo.studio.apps.gps.route.finder.nearby";
        // A resolve entry for the package's MAIN/LAUNCHER intent makes the GPS app appear
        // installed and launchable.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = gps;
        launcher.activityInfo.name = gps + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(gps), launcher);
        activity.findViewById(R.id.mDreamsGPS).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(gps, next.getComponent().getPackageName());
        // The launch must carry NEW_TASK so the other app opens in its own task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Nothing is registered for this package, so the click falls back to the store link.
        activity.findViewById(R.id.mPerfectFB).performClick();
        assertEquals(MARKET + "com.perfect.apps.videodownloaderforfacebook", nextView());

        // From here on market: links have no handler, so the next listing must open on the web.
        browserOnly();
        activity.findViewById(R.id.mMegaSmartManger).performClick();
        assertEquals(WEB + "com.mega.technology.solutions.smart.manager.battery.saver", nextView());
    }

    @Test
    public void moreAppsOpensTheStoreSearchElseTheWebSearch() {
        MainActivity activity = start();
        activity.findViewById(R.id.moreApps).performClick();
        // The store search comes first, and after browserOnly the same click gives the web search.
        assertEquals("market://search?q=pub:Dreams+Studio+Apps&hl=en", nextView());
        browserOnly();
        activity.findViewById(R.id.moreApps).performClick();
        assertEquals("https://play.google.com/store/search?q=pub:Dreams+Studio+Apps&hl=en", nextView());
    }

    @Test
    public void backCyclesTheExitDialogThroughThePromotedApps() {
        MainActivity activity = start();
        // Three back presses in a row show these three apps in order, and Install opens each one's
        // listing.
        int[] images = {R.drawable.vpn, R.drawable.amoled, R.drawable.fb};
        String[] apps = {"com.perfect.apps.supervpn.free.vpn.proxy.master",
                "com.perfect.apps.alwayson.display.amoled.smartwatch.wallpaper",
                "com.perfect.apps.videodownloaderforfacebook"};
        for (int i = 0; i < images.length; i++) {
            activity.onBackPressed();
            ImageView image = activity.alertdialog.findViewById(R.id.mImg);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            activity.alertdialog.findViewById(R.id.mInstall).performClick();
            assertFalse(activity.alertdialog.isShowing());
            assertEquals(MARKET + apps[i], nextView());
        }
        // A fourth press wraps around to the first app. Tapping its image opens the same listing
        // as Install.
        activity.onBackPressed();
        activity.alertdialog.findViewById(R.id.mImg).performClick();
        assertEquals(MARKET + apps[0], nextView());

        activity.onBackPressed();
        activity.alertdialog.findViewById(R.id.mRateus).performClick();
        // Rate us opens this app's own listing.
        assertEquals(MARKET + activity.getPackageName(), nextView());

        activity.onBackPressed();
        ((Button) activity.alertdialog.findViewById(R.id.mExit)).performClick();
        // Exit moves the task to the back instead of finishing the activity.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogFallsBackToTheWebListing() {
        MainActivity activity = start();
        // With only a browser present, both Install and Rate us must fall back to the web listing.
        browserOnly();
        activity.onBackPressed();
        activity.alertdialog.findViewById(R.id.mInstall).performClick();
        assertEquals(WEB + "com.perfect.apps.supervpn.free.vpn.proxy.master", nextView());
        activity.onBackPressed();
        activity.alertdialog.findViewById(R.id.mRateus).performClick();
        assertEquals(WEB + activity.getPackageName(), nextView());
    }
}
