/*
 * Dialog button handler: for any button pressed, it stops the audio controller's playback player
 * and then asks AdManager to show an interstitial ad on the held activity.
 */
package app.solmelia;

import android.content.DialogInterface;

import app.ads.AdManager;

import h.i;

import app.solmelia.audio.AudioController;

public final class StopPlaybackClickListener implements DialogInterface.OnClickListener {
    private final AudioController player;
    private final i activity;

    public StopPlaybackClickListener(AudioController player, i activity) {
        this.player = player;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.player.getPlayback().player.stop();
        AdManager.showInterstitialAd(this.activity);
    }
}
