// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class Jq {
    final Dq a; final Aq b; final Sq c;
    public Jq(Dq a, Aq b, Sq c) { this.a = a; this.b = b; this.c = c; }
}
