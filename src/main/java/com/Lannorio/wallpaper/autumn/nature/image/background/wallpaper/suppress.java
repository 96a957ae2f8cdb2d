/*
 * Displays a screen whose texts, link targets and share settings come from the "autographs"
 * preferences, then may show an ad. onCreate reads the stored strings into fields, fills eight
 * name, caption and image groups, and wires each image to openListing with its own stored id.
 * openListing and the share menu item rely on fields set in onCreate, so they must run after it.
 * The ad path decodes a JSON config from "pole" and loads an ad only when daily counts and two
 * stored flags allow it.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class suppress extends Activity {
    /**
     * Set in onCreate from preferences: viewUriPrefix starts the store URI built by openListing,
     * and adKey names this screen in every realtones count and show call.
     */
    String blooms, openedMarker,  galaxies, petition, adKey,  viewUriPrefix;

    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * targetPackage is the only app openListing will launch directly, baseUrl starts both the web
     * fallback link and the shared text, and mimeType becomes the share intent type.
     */
    String mimeType,targetPackage,defaultValue,baseUrl;
    /**
     * Closes the screen like the close button does; its public (View) signature fits a layout
     * click handler.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ancestry);
        Button closeButton = findViewById(R.id.ilamurugu);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing key reads as the empty default.
        prefs = getSharedPreferences("autographs", Context.MODE_PRIVATE);
        defaultValue = "";
        openedMarker = prefs.getString("clutter", defaultValue);

        adKey = prefs.getString("tragic", defaultValue);
        viewUriPrefix = prefs.getString("quicktime", defaultValue);
        baseUrl = prefs.getString("buys", defaultValue);
        blooms = prefs.getString("blooms", defaultValue);
        petition = prefs.getString("petition", defaultValue);
        targetPackage = prefs.getString("endorsed", defaultValue);
        mimeType = prefs.getString("pagerank", defaultValue);
        galaxies = prefs.getString("galaxies", defaultValue);
        // Copies the value just read from "clutter" into "goodwin", so once this screen has opened
        // both keys hold the same string; apply writes it in the background.
        getSharedPreferences("autographs", Context.MODE_PRIVATE).edit().putString("goodwin", openedMarker).apply();

        TextView titleText = this.findViewById(R.id.uninsured);
        titleText.setText(prefs.getString("insulation", defaultValue));
        TextView detailsText = this.findViewById(R.id.marriott);
        detailsText.setText(prefs.getString("terrain", defaultValue));
        final ImageView image1 = findViewById(R.id.drums);
        TextView caption1 = this.findViewById(R.id.chitta);
        // Every caption reads the same "adaptec" key, so all eight show one identical text, and
        // only the names and click targets differ per group.
        caption1.setText(prefs.getString("adaptec", defaultValue));
        image1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The target is read from preferences at tap time, not in onCreate, so a value
                // changed while the screen is open takes effect on the next tap.
                openListing(suppress.this, prefs.getString("chick", defaultValue));
            }
        });
        TextView name2 = this.findViewById(R.id.satyaprakash);
        name2.setText(prefs.getString("comp", defaultValue));
        final ImageView image2 = findViewById(R.id.bureau);
        TextView caption2 = this.findViewById(R.id.kyle);
        caption2.setText(prefs.getString("adaptec", defaultValue));
        image2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("approaches", defaultValue));
            }
        });
        TextView name3 = this.findViewById(R.id.rashmil);
        name3.setText(prefs.getString("bikini", defaultValue));

        final ImageView image3 = findViewById(R.id.pack);
        TextView caption3 = this.findViewById(R.id.alprazolam);
        caption3.setText(prefs.getString("adaptec", defaultValue));
        image3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("counselor", defaultValue));
            }
        });

        TextView name4 = this.findViewById(R.id.commented);
        name4.setText(prefs.getString("editors", defaultValue));

        final ImageView image4 = findViewById(R.id.subscribe);
        TextView caption4 = this.findViewById(R.id.nabarun);
        caption4.setText(prefs.getString("adaptec", defaultValue));
        image4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("sorting", defaultValue));
            }
        });

        TextView name5 =  findViewById(R.id.brooke);
        name5.setText(prefs.getString("consider", defaultValue));

        final ImageView image5 = findViewById(R.id.battle);
        TextView caption5 = this.findViewById(R.id.suggestion);
        caption5.setText(prefs.getString("adaptec", defaultValue));
        image5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("recalls", defaultValue));
            }
        });

        TextView name6 = this.findViewById(R.id.assurance);
        name6.setText(prefs.getString("board", defaultValue));


        final ImageView image6 = findViewById(R.id.ares);
        TextView caption6 = this.findViewById(R.id.homepages);
        caption6.setText(prefs.getString("adaptec", defaultValue));
        image6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("forcing", defaultValue));
            }
        });

        TextView name7 = this.findViewById(R.id.drill);
        name7.setText(prefs.getString("rumble", defaultValue));

        final ImageView image7 = findViewById(R.id.prasanna);
        TextView caption7 = this.findViewById(R.id.balgopal);
        caption7.setText(prefs.getString("adaptec", defaultValue));
        image7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("ourselves", defaultValue));
            }
        });

        TextView name8 = this.findViewById(R.id.norma);
        name8.setText(prefs.getString("assistance", defaultValue));

        final ImageView image8 = findViewById(R.id.toddler);
        TextView caption8 = this.findViewById(R.id.paging);
        caption8.setText(prefs.getString("adaptec", defaultValue));
        image8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("lives", defaultValue));
            }
        });

        RelativeLayout mainLayout = findViewById(R.id.mainLL);
        mainLayout.setBackgroundColor(Color.BLACK);

        Gson gson = new Gson();
        // The "pole" entry holds the ad configuration as JSON, decoded by Gson into a congestion
        // object.
        congestion config = gson.fromJson(prefs.getString("pole", defaultValue), congestion.class);
        // A null sutherland41 becomes an empty string before peanuts is built from it.
        if(config.sutherland41 == null) {
            config.sutherland41 = "";
        }
        // realtones is initialised before any of its count or show checks below run.
        realtones.init(suppress.this);
        peanuts ad = new peanuts(config.sutherland41);
      // All five checks must pass. The "cages" default is false, so a missing key blocks the
      // branch. "toshiba" must be below 1, and a missing key reads as 0. Evaluation
      // short-circuits, so shouldShow runs only when the first four checks hold.
      if (realtones.showsToday(suppress.this, adKey) < ad.maxShows && realtones.clicksToday(suppress.this, adKey) < ad.maxClicks && prefs.getLong("toshiba", 0) < 1 && prefs.getBoolean("cages", false) && realtones.shouldShow(suppress.this, adKey, ad.skipCalls, ad.interval, ad.maxAds)) {
            // The network from the config is set first, then the unit is loaded and shown after
            // delayMillis, counted under adKey.
            realtones.setNetwork(ad.network);
            realtones.loadAndShow(ad.unitId, suppress.this, ad.delayMillis, adKey);


        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.genres, menu);
        // Activity's default returns true, so the inflated menu is displayed.
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
         // Only the share item is handled here; every other item goes to the default handling.
         if (id != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is baseUrl followed by this app's own package name, the same form
        // openListing uses for its web fallback.
        shareIntent.putExtra(Intent.EXTRA_TEXT, baseUrl + this.getPackageName());
        shareIntent.setType(mimeType);
        startActivity(shareIntent);
        return true;

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Opens packagename in the app named by targetPackage when that app can handle the view URI,
     * otherwise in whatever handles the web link built from baseUrl.
     */
    public void openListing(Context context, String packagename) {

        // Plain concatenation with no encoding, so packagename must already fit the form the
        // prefix expects.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix + packagename));

        final PackageManager pm = context.getPackageManager();
        boolean opened = false;
        // Walks every activity that can handle the intent and stops at the first one from
        // targetPackage; if the list is empty or nothing matches, opened stays false.
        for (ResolveInfo pack : pm.queryIntentActivities(intent, 0)) {
            if (pack.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ComponentName componentName = new ComponentName(pack.activityInfo.applicationInfo.packageName, pack.activityInfo.name);

                // NEW_TASK is needed when context is not an Activity; the other two flags bring an
                // existing task of that app forward and clear activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pinning the component sends the intent only to the matched activity, so no
                // chooser appears.
                intent.setComponent(componentName);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        // No matching store app found; fall back to the web link
        if (!opened) {
            // This intent has no component, so the system picks any handler for baseUrl plus
            // packagename.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + packagename)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to realtones.onDelayResult, whatever the request code.
        realtones.onDelayResult(requestCode, resultCode, data);
    }
}
