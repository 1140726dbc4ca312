// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class Td {
    private Object value; private boolean done;
    public synchronized void c(Object v) { if (!done) { value = v; done = true; } }
    public synchronized Object get() { if (!done) throw new IllegalStateException(); return value; }
}
