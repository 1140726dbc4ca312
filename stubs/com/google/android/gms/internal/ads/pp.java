// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class pp implements np {
    final Qd a; final int b;
    public pp(Qd a, int b) { this.a = a; this.b = b; }
}
