/*
 * Handles two incoming transaction codes for one adapter's initialization: code 2 reports success
 * through c, and code 3 reports failure with a message through x4. Both paths lock the shared
 * object, measure the time since startTime, pass the adapter name to n's members, update the Ir
 * instance and finally complete the Td with TRUE or FALSE.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.SystemClock;

public final class Il extends N5 implements ca {
    /**
     * The lock passed in by the caller; c and x4 both synchronize on it, so a success report and a
     * failure report never interleave.
     */
    public final Object i_2;
    public final String j;
    public final long k;
    public final Ir l;
    public final Td m;
    public final Jl n;

    public Il(long startTime, Td td, Jl jl, Ir ir, Object lock, String adapter) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.i_2 = lock;
        this.j = adapter;
        this.k = startTime;
        this.l = ir;
        this.m = td;
        this.n = jl;
    }

    @Override
    public final boolean w4(int code, Parcel data, Parcel reply) {
        // Any code other than 2 or 3 returns false and leaves reply untouched; handled codes write
        // no exception and return true.
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            String readString = data.readString();
            O5.b(data);
            x4(readString);
        } else {
            c();
        }
        reply.writeNoException();
        return true;
    }

    public final void c() {
        synchronized (i_2) {
            // Elapsed time is elapsedRealtime minus startTime narrowed to int; for example, 1500
            // ms passes 1500. Success sends an empty message and true.
            this.n.d(this.j, (int) (SystemClock.elapsedRealtime() - this.k), "", true);
            this.n.l.c(this.j);
            this.n.o.H(this.j);
            Nr nr = this.n.p;
            Ir ir = this.l;
            ir.g(true);
            nr.b(ir.m());
            this.m.c(Boolean.TRUE);
        }
    }

    public final void x4(String message) {
        synchronized (this.i_2) {
            // Same timing as c, but with the received message and false, and the message is also
            // set on the Ir instance before g(false).
            this.n.d(this.j, (int) (SystemClock.elapsedRealtime() - this.k), message, false);
            this.n.l.a(this.j, "error");
            this.n.o.b(this.j, "error");
            Nr nr = this.n.p;
            Ir ir = this.l;
            ir.C(message);
            ir.g(false);
            nr.b(ir.m());
            this.m.c(Boolean.FALSE);
        }
    }
}
