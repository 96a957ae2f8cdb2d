/*
 * Checks the delay screen picnic. Started with a delay in "genital" and a message in "bonn", it
 * shows the message and sets goodwin to "delay_back". After the delay it finishes with RESULT_OK
 * and a "delay" extra. Without extras, it is still open after a minute.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicnicTest {

    @Test
    public void showsBonnThenReturnsOkAfterTheDelay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), picnic.class)
                .putExtra("genital", 1500L).putExtra("bonn", prefs().getString("bonn", ""));
        picnic activity = Robolectric.buildActivity(picnic.class, intent).setup().get();
        // The first child of the content root is the layout picnic sets, and the message is that
        // layout's first child.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Your ad is loading...", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("delay_back", prefs().getString("goodwin", ""));

        assertFalse(activity.isFinishing());
        // Idling the main looper for exactly the delay runs the posted finish. Before that, the
        // activity is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("delay"));
    }

    @Test
    public void withoutExtrasItStays() {
        picnic activity = Robolectric.buildActivity(picnic.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(activity.isFinishing());
    }
}
