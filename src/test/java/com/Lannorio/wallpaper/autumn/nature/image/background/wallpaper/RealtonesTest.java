/*
 * Checks realtones, the ad bookkeeping behind kinds and suppress. It covers when opening ads are
 * shown, how shouldShow spaces calls, the per-day caps on shows and clicks, and how each network
 * loads, shows and releases an ad. Shows are detected by capturing System.out around one step with
 * printed(). Counts are read through realtones or set directly in the "autographs" preferences.
 * Placement settings come from the "pole" JSON entries, parsed as PeanutsTest describes.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.pole;
import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.prefs;
import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealtonesTest {

    private static kinds start() {
        return Robolectric.buildActivity(kinds.class).setup().get();
    }

    /** Runs the step and returns what it printed: the ad stand-ins print a line for each ad shown. */
    private static String printed(Runnable step) {
        PrintStream out = System.out;
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once. The finally block restores the
        // real stream even when the step throws.
        System.setOut(new PrintStream(lines, true));
        try {
            step.run();
        } finally {
            System.setOut(out);
        }
        return lines.toString();
    }

    @Test
    public void adsOnOpeningKindsAndMoreApps() {
        // sutherland31 waits out one opening (its skipCalls is 1), then shows on the next.
        assertEquals("", printed(() -> start()));
        // The one-slot array lets the lambda hand back the activity it built, since a lambda
        // cannot assign a local variable.
        kinds[] activity = new kinds[1];
        assertEquals("AdMob interstitial shown: admob-main-open\n", printed(() -> activity[0] = start()));
        assertEquals(1, realtones.showsToday(activity[0], "main_open"));
        assertEquals("ad_shown", prefs().getString("goodwin", ""));

        // Opening suppress shows the "moreApps" ad through Unity. Unity views count as clicks, so
        // more_apps records one.
        assertEquals("Unity ad shown: moreApps\n", printed(() -> Robolectric.buildActivity(suppress.class).setup()));
        assertEquals(1, realtones.clicksToday(activity[0], "more_apps"));
    }

    @Test
    public void shouldShowWaitsFixCallsThenAllowsEveryModthBelowTheBatesCap() {
        kinds activity = start();
        StringBuilder calls = new StringBuilder();
        // With arguments 2, 3 and 5, calls 1 and 2 wait, call 3 is allowed, then every third call:
        // FFTFFT. Setting batesunit to 5 meets the cap. Calls 7 and 8 would be refused anyway, so
        // call 9, the next one the spacing allows, is the one that proves the cap.
        for (int i = 0; i < 6; i++) {
            calls.append(realtones.shouldShow(activity, "unit", 2L, 3L, 5L) ? 'T' : 'F');
        }
        assertEquals("FFTFFT", calls.toString());
        prefs().edit().putLong("batesunit", 5).commit();
        realtones.shouldShow(activity, "unit", 2L, 3L, 5L);
        realtones.shouldShow(activity, "unit", 2L, 3L, 5L);
        assertFalse(realtones.shouldShow(activity, "unit", 2L, 3L, 5L));
    }

    @Test
    public void dailyShowAndClickCountsCapThePlacement() {
        // Three shows today on main_exit block the placement, so the second button just finishes.
        prefs().edit().putLong(today("doughty", "main_exit"), 3).commit();
        kinds activity = start();
        activity.findViewById(R.id.usenet).performClick();
        assertTrue(activity.isFinishing());

        // Two shows leave room, but two clicks today also block.
        prefs().edit().putLong(today("doughty", "main_exit"), 2).putLong(today("micronesia", "main_exit"), 2).commit();
        activity = start();
        activity.findViewById(R.id.usenet).performClick();
        assertTrue(activity.isFinishing());

        // Two shows and one click pass both caps. The delay screen starts, the screen stays open,
        // and the show count reaches 3.
        prefs().edit().putLong(today("micronesia", "main_exit"), 1).commit();
        activity = start();
        activity.findViewById(R.id.usenet).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(3, realtones.showsToday(activity, "main_exit"));
        // Every show also counts under "versions": here the two opening ads and this one.
        assertEquals(realtones.showsToday(activity, "main_open") + 1, realtones.showsToday(activity, "all_placements"));
    }

    /** sutherland31 loads and shows at once on opening kinds; sutherland32 is preloaded and shown by the second button. */
    private static kinds loadAndShowThenPreloadAndShow(String network, String open, String exit, String openLine, String exitLine) {
        // Fields: 3 shows, no delay, 2 clicks, no skipped calls, interval 1, 5 ads, then network
        // and unit. skipCalls 0 lets the first opening show at once, and the zero delay lets the
        // click show without the delay screen.
        pole("sutherland31", "3,0,2,0,1,5," + network + "," + open);
        pole("sutherland32", "3,0,2,0,1,5," + network + "," + exit);
        kinds[] activity = new kinds[1];
        assertEquals(openLine + "\n", printed(() -> activity[0] = start()));
        assertTrue(realtones.isPreloaded(activity[0]));
        assertEquals(exitLine + "\n", printed(() -> activity[0].findViewById(R.id.usenet).performClick()));
        assertFalse(realtones.isPreloaded(activity[0]));
        assertEquals(1, realtones.showsToday(activity[0], "main_exit"));
        return activity[0];
    }

    @Test
    public void admobLoadsAndShowsAndPreloads() {
        loadAndShowThenPreloadAndShow("AdMob", "admob-open", "admob-exit",
                "AdMob interstitial shown: admob-open", "AdMob interstitial shown: admob-exit");
    }

    @Test
    public void facebookLoadsAndShowsAndPreloads() {
        loadAndShowThenPreloadAndShow("facebook", "fb-open", "fb-exit",
                "Facebook interstitial shown: fb-open", "Facebook interstitial shown: fb-exit");
    }

    @Test
    public void unityLoadsAndShowsAndPreloadsCountingCompletedViews() {
        // Only the part of a Unity unit id after '#' appears in the shown line.
        kinds activity = loadAndShowThenPreloadAndShow("unity", "1234567#openUnity", "1234567#exitUnity",
                "Unity ad shown: openUnity", "Unity ad shown: exitUnity");
        assertEquals(1, realtones.clicksToday(activity, "main_open"));
        assertEquals(1, realtones.clicksToday(activity, "main_exit"));
        assertEquals(2, realtones.clicksToday(activity, "all_placements"));
    }

    @Test
    public void releaseDropsAdmobAndFacebookAds() {
        String[][] cases = {{"admob", "admob-kept"}, {"facebook", "fb-kept"}, {"unity", "1234567#keptUnity"}};
        for (String[] network : cases) {
            pole("sutherland32", "3,0,2,0,1,5," + network[0] + "," + network[1]);
            kinds activity = start();
            assertTrue(realtones.isPreloaded(activity));
            realtones.release(activity);
            assertEquals(network[0].equals("unity"), realtones.isPreloaded(activity));
        }
    }

    @Test
    public void unknownNetworkAndLoadErrorToastOnlyWithIvoire() {
        // "ivoire" set to true turns on error toasts.
        prefs().edit().putBoolean("ivoire", true).commit();
        pole("sutherland32", "3,0,2,0,1,5,nowhere,unit");
        kinds activity = start();
        // The unknown network is reported while preloading during start.
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.usenet).performClick();
        // The click toasts again and finishes, because nothing was preloaded.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
        // A blank unit id becomes empty, so the AdMob load fails with code 1, toasted with that
        // code.
        pole("sutherland32", "3,0,2,0,1,5,admob, ");
        start();
        assertEquals("1 : the ad could not load", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());

        // With "ivoire" false the same failures toast nothing, so the count stays at 3.
        prefs().edit().putBoolean("ivoire", false).commit();
        start();
        pole("sutherland32", "3,0,2,0,1,5,nowhere,unit");
        start().findViewById(R.id.usenet).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
