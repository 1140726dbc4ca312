/*
 * Handles a dialog button by kind: 1 opens the app's store page through AppState and records the
 * rating, and any other kind starts the share chooser.
 */
package app.solmelia;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import app.state.AppState;
import app.util.AppUtils;

import h.i;

/** Kind 1 rates the app: opens its store page and records it. Kind 2 shares the app. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    private final i activity;
    private final int kind;

    public DialogActionListener(i activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            AppState.showSupport(activity);
            // AppUtils.shouldHideReview reads this flag, so it returns true from now on, even if
            // the user leaves the store page without rating.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isRated", true).apply();
        } else {
            AppUtils.shareApp(activity);
        }
    }
}
