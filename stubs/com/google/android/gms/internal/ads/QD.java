// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class QD {
    private final Object value;
    public QD(Object value) { this.value = value; }
    public Object e() { return value; }
}
