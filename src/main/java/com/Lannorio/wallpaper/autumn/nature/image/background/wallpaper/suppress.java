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

/**
 * Screen of entries whose texts and targets all come from the "autographs" preferences; each image
 * opens a listing for a package name.
 */
public class suppress extends Activity {
    String blooms, clutter,  galaxies, petition, tragic,  viewUriPrefix;

    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    String mimeType,targetPackage,defaultValue,baseUrl;
    /**
     * Same effect as the close button wired in onCreate; the View parameter lets a layout click
     * handler call it.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ancestry);
        Button boy = (Button) findViewById(R.id.ilamurugu);
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Mode 0 is private. A missing key reads as the empty default.
        prefs = getSharedPreferences("autographs", 0);
        defaultValue = "";
        clutter = prefs.getString("clutter", defaultValue);

        tragic = prefs.getString("tragic", defaultValue);
        viewUriPrefix = prefs.getString("quicktime", defaultValue);
        baseUrl = prefs.getString("buys", defaultValue);
        blooms = prefs.getString("blooms", defaultValue);
        petition = prefs.getString("petition", defaultValue);
        targetPackage = prefs.getString("endorsed", defaultValue);
        mimeType = prefs.getString("pagerank", defaultValue);
        galaxies = prefs.getString("galaxies", defaultValue);
        // Overwrites "goodwin" with the current "clutter" value every time the screen is created.
        getSharedPreferences("autographs", 0).edit().putString("goodwin", clutter).apply();

        TextView nizamabad = (TextView) this.findViewById(R.id.uninsured);
        nizamabad.setText(prefs.getString("insulation", defaultValue));
        TextView tarvis = (TextView) this.findViewById(R.id.marriott);
        tarvis.setText(prefs.getString("terrain", defaultValue));
        // Each image below is paired with a caption that always shows "adaptec", and each opens
        // the package name stored under its own key. Keys are read at click time, so later
        // preference changes apply.
        final ImageView tenors = (ImageView) findViewById(R.id.drums);
        TextView farther = (TextView) this.findViewById(R.id.chitta);
        farther.setText(prefs.getString("adaptec", defaultValue));
        tenors.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("chick", defaultValue));
            }
        });
        TextView manual2 = (TextView) this.findViewById(R.id.satyaprakash);
        manual2.setText(prefs.getString("comp", defaultValue));
        final ImageView polestar = (ImageView) findViewById(R.id.bureau);
        TextView christian = (TextView) this.findViewById(R.id.kyle);
        christian.setText(prefs.getString("adaptec", defaultValue));
        polestar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("approaches", defaultValue));
            }
        });
        TextView evaluation = (TextView) this.findViewById(R.id.rashmil);
        evaluation.setText(prefs.getString("bikini", defaultValue));

        final ImageView package1 = (ImageView) findViewById(R.id.pack);
        TextView caucasian = (TextView) this.findViewById(R.id.alprazolam);
        caucasian.setText(prefs.getString("adaptec", defaultValue));
        package1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("counselor", defaultValue));
            }
        });

        TextView partition = (TextView) this.findViewById(R.id.commented);
        partition.setText(prefs.getString("editors", defaultValue));

        final ImageView multi = (ImageView) findViewById(R.id.subscribe);
        TextView kjb = (TextView) this.findViewById(R.id.nabarun);
        kjb.setText(prefs.getString("adaptec", defaultValue));
        multi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("sorting", defaultValue));
            }
        });

        TextView browse =  findViewById(R.id.brooke);
        browse.setText(prefs.getString("consider", defaultValue));

        final ImageView speedlink = (ImageView) findViewById(R.id.battle);
        TextView medicaid = (TextView) this.findViewById(R.id.suggestion);
        medicaid.setText(prefs.getString("adaptec", defaultValue));
        speedlink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("recalls", defaultValue));
            }
        });

        TextView satellite = (TextView) this.findViewById(R.id.assurance);
        satellite.setText(prefs.getString("board", defaultValue));


        final ImageView culinary = (ImageView) findViewById(R.id.ares);
        TextView enlarged = (TextView) this.findViewById(R.id.homepages);
        enlarged.setText(prefs.getString("adaptec", defaultValue));
        culinary.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("forcing", defaultValue));
            }
        });

        TextView potato = (TextView) this.findViewById(R.id.drill);
        potato.setText(prefs.getString("rumble", defaultValue));

        final ImageView prasanna = (ImageView) findViewById(R.id.prasanna);
        TextView renault = (TextView) this.findViewById(R.id.balgopal);
        renault.setText(prefs.getString("adaptec", defaultValue));
        prasanna.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("ourselves", defaultValue));
            }
        });

        TextView enviroment = (TextView) this.findViewById(R.id.norma);
        enviroment.setText(prefs.getString("assistance", defaultValue));

        final ImageView toddler = (ImageView) findViewById(R.id.toddler);
        TextView orissa = (TextView) this.findViewById(R.id.paging);
        orissa.setText(prefs.getString("adaptec", defaultValue));
        toddler.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openListing(suppress.this, prefs.getString("lives", defaultValue));
            }
        });

        RelativeLayout baldev = (RelativeLayout) findViewById(R.id.mainLL);
        baldev.setBackgroundColor(Color.rgb(0,0,0));

        Gson goodwill = new Gson();
        // Gson returns null for an empty or missing "pole" string, so that stored JSON is expected
        // here.
        congestion prab = goodwill.fromJson(prefs.getString("pole", defaultValue), congestion.class);
        // Replaces a null field with an empty string so the peanuts constructor never receives
        // null.
        if(prab.sutherland41 == null) {
            prab.sutherland41 = "";
        }
        realtones.init(suppress.this);
        peanuts azad = new peanuts(prab.sutherland41);
      // All five checks must pass. The "cages" default is false, so a missing key blocks the
      // branch. "toshiba" must be below 1, and a missing key reads as 0. Evaluation
      // short-circuits, so shouldShow runs only when the first four checks hold.
      if (realtones.showsToday(suppress.this, tragic) < azad.maxShows && realtones.clicksToday(suppress.this, tragic) < azad.maxClicks && prefs.getLong("toshiba", 0) < 1 && prefs.getBoolean("cages", false) && realtones.shouldShow(suppress.this, tragic, azad.skipCalls, azad.interval, azad.maxAds)) {
            realtones.setNetwork(azad.network);
            realtones.loadAndShow(azad.unitId, suppress.this, azad.delayMillis, tragic);


        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.genres, menu);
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
        // The shared text is the base URL with this app's package name appended; the MIME type
        // comes from "pagerank".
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

    public void openListing(Context context, String packagename) {

        // The URI is plain concatenation, for example prefix "x:" and package "a.b" give "x:a.b".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix + packagename));

        final PackageManager pm = context.getPackageManager();
        ResolveInfo info = null;
        boolean x = false;
        // Takes the first resolved activity from the target package. Pinning its component skips
        // the app chooser.
        for (ResolveInfo pack : pm.queryIntentActivities(intent, 0)) {
            if (pack.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                info = pack;
                ComponentName componentName = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);

                // NEW_TASK is required when the context is not an Activity; the other flags bring
                // an existing task forward instead of stacking copies.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                x = true;
                break;
            }
        }
        // No matching store app found; fall back to the web link
        if (!x) {
            // Uses the same base URL as sharing, with the requested package name appended.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + packagename)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to realtones.onDelayResult, whatever the request code.
        realtones.onDelayResult(requestCode, resultCode, data);
    }
}
