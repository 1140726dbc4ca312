/*
 * Robolectric tests for the settings screen that sets the font and text size for text pages, plus
 * its review and feedback buttons. Values live in the default shared preferences under fontSize
 * and fontValue. The seek bar maps to size as progress / 10 + 15, so a size of 25 shows as
 * progress 100. openSettings() goes through the home options menu and returns a controller, so a
 * test can run the full lifecycle before reading what was saved. The tall screen qualifier gives
 * the views room when they are laid out.
 */
package com.cysara.solmelia_audio_old_style;

import static com.cysara.solmelia_audio_old_style.TextPrayerTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The Settings screen, opened from the home options menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class SettingsTest {
    /**
     * The preferences the settings screen reads and writes; seeding them before opening sets the
     * starting state.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static ActivityController<? extends h.i> openSettings() {
        h.i home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted startup work run before the menu item is clicked.
        idle();
        shadowOf(home).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    static void touch(View view, int action, float x) {
        // Down time and event time are the same. The y coordinate is 10 and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10, 0));
    }

    @Test
    public void settingsShowAndSaveFontAndSizeForTextPages() throws Exception {
        // Seeds a size of 25 and font value 2. The test shows that 2 checks the Tekton button, and
        // that picking Dosis stores 3.
        prefs().edit().putInt("fontSize", 25).putInt("fontValue", 2).commit();
        ActivityController<? extends h.i> settings = openSettings();
        h.i activity = settings.get();
        TextView sample = activity.findViewById(R.id.sampleText);
        SeekBar bar = activity.findViewById(R.id.textSizeSeekBar);
        assertTrue(((RadioButton) activity.findViewById(R.id.tektonButton)).isChecked());
        assertEquals("TektonPro-Bold.otf", font(sample));
        assertEquals(sp(25), sample.getTextSize(), 0.01f);
        // (25 - 15) * 10 gives 100.
        assertEquals(100, bar.getProgress());
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("Solmelia prayer app\nVersion " + version, ((TextView) activity.findViewById(R.id.versionText)).getText().toString());

        // Dragging from half the width to a fifth of it lowers progress, and the size is derived
        // from progress in the same way as the screen does it. For example, progress 20 gives 17.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 5f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 5f);
        int size = bar.getProgress() / 10 + 15;
        assertTrue(size < 25);
        assertEquals(sp(size), sample.getTextSize(), 0.01f);
        assertEquals("Font Size :" + size, ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.dosisButton).performClick();
        assertEquals("Dosis_medium.ttf", font(sample));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // Saved values are read only after back and destroy, so the test does not depend on which
        // callback writes them.
        settings.pause().stop().destroy();
        assertEquals(size, prefs().getInt("fontSize", 0));
        assertEquals(3, prefs().getInt("fontValue", 0));
        // A text page opened from home row 9 uses the saved settings. Its page title is 2 sp
        // larger than the chosen size and uses the Dosis font.
        h.i glory = openFromHome(9);
        glory.findViewById(R.id.right_step).performClick();
        TextView title = row(page(glory, 1), 0);
        assertEquals(sp(size + 2), title.getTextSize(), 0.01f);
        assertEquals("Dosis_medium.ttf", font(title));
    }

    @Test
    public void reviewOpensStoreAndHidesOnceRatedFeedbackSendsEmail() {
        h.i activity = openSettings().get();
        View review = activity.findViewById(R.id.buttonReview);
        // The review button is visible before rating. Clicking it opens the store page for this
        // package and records the rating, so a second settings screen hides both the button and
        // its title.
        assertEquals(View.VISIBLE, review.getVisibility());
        review.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());

        activity.findViewById(R.id.buttonFeedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback is an ACTION_SENDTO intent with a mailto URI.
        assertEquals("mailto", mail.getData().getScheme());

        h.i again = openSettings().get();
        assertEquals(View.GONE, again.findViewById(R.id.buttonReview).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.titleReview).getVisibility());
    }

    @Test
    public void sizeProgressZeroGives15OtherProgressTenthsPlus15() {
        // Built directly, since only the size formula is checked here.
        h.i activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SeekBar bar = activity.findViewById(R.id.textSizeSeekBar);
        TextView sample = activity.findViewById(R.id.sampleText);
        bar.setProgress(0);
        assertEquals(sp(15), sample.getTextSize(), 0.01f);
        // Integer division gives 57 / 10 = 5, and 5 + 15 = 20.
        bar.setProgress(57);
        assertEquals(sp(20), sample.getTextSize(), 0.01f);
    }
}
