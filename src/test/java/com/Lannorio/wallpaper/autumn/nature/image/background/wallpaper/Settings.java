package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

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
}
