// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class O5 {
    public static void b(Parcel p) { if (p.dataAvail() > 0) throw new IllegalStateException("unread data"); }
}
