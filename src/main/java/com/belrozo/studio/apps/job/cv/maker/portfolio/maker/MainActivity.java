/*
 * Builds the app's home screen. Four buttons open the how-to, create, open and example screens,
 * and each one shows an interstitial ad first when an ad is loaded. Other tiles launch promoted
 * packages or open their store pages, or open the discover screen. The `click` field carries the
 * chosen destination from a button handler to the ad listener, which opens that screen once the ad
 * closes and then loads the next ad. A promo dialog appears on the first launch, tracked by a
 * boolean in private preferences, and pressing back cycles `count` through 1, 2 and 3 and opens an
 * exit dialog that depends on it.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrozo.studio.apps.job.cv.maker.portfolio.maker.discover.Discover;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    LinearLayout bt1,bt2,bt3;
    /**
     * Prefix for store links: a package name is appended, and when no app handles the resulting
     * URI the https prefix below is used instead.
     */
    String MarketLink = "market://details?id=";
    String browserLink = "https://play.google.com/store/apps/details?id=";
    /**
     * A single ad instance is reused; it is reloaded after every close so the next button press
     * can show it.
     */
    InterstitialAd mInterstitialAd;
    LinearLayout discover,moreApps;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    LinearLayout bt4;

    ImageView mGift;
    LinearLayout mDreamsGPS,mPerfectFB,mMegaSmartManger;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bt1 = findViewById(R.id.btn1);
        bt2 = findViewById(R.id.btn2);
        bt3 = findViewById(R.id.btn3);
        bt4 = findViewById(R.id.btn4);
        discover = findViewById(R.id.discover);
        moreApps = findViewById(R.id.moreApps);
        mGift = findViewById(R.id.mGift);
        // The "promo" flag lives in this private preferences file, so the promo dialog appears
        // only while the flag is still false, normally on the first launch after install or after
        // data is cleared.
        pref = getSharedPreferences("cvmakerdreams", Context.MODE_PRIVATE);
        editor = pref.edit();
        Boolean promo = pref.getBoolean("promo",false);
        // The flag is written before promo() runs, so the dialog does not come back even if the
        // user leaves without tapping it.
        if(!promo) {
            editor.putBoolean("promo", true);
            editor.apply();
            editor.commit();
            promo();
        }
        mDreamsGPS = findViewById(R.id.mDreamsGPS);
        mPerfectFB = findViewById(R.id.mPerfectFB);
        mMegaSmartManger = findViewById(R.id.mMegaSmartManger);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        // The first load starts before the listener is attached; that is fine because the listener
        // only matters after show(), which the buttons call only when isLoaded() is true.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A fresh ad is requested first, then the handler routes by the value a button
                // stored in click just before show(), so navigation waits until the ad is
                // dismissed.
                requestNewInterstitial();
                if(click.equals("how")) {
                    startActivity(new Intent(getBaseContext(),How.class));
                } else if(click.equals("createcv")) {
                    startActivity(new Intent(getBaseContext(),CreateCV.class));
                }else if(click.equals("opencv")) {
                    startActivity(new Intent(getBaseContext(),Opencv.class));
                }else if(click.equals("example")) {
                    startActivity(new Intent(getBaseContext(),Cvexample.class));
                }else if(click.equals("back")) {
                    finish();
                }
            }
        });

        // These three tiles open the given package if it is installed, otherwise its store page,
        // through startotherApp.
        mDreamsGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startotherApp(getBaseContext(), "com.belrozo.studio.apps.gps.route.finder.nearby");
            }
        });
        mPerfectFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startotherApp(getBaseContext(), "com.perfect.apps.videodownloaderforfacebook");
            }
        });
        mMegaSmartManger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startotherApp(getBaseContext(), "com.mega.technology.solutions.smart.manager.battery.saver");
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Stored before the ad is shown so onAdClosed knows where to go; when no ad is
                // ready the screen opens at once, and the stored value is simply unused.
                click="how";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent how = new Intent(getApplication(), How.class);
                    startActivity(how);
                }
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                click="createcv";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent h = new Intent(getApplication(), CreateCV.class);
                    startActivity(h);
                }
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                click="opencv";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent j = new Intent(getApplication(), Opencv.class);
                     startActivity(j);
                }
            }
        });
        bt4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                click="example";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent j = new Intent(getApplication(), Cvexample.class);
                    startActivity(j);
                }
            }
        });

        // Opens the discover screen directly without an ad; mGift below opens the same screen.
        discover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplication(), Discover.class));
            }
        });
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches the store by publisher; the market URI needs a store app, and without
                // one the web search page opens instead.
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Dreams+Studio+Apps&hl=en")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/search?q=pub:Dreams+Studio+Apps&hl=en")
                            )

                    );
                }
            }
        });

        mGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), Discover.class));
            }
        });

    }

    /**
     * Set by the four main buttons and null until one of them is pressed; the ad listener reads it
     * only after one of those handlers has called show().
     */
    String click;
    /**
     * Selects the app featured in the exit dialog, 1 to 3. onBackPressed advances it before each
     * dialog, so the first dialog shows entry 2.
     */
    int count =1;
    /**
     * Shared by back() and promo(); each dialog stores itself here so its own click handlers can
     * dismiss it.
     */
    AlertDialog alertdialog;
    /**
     * Builds and shows the exit dialog. The image, the image tap and the install button all branch
     * on the same count, so one dialog always promotes a single package.
     */
    void back()
    {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.backdialog, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        Button mExit = view.findViewById(R.id.mExit);
        Button mInstall = view.findViewById(R.id.mInstall);
        Button mRateus = view.findViewById(R.id.mRateus);
        ImageView mImg = view.findViewById(R.id.mImg);
        // A count outside 1 to 3 would leave the layout's default image, but onBackPressed keeps
        // count in that range.
        if(count==1){
        mImg.setImageResource(R.drawable.fb);
        } else if (count==2){
        mImg.setImageResource(R.drawable.vpn);
        }else if (count==3){
        mImg.setImageResource(R.drawable.amoled);
        }

        // The handlers below read alertdialog at click time, after this assignment has run.
        alertdialog = alertDialog.show();


        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertdialog.dismiss();
                // Sends the whole task to the background instead of finishing the activity, so
                // returning to the app resumes this screen.
                moveTaskToBack(true);
            }
        });
        mRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertdialog.dismiss();
                    // Rates this app itself by appending its own package name; the dialog is
                    // dismissed before the store attempt, so it is gone even when the fallback
                    // runs.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink + getPackageName())));
                }
            }
        });
        mInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market attempt and the https fallback use identical count branches, so a
                // device without a store app still reaches the same package.
                try {
                    alertdialog.dismiss();
                    if(count == 1){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink +"com.perfect.apps.videodownloaderforfacebook")));

                    }else if (count == 2){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink +"com.perfect.apps.supervpn.free.vpn.proxy.master")));

                    }else if (count == 3){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink +"com.perfect.apps.alwayson.display.amoled.smartwatch.wallpaper")));

                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    if(count == 1){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink +"com.perfect.apps.videodownloaderforfacebook")));

                    }else if (count == 2){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink +"com.perfect.apps.supervpn.free.vpn.proxy.master")));

                    }else if (count == 3){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink +"com.perfect.apps.alwayson.display.amoled.smartwatch.wallpaper")));

                    }

                }
            }
        });
        // Tapping the image does exactly what the install button does.
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertdialog.dismiss();
                    if(count == 1){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink +"com.perfect.apps.videodownloaderforfacebook")));

                    }else if (count == 2){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink +"com.perfect.apps.supervpn.free.vpn.proxy.master")));

                    }else if (count == 3){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink +"com.perfect.apps.alwayson.display.amoled.smartwatch.wallpaper")));

                    }
                } catch (android.content.ActivityNotFoundException anfe) {
                    if(count == 1){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink +"com.perfect.apps.videodownloaderforfacebook")));

                    }else if (count == 2){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink +"com.perfect.apps.supervpn.free.vpn.proxy.master")));

                    }else if (count == 3){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink +"com.perfect.apps.alwayson.display.amoled.smartwatch.wallpaper")));

                    }
                }
            }
        });


    }

    /**
     * Shows a dialog whose whole view is one tap target that opens a fixed package's store page.
     */
    void promo() {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.promo, null);
        alertDialog.setView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertdialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink + "com.mega.technology.solutions.smart.manager.battery.saver")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink + "com.mega.technology.solutions.smart.manager.battery.saver")));
                }
            }
        });
        // Assigned before any tap can happen, so the handler above finds alertdialog set; it
        // replaces whatever dialog back() stored earlier.
        alertdialog = alertDialog.show();


    }

    /**
     * Launches an installed app through its launcher intent; the package manager returns null when
     * the package is absent or has no launcher activity, and then the store page opens instead.
     */
    public void startotherApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Callers pass the base context rather than the activity, so the new-task flag added
            // above is what lets this start call succeed outside an activity context.
            context.startActivity(intent);
        } else {
            // The fallback starts the store through this activity, not through the passed context.
            try {
                // Not installed: bring user to the market
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MarketLink + packageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink + packageName)));
            }

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    /**
     * Builds a default request with no targeting options; loading runs asynchronously, so
     * isLoaded() stays false until it completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    // Cycle through the apps promoted in the exit dialog
    @Override
    public void onBackPressed() {
        // Cycles 1 to 2, 2 to 3, and 3 or any other value back to 1, then shows the dialog; the
        // activity is never finished here, so back alone never closes this screen.
        if(count ==1) {
            count = 2;
        }
        else if (count ==2){
            count =3;
        }else
        {
            count =1;
        }
        back();
    }

}
