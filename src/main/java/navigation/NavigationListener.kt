/*
 * Lets an activity inherit drawer handling: each selected item goes, with the drawer's menu, to a
 * new NavigationMenuHandler, and that handler's result becomes the return value.
 */
package navigation

import android.app.Activity
import android.view.MenuItem

import androidx.appcompat.view.menu.MenuBuilder

import app.navigation.NavigationMenuHandler

import com.cysara.solmelia_audio_old_style.R
import com.google.android.material.navigation.NavigationView

/** A screen with the drawer: a selected item goes to NavigationMenuHandler. */
interface NavigationListener : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The implementer must be an Activity whose layout holds nav_view; otherwise the cast
        // throws, or the null view throws on .menu.
        val navigationView = (this as Activity).findViewById<NavigationView>(R.id.nav_view)
        return NavigationMenuHandler(navigationView).onMenuItemSelected(navigationView.menu as MenuBuilder, item)
    }
}
