/*
 * Runs a closing screen whose texts, keys, markers and counters all come from the "autographs"
 * preferences. onCreate reads those values and parses "pole" into a congestion. It then either
 * loads and shows an ad for openAdKey from the sutherland31 spec, or shows a rating prompt, and
 * then preloads an ad for preloadAdKey from the sutherland32 spec. The first button (indoor) opens
 * the store listing, a configured link or the suppress activity. The second button (neck) shows
 * the preloaded ad or closes the screen, and the exit button (welfare) closes it. The "goodwin"
 * preference is a marker that kinds, indoor and picnic all write; onResume compares it against
 * three stored values to decide whether to stay open or finish. The listeners read fields that
 * onCreate fills, so they work only after onCreate has run.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class kinds extends Activity
{
    /**
     * Reassigned before each counter write; every write goes through apply().
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    String preloadAdKey;
    long daddyCount;
    String delayMarker;
    String adShownMarker;
    String linkMarker;
    String professorsValue;
    String alwaysLinkPush;
    String youngestValue;
    String allPlacementsKey;
    String evenLinkPush;
    String openAdKey;
    String resetMarker;
    /**
     * Mirrors the "toshiba" preference, which indoor raises by 1 after openListing returns without
     * throwing.
     */
    long rateCount;
    long secondaryCount;
    long ciaoCount;
    long mathCount;
    long gazaCount;
    /**
     * Mirrors the "everything" preference; onCreate raises both together, so they stay equal while
     * the activity lives.
     */
    long promptCount;
    String madhavdasValue;
    String storePackage;
    String fallbackUriPrefix;
    String viewUriPrefix;
    String linkPrefix;
    String countersValue;
    String tyreValue;
    String emptyValue;
    String desirableValue;
    String dealershipValue;
    String zimbabweValue;
    /**
     * Set to 0 in onCreate and raised by each onResume, so the resume right after creation (count
     * 1) is skipped.
     */
    long resumeCount;
    int linkFlags;
    String defaultLinkFlags;
    Button firstButton;
    Button secondButton;
    congestion settings;
    String expectedWord;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        settings = new congestion();
        prefs = getSharedPreferences("autographs", Context.MODE_PRIVATE);
        resetMarker = prefs.getString("tours","");
        openAdKey = prefs.getString("directives","");
        preloadAdKey = prefs.getString("lakshmigopal","");
        delayMarker = prefs.getString("civilian","");
        adShownMarker = prefs.getString("targeting","");
        linkMarker = prefs.getString("displays","");
        allPlacementsKey = prefs.getString("versions","");
        evenLinkPush = prefs.getString("crater","");
        alwaysLinkPush = prefs.getString("being","");
        storePackage = prefs.getString("endorsed","");
        emptyValue = "";
        dealershipValue = prefs.getString("carlson","");
        desirableValue = prefs.getString("invoked","");
        youngestValue = prefs.getString("handouts","");
        zimbabweValue = prefs.getString("soils","");
        madhavdasValue = prefs.getString("localized","");
        professorsValue= prefs.getString("wisconsin","");
        tyreValue = prefs.getString("bezel","");
        viewUriPrefix = prefs.getString("quicktime","");
        fallbackUriPrefix = prefs.getString("buys","");
        linkPrefix = prefs.getString("blooms","");
        countersValue = prefs.getString("petition","");
        defaultLinkFlags = prefs.getString("aide","");
        expectedWord = prefs.getString("dhanesh","");
        // The "muddy" string is used if present, otherwise the "aide" string; Integer.parseInt
        // throws NumberFormatException when the chosen string is not an int, including an empty
        // one.
        linkFlags = Integer.parseInt(prefs.getString("muddy",defaultLinkFlags));
        // Starts the screen with "goodwin" at the reset value, which onResume treats as a match on
        // a later resume.
        getSharedPreferences("autographs",Context.MODE_PRIVATE).edit().putString("goodwin",resetMarker).apply();

        // Fetch the Settings Preferences
        String configData = prefs.getString("pole","");

        // create GSON handle
        Gson gson = new Gson();
        // Each fromJson call builds a new object; config is replaced again inside the rating
        // branch, and later code reads whichever object is current.
        congestion config = gson.fromJson(configData, congestion.class);

        gazaCount = prefs.getLong("nicely",0);
        ciaoCount = prefs.getLong("abused",0);
        daddyCount = prefs.getLong("amalendu",0);
        secondaryCount = prefs.getLong("cruz",0);
        mathCount = prefs.getLong("postponed",0);
        rateCount = prefs.getLong("toshiba",0);
        promptCount = prefs.getLong("everything", 0);


        setContentView(R.layout.cory);

        firstButton = findViewById(R.id.sussex);
        // Button labels come from the "expresses" and "asians" preferences.
        firstButton.setText(prefs.getString("expresses",""));

        secondButton = findViewById(R.id.usenet);
        secondButton.setText(prefs.getString("asians",""));

        // Building indoor here also runs its field initializer, so indoor's settings are parsed
        // once, at this point, for the life of the activity.
        firstButton.setOnClickListener(new indoor(this));
        secondButton.setOnClickListener(new neck(this));
        Button exitButton = findViewById(R.id.thursday);
        final RatingBar ratingbar = findViewById(R.id.talents);

        // Hidden by default; only the rating branch below makes it visible.
        ratingbar.setVisibility(View.GONE);
        exitButton.setOnClickListener(new welfare(this));

        boolean mainCheckOn = false;
        // Replacing null with "" lets peanuts split the string; "" gives a single part, so every
        // limit keeps its default of 0.
        if(config.sutherland31 == null)
            config.sutherland31 = "";

        realtones.init(this);

        peanuts ad = new peanuts(config.sutherland31);
        // The "toshiba" count below 1 means the openListing path in indoor has not run yet. Once
        // indoor increments it, this check always fails.
        if(realtones.showsToday(this,openAdKey) < ad.maxShows &&
                realtones.clicksToday(this,openAdKey) < ad.maxClicks &&
                prefs.getLong("toshiba",0)<1 &&
                prefs.getBoolean("cages",false) &&
                realtones.shouldShow(this,openAdKey,ad.skipCalls,ad.interval,ad.maxAds))
        {
            // Reached only when all five checks pass; because && stops at the first false check,
            // shouldShow is called only after the limits, toshiba and cages checks succeed.
            mainCheckOn = true;
        }

        // The rating prompt needs mainCheckOn false, no openListing yet and "everything" below 5.
        // Each pass through the inner branch adds 1, so that branch runs at most five times.
        if(realtones.showsToday(this,allPlacementsKey) == 0 && mainCheckOn == false &&
                rateCount < 1 && promptCount < 5)
        {
            // Rating branch: puts the "dwaipayan" text above the now visible rating bar.
            TextView ratingText = findViewById(R.id.protector);
            ratingText.setText(prefs.getString("dwaipayan",""));
            ratingbar.setVisibility(View.VISIBLE);

            // Re-reads "pole" so that the test below and the preload spec at the end of onCreate
            // use this fresh object.
            configData = prefs.getString("pole", "");
            // create GSON handle
            gson = new Gson();
            config = gson.fromJson(configData, congestion.class);
            if(config.sutherland32 == null) config.sutherland32 = "";
            new peanuts(config.sutherland32);

            // Inside this branch showsToday for allPlacementsKey is already 0, so the first group
            // reduces to the count and word test. Example: terribly 3, gazaCount 2, ciaoCount 2
            // gives 4 > 3, which passes if word equals expectedWord. Example for the second group:
            // daddyCount 10 and secondaryCount 6 gives 16 > 15, and gazaCount + ciaoCount of 2 > 1
            // passes.
            if(((prefs.getBoolean("cages", false) == false ||
                    realtones.showsToday(this, allPlacementsKey) == 0) &&
                            (gazaCount + ciaoCount) > config.terribly &&
                                    config.word.equals(expectedWord))
                    || ((daddyCount + secondaryCount) > 15 &&
                    ((gazaCount + ciaoCount) > 1)
                    )
            ) {

                // These locals find the same views as the fields. Hiding the second button leaves
                // only the indoor button on screen.
                Button secondButton = findViewById(R.id.usenet);
                secondButton.setVisibility(View.GONE);
                Button firstButton = findViewById(R.id.sussex);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) firstButton.getLayoutParams();
                // A value of 0 removes the right-align rule, and RelativeLayout.TRUE centres the
                // remaining button.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                firstButton.setLayoutParams(params);

                // Writes promptCount + 1 to "everything" from the stored value and raises the
                // in-memory copy, keeping the two in step toward the limit of 5.
                editor = prefs.edit();
                editor.putLong("everything",prefs.getLong("everything",0)+ 1);
                editor.apply();
                prefs = getSharedPreferences("autographs", Context.MODE_PRIVATE);
               promptCount = promptCount + 1;
            }
        }
        else
        {
            // Outside the rating branch only the "crafts" text is shown, and the rating bar stays
            // hidden.
            TextView ratingText = findViewById(R.id.protector);
            ratingText.setText(prefs.getString("crafts",""));
        }

        // Title and details texts come from the "presented" and "aura" preferences.
        TextView titleText = findViewById(R.id.bathing);
        titleText.setText(prefs.getString("presented",""));

        TextView detailsText = findViewById(R.id.empowered);
        detailsText.setText(prefs.getString("aura",""));

        // Uses the sutherland31 spec keyed by openAdKey. This must run before ad is replaced below.
        if(mainCheckOn)
        {

            // The network is set from the sutherland31 spec before loadAndShow uses its unit id,
            // delay and key.
            realtones.setNetwork(ad.network);
            realtones.loadAndShow(ad.unitId,this,ad.delayMillis,openAdKey);
        }


        // config is the re-read object if the rating branch ran, otherwise the one parsed at the
        // start.
        if(config.sutherland32 == null)
            config.sutherland32 = "";

        // From here on, ad describes sutherland32, keyed by preloadAdKey.
        ad = new peanuts(config.sutherland32);
        // Uses the same limits as the open ad, but without shouldShow. The preload made here is
        // what neck and onResume check with isPreloaded.
        if(realtones.showsToday(this,preloadAdKey) < ad.maxShows &&
                realtones.clicksToday(this,preloadAdKey) < ad.maxClicks &&
                prefs.getLong("toshiba",0)<1 &&
                prefs.getBoolean("cages",false))
        {

            realtones.setNetwork(ad.network);
            realtones.preload(ad.unitId,this,preloadAdKey);

        }


    }

    @Override
    protected void onDestroy()
    {

        // Leaves "goodwin" at the reset value when the screen is destroyed.
        getSharedPreferences("autographs",Context.MODE_PRIVATE).edit().putString("goodwin",resetMarker).apply();
        super.onDestroy();
    }



    /**
     * Picks one of three actions on each click: open the listing while the rating conditions hold,
     * open the configured link, or start suppress.
     */
    class indoor implements View.OnClickListener {

        /**
         * Field initializers run in the constructor, so this parse happens once, when onCreate
         * builds the listener.
         */
        congestion settings = new Gson().fromJson(prefs.getString("pole", ""), congestion.class);

        final kinds activity;

        indoor(kinds activity) {
            this.activity = activity;
        }
        public void onClick(View v) {

            // Same condition as the rating prompt in onCreate. After openListing succeeds,
            // "toshiba" goes to 1, which turns this branch and every toshiba<1 check off.
            if(realtones.showsToday(this.activity,allPlacementsKey) == 0 && activity.rateCount < 1 && activity.promptCount < 5)
            {
                try {
                   // If openListing throws ActivityNotFoundException, the counters below are
                   // skipped and the activity finishes.
                   kinds.this.openListing(activity, activity.getPackageName());

                    // Raises "toshiba" and rateCount by 1, so this branch and every toshiba<1
                    // check in the screen stop passing.
                    editor=activity.prefs.edit();
                    editor.putLong("toshiba",activity.prefs.getLong("toshiba",0)+1);
                    editor.apply();
                   kinds.this.prefs = getSharedPreferences("autographs", Context.MODE_PRIVATE);
                    rateCount = rateCount + 1;
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else if (((gazaCount + ciaoCount) % 2 == 0 && settings.push.toLowerCase().equals(evenLinkPush))
                    || settings.push.toLowerCase().equals(alwaysLinkPush)) {
                // Taken when the lowercased push equals evenLinkPush and gazaCount + ciaoCount is
                // even (e.g. 2 + 4 = 6), or when it equals alwaysLinkPush whatever the counts. The
                // URI is linkPrefix followed by the "services" string.
                Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix + prefs.getString("services","")));
                // The flags come from linkFlags, parsed in onCreate.
                intent.addFlags(linkFlags);

                try {
                    // Set before launching. On return, onResume finishes the screen unless
                    // linkMarker equals one of the three values it accepts.
                    getSharedPreferences("autographs",Context.MODE_PRIVATE).edit().putString("goodwin",linkMarker).apply();
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else
            {
                // Fallback when neither the listing nor the link condition holds.
                activity.startActivity(new Intent(activity, suppress.class));
            }
        }



    }

    /**
     * Exit button: closes the screen with no other action.
     */
    class welfare implements View.OnClickListener {

        final kinds activity;

        welfare(kinds activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Second button: shows the preloaded ad when allowed, otherwise closes the screen.
     */
    class neck implements View.OnClickListener {

        final kinds activity;

        neck(kinds activity) {
            this.activity = activity;
        }

        public void onClick(View v) {

            boolean impressionStatus = false;
            // Parsed on every click, so it reflects the current "pole" value rather than the one
            // read in onCreate.
            congestion settings = new Gson().fromJson(prefs.getString("pole", ""), congestion.class);

            if(settings.sutherland32 == null)
                settings.sutherland32 = "";

            peanuts ad = new peanuts(settings.sutherland32);
            if (realtones.showsToday(activity,preloadAdKey) < ad.maxShows &&
                    realtones.clicksToday(activity,preloadAdKey) < ad.maxClicks &&
                    prefs.getLong("toshiba",0)<1 &&
                    prefs.getBoolean("cages",false))
            {
                // shouldShow is consulted only after the daily limits, toshiba and cages checks
                // pass.
                impressionStatus = realtones.shouldShow(activity,preloadAdKey,ad.skipCalls,ad.interval,ad.maxAds);

                // Both the shouldShow result and a ready preload are needed; failing either closes
                // the screen.
                if(impressionStatus && realtones.isPreloaded(activity))
                {
                    // The screen stays open here, and showPreloaded gets the spec's delay and the
                    // preload key.
                    realtones.showPreloaded(activity,ad.delayMillis,preloadAdKey);
                }
                else
                    activity.finish();
            }

            else
                activity.finish();
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // A return from another activity makes the count 2 or more, which enables the check below.
        resumeCount++;
        if(resumeCount > 1)
        {
            boolean showImpression = false;

            if(resumeCount > 1)
            {
                // Checked in order against delayMarker (written by picnic), adShownMarker and
                // resetMarker, and the first match wins. Example: after indoor writes linkMarker,
                // none of them match unless the values coincide.
                if (getSharedPreferences("autographs",Context.MODE_PRIVATE).getString("goodwin","").equals(delayMarker))
                    showImpression = true;
                else if(getSharedPreferences("autographs",Context.MODE_PRIVATE).getString("goodwin","").equals(adShownMarker))
                {
                    // A "goodwin" equal to the "targeting" value counts only while
                    // realtones.shownKey equals openAdKey.
                    if(realtones.shownKey.equals(openAdKey))
                        showImpression = true;
                }
                else if(getSharedPreferences("autographs",Context.MODE_PRIVATE).getString("goodwin","").equals(resetMarker))
                    showImpression = true;
            }

            if(showImpression )
            {
                // On a match, the preload is kept ready for preloadAdKey under the same limits as
                // in onCreate.
                congestion settings = new Gson().fromJson(prefs.getString("pole", ""), congestion.class);
                if(settings.sutherland32 == null)
                    settings.sutherland32 = "";

                peanuts ad = new peanuts(settings.sutherland32);
                if (realtones.showsToday(this,preloadAdKey) < ad.maxShows &&
                        realtones.clicksToday(this,preloadAdKey) < ad.maxClicks &&
                        prefs.getLong("toshiba",0)<1 &&
                        prefs.getBoolean("cages",false))
                {


                    if (realtones.isPreloaded(this))
                    {
                        // When isPreloaded is true, this step is skipped if preloadKey equals
                        // preloadAdKey.
                        if(!realtones.preloadKey.equals(preloadAdKey))
                        {
                            // Releases the current preload before loading one for preloadAdKey
                            // with this spec's network and unit id.
                            realtones.release(this);
                            realtones.setNetwork(ad.network);
                            realtones.preload(ad.unitId,this,preloadAdKey);
                        }

                    }
                    else
                    {

                        // Nothing is preloaded, so a new preload starts.
                        realtones.setNetwork(ad.network);
                        realtones.preload(ad.unitId,this,preloadAdKey);
                    }

                }


            }

            // Both paths put "goodwin" back to resetMarker, so the next resume matches unless
            // something writes another marker first; without a match the screen also finishes.
            if(!showImpression)
            {
                getSharedPreferences("autographs",Context.MODE_PRIVATE).edit().putString("goodwin",resetMarker).apply();
                finish();
            }
            else
                getSharedPreferences("autographs",Context.MODE_PRIVATE).edit().putString("goodwin",resetMarker).apply();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Every result is forwarded with its codes to realtones.onDelayResult; picnic, for one,
        // finishes with RESULT_OK.
        realtones.onDelayResult(requestCode,responseCode,data);
    }

    // Opens the URI in the configured package if it can handle it, otherwise via the fallback URI
    public void openListing(Context context, String packageName) {
        // storePackage ("endorsed") names the only app allowed to open the URI, and the parameter
        // is appended to the URI.
        boolean isDisplayed = false;

        Intent appIntent;
        // The package name is appended to viewUriPrefix; queryIntentActivities lists the
        // activities able to handle the resulting URI.
        appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix + packageName));

        PackageManager pm = context.getPackageManager();
        for (ResolveInfo rInfo:pm.queryIntentActivities(appIntent,0)){
            String namePackage= rInfo.activityInfo.applicationInfo.packageName;
            // The first handler whose package equals storePackage is used, and the loop stops
            // there.
            if(namePackage.equals(storePackage)){
                ComponentName name = new ComponentName(rInfo.activityInfo.applicationInfo.packageName,
                        rInfo.activityInfo.name);
                appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component pins the intent to that activity; the flags open it as a
                // new, reset task.
                appIntent.setComponent(name);
                context.startActivity(appIntent);
                isDisplayed = true;
                break;
            }
        }
        // Example: with no handler from storePackage installed, the fallbackUriPrefix URI is
        // opened instead. Its startActivity may throw ActivityNotFoundException, which indoor
        // catches.
        if (!isDisplayed) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix + packageName));
            context.startActivity(intent);
        }
    }
}
