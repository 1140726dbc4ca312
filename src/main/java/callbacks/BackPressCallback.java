/*
 * Built enabled, so while it is attached it always takes the back press; kind 7 finishes at once
 * and every other kind hands off to onSupportNavigateUp.
 */
package callbacks;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Back press on a screen. On the home screen (kind 7) it closes the screen; on every other screen
 * it does what the screen's Up button does: the prayer screens ask to confirm, the others close.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    private final AppCompatActivity activity;
    private final int kind;

    public BackPressCallback(AppCompatActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 7) {
            activity.finish();
        } else {
            // Going through onSupportNavigateUp makes back and Up behave the same, so a screen's
            // confirmation appears for both.
            activity.onSupportNavigateUp();
        }
    }
}
