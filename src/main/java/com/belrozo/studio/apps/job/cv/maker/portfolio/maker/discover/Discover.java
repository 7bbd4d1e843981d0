/*
 * Screen that shows a fixed catalogue of promoted apps as an always-expanded two-level list, and
 * shows an interstitial ad on leaving. onCreate starts loading the ad, fills parentItems through
 * setGroupParents, then hands that list to ExpandableInAdapter and expands every group. Pressing
 * back shows the ad if one has loaded; closing the ad loads another and finishes the activity,
 * otherwise back behaves normally.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker.discover;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.belrozo.studio.apps.job.cv.maker.portfolio.maker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

@SuppressWarnings("CanBeFinal")
public class Discover extends AppCompatActivity {
    private AnimatedExpandableListView listView;
    private ExpandableListView listView1;
    InterstitialAd mInterstitialAd;
    private ArrayList<Group> parentItems = new ArrayList<>();
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover1);

        // The ad is loaded right away so it has a chance to be ready by the time the user presses
        // back.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        requestNewInterstitial();
        // Closing the ad is what ends this screen when back was pressed with an ad loaded, since
        // onBackPressed then skips the default back handling.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        listView1 = findViewById(R.id.listView1);

        listView = findViewById(R.id.listView);

        listView.setClickable(true);

        // Must run before the adapter is built, because the adapter keeps this same list and
        // counts groups from it.
        setGroupParents();
        ExpandableInAdapter adapter = new ExpandableInAdapter(this, parentItems);
        listView.setAdapter(adapter);

        // all three groups start expanded
        for (int i = 0; i < 3; i++) {
            // The fixed bound of 3 matches the three groups setGroupParents adds; adding or
            // removing a group means changing it.
            listView.expandGroup(i);
        }

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View v,
                                        int groupPosition,
                                        long id) {
                // Returning true marks the click as handled, so the list does not run its default
                // collapse and the groups stay open.
                return true;
            }
        });
    }

    /**
     * Builds a default request and starts a load; called once at start and again after each close
     * so a fresh ad is pending for the next back press.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
}

    /**
     * Appends to parentItems without clearing it, so a second call would duplicate every group.
     * Note the pairing: the first group gets childItems1, the second childItems2 and the third
     * childItems.
     */
    public void setGroupParents() {
        // Each list becomes one group's children; the first string of every entry is the package
        // name used to launch the app or open its store page.
        ArrayList<Child> childItems = new ArrayList<>();
        ArrayList<Child> childItems1 = new ArrayList<>();
        ArrayList<Child> childItems2= new ArrayList<>();

        childItems.add(new Child("com.perfect.apps.fakegps.flygps.fake.location.changer.fake.gps",R.drawable.perfect_fakegps, "Fake GPS Location Changer", "Location Changer app to set your phone location to anywhere in the world with just single click."));
        childItems.add(new Child("com.perfect.smart.manager.battery.saver.ramcleaner.device.manager",R.drawable.perfect_smart, "Smart Manager", "The most trusted and safe Android optimizer Smart manager app is a speed booster, battery saver, and memory cleaner."));
        childItems.add(new Child("com.belrozo.studio.apps.videodownloaderforfacebook",R.drawable.dreams_fb, "Video Downloader For Facebook", "Video Downloader for Facebook is the easiest Video Downloader app to download and save videos from FB."));
        childItems.add(new Child("com.belrozo.studio.apps.vpn.proxy.supervpn.free",R.drawable.dreams_vpn, "Super VPN Proxy-VPN Free", "VPN Master Proxy Unblock Sites free vpn android unlimited proxy where you can ever get unlimited vpn access of bypass or unblock sites now"));

        childItems1.add(new Child("com.mega.technology.solutions.vpn.proxy.supervpn.free",R.drawable.mega_vpn, "Super VPN Proxy", "A free and unlimited vpn designed to unblock websites, bypass security and create as secure wifi hotspot."));
        childItems1.add(new Child("com.belrozo.studio.apps.gps.route.finder.nearby",R.drawable.dreams_gps, "GPS Route Finder", "GPS Route Finder-GPS Navigation & GPS Route Guide helps to find fastest route for your destination."));
        childItems1.add(new Child("com.belrozo.studio.apps.live.weather.forecast.widgets",R.drawable.dreams_weather, "Live Weather Forecast", "Live Weather Forecast app accurate real-time weather report, minute-by-minute forecasts, 7 day’s weather forecast."));
        childItems1.add(new Child("com.belrozo.studio.apps.live.mobile.location.tracker",R.drawable.dreams_tracker, "Live Mobile Location Tracker", "Live Mobile Location Tracker is very simple app that helps you to track your location."));


        childItems2.add(new Child("com.mega.technology.solutions.smart.manager.battery.saver",R.drawable.mega_smart, "Smart Battery Saver", "Monitor all apps that drain power while not in use and remind the user about high consumption apps."));
        childItems2.add(new Child("com.mega.technology.solutions.gps.route.finder.navigation",R.drawable.mega_gps, "GPS Route Finder-GPS Navigation", "This application helps to find route between any two places in a most easy and fast way."));
        childItems2.add(new Child("com.perfect.fake.location.changer.fakegps.flygps.fake.gps.navigation",R.drawable.perfect_flygps, "Fly GPS-Joystick", " The GPS Fake (Fly GPS ) app will overwrite your current location."));

        parentItems.add(new Group("com.perfect.apps.videodownloaderforfacebook",R.drawable.fb,R.drawable.perfect_fb, "Video Downloader For Facebook", "The easiest Video Downloader app to download and save videos from Facebook.",childItems1));
        parentItems.add(new Group("com.perfect.apps.supervpn.free.vpn.proxy.master", R.drawable.vpn,R.drawable.perfect_vpn, "Super VPN Proxy Free", "The most trusted security,privacy and access for android to unblock sites,watch video, browse privetly.",childItems2));
        parentItems.add(new Group("com.perfect.apps.alwayson.display.amoled.smartwatch.wallpaper",R.drawable.amoled,R.drawable.perfect_amoled, "Always on Display- AMOLED", "Always ON Display-AMOLED(AlwaysON Screen) is designed for the propose " +
                "to show basic / primary " +
                "information in black screen.",childItems));

    }

@Override
public void onBackPressed() {
    // With an ad loaded, back only shows it and the activity closes later in onAdClosed; with none
    // loaded, the default back handling runs at once.
    if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
    } else {
        super.onBackPressed();
    }
}
}
