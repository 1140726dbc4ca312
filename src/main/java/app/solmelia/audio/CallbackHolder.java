package app.solmelia.audio;

import android.os.Binder;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * Holds the callback passed when subscribing to the browser root.
 */
public final class CallbackHolder {
    public final Binder binder;
    public final android.support.v4.media.h_2 mediaCallback;
    public WeakReference callbackRef;
    public final SolmeliaService owner;
    
    public CallbackHolder(final SolmeliaService owner) {
    	super();
        this.owner = owner;
        this.binder = new Binder();
        // API 26 and above get a different callback type. Both are handed this holder.
        if (Build.VERSION.SDK_INT >= 26) {
            this.mediaCallback = new android.support.v4.media.i(this);
        }
        else {
            this.mediaCallback = new android.support.v4.media.h_2(this);
        }
    }
    
}
