/*
 * Static counter and flag shared by the home menu and completion screen, plus showSupport, which
 * opens this package's store listing by appending the package name to AppUtils.STORE_PAGE.
 */
package app.state;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.util.AppUtils;

/** The count the home menu and the completion screen advance, and the Support button. */
public final class AppState {
    public static boolean enabled;
    public static int actionCount;

    /** Opens the app's store page. */
    public static void showSupport(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.STORE_PAGE + activity.getPackageName())));
    }
}
