/*
 * Copies a bundled JSON object of settings into the private "autographs" preferences on every app
 * start, so the screens read settings from preferences rather than from the raw resource. Gson
 * parses the object, and the loop visits each top-level entry. The kind of each value picks the
 * put call. All puts go into one editor, which is applied once after the loop.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;

/**
 * Loads the settings shipped in res/raw/autographs.json into the "autographs" preferences each time
 * the app starts: booleans, numbers as longs, strings, and an object ("pole") as its JSON text.
 */
public class orchard extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        SharedPreferences.Editor editor = getSharedPreferences("autographs", Context.MODE_PRIVATE).edit();
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.autographs), "UTF-8"))
        {
            JsonObject settings = new Gson().fromJson(reader, JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : settings.entrySet())
            {
                JsonElement value = entry.getValue();
                // Objects, arrays and JSON null are not primitives, so they are stored as their
                // JSON text. A fractional number such as 1.5 reaches getAsLong and loses its
                // fraction.
                if (!value.isJsonPrimitive())
                    editor.putString(entry.getKey(), value.toString());
                else if (((JsonPrimitive) value).isBoolean())
                    editor.putBoolean(entry.getKey(), value.getAsBoolean());
                else if (((JsonPrimitive) value).isNumber())
                    editor.putLong(entry.getKey(), value.getAsLong());
                else
                    editor.putString(entry.getKey(), value.getAsString());
            }
        }
        catch (java.io.IOException e)
        {
            // An unreadable resource stops startup with an unchecked exception. Because apply is
            // never reached, no partial batch is written.
            throw new IllegalStateException(e);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        // Nothing is cleared, so keys missing from the JSON keep their earlier values.
        editor.apply();
    }
}
