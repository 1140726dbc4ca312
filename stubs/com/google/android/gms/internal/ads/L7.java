// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class L7 {
    public static void H(Object o) { if (o == null) throw new NullPointerException(); }
}
