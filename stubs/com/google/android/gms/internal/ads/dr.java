// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class dr {
    final br a; final al b; final pl c; final int d; final boolean e;
    public dr(br a, al b, pl c, int d, boolean e) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; }
}
