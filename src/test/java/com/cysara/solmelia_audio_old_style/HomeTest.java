/*
 * Robolectric tests for MainActivity: the home list and its grid, the premium list, the options
 * menu, the drawer with its interstitial handling, recreation, and back. home() builds the
 * activity, stores it in the activity field that next() reads, and lays the window out at a fixed
 * size so that every list row gets a bound view holder. Clicks are checked through next(), which
 * takes one started intent per call and gives its class name or, for an implicit intent, its
 * action. The static interstitial is cleared before each test, so only ads loaded within a test
 * matter.
 */
package com.cysara.solmelia_audio_old_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * This is set only by home(). next() dereferences it, so home() must run first.
     */
    private MainActivity activity;

    @Before
    public void start() {
        AdManager.interstitialAd = null;
    }

    private RecyclerView home() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this layout, RecyclerView binds no holders, and row() would fail on a null
        // holder.
        layout(activity.getWindow().getDecorView());
        return activity.findViewById(R.id.home_list);
    }

    private static void layout(View root) {
        // Both sizes are EXACTLY. The height is large enough that position 12, the last row the
        // tests tap, is laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
    }

    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, so this
        // throws rather than returning null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        RecyclerView list = home();
        // Positions used: 2 is the Joy audio entry, 8 is the Sorrow text entry, 11 is the reminder
        // and 12 is purchase.
        row(list, 2, R.id.btn_listen).performClick();
        assertEquals(JoyAudioActivity.class.getName(), next());
        row(list, 8, R.id.item_container).performClick();
        assertEquals(SorrowTextActivity.class.getName(), next());
        row(list, 11, R.id.btn_listen).performClick();
        assertEquals(SetReminderActivity.class.getName(), next());
        row(list, 12, R.id.btn_listen).performClick();
        assertEquals(PurchaseActivity.class.getName(), next());

        // The day card opens today's set: Monday and Saturday Joy, Tuesday and Friday Sorrow,
        // Wednesday and Sunday Glory, Thursday Luminous.
        Class<?>[] audio = {GloryAudioActivity.class, JoyAudioActivity.class, SorrowAudioActivity.class, GloryAudioActivity.class, LuminousAudioActivity.class, SorrowAudioActivity.class, JoyAudioActivity.class};
        Class<?>[] text = {GloryTextActivity.class, JoyTextActivity.class, SorrowTextActivity.class, GloryTextActivity.class, LuminousTextActivity.class, SorrowTextActivity.class, JoyTextActivity.class};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes both
        // arrays from Sunday. For example, Thursday gives 5, then index 4, which is Luminous.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        row(list, 0, R.id.btn_listen_day).performClick();
        assertEquals(audio[day].getName(), next());
        row(list, 0, R.id.btn_read_day).performClick();
        assertEquals(text[day].getName(), next());
    }

    @Test
    public void gridLaysAudioAndTextEntriesTwoToARow() {
        RecyclerView list = home();
        // A span size of 2 fills the row and 1 is half of it. Positions 0, 1, 6, 11 and 12 are
        // full width, and the audio entries at 2 to 5 and the text entries at 7 to 10 pair up two
        // to a row.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        int[] expected = {2, 2, 1, 1, 1, 1, 2, 1, 1, 1, 1, 2, 2};
        for (int position = 0; position < expected.length; position++) {
            assertEquals(expected[position], spans.getSpanSize(position));
        }
        assertEquals("Audio Prayers", ((TextView) row(list, 1, R.id.txt_title)).getText().toString());
    }

    @Test
    public void premiumListHidesItsLastEntryAndLoadsNoAds() {
        // The premium flag is written before the activity is built, because the activity reads it
        // at creation. With the flag set the count is 12 instead of 13, and neither the
        // interstitial nor the app-open ad is loaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("InappBillingPreference", 0).edit().putBoolean("isPurchased", true).commit();
        assertEquals(12, home().getAdapter().getItemCount());
        assertNull(AdManager.interstitialAd);
        assertNull(((SolmeliaApplication) activity.getApplication()).appOpenAdManager.ad);
    }

    @Test
    public void optionsMenuOpensSettingsAndReminder() {
        home();
        // After the drawer's Home one home screen stands: its menu lists each item once, in rows
        // that read on the popup's background, and a tap starts one screen.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_home));
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(2, toolbar.getMenu().size());
        toolbar.showOverflowMenu();
        ShadowLooper.idleMainLooper();
        // The overflow popup is added as its own window, so it is the last view the window manager
        // holds. It is laid out so that the ListView creates its rows.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ViewGroup popup = (ViewGroup) windows.get(windows.size() - 1);
        layout(popup);
        ViewGroup background = (ViewGroup) popup.getChildAt(0);
        ListView rows = (ListView) background.getChildAt(0);
        TextView settings = rows.getChildAt(0).findViewById(R.id.title);
        assertEquals("Settings", settings.getText().toString());
        assertEquals("Reminder", ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // A text color that differs from the popup's background keeps the rows readable.
        assertNotEquals(((GradientDrawable) background.getBackground()).getColor().getDefaultColor(), settings.getCurrentTextColor());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(SettingsActivity.class.getName(), next());
        // The queue must be empty after one tap, which proves that a single screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // These go through the menu-item path instead of the popup, and both are expected to give
        // the same screens.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), next());
        shadowOf(activity).clickMenuItem(R.id.action_reminder);
        assertEquals(SetReminderActivity.class.getName(), next());
    }

    @Test
    public void drawerItemsDoTheirJobsAndCloseTheDrawer() {
        home();
        DrawerLayout drawer = activity.findViewById(R.id.DrawerLayout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Menu items and expectations pair by index. The last two are implicit intents, compared
        // by action.
        int[] screens = {R.id.nav_settings, R.id.nav_reminder, R.id.purchaseActivity, R.id.nav_policy, R.id.nav_share};
        String[] expected = {SettingsActivity.class.getName(), SetReminderActivity.class.getName(), PurchaseActivity.class.getName(), Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        for (int i = 0; i < screens.length; i++) {
            // Opened without animation and laid out so that the drawer has a size and can close.
            drawer.openDrawer(GravityCompat.START, false);
            layout(drawer);
            assertTrue(activity.onNavigationItemSelected(navigation.getMenu().findItem(screens[i])));
            assertEquals(expected[i], next());
            // The clock is advanced one second and computeScroll is run so that the close
            // animation settles before the drawer is checked.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            drawer.computeScroll();
            ShadowLooper.idleMainLooper();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }

        // An audio set shows the loaded interstitial first and opens when it is dismissed.
        assertNotNull(AdManager.interstitialAd);
        // By this point an interstitial has loaded. The count rising by exactly one shows that the
        // ad was shown and dismissed once before the audio set opened.
        int dismissed = AdManager.dismissCount;
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_luminous));
        assertEquals(LuminousAudioActivity.class.getName(), next());
        assertEquals(dismissed + 1, AdManager.dismissCount);
        // An ad that fails to show still opens the set.
        AdManager.interstitialAd = new InterstitialAd() {
            FullScreenContentCallback callback;
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
            @Override public void show(Activity activity) { callback.onAdFailedToShowFullScreenContent(new AdError("no fill")); }
        };
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_sorrow));
        assertEquals(SorrowAudioActivity.class.getName(), next());

        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.instructions));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog for the developer's apps opens a link whose text contains "developer" when
        // its positive button is pressed.
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_our_prayer_apps));
        android.app.AlertDialog apps = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        apps.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains("developer"));
    }

    @Test
    public void aRecreatedHomeShowsOneHomeScreen() {
        // recreate() tears the activity down and restores it. A restored home fragment plus a
        // newly added one would count 2 in ContextView.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        List<Fragment> shown = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(1, shown.stream().filter(fragment -> fragment.getId() == R.id.ContextView).count());
    }

    @Test
    public void backClosesTheHomeScreen() {
        home();
        // Back on the home screen finishes the activity instead of navigating anywhere.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
