/*
 * Robolectric tests for the screen reached by leaving a text prayer through the Exit Prayer
 * dialog, covering its buttons and the rating dialog it shows on opening. complete() walks that
 * path from JoyTextActivity and returns a controller, so a test can either take the activity or
 * drive its lifecycle. Each test then clicks a view and checks the next started intent with
 * started(), which reduces the intent to one comparable string. The static interstitial is cleared
 * first so that an ad left by another test cannot change the exit path.
 */
package com.cysara.solmelia_audio_old_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;
import app.util.AppUtils;

import dialogs.ExitPrayerClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompletionTest {
    /** Leaves a text prayer through Exit Prayer and opens the screen it leads to. */
    private ActivityController<PrayerCompletionActivity> complete() {
        // The field is static and outlives each test, so it is reset here to keep any leftover ad
        // out of the exit.
        AdManager.interstitialAd = null;
        JoyTextActivity prayer = Robolectric.buildActivity(JoyTextActivity.class).setup().get();
        // The listener is called directly with a null dialog; the test only needs the positive
        // button to start the next screen.
        new ExitPrayerClickListener(prayer, 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(prayer).getNextStartedActivity();
        // This guards the path, because otherwise the completion activity would be built from an
        // intent meant for another screen.
        assertEquals(PrayerCompletionActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes along whatever extras the exit put on it.
        return Robolectric.buildActivity(PrayerCompletionActivity.class, next).setup();
    }

    private static String started(PrayerCompletionActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents carry a component, while share, mail and store intents are implicit and
        // are compared by action. Each call takes one intent off the queue, so one call per click
        // keeps clicks and expectations aligned.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void completionButtonsOpenTheirScreens() {
        PrayerCompletionActivity activity = complete().get();
        // The rating dialog shown on opening is dismissed so that the buttons are checked with no
        // dialog over them.
        ShadowDialog.getLatestDialog().dismiss();
        // The two arrays pair by index. For example, index 2 clicks feedback_button and expects
        // ACTION_SENDTO, a mail intent.
        int[] buttons = {R.id.support_button, R.id.share_button, R.id.feedback_button, R.id.purchase_entry, R.id.reminder_button};
        String[] expected = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO, PurchaseActivity.class.getName(), SetReminderActivity.class.getName()};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(expected[i], started(activity));
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets the stars and submits, then idles the main looper so that posted work runs. It returns
     * the latest dialog: the same rating dialog when nothing new opened, otherwise the follow-up
     * dialog.
     */
    private static Dialog submit(Dialog rating, float stars) {
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(stars);
        rating.findViewById(R.id.rating_submit).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingDialogAnswersEachRating() {
        ActivityController<PrayerCompletionActivity> controller = complete();
        PrayerCompletionActivity activity = controller.get();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // A pause and resume must not show a second rating dialog, so the latest dialog is still
        // the first one.
        controller.pause().resume();
        assertSame(rating, ShadowDialog.getLatestDialog());

        // No rating: the snackbar asks for one and the dialog stays.
        assertSame(rating, submit(rating, 0));
        assertTrue(rating.isShowing());
        // The snackbar sits in the dialog's own window, so it is looked up there and not in the
        // activity.
        View snackbarText = rating.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please select any of the five stars which shows your experience!", ((TextView) snackbarText).getText().toString());

        // Two stars dismiss the rating dialog and open a feedback dialog whose positive button
        // starts a mail intent.
        Dialog feedback = submit(rating, 2);
        assertFalse(rating.isShowing());
        ((AlertDialog) feedback).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_SENDTO, started(activity));

        // Four stars lead to the share prompt. The rating dialog is reused after being dismissed,
        // because its views still exist.
        AlertDialog share = (AlertDialog) submit(rating, 4);
        assertEquals("Share this App", share.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_CHOOSER, started(activity));

        // Five stars give a dialog other than the share one. Its button opens the store page for
        // this package and records that the review is done, so shouldHideReview flips from false
        // to true.
        AlertDialog rate = (AlertDialog) submit(rating, 5);
        assertNotSame(share, rate);
        assertFalse(AppUtils.shouldHideReview(activity));
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith(activity.getPackageName()));
        assertTrue(AppUtils.shouldHideReview(activity));

        // The dialog is shown again so that the cancel button can be seen to dismiss it.
        rating.show();
        rating.findViewById(R.id.rating_cancel).performClick();
        assertFalse(rating.isShowing());
    }
}
