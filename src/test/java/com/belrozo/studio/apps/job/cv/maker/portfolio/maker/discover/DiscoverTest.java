/*
 * Robolectric tests of the Discover screen, reached through the home screen with
 * CvScreensTest.fromHome. Store links are checked with MainActivityTest.nextView. open() runs
 * pending main-looper work so that group expansion posted during startup has happened before any
 * check. One test covers the three expanded groups, their row contents and the store links from a
 * group and a child row. The other checks that the gift button also opens Discover, and that back
 * shows the ad and then finishes.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.studio.apps.job.cv.maker.portfolio.maker.CvScreensTest;
import com.belrozo.studio.apps.job.cv.maker.portfolio.maker.MainActivityTest;
import com.belrozo.studio.apps.job.cv.maker.portfolio.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    static Discover open(int fromView) {
        Discover discover = CvScreensTest.fromHome(fromView, Discover.class);
        // Without idling, the groups may not be expanded or laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        return discover;
    }

    @Test
    public void showsThreeExpandedGroupsWithTheirRowsAndOpensTheirPackages() {
        Discover activity = open(R.id.discover);
        AnimatedExpandableListView list = activity.findViewById(R.id.listView);
        // Expected child counts of groups 0, 1 and 2, read through getChildrenCount and so through
        // getRealChildrenCount.
        int[] children = {4, 3, 4};
        for (int g = 0; g < 3; g++) {
            assertTrue(list.isGroupExpanded(g));
            assertEquals(children[g], list.getExpandableListAdapter().getChildrenCount(g));
        }
        // With the list at its top, visible row 0 is group 0's header.
        View group = list.getChildAt(0);
        assertEquals("Video Downloader For Facebook", ((TextView) group.findViewById(R.id.appname)).getText().toString());
        ImageView banner = group.findViewById(R.id.banner);
        assertEquals(R.drawable.fb, shadowOf(banner.getDrawable()).getCreatedFromResId());
        ImageView icon = group.findViewById(R.id.appicon);
        assertEquals(R.drawable.perfect_fb, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Clicking a group header would normally toggle it. Staying expanded shows that this list
        // keeps groups open.
        list.performItemClick(group, 0, list.getItemIdAtPosition(0));
        assertTrue(list.isGroupExpanded(0));
        group.performClick();
        assertEquals("market://details?id=com.perfect.apps.videodownloaderforfacebook", MainActivityTest.nextView());

        // Because group 0 is expanded, visible row 1 is its first child row.
        View child = list.getChildAt(1);
        assertEquals("Super VPN Proxy", ((TextView) child.findViewById(R.id.appname)).getText().toString());
        ImageView childIcon = child.findViewById(R.id.appicon);
        assertEquals(R.drawable.mega_vpn, shadowOf(childIcon.getDrawable()).getCreatedFromResId());
        child.performClick();
        assertEquals("market://details?id=com.mega.technology.solutions.vpn.proxy.supervpn.free", MainActivityTest.nextView());

        // Passing a null convertView builds a fresh header for group 2, which may not be on
        // screen.
        View third = list.getExpandableListAdapter().getGroupView(2, true, null, list);
        assertEquals("Always ON Display-AMOLED(AlwaysON Screen) is designed for the propose to show basic / primary information in black screen.",
                ((TextView) third.findViewById(R.id.appdesc)).getText().toString());
    }

    @Test
    public void giftOpensDiscoverAndBackShowsTheAdThenFinishes() {
        // The gift button opens the same Discover screen as the discover row.
        Discover activity = open(R.id.mGift);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Loaded again after back, which means the ad was shown, closed and reloaded before
        // finishing.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }
}
