// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class kl {
    final nl a; final sl b; final int c;
    public kl(nl a, sl b, int c) { this.a = a; this.b = b; this.c = c; }
}
