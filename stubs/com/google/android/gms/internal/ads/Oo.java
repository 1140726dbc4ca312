// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class Oo {
    final Qd a; final bl b; final Jl c; final Zo d; final int e;
    public Oo(Qd a, bl b, Jl c, Zo d, int e) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; }
}
