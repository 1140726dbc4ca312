/*
 * Dismisses the dialog whichever button was pressed; kind is only stored and exposed as a public
 * field.
 */
package player;

import android.content.DialogInterface;

/** Closes its dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
