package com.cysara.solmelia_audio_old_style;

import O2.e_2;

import T3.A_2;
import T3.Builders;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.E_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.t_2;

import c1.a_2;

import com.google.android.gms.internal.ads.m6;

import common.AppOpenAdCallback;
import common.AppOpenAdManager;
import common.InitAdsSuspend;

import intrinsics.Checks;

import java.util.Calendar;
import java.util.Date;

/**
 * Records the most recently started activity, and from g decides whether to show an app open ad on
 * it.
 */
public final class SolmeliaApplication extends Application implements Application.ActivityLifecycleCallbacks, d_2 {
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public void a(t_2 owner) {
    }

    @Override
    public void b(t_2 owner) {
    }

    @Override
    public void c(t_2 owner) {
    }

    @Override
    public void f(t_2 owner) {
    }

    @Override
    public void g(t_2 owner) {
        // Acts only while a live current activity is known. adInterval is in seconds and becomes
        // milliseconds: the default 60 gives 60,000 ms. A missing adTime of 0 always passes, since
        // epoch milliseconds are far larger.
        Activity activity = this.currentActivity;
        if (activity != null && !a_2.isFinishingOrDestroyed(activity)) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("adTimePreference", 0);
            long trueAdTime = sharedPreferences.getLong("adTime", 0);
            long adInterval = sharedPreferences.getLong("adInterval", 60);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            long ads_delay = adInterval * 1000;
            if (currentTime - trueAdTime > ads_delay) {
                // appOpenAdManager is assigned only in onCreate. Reaching here unset throws, and
                // the throw null line never runs.
                if (this.appOpenAdManager == null) {
                    Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
                    throw null;
                }
                e_2 request = new e_2();
                if (appOpenAdManager.isShowingAd) {
                    Log.d("SolmeliaApplication", "The app open ad is already showing.");
                } else if (appOpenAdManager.ad != null && new Date().getTime() - appOpenAdManager.loadTime < 14400000) {
                    // With ads disabled, nothing is shown and no reload is requested.
                    if (!a_2.isAdsDisabled) {
                        Log.d("SolmeliaApplication", "Will show ad.");
                        m6 ad = appOpenAdManager.ad;
                        if (ad != null) {
                            // The callback is attached before isShowingAd is set and before the ad
                            // is shown.
                            ad.b.i = new AppOpenAdCallback(appOpenAdManager, request, activity);
                        }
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
    public void h(t_2 owner) {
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
        if (this.appOpenAdManager == null) {
            Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }
        // While an ad is showing, newly started activities do not replace currentActivity.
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
        registerActivityLifecycleCallbacks(this);
        Builders.launch(Builders.scope(A_2.b), null, new InitAdsSuspend(this, null), 3);
        E_2.q.n.a(this);
        // Assigned after registering callbacks. Android creates no activity before
        // Application.onCreate returns, so onActivityStarted never sees this unset.
        this.appOpenAdManager = new AppOpenAdManager();
    }
}
