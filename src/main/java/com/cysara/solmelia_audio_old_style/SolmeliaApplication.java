/*
 * Tracks the most recently started activity and, when the process lifecycle reports onStart,
 * decides whether to show a cached app open ad on that activity. onCreate registers this object
 * for activity callbacks and process lifecycle events, launches MobileAdsInitializer on an IO
 * coroutine, and then creates the AppOpenAdManager. onActivityStarted and onStart both need that
 * manager. onActivityStarted records currentActivity, and onStart reads it together with timing
 * values kept in SharedPreferences.
 */
package com.cysara.solmelia_audio_old_style;

import common.OnShowAdCompleteListener;

import app.solmelia.MobileAdsInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import c1.a_2;

import com.google.android.gms.internal.ads.m6;

import common.AppOpenAdCallback;
import common.AppOpenAdManager;

import intrinsics.Checks;

import java.util.Calendar;
import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Records the most recently started activity, and from onStart decides whether to show an app open ad on
 * it.
 */
public final class SolmeliaApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Assigned at the end of onCreate; both lifecycle handlers throw an uninitialized-property
     * exception if it is still null.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * Not replaced while an ad is showing, so it keeps the activity that was started before the ad
     * began.
     */
    public Activity currentActivity;

    /**
     * Only onStart of the process lifecycle does work; the other DefaultLifecycleObserver
     * callbacks are empty.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Activity activity = this.currentActivity;
        // Nothing happens when no activity has started yet or the last one is finishing or
        // destroyed.
        if (activity != null && !a_2.isFinishingOrDestroyed(activity)) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("adTimePreference", 0);
            long trueAdTime = sharedPreferences.getLong("adTime", 0);
            // adInterval is in seconds and defaults to 60; adTime defaults to 0, so when nothing
            // is stored the elapsed time equals the full epoch time and the check below passes.
            long adInterval = sharedPreferences.getLong("adInterval", 60);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long ads_delay = adInterval * 1000;
            // Example: adInterval 60 gives ads_delay 60000 ms, so an ad is considered only when
            // more than 60000 ms have passed since adTime; exactly 60000 does not qualify.
            if (currentTime - trueAdTime > ads_delay) {
                if (this.appOpenAdManager == null) {
                    Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
                    throw null;
                }
                OnShowAdCompleteListener listener = new OnShowAdCompleteListener();
                if (appOpenAdManager.isShowingAd) {
                    Log.d("SolmeliaApplication", "The app open ad is already showing.");
                } else if (appOpenAdManager.ad != null && new Date().getTime() - appOpenAdManager.loadTime < 14400000) {
                    // With ads disabled, a ready ad is neither shown nor reloaded.
                    if (!a_2.isAdsDisabled) {
                        Log.d("SolmeliaApplication", "Will show ad.");
                        m6 ad = appOpenAdManager.ad;
                        if (ad != null) {
                            ad.b.i = new AppOpenAdCallback(appOpenAdManager, listener, activity);
                        }
                        // The flag is set before the ad is shown, so onActivityStarted stops
                        // replacing currentActivity while the ad is up.
                        appOpenAdManager.isShowingAd = true;
                        if (ad != null) {
                            ad.b(activity);
                        }
                    }
                } else {
                    Log.d("SolmeliaApplication", "The app open ad is not ready yet.");
                    appOpenAdManager.loadAd(activity);
                }
            }
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        // Throws if this runs before onCreate has assigned appOpenAdManager.
        if (this.appOpenAdManager == null) {
            Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }
        if (!appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration comes before appOpenAdManager is assigned, but activities start only after
        // Application.onCreate returns, so the field is set by the time onActivityStarted runs.
        registerActivityLifecycleCallbacks(this);
        // The coroutine runs in a new scope on the IO dispatcher, not tied to any activity
        // lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileAdsInitializer(this, null));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }
}
