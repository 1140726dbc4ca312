// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class Ir {
    boolean ok; String message;
    public void g(boolean ok) { this.ok = ok; }
    public void C(String message) { this.message = message; }
    public Object[] m() { return new Object[] {ok, message}; }
}
