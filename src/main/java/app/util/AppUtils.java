/*
 * Static helpers for sharing the app, emailing feedback, a feedback prompt dialog and the rating
 * flag; the share text and showSupport both build the store link from STORE_PAGE plus the package
 * name.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import player.DialogClickListener;

/** Sharing, feedback and the review state. */
public final class AppUtils {
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Pray with this app: " + STORE_PAGE + activity.getPackageName());
        // Wrapping the intent in a chooser shows the list of targets every time instead of going
        // to a saved default.
        activity.startActivity(Intent.createChooser(intent, "Share this App"));
    }

    public static void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI offers only email apps; when none is installed,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@developer.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        activity.startActivity(intent);
    }

    public static void showFeedbackMessage(Activity activity, String message) {
        // Send Feedback opens the same mail intent as sendFeedback; Cancel uses
        // DialogClickListener with kind 1, as the instructions dialog does.
        new MaterialAlertDialogBuilder(activity)
                .setMessage(message)
                .setPositiveButton("Send Feedback", (dialog, which) -> sendFeedback(activity))
                .setNegativeButton("Cancel", new DialogClickListener(1))
                .show();
    }

    /** True once the user has chosen to rate the app. */
    public static boolean shouldHideReview(Activity activity) {
        // The default is false, so this returns false until DialogActionListener kind 1 stores
        // true.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isRated", false);
    }
}
