/*
 * Handles the two settings buttons once the fragment has an activity; with none, the click is
 * dropped.
 */
package app.solmelia.ui

import android.view.View

import app.solmelia.DialogActionListener
import app.util.AppUtils

/** Settings buttons: kind 0 reviews the app (as "Rate App" does), kind 1 sends feedback. */
class SettingsClickListener(val fragment: SettingsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.g() ?: return
        if (kind == 0) {
            // Calls the rating dialog's handler directly with kind 1, so this also sets isRated;
            // that handler never reads the null dialog.
            DialogActionListener(activity, 1).onClick(null, 0)
        } else {
            AppUtils.sendFeedback(activity)
        }
    }
}
