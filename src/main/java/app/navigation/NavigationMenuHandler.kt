package app.navigation

import R.O_2
import R.p0_2
import R.p_2
import R.t0_2
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.actions.MenuActions
import app.dialog.ActivityDialogListener
import app.dialog.DialogListener
import app.starter.ActivityStarter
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
import n.i
import n.k_2

class NavigationMenuHandler (
    private val navigationView: NavigationView,
) : p_2, i {

    override fun i(view: View, insets: t0_2): t0_2 {
        if (navigationView.j == null) {
            navigationView.j = Rect()
        }
        // Rect.set takes left, top, right and bottom. So d() is the top inset and a() the bottom
        // one, matching their use below.
        navigationView.j.set(insets.b(), insets.d(), insets.c(), insets.a())
        val navigationMenuPresenter = navigationView.q
        val topInset = insets.d()
        // The header's top padding is only reset when the top inset changes. It stays 0 when the
        // menu already has children or F is false.
        if (navigationMenuPresenter.H != topInset) {
            navigationMenuPresenter.H = topInset
            val noTopPadding = navigationMenuPresenter.j.getChildCount() > 0 || !navigationMenuPresenter.F
            val ll = navigationMenuPresenter.i
            ll.setPadding(0, if (noTopPadding) 0 else navigationMenuPresenter.H, 0, ll.paddingBottom)
        }
        val ll2 = navigationMenuPresenter.i
        // The bottom inset is applied on every call so the last item clears it.
        ll2.setPadding(0, ll2.paddingTop, 0, insets.a())
        O_2.b(navigationMenuPresenter.j, insets)
        val insetsImpl: p0_2 = insets.a
        // Drawing is turned off when the insets check matches J.c_2.e or when i is null. The view
        // is then invalidated so the change shows.
        val managed = insetsImpl.j() == J.c_2.e || navigationView.i == null
        navigationView.setWillNotDraw(managed)
        navigationView.postInvalidateOnAnimation()
        return insetsImpl.c()
    }

    public override fun k(menu: k_2, item: MenuItem): Boolean {
        // With no r the item is reported as not handled, and the drawer is left open.
        val activity = (navigationView.r ?: return false) as MainActivity
        when (item.itemId) {
            R.id.instructions -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    // The counter only advances while it is not a multiple of 5. From 3 it goes to
                    // 4, then 5, and stays at 5. The audio and home items never touch it.
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                MenuActions.showInstructions(activity)
            }
            R.id.nav_glory -> ActivityStarter.start(activity, Intent(activity, GloryAudioActivity::class.java))
            R.id.nav_home -> {
                Log.d("======", "==========nav_home")
                activity.setupInsetsAndFragment()
            }
            R.id.nav_joy -> ActivityStarter.start(activity, Intent(activity, JoyAudioActivity::class.java))
            R.id.nav_luminous -> ActivityStarter.start(activity, Intent(activity, LuminousAudioActivity::class.java))
            R.id.nav_our_prayer_apps -> {
                val adBuilder = AlertDialog.Builder(activity)
                adBuilder.setTitle("Our Prayer Apps!")
                adBuilder.setMessage("Discover our other free prayer Apps on Google Play Store!")
                adBuilder.setIcon(R.drawable.icon)
                // Both buttons use listener kind 1.
                adBuilder.setPositiveButton("Go to Play Store", ActivityDialogListener(activity, 1)).setNegativeButton("Cancel", DialogListener(1))
                adBuilder.create().show()
            }
            R.id.nav_policy -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
                activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy.html")))
            }
            R.id.nav_reminder -> {
                if (ActivityStarter.countingEnabled) {
                    val rateAppIndex = ActivityStarter.navigationCount
                    if (rateAppIndex % 5 != 0) {
                        ActivityStarter.navigationCount = rateAppIndex + 1
                    }
                }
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
                MenuActions.share(activity)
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
        (activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout).d()
        return true
    }


    /**
     * Nothing happens when the menu closes.
     */
    override fun l(menu: k_2) {
    }
}
