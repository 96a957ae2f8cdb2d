/*
 * Requests and displays full-screen interstitial ads through the AdMob, Facebook or Unity Ads SDK,
 * picking one by comparing the name given to setNetwork with network names that init reads from
 * the "autographs" preferences. loadAndShow and preload create an ad in a static slot and attach
 * listeners. showLoaded and showPreloaded then add to a per-day "doughty" show counter and either
 * launch the picnic activity as a delay screen or call show at once, and onDelayResult calls show
 * when picnic returns RESULT_OK. Click and finish listeners add to per-day "micronesia" counters,
 * which showsToday, clicksToday and shouldShow read back. All state is static, so init and
 * setNetwork must run before the other calls, and each new request replaces the ad and keys that
 * earlier calls left behind. Exceptions are caught, printed or logged, and shown as toasts only
 * while the "ivoire" preference is true.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper with two slots per network. One holds an ad that is shown after it loads
 * (loadAndShow, showLoaded). The other holds an ad that is preloaded and shown on demand (preload,
 * showPreloaded). A new request replaces the ad held in its slot, and every method reads the shared
 * "autographs" preferences.
 */
public class realtones {
    /**
     * Game id and placement split from the idUnit given to loadAndShow; both are reset to "" on
     * each Unity request, and show uses unityPlacement when useLoadSlot is true.
     */
    public static String unityGameId = "";
    /**
     * The same pair for preload, kept apart so a preloaded Unity placement survives a later
     * loadAndShow call.
     */
    public static String preloadUnityGameId = "";
    public static String unityPlacement = "";
    public static String preloadUnityPlacement = "";
    /**
     * Placement name from the latest loadAndShow call; its click listeners read it when a click
     * arrives, not when the ad was requested.
     */
    public static String loadKey;
    public static String requestKey;
    /**
     * Placement most recently counted as shown by showLoaded or showPreloaded.
     */
    public static String shownKey;
    /**
     * Placement name from the latest preload call, used as the suffix of the click counters for
     * the preload slot.
     */
    public static String preloadKey;
    /**
     * Activity of the latest loadAndShow or preload call. isPreloaded and showPreloaded compare
     * class names against it, and the Unity show and showLoaded's delay screen run from it.
     */
    private static Activity hostActivity;
    /**
     * Activity passed to showPreloaded; it launches the delay screen, so its onActivityResult
     * receives the result.
     */
    private static Activity pendingActivity;
    /**
     * Fetched again by nearly every method. Listeners read this field when their callback fires,
     * so they use whichever instance the latest call stored, always for the same "autographs"
     * file.
     */
    private static SharedPreferences prefs;
    /**
     * Preload slot for Facebook, filled by preload and shown by show when useLoadSlot is false.
     */
    private static com.facebook.ads.InterstitialAd fbPreload;
    /**
     * loadAndShow slot for AdMob; each call replaces the ad held here.
     */
    private static InterstitialAd admobInterstitial;
    /**
     * loadAndShow slot for Facebook.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Preload slot for AdMob; isPreloaded polls its isLoaded.
     */
    public static InterstitialAd admobPreload;
    private static AdRequest adRequest;

    /**
     * Toast context for isPreloaded, showPreloaded and show; it stays null until isPreloaded or
     * showPreloaded sets it.
     */
    private static Context appContext;
    /**
     * Number of loadAndShow and preload calls since init, counted even when the network name
     * matches nothing; isPreloaded answers false while it is 0.
     */
    private static int adCounter;
    /**
     * Lower-cased by setNetwork, then compared with equals, so it matches a stored network name
     * only when that name is lower case too.
     */
    private static String currentNetwork;
    /**
     * True selects the loadAndShow slots in show, false the preload slots.
     */
    private static boolean useLoadSlot;
    /**
     * Request code for the picnic delay screen; onDelayResult ignores results carrying any other
     * code.
     */
    private static int requestCode;
    /**
     * Names of the three networks, read once in init from the "lottery", "americans" and
     * "awaiting" preferences.
     */
    private static String admobNetwork;
    private static String fbNetwork;
    private static String unityNetwork;
    private static String requestCodeDefault;
    private static String emptyDefault;
    /**
     * Appended to logged and toasted error messages.
     */
    private static String errorSuffix;
    /**
     * Removed from the java.sql.Date string to build the day part of counter keys.
     */
    private static String dateSeparator;
    /**
     * Context for toasts from the request listeners, set on each loadAndShow or preload call.
     */
    private static Context toastContext;


