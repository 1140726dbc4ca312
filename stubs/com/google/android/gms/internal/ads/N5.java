// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

import android.os.*;

/**
 * Binder calls up to LAST_CALL_TRANSACTION must carry this descriptor and then go to w4; higher
 * codes get Binder's default handling.
 */
public abstract class N5 extends Binder {
    private final String descriptor;
    public N5(String descriptor) { this.descriptor = descriptor; }
    public abstract boolean w4(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(descriptor);
        return w4(code, data, reply);
    }
}
