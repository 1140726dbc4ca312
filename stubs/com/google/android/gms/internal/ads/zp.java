// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public class zp {
    final np a; final long b; final ScheduledExecutorService c;
    public zp(np a, long b, ScheduledExecutorService c) { this.a = a; this.b = b; this.c = c; }
}
