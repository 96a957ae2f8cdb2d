/*
 * Drives the launcher screen kinds under Robolectric and checks its three buttons, the rating
 * prompt and what happens on resume. State passes through the "autographs" preferences: "toshiba"
 * set to 1 counts as rated, "goodwin" holds a marker of the last step, and realtones keeps
 * per-placement show and click counts. Each test builds fresh activities, so preference or "pole"
 * changes must be made before the start() that should see them.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.pole;
import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.prefs;
import static com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper.Settings.storeAppResolves;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class KindsTest {
    private static final String PACKAGE = "com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static kinds start() {
        // setup() runs create, start and resume, so the screen is fully shown and any opening ad
        // logic has already run when this returns.
        return Robolectric.buildActivity(kinds.class).setup().get();
    }

    @Test
    public void startShowsTheSettingsTexts() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // The launcher intent resolves to kinds, so building kinds directly in the other tests
        // matches a real launch.
        assertEquals(kinds.class.getName(), launch.getComponent().getClassName());

        kinds activity = start();
        assertEquals("Autumn Wallpapers", text(activity, R.id.bathing));
        assertEquals("Golden leaves, misty forests and quiet lakes for your home screen.", text(activity, R.id.empowered));
        assertEquals("Rate", text(activity, R.id.sussex));
        assertEquals("Continue", text(activity, R.id.usenet));
        assertEquals("Exit", text(activity, R.id.thursday));
    }

    @Test
    public void rateOpensTheWebListingAndStopsAds() {
        kinds activity = start();
        // No store app resolves the market URI here, so rating before "toshiba" is set falls back
        // to the https listing.
        activity.findViewById(R.id.sussex).performClick();

        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE), listing.getData());
        assertEquals(1, prefs().getLong("toshiba", 0));

        // The preloaded ad is no longer shown: the second button just closes the screen.
        activity.findViewById(R.id.usenet).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStoreAppWhenItResolves() {
        // A resolver for exactly this market URI makes the rate click target the store component
        // directly, with FLAG_ACTIVITY_NEW_TASK added.
        storeAppResolves("market://details?id=" + PACKAGE);
        kinds activity = start();
        activity.findViewById(R.id.sussex).performClick();

        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "com.android.vending.Listing"), listing.getComponent());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), listing.getData());
        assertTrue((listing.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, prefs().getLong("toshiba", 0));
    }

    @Test
    public void firstButtonOnceRatedOpensMoreAppsOrTheServicesLink() {
        // commit writes synchronously, so the rated flag is in place before the activity is built.
        prefs().edit().putLong("toshiba", 1).commit();
        kinds activity = start();
        activity.findViewById(R.id.sussex).performClick();
        assertEquals(suppress.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the pole field "push" set to "Services", a rated first button opens a category link
        // instead of the more-apps screen. goodwin then reads "services_left".
        pole("push", "Services");
        activity = start();
        activity.findViewById(R.id.sussex).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/category/PERSONALIZATION"), link.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.getFlags());
        assertEquals("services_left", prefs().getString("goodwin", ""));
    }

    @Test
    public void secondButtonShowsThePreloadedAdThroughTheDelayScreen() {
        kinds activity = start();
        activity.findViewById(R.id.usenet).performClick();

        // The second button starts the delay screen picnic for a result, with request code 101 and
        // the delay passed in the "genital" extra.
        ShadowActivity.IntentForResult delay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(picnic.class.getName(), delay.intent.getComponent().getClassName());
        assertEquals(101, delay.requestCode);
        assertEquals(1500, delay.intent.getLongExtra("genital", 0));
        // The show is counted when the delay screen is launched, and the ad stays preloaded until
        // the result comes back.
        assertEquals(1, realtones.showsToday(activity, "main_exit"));
        assertTrue(realtones.isPreloaded(activity));

        // Returning RESULT_OK shows the preloaded ad. That clears the preload and sets goodwin to
        // "ad_shown", while the screen stays open.
        shadowOf(activity).receiveResult(delay.intent, Activity.RESULT_OK, new Intent());
        assertFalse(realtones.isPreloaded(activity));
        assertEquals("ad_shown", prefs().getString("goodwin", ""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondButtonWithoutAReadyAdAndThirdButtonCloseTheScreen() {
        // PeanutsTest shows that spaces are stripped, so this unit id becomes empty and the
        // Facebook load reports an error. With no ad ready, the second button just finishes.
        pole("sutherland32", "3,1500,2,0,1,5,facebook, ");
        kinds activity = start();
        activity.findViewById(R.id.usenet).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity = start();
        activity.findViewById(R.id.thursday).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingPromptAndItsReturningUserBranch() {
        // With "nicely" at 3, the start shows the rating bar talents and hides the second button.
        prefs().edit().putLong("nicely", 3).commit();
        kinds activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.talents).getVisibility());
        assertEquals("Enjoying the wallpapers? Give us five stars!", text(activity, R.id.protector));
        assertEquals(View.GONE, activity.findViewById(R.id.usenet).getVisibility());
        // getRules holds 0 for a cleared rule and RelativeLayout.TRUE for a set one. This checks
        // that the first button is no longer right-aligned but centred.
        int[] rules = ((RelativeLayout.LayoutParams) activity.findViewById(R.id.sussex).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("everything", 0));

        // Once rated, no prompt: the rating bar stays hidden and "crafts" shows instead.
        prefs().edit().putLong("toshiba", 1).commit();
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.talents).getVisibility());
        assertEquals("Thank you for using our wallpapers.", text(activity, R.id.protector));
    }

    @Test
    public void comingBackPreloadsByGoodwinOrClosesTheScreen() {
        // Keeping the controller lets pause and resume run on the same activity instead of a new
        // one.
        ActivityController<kinds> controller = Robolectric.buildActivity(kinds.class).setup();
        kinds activity = controller.get();
        // Releasing the preload first means the later isPreloaded true can only come from the
        // resume.
        realtones.release(activity);
        assertFalse(realtones.isPreloaded(activity));

        // Back from the delay screen: the ad for the second button is preloaded again.
        prefs().edit().putString("goodwin", "delay_back").commit();
        // On resume, "delay_back" makes the screen preload the ad again and rewrites goodwin to
        // "reset".
        controller.pause().resume();
        assertTrue(realtones.isPreloaded(activity));
        assertFalse(activity.isFinishing());
        assertEquals("reset", prefs().getString("goodwin", ""));

        // Back from more apps: the screen closes.
        prefs().edit().putString("goodwin", "more_apps_opened").commit();
        // "more_apps_opened" makes the resume finish the screen instead.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }
}
