/*
 * Dialog button listener that starts an ACTION_VIEW intent for the developer's page in the app
 * store.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the developer's page in the app store. */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int kind;

    public ActivityDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither kind nor which changes the result; every button wired to this listener opens the
        // same page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=developer.example")));
    }
}
