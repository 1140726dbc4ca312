/*
 * Shows the instructions dialog on the given activity: a titled box with the instructions string
 * resource and a single OK button handled by DialogClickListener.
 */
package app.actions;

import android.app.Activity;

import com.cysara.solmelia_audio_old_style.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import player.DialogClickListener;

public final class MenuActions {
    public static void showInstructions(Activity activity) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle("Instructions")
                .setMessage(R.string.instructions_text)
                .setPositiveButton("OK", new DialogClickListener(1))
                .show();
    }
}
