/*
 * Drives the four text prayer screens end to end with Robolectric. openFromHome builds the home
 * activity, clicks one list row and hands the intent that click recorded to start, which builds
 * whichever class the intent names. page and row then reach a pager page by its tag and that
 * page's RecyclerView rows. Every lookup comes after idle, so pending layout passes and pager
 * scrolls have run first.
 */
package com.cysara.solmelia_audio_old_style;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdManager;

/**
 * The text prayer screens, opened from the home list's text entries. A tall screen lets every row
 * lay out; idling runs the window's own layout passes and the pager's smooth scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class TextPrayerTest {
    /** Home list positions of the Joy, Sorrow, Glory and Luminous text entries. */
    static final int[] ENTRY = {7, 8, 9, 10};
    /**
     * SET gives the word each set's headers use and FIRST gives the name of its first mystery,
     * both indexed like ENTRY.
     */
    static final String[] SET = {"Joyful", "Sorrowful", "Glorious", "Luminous"};
    static final String[] FIRST = {"The Annunciation", "The Agony in the Garden", "The Resurrection", "The Baptism in the Jordan"};

    /**
     * Advances the main looper clock by one second and runs everything due, delayed posts
     * included. Before that, rows may be unbound and findViewHolderForAdapterPosition returns
     * null.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Starts the app, clicks the home list's entry at the position and starts the screen it asks for. */
    static h.i openFromHome(int position) {
        h.i home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = home.findViewById(R.id.home_list);
        // The row must already be laid out, or the holder lookup gives null and this throws
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_container).performClick();
        // getNextStartedActivity only pops the recorded intent; nothing is launched until start
        // builds it.
        return start(shadowOf(home).getNextStartedActivity()).get();
    }

    static ActivityController<? extends h.i> start(Intent intent) {
        try {
            ActivityController<? extends h.i> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(h.i.class), intent).setup();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static RecyclerView page(h.i activity, int position) {
        idle();
        // Pages are found by the tag "view" plus the position, e.g. "view5" for the sixth page.
        // Each page holds a RecyclerView with id recycleView.
        return activity.findViewById(R.id.pager).findViewWithTag("view" + position).findViewById(R.id.recycleView);
    }

    static TextView row(RecyclerView page, int position) {
        // Works only for rows whose item view is a TextView; row 1 of a mystery page is an
        // ImageView and would throw here.
        return (TextView) page.findViewHolderForAdapterPosition(position).itemView;
    }

    static float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void textScreenPagesThroughItsSetInTheSavedFont() {
        // Saved before any screen is built, and with commit, so it is stored synchronously. With
        // fontSize 24, the header is expected at 24 sp and the title at 26 sp.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("fontSize", 24).putInt("fontValue", 3).commit();
        for (int set = 0; set < 4; set++) {
            h.i activity = openFromHome(ENTRY[set]);
            ViewPager2 pager = activity.findViewById(R.id.pager);
            TabLayout tabs = activity.findViewById(R.id.indicator);
            // There are seven pages: an introductory page, five mysteries and a last page, reached
            // below as page 0, pages 1 to 5 and page 6.
            assertEquals(7, tabs.getTabCount());
            assertEquals("Introductory", tabs.getTabAt(0).getText().toString());
            assertEquals("The Joyful Mysteries", row(page(activity, 0), 0).getText().toString());

            activity.findViewById(R.id.right_step).performClick();
            assertEquals(1, pager.getCurrentItem());
            RecyclerView mystery = page(activity, 1);
            // Row 0 is the title, row 1 the image, row 2 the mystery header and row 5 the decade
            // instruction, matching the fixed row types in the last test.
            TextView title = row(mystery, 0), header = row(mystery, 2);
            assertEquals(FIRST[set] + ": meditate on this mystery while praying the decade.", title.getText().toString());
            assertNotNull(((ImageView) mystery.findViewHolderForAdapterPosition(1).itemView).getDrawable());
            assertEquals("First " + SET[set] + " Mystery: " + FIRST[set], header.getText().toString());
            assertEquals("Our Father, ten Hail Marys and one Glory Be", row(mystery, 5).getText().toString());
            assertEquals(sp(26), title.getTextSize(), 0.01f);
            assertEquals(sp(24), header.getTextSize(), 0.01f);
            assertEquals("Dosis_medium.ttf", font(title));

            activity.findViewById(R.id.left_step).performClick();
            assertEquals(0, pager.getCurrentItem());
            tabs.getTabAt(5).select();
            // Compares only the prefix. "Fifth " is 6 characters, so for Joyful this takes 6 + 6 =
            // 12 characters, "Fifth Joyful".
            assertEquals("Fifth " + SET[set], row(page(activity, 5), 2).getText().toString().substring(0, 6 + SET[set].length()));
            activity.findViewById(R.id.right_step).performClick();
            assertEquals("Celebrated on Monday and Thursday", row(page(activity, 6), 0).getText().toString());
        }
    }

    @Test
    public void upOrBackAsksAndExitOpensTheCompletionScreen() {
        for (int set = 0; set < 4; set++) {
            h.i activity = openFromHome(ENTRY[set]);
            // Back goes through the dispatcher as a device press would; the screen must answer
            // with the confirm dialog rather than finish.
            activity.getOnBackPressedDispatcher().onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you want to stop the prayer?", shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());

            shadowOf(activity).clickMenuItem(android.R.id.home);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // Clears the static interstitial before confirming, so every pass starts with none
            // stored, whatever the app or an earlier pass left there.
            AdManager.interstitialAd = null;
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Confirming must start PrayerCompletionActivity and finish this screen; that screen
            // is then built to check that it holds tutorial_fragment.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrayerCompletionActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertNotNull(start(next).get().findViewById(R.id.tutorial_fragment));
        }
    }

    @Test
    public void prayerAdapterRowTypesPerModeAndUnknownTypeRejected() {
        h.i activity = openFromHome(ENTRY[0]);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // 0 title, 1 image, 2 label, 3 header
        String fixed = "01323232323", list = "232323232323";
        // Pages 0 and 6 hold six label and header pairs. Pages 1 to 5 hold a title, an image, a
        // header and four label and header pairs, 11 rows in all.
        String[] types = {list, fixed, fixed, fixed, fixed, fixed, list};
        RecyclerView.Adapter<?> adapter = null;
        for (int mode = 0; mode < 7; mode++) {
            pager.setCurrentItem(mode, false);
            adapter = page(activity, mode).getAdapter();
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                rows.append(adapter.getItemViewType(i));
            }
            assertEquals("mode " + mode, types[mode], rows.toString());
        }
        try {
            // Uses the last page's adapter; type 4 is one past the known types 0 to 3. If nothing
            // is thrown, fail() raises an AssertionError that the catch does not take.
            adapter.onCreateViewHolder(new FrameLayout(activity), 4);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid view type", e.getMessage());
        }
    }
}
