/*
 * Sets up the main screen with a toolbar, a drawer toggle, a navigation drawer handled by this
 * activity, edge-to-edge insets and the home fragment in the content container. For users that
 * AdsController does not report as premium, it starts the Mobile Ads SDK on an IO coroutine and
 * resets the shared InterstitialSplashHelper state. It then requests an interstitial ad and asks
 * the application's app-open ad manager to show an ad. Back presses go through a callback
 * registered at the end of onCreate.
 */
package com.cysara.solmelia_audio_old_style

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commit

import callbacks.BackPressCallback

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.navigation.NavigationView

import app.solmelia.ui.HomeFragment

import app.solmelia.InterstitialLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import navigation.NavigationListener

import premium.AdsController

import splash.InterstitialSplashHelper

class MainActivity : h.i() , NavigationListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Passing false asks for light status-bar icons, which suit a dark background drawn behind
        // the edge-to-edge status bar.
        insetsController.isAppearanceLightStatusBars = false

        val drawerLayout = findViewById<DrawerLayout>(R.id.DrawerLayout)
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        // syncState is called after the listener is added so the toolbar's drawer icon matches the
        // drawer's current open or closed state, including after a restore.
        toggle.syncState()

        val navView = findViewById<NavigationView>(R.id.nav_view)
        // This compiles because the activity implements NavigationListener, so drawer item
        // selections are routed back to this activity.
        navView.setNavigationItemSelectedListener(this)
        setupInsetsAndFragment()

        if (!AdsController.isPremium(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                MobileAds.initialize(this@MainActivity) {}
            }
            // The counter and loaded flag are reset before each new interstitial load, so values
            // left over from an earlier activity instance do not carry into this one.
            InterstitialSplashHelper.counter = 0
            InterstitialSplashHelper.loaded = false
            val adRequest: AdRequest = AdRequest.Builder().build()
            Log.i("====", "initAndLoadInterstialAd")
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, InterstitialLoadCallback())
            val app = application as SolmeliaApplication
            if (!AdsController.isPremium(this)) {
                app.appOpenAdManager.show(this)
            }
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 7))
    }

    fun setupInsetsAndFragment() {
        val drawer = findViewById<View>(R.id.DrawerLayout)
        // Compat insets dispatch gives every child of the drawer the window insets on all API
        // levels, even if a sibling consumes them first.
        ViewGroupCompat.installCompatInsetsDispatch(drawer)
        val fragment = HomeFragment()
        // replace rather than add leaves exactly one HomeFragment in ContextView, even when
        // onCreate runs again after recreation.
        supportFragmentManager.commit { replace(R.id.ContextView, fragment) }
    }
}