    /**
     * Must run before the request, show and status methods; while currentNetwork is null their
     * equals calls throw inside their try blocks and end in the catch, while release checks for
     * null and does nothing.
     */
    public static void setNetwork(String netString) {
        currentNetwork = netString.toLowerCase();
    }


    /**
     * Runs its body only once per process: afterwards fbNetwork holds a non-null string, because
     * getString returns the empty default when "americans" is absent.
     */
    public static void init(Activity appActivity) {
        if (fbNetwork == null) {
            prefs = appActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
            // The only place adCounter returns to 0.
            adCounter = 0;

            emptyDefault = "";
            admobNetwork = prefs.getString("lottery", emptyDefault);
            fbNetwork = prefs.getString("americans", emptyDefault);
            requestCodeDefault = prefs.getString("constants", emptyDefault);
            unityNetwork = prefs.getString("awaiting", emptyDefault);
            errorSuffix = prefs.getString("carlson", emptyDefault);

            // "pond" supplies the request code, with the "constants" value as its default; if the
            // result is not a decimal integer, parseInt throws NumberFormatException out of init,
            // which has no catch.
            requestCode = Integer.parseInt(prefs.getString("pond", requestCodeDefault));
            dateSeparator = "-";
        }
    }


    /**
     * Returns today's "doughty" count for key, which is the number of shows recorded by
     * showPreloaded or showLoaded. It is 0 when nothing has been recorded today.
     */
    public static long showsToday(Activity needActivity, String key) {
        String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
        // java.sql.Date prints yyyy-mm-dd, so removing the separator gives yyyymmdd and the count
        // starts again each day under a new key. Call init first: dateSeparator and emptyDefault
        // are null until then, and replace throws on null.
        String currentkey = "doughty" + dateObj.replace(dateSeparator, emptyDefault) + key;
        prefs = needActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);

        return prefs.getLong(currentkey, 0);
    }

    /**
     * Same day-keyed lookup as showsToday, but for the "micronesia" counter that the click and
     * finish listeners increment; init must also run first here.
     */
    public static long clicksToday(Activity needActivity, String key) {
        String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
        String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + key;
        prefs = needActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);

        return prefs.getLong(currentkey, 0);
    }

    /**
     * Counts each call for idUnit under "twisted" + idUnit and answers true on every mod-th call
     * after the first fix calls, while the stored "bates" + idUnit value stays below max. With fix
     * 2 and mod 3, calls 1 and 2 return false, call 3 gives res 0 and true, calls 4 and 5 return
     * false, and call 6 gives res 3 and true.
     */
    public static Boolean shouldShow(Activity needActivity, String idUnit, Long fix, Long mod, Long max) {
        prefs = needActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
        Long counts = 0L;
        Long ads = 0L;
        SharedPreferences.Editor editor = prefs.edit();

        String key = "twisted" + idUnit;
        counts = prefs.getLong(key, 0);
        // The count goes up on every call, including calls that return false, so each call moves
        // the schedule forward.
        counts += 1;

        editor.putLong(key, counts);
        // apply writes to the in-memory preferences at once, so later reads in this process see
        // the new count before it reaches disk.
        editor.apply();

        prefs = needActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
        ads = prefs.getLong("bates" + idUnit, 0);


        // res is 0 on the first call after the fix skipped calls. A mod of 0 makes the % below
        // throw ArithmeticException, and a null argument throws on unboxing; neither is caught
        // here.
        Long res = counts - fix - 1;

        // Calls up to and including fix never show.
        if (counts > fix) {
            if  ((res % mod == 0)  && (ads < max)) {
                return true;
            }
    } return false;
    }


