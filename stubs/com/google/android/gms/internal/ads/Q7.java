// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class Q7 {
    public static final M7 Sb = new M7(0);
}
