// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class M7 {
    public final Object dflt;
    public M7(Object dflt) { this.dflt = dflt; }
}
