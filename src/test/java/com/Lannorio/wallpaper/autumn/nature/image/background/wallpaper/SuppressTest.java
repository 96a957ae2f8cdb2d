/*
 * Checks the more-apps screen suppress. Opening it sets goodwin to "more_apps_opened". Each of
 * eight pictures shows a "Free" caption and opens the store listing for a package read from
 * preferences, and a close button finishes the screen. Its options menu has a share item that
 * sends this app's web listing as plain text.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.prefs;
import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.storeAppResolves;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuppressTest {
    private static final String PACKAGE = "com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper";

    private static String text(suppress activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void entriesOpenTheirListingsAndCloseButtonCloses() {
        suppress activity = Robolectric.buildActivity(suppress.class).setup().get();
        assertEquals("more_apps_opened", prefs().getString("goodwin", ""));
        assertEquals("More apps", text(activity, R.id.uninsured));
        assertEquals("Tap a picture to open it in the store.", text(activity, R.id.marriott));

        // The arrays are parallel by index: picture, caption, name view, name key and package key.
        // Names cover only the first seven entries, so the eighth gets no name check.
        int[] images = {R.id.drums, R.id.bureau, R.id.pack, R.id.subscribe, R.id.battle, R.id.ares, R.id.prasanna, R.id.toddler};
        int[] captions = {R.id.chitta, R.id.kyle, R.id.alprazolam, R.id.nabarun, R.id.suggestion, R.id.homepages, R.id.balgopal, R.id.paging};
        int[] names = {R.id.satyaprakash, R.id.rashmil, R.id.commented, R.id.brooke, R.id.assurance, R.id.drill, R.id.norma};
        String[] nameKeys = {"comp", "bikini", "editors", "consider", "board", "rumble", "assistance"};
        String[] packageKeys = {"chick", "approaches", "counselor", "sorting", "recalls", "forcing", "ourselves", "lives"};
        for (int i = 0; i < images.length; i++) {
            assertEquals("Free", text(activity, captions[i]));
            if (i < names.length) {
                // Each name is compared with the preference its key names, so the check follows
                // whatever the settings JSON holds.
                assertEquals(prefs().getString(nameKeys[i], ""), text(activity, names[i]));
            }
            activity.findViewById(images[i]).performClick();
            Intent listing = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, listing.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + prefs().getString(packageKeys[i], "")), listing.getData());
        }
        // This literal ties the test to the bundled settings' first name.
        assertEquals("Winter Wallpapers", text(activity, R.id.satyaprakash));

        // Once a resolver exists for the eighth package's market URI, its click targets the store
        // component instead of the web address.
        storeAppResolves("market://details?id=com.example.wallpaper.flowers");
        activity.findViewById(R.id.toddler).performClick();
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.Listing"),
                shadowOf(activity).getNextStartedActivity().getComponent());

        activity.findViewById(R.id.ilamurugu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsThisAppsListing() {
        suppress activity = Robolectric.buildActivity(suppress.class).setup().get();
        assertEquals("Share", shadowOf(activity).getOptionsMenu().findItem(R.id.action_share).getTitle().toString());
        // clickMenuItem returns true only when the activity handles the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the https listing of this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());
    }
}
