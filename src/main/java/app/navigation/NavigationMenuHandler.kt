/*
 * Handles the navigation drawer: it pads the drawer and its header for the system bars, and turns
 * each menu selection into instructions, an activity launch, a dialog, a share, a web page or a
 * home reset on the hosting MainActivity before closing the drawer. Several items first advance
 * the navigation counter kept by ActivityStarter, while the audio items launch through
 * ActivityStarter.start. Beyond the NavigationView it was built with the handler keeps no state,
 * and it looks up the activity anew on each selection.
 */
package app.navigation

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.actions.MenuActions
import app.dialog.ActivityDialogListener
import app.starter.ActivityStarter
import app.util.AppUtils
import com.google.android.material.navigation.NavigationView
import com.cysara.solmelia_audio_old_style.GloryAudioActivity
import com.cysara.solmelia_audio_old_style.JoyAudioActivity
import com.cysara.solmelia_audio_old_style.LuminousAudioActivity
import com.cysara.solmelia_audio_old_style.MainActivity
import com.cysara.solmelia_audio_old_style.PurchaseActivity
import com.cysara.solmelia_audio_old_style.R
import com.cysara.solmelia_audio_old_style.SetReminderActivity
import com.cysara.solmelia_audio_old_style.SettingsActivity
import com.cysara.solmelia_audio_old_style.SorrowAudioActivity
import player.DialogClickListener

class NavigationMenuHandler (
    private val navigationView: NavigationView,
) : OnApplyWindowInsetsListener, MenuBuilder.Callback {

    /**
     * Runs on every insets dispatch, so padding follows changes in the bars; left and right
     * padding are forced to 0, while the header keeps its own bottom padding.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The header clears the top inset, and the bottom padding lets the last item clear the
        // bottom one.
        navigationView.getHeaderView(0)?.let { it.setPadding(0, bars.top, 0, it.paddingBottom) }
        navigationView.setPadding(0, 0, 0, bars.bottom)
        // Returning the insets unconsumed leaves them available to the rest of the dispatch.
        return insets
    }

    /**
     * MainActivity is found by following ContextWrapper base contexts from the drawer's context,
     * so a wrapped context such as a themed one still resolves.
     */
    public override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // With no activity the item is reported as not handled, and the drawer is left open.
        val activity = generateSequence(navigationView.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is MainActivity } as MainActivity? ?: return false
        when (item.itemId) {
            R.id.instructions -> {
                // Counter step repeated by several items: it advances only while the count is not
                // a multiple of 5, so 3 becomes 4, 4 becomes 5, and 5 (or 0) then stays put on
                // every later selection.
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                MenuActions.showInstructions(activity)
            }
            // The four audio items go through ActivityStarter.start and skip the counter step
            // here.
            R.id.nav_glory -> ActivityStarter.start(activity, Intent(activity, GloryAudioActivity::class.java))
            R.id.nav_home -> {
                Log.d("======", "==========nav_home")
                // Home starts nothing; it reruns setup on the current activity.
                activity.setupInsetsAndFragment()
            }
            R.id.nav_joy -> ActivityStarter.start(activity, Intent(activity, JoyAudioActivity::class.java))
            R.id.nav_luminous -> ActivityStarter.start(activity, Intent(activity, LuminousAudioActivity::class.java))
            R.id.nav_our_prayer_apps -> {
                // The dialog is shown at once and the drawer closes behind it; what the buttons do
                // is left to the two listener objects.
                val adBuilder = AlertDialog.Builder(activity)
                adBuilder.setTitle("Our Prayer Apps!")
                adBuilder.setMessage("Discover our other free prayer Apps on Google Play Store!")
                adBuilder.setIcon(R.drawable.icon)
                adBuilder.setPositiveButton("Go to Play Store", ActivityDialogListener(activity, 1)).setNegativeButton("Cancel", DialogClickListener(1))
                adBuilder.create().show()
            }
            R.id.nav_policy -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                // If no installed app handles ACTION_VIEW for this address, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy.html")))
            }
            R.id.nav_reminder -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                // Reminder, settings and purchase are started directly with startActivity rather
                // than through ActivityStarter.
                activity.startActivity(Intent(activity, SetReminderActivity::class.java))
            }
            R.id.nav_settings -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
            R.id.nav_share -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                AppUtils.shareApp(activity)
            }
            R.id.nav_sorrow -> ActivityStarter.start(activity, Intent(activity, SorrowAudioActivity::class.java))
            R.id.purchaseActivity -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                activity.startActivity(Intent(activity, PurchaseActivity::class.java))
            }
        }
        (activity.findViewById<View>(R.id.DrawerLayout) as DrawerLayout).closeDrawers()
        // Returning true reports any item as handled.
        return true
    }


    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