// loads an interstitial and shows it as soon as it has loaded



    public static void loadAndShow(String idUnit, Activity activity, Long placementTimer, final String placementString){

        // Fetched before the try so that the catch block can read the "ivoire" flag.
        prefs = activity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
        try {

            hostActivity = activity;
            toastContext = activity;
            loadKey =placementString;
            requestKey =placementString;
            // Counted before the network check, so a request on an unmatched network also makes
            // adCounter non-zero.
            adCounter += 1;

            // The name passed to setNetwork picks exactly one branch. A name that matches none of
            // the three does nothing in this method.
            if (currentNetwork.equals(admobNetwork)) {
                // Replaces any earlier ad in this slot. If an earlier ad's listener fires later,
                // it goes through showLoaded, and show displays whatever admobInterstitial holds
                // at that moment.
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(idUnit);
                adRequest = new AdRequest.Builder().build();
                // Copied into a final local so the anonymous listener can read it. A null
                // placementTimer throws on unboxing here and lands in the catch below.
                final long delay = placementTimer;

                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        // The slot could have been set to null by release between loadAd and this
                        // callback.
                        if (admobInterstitial !=null) {
                            // AdMob goes through showLoaded, so the show is counted and the
                            // optional delay screen runs before show displays the ad.
                            realtones.showLoaded(hostActivity, delay, placementString);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // An AdMob load failure prints its numeric error code followed by
                        // errorSuffix; nothing retries the load.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show(); }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    // Leaving the app through the ad counts as a click for the day under loadKey.
                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();
                        String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                        // loadKey holds the placement from the latest loadAndShow call, so the
                        // click is credited to whichever placement requested last.
                        String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + loadKey;
                        editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                        // A second counter keyed by the "versions" preference value is also
                        // incremented, so each click is counted twice: once for its placement and
                        // once under that shared key.
                        String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                        editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);

                        editor.apply();
                        // Refreshed from hostActivity, which the latest request may have changed
                        // since this ad was created.
                        prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                // Loading is asynchronous, and the ad is shown only when onAdLoaded fires.
                admobInterstitial.loadAd(adRequest);


            } else if (currentNetwork.equals(fbNetwork)) {
                // Replaces any earlier Facebook ad in this slot without destroying it.
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, idUnit);

                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // A Facebook error prints the SDK's message; no retry follows.
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show(); }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbInterstitial !=null) {
                            // Facebook shows the ad as soon as it loads, without going through
                            // showLoaded. On this path there is no "doughty" count and no delay
                            // screen.
                            fbInterstitial.show();
                        }
                    }

                    // A Facebook click is counted for loadKey and for the "versions" key in the
                    // same way as the AdMob leave-app callback.
                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();
                        String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                        String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + loadKey;
                        editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                        String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                        editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    } });


                // The listener must be set before loadAd so that onAdLoaded can show the ad.
                fbInterstitial.loadAd();
            } else if (currentNetwork.equals(unityNetwork)) {
                // idUnit must hold "game#placement". For example, "g1#p1" gives game "g1" and
                // placement "p1". "a#b#c" has three parts and is rejected, and so is "g1#", since
                // split drops trailing empty strings.
                String[] parts = idUnit.split("#");
                unityGameId = "";
                unityPlacement = "";
                if ( parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacement = parts[1];
                    // initialize, and with it the automatic show in onUnityAdsReady, runs only
                    // when the placement is not ready yet; a ready placement is shown at once.
                    if (!UnityAds.isReady(unityPlacement)) {

                        // The "ivoire" flag that turns on toasts is also passed as initialize's
                        // test-mode argument.
                        UnityAds.initialize(hostActivity, unityGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // onUnityAdsReady fires per placement, and the static
                                // unityPlacement is read at that moment, so only the placement of
                                // the newest loadAndShow call is shown.
                                if (placementId.equals(unityPlacement)) {
                                    UnityAds.show(hostActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {}

                            // completed and failed ads are counted as clicks
                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                                if (result == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                                    String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + loadKey;
                                    editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                                    String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                                    editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);

                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                } else if (result == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                                    String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + loadKey;
                                    editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                                    String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                                    editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
                                }
                            }

                            // Unity errors print only the message and ignore the error type.
                            @Override public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show(); }
                            }
                            },  prefs.getBoolean("ivoire", false));
                    } else {
                        // A placement that is already ready is shown directly, with no "doughty"
                        // count and no delay screen.
                        UnityAds.show(hostActivity, unityPlacement);
                    }
                } else if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, prefs.getString("lars", emptyDefault), Toast.LENGTH_LONG).show(); }
            }

        } catch (Exception e) {
            // Catches, for example, the NullPointerException thrown when setNetwork has not run;
            // getMessage may be null and then prints as "null".
            System.out.println(e.getMessage());
            if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show(); }
        }
    }



    // preloads an interstitial which will be shown separately
    public static void preload(String idUnit, Activity activity, final String placementString){

        // Fetched before the try so that the catch block can read "ivoire".
        prefs = activity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
        try {

            hostActivity = activity;
            toastContext = activity;

            preloadKey = placementString;
            requestKey = placementString;
            // Shares adCounter with loadAndShow, so isPreloaded cannot tell which of the two made
            // the count non-zero.
            adCounter += 1;

            if (currentNetwork.equals(admobNetwork)) {

                // The ad is kept in admobPreload so isPreloaded and show can find it later; it is
                // not shown here.
                admobPreload = new InterstitialAd(activity);
                // Replaces any earlier preloaded AdMob ad, so only the newest preload can be
                // shown.
                admobPreload.setAdUnitId(idUnit);
                adRequest = new AdRequest.Builder().build();

                admobPreload.setAdListener(new AdListener() {
                    // Nothing happens on load; callers learn of readiness by polling isPreloaded.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Preload errors are logged under the "qutub" tag instead of printed.
                        Log.e("qutub",errorCode + errorSuffix);
                        if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show(); }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Clicks on the preloaded ad are credited to preloadKey as it stands when
                        // the click happens.
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                        String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + preloadKey;
                        editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                        String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                        editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                admobPreload.loadAd(adRequest);
            } else if (currentNetwork.equals(fbNetwork)) {
                // Replaces any earlier Facebook preload without destroying it.
                fbPreload = new com.facebook.ads.InterstitialAd(activity, idUnit);

                fbPreload.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                        Log.e("qutub",adError.getErrorMessage() + errorSuffix);

                        if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show(); }
                    }

                    // As with AdMob, readiness is read through isAdLoaded in isPreloaded.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();
                        String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                        String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + preloadKey;
                        editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                        String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                        editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


                        editor.apply();
                        prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    } });


                // Loads asynchronously; nothing is shown from this method.
                fbPreload.loadAd();
            } else if (currentNetwork.equals(unityNetwork)) {
                // Same "game#placement" format as loadAndShow, but a malformed value leaves both
                // preload fields "" without any toast.
                String[] parts = idUnit.split("#");
                preloadUnityGameId = "";
                preloadUnityPlacement = "";
                if ( parts.length == 2) {
                    // preload keeps its Unity game and placement in preloadUnityGameId and
                    // preloadUnityPlacement, separate from loadAndShow's pair.
                    preloadUnityGameId = parts[0];
                    preloadUnityPlacement = parts[1];
                    // initialize runs only when the placement is not ready yet. Its
                    // onUnityAdsReady is empty, so a ready placement waits for showPreloaded.
                    if (!UnityAds.isReady(preloadUnityPlacement)) {
                        UnityAds.initialize(hostActivity, preloadUnityGameId, new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {


                               // Finished and failed Unity preload ads add to the click counters
                               // under preloadKey; skipped ads add nothing.
                               if (result == UnityAds.FinishState.COMPLETED) {

                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                                    String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + preloadKey;
                                    editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                                    String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                                    editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


                                    editor.apply();
                                    prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);

                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                } else if (result == UnityAds.FinishState.ERROR) {

                                   SharedPreferences.Editor editor = prefs.edit();
                                   String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
                                   String currentkey = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + preloadKey;
                                   editor.putLong(currentkey, prefs.getLong(currentkey,0) + 1);

                                   String currentkeyAlt = "micronesia" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
                                   editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


                                   editor.apply();
                                   prefs = hostActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
                                }
                            }

                            // Unity errors print only the message and ignore the error type.
                            @Override public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show(); }
                            }
                        }, prefs.getBoolean("ivoire", false));
                    }
                }
            } else {
                // No network matched, so the "lars" text is toasted when "ivoire" is set.
                if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, toastContext.getSharedPreferences("autographs", Context.MODE_PRIVATE).getString("lars", emptyDefault), Toast.LENGTH_LONG).show(); }
            }

        } catch (Exception e) {
            // Errors are both printed and logged under the "qutub" tag.
            System.out.println(e.getMessage());
            Log.e("qutub",e.getMessage() + errorSuffix);
            if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show(); }
        }
    }

    /**
     * Reports whether the preloaded ad can be shown now. It returns false if nothing has
     * been requested yet, if needActivity is of a different class than the one that requested the
     * ad, or if the ad has not loaded.
     */
    public static boolean isPreloaded(Activity needActivity) {
        // No loadAndShow or preload call has run yet, or none since the process started.
        if (hostActivity == null) {return false;}
        if (needActivity == null) {return false;}
        prefs = needActivity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
        appContext = needActivity.getApplicationContext();
        // Compares class names only, so a new instance of the requesting activity's class passes
        // this check.
        if (!(hostActivity.getLocalClassName().equals(needActivity.getLocalClassName()))) {return false;}

        try {
            // adCounter is 0 until a request has been made after init.
            if (adCounter == 0) { return false; }
            if (currentNetwork.equals(admobNetwork)) {
                if (admobPreload == null) {return false;} else {
                   return admobPreload.isLoaded();
                }
            } else if (currentNetwork.equals(fbNetwork)) {
                if (fbPreload == null) {return false;} else {
                   return fbPreload.isAdLoaded();
                }
            } else if (currentNetwork.equals(unityNetwork)) {
                // For Unity, the SDK's readiness of the preload placement decides the answer;
                // preloadUnityPlacement is "" if the last idUnit was malformed.
                return UnityAds.isReady(preloadUnityPlacement);
            } else {
                // Unknown network: "lars" is toasted and the answer is false.
                if (prefs.getBoolean("ivoire", false)) { Toast.makeText(appContext, prefs.getString("lars", emptyDefault), Toast.LENGTH_LONG).show(); }
                return false;
            }
        } catch (Exception e) {
            Log.e("qutub",e.getMessage() + errorSuffix);
            if (prefs.getBoolean("ivoire", false)) { Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show(); }
            // Any exception, including a null currentNetwork, makes the answer false.
            return false;
        }
    }

    /**
     * Shows the preloaded ad. The show is counted first; then either the delay screen
     * runs or the ad is shown at once.
     */
    public static void showPreloaded(Activity activity, long placementTimer, String keyGiven) {
        prefs = activity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
        // Set before the try, so even an early return or exception leaves show pointed at the
        // preload slot.
        useLoadSlot = false;

        try
        {


            pendingActivity = activity;
            appContext = pendingActivity.getApplicationContext();

            // A null hostActivity throws here and ends in the catch. A different activity class
            // toasts the "declining" text and returns before anything is counted.
            if (!(hostActivity.getLocalClassName().equals(pendingActivity.getLocalClassName()))) {
                if (prefs.getBoolean("ivoire", false)) { Toast.makeText(appContext, prefs.getString("declining", emptyDefault), Toast.LENGTH_LONG).show(); }
                return;}

            shownKey = keyGiven;
            SharedPreferences.Editor editor = prefs.edit();
            String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
            // Counts the show under today's "doughty" key for keyGiven before the ad is displayed,
            // so a delay screen that is cancelled later does not undo the count.
            String currentkey = "doughty" + dateObj.replace(dateSeparator, emptyDefault) + keyGiven;
            editor.putLong(currentkey,prefs.getLong(currentkey,0) + 1);

            // Also counted under the "versions" preference value, which gives the same pair of
            // counters as the click listeners.
            String currentkeyAlt = "doughty" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
            editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt,0) + 1);


            editor.apply();
            prefs = activity.getSharedPreferences("autographs", Context.MODE_PRIVATE);

            // A timer of 0 skips the delay screen.
            if (placementTimer != 0) {
                // picnic receives the delay in "genital". Its result comes back through
                // onDelayResult, which the onActivityResult of pendingActivity must call with the
                // same requestCode.
                Intent needDelay = new Intent(appContext, picnic.class);
                needDelay.putExtra("genital", placementTimer);
                // The "bonn" preference value is passed to picnic unchanged.
                needDelay.putExtra("bonn", prefs.getString("bonn", emptyDefault));
                pendingActivity.startActivityForResult(needDelay, requestCode);
            } else {

              // show uses the preload slot because useLoadSlot is false.
              realtones.show();
            }
        } catch (Exception e) {
            // Logged under "qutub" and toasted only while "ivoire" is set.
            Log.e("qutub",e.getMessage() + errorSuffix);
            if (prefs.getBoolean("ivoire", false)) { Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show(); }
        }}


    /**
     * Counts and shows the ad loaded by loadAndShow; its AdMob onAdLoaded calls this.
     */
    public static void showLoaded(Activity activity, long placementTimer, String keyGiven) {

        // Reads from the activity argument, while the delay screen below starts from hostActivity.
        prefs = activity.getSharedPreferences("autographs", Context.MODE_PRIVATE);
        // show reads this flag to choose the loadAndShow slot over the preload slot. The flag is
        // static, so a showPreloaded call made before show runs switches the slot.
        useLoadSlot = true;

        try {

            shownKey = keyGiven;
            SharedPreferences.Editor editor = prefs.edit();
            String dateObj = new Date(java.lang.System.currentTimeMillis()).toString();
            String currentkey = "doughty" + dateObj.replace(dateSeparator, emptyDefault) + keyGiven;
            // Same "doughty" counting as showPreloaded, keyed by keyGiven, which loadAndShow
            // passes as its placementString.
            editor.putLong(currentkey, prefs.getLong(currentkey, 0) + 1);

            String currentkeyAlt = "doughty" + dateObj.replace(dateSeparator, emptyDefault) + prefs.getString("versions", emptyDefault);
            editor.putLong(currentkeyAlt, prefs.getLong(currentkeyAlt, 0) + 1);


            editor.apply();
            prefs = activity.getSharedPreferences("autographs", Context.MODE_PRIVATE);

            // A timer of 0 shows the ad at once.
            if (placementTimer != 0) {

                // show later replaces this "goodwin" value with "targeting" just before the ad is
                // shown.
                prefs.edit().putString("goodwin", prefs.getString("civilian", emptyDefault)).apply();

                // toastContext serves as the Intent context; it holds the activity from the latest
                // loadAndShow or preload call.
                Intent needDelay = new Intent(toastContext, picnic.class);
                needDelay.putExtra("genital", placementTimer);
                needDelay.putExtra("bonn", prefs.getString("bonn", emptyDefault));

                // Launched from hostActivity rather than the activity argument, so hostActivity's
                // onActivityResult must forward to onDelayResult.
                hostActivity.startActivityForResult(needDelay, requestCode);
            } else {

                // useLoadSlot is true here, so show displays the loadAndShow slot.
                realtones.show();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("ivoire", false)) { Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show(); }
        }}


    /**
     * Releases ads for the current network only. AdMob slots are set to null, so isPreloaded
     * returns false and show skips them. Facebook ads are destroyed but their references stay in
     * the slots. Unity needs nothing. An unknown name toasts "lars", and a null network does
     * nothing.
     */
    public static void release(Activity activitygiven) {
        try {
            if (currentNetwork != null) {

                if (currentNetwork.equals(admobNetwork)) {
                    if (admobPreload != null) {
                        admobPreload = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (currentNetwork.equals(fbNetwork)) {
                    if (fbPreload != null) {
                        fbPreload.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                } else if (!currentNetwork.equals(unityNetwork)) {
                    if (prefs.getBoolean("ivoire", false)) { Toast.makeText(activitygiven, prefs.getString("lars", emptyDefault), Toast.LENGTH_LONG).show(); }
                }
            }
        } catch (Exception e) {
            Log.e("qutub",e.getMessage());
            if (prefs.getBoolean("ivoire", false)) { Toast.makeText(activitygiven, e.getMessage() , Toast.LENGTH_LONG).show(); }
        }
    }


    // shows the prepared ad once the delay screen has finished successfully
    static void onDelayResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the static field, so the field is named through the class. Any
        // other code, or a result other than RESULT_OK such as RESULT_CANCELED, shows nothing, and
        // the "doughty" count made earlier stays.
        if (requestCode == realtones.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
              realtones.show();
            }
        }
    }

    /**
     * Shows the ad in the slot chosen by useLoadSlot on the current network, writing the
     * "targeting" value to "goodwin" just before. A null slot shows nothing.
     */
    static void show() {
        try {

            // Read once and written to "goodwin" only on branches that actually call a show
            // method.
            String idGiven = prefs.getString("targeting", emptyDefault);

            if (currentNetwork.equals(admobNetwork)) {
                // useLoadSlot was last set by showLoaded or showPreloaded, whichever ran most
                // recently.
                if (useLoadSlot)   {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("goodwin", idGiven).apply();
                        // Shows without checking isLoaded; the loadAndShow path only arrives here
                        // from onAdLoaded.
                        admobInterstitial.show();
                    }
                } else {
                    if (admobPreload != null) {
                        prefs.edit().putString("goodwin", idGiven).apply();
                        admobPreload.show();
                    }
                }
            } else if (currentNetwork.equals(fbNetwork)) {
                if (useLoadSlot) {
                    if (fbInterstitial != null) {
                        prefs.edit().putString("goodwin", idGiven).apply();
                        fbInterstitial.show();
                    }
                } else {
                    if (fbPreload != null) {
                        prefs.edit().putString("goodwin", idGiven).apply();
                        fbPreload.show();
                    }
                }

            } else if (currentNetwork.equals(unityNetwork)) {
                // Unity has no slot object to check, so "goodwin" is written and show is called
                // even if the placement is not ready or is "".
                if (useLoadSlot)  {
                    prefs.edit().putString("goodwin", idGiven).apply();
                    // Unity shows from hostActivity, the activity of the latest request, not the
                    // one that called showLoaded or showPreloaded.
                    UnityAds.show(hostActivity, unityPlacement);
                } else {
                    prefs.edit().putString("goodwin", idGiven).apply();
                    UnityAds.show(hostActivity, preloadUnityPlacement);
                }

            } else {
                // Unknown network: "lars" is toasted through appContext, which stays null until
                // isPreloaded or showPreloaded has run.
                if (prefs.getBoolean("ivoire", false)) { Toast.makeText(appContext, prefs.getString("lars", emptyDefault), Toast.LENGTH_LONG).show(); }
            }
        } catch (Exception e) {
            // Logged under "qutub" and toasted only while "ivoire" is set.
            Log.e("qutub",e.getMessage());
            if (prefs.getBoolean("ivoire", false)) { Toast.makeText(appContext, e.getMessage() , Toast.LENGTH_LONG).show();}
        }
    }

}
