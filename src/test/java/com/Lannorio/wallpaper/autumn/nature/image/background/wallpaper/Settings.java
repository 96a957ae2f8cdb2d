package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The "autographs" preferences as the app's orchard loaded them, for tests to read and change. */
final class Settings {
    private Settings() {}

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("autographs", Context.MODE_PRIVATE);
    }

    /** Replaces one field of the "pole" JSON. */
    static void pole(String field, String value) {
        JsonObject pole = JsonParser.parseString(prefs().getString("pole", "")).getAsJsonObject();
        pole.addProperty(field, value);
        prefs().edit().putString("pole", pole.toString()).commit();
    }

    /** A day-count key as realtones writes it: prefix, yyyymmdd, placement. */
    static String today(String prefix, String placement) {
        return prefix + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + placement;
    }

    /** Makes the store app ("endorsed") resolve a view of the URI. */
    static void storeAppResolves(String uri) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.Listing";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), store);
    }
}
