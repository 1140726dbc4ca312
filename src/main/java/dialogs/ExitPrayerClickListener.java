/*
 * On a click of any button in its dialog, hands the activity to AdManager.showInterstitialAd;
 * neither the dialog nor which reaches that call, so either may be anything.
 */
package dialogs;

import android.content.DialogInterface;

import app.ads.AdManager;

import h.i;

/** "Exit Prayer": leaves the prayer for the completion screen. */
public final class ExitPrayerClickListener implements DialogInterface.OnClickListener {
    private final i activity;
    private final int kind;

    public ExitPrayerClickListener(i activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdManager.showInterstitialAd(activity);
    }
}
