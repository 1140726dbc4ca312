/*
 * Serves two kinds of seek bar through one listener. Kind 0 treats target as a MediaSeekBar,
 * flagging it as tracking while the user drags and seeking its media controller to the released
 * position. Any other kind treats target as a SettingsFragment, resizing its sample text while the
 * bar moves and showing the chosen size in a toast on release.
 */
package app.solmelia.audio;

import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cysara.solmelia_audio_old_style.audioservice.MediaSeekBar;

import app.checks.NullChecks;
import app.solmelia.ui.SettingsFragment;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    	switch ( kind ) {
    	case 0:
	        NullChecks.checkParameter(seekBar, "seekBar");
    	break;
    	default:
	        NullChecks.checkParameter(seekBar, "seekBar");
	        SettingsFragment settingsFragment = (SettingsFragment)target;
	        // Size is progress/10 + 15 with integer division, so progress 55 gives 20 and progress
	        // 0 gives 15 by either branch.
	        if (progress == 0) {
	          settingsFragment.fontSize = 15;
	        } else {
	           settingsFragment.fontSize = progress / 10 + 15;
	        }
	
	        TextView sampleText = settingsFragment.sampleText;
	        NullChecks.checkNotNull(sampleText);
	        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scaled pixels.
	        sampleText.setTextSize(2, settingsFragment.fontSize);
	    break;
    	}
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    	switch ( kind ) {
    	case 0:
	        // The flag stays set until onStopTrackingTouch clears it.
	        NullChecks.checkParameter(seekBar, "seekBar");
	        ((MediaSeekBar)target).isTracking = true;
	        return;
    	default:
	        NullChecks.checkParameter(seekBar, "seekBar");
	        return;
    	}
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    	switch ( kind ) {
    	case 0:
	        NullChecks.checkParameter(seekBar, "seekBar");
	        MediaSeekBar mediaSeekBar = (MediaSeekBar)target;
	        // Without a controller the seek is skipped, but tracking is still cleared below.
	        if (mediaSeekBar.mediaController != null) {
	           MediaControllerCompat controller = mediaSeekBar.mediaController;
	           MediaControllerCompat.TransportControls transportControls = controller.getTransportControls();
	           transportControls.seekTo(mediaSeekBar.getProgress());
	        }
	
	        mediaSeekBar.isTracking = false;
        break;
    	default:
	        NullChecks.checkParameter(seekBar, "seekBar");
	        SettingsFragment settingsFragment = (SettingsFragment)target;
	        Toast.makeText(settingsFragment.g(), "Font Size :" + settingsFragment.fontSize, Toast.LENGTH_SHORT).show();
	    break;
    	}
    }
}
