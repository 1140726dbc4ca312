// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package com.google.android.gms.internal.ads;

public class Jl {
    public final Log l, o; public final Nr p;
    String name, message; int millis; boolean ok;
    public Jl(Log l, Log o, Nr p) { this.l = l; this.o = o; this.p = p; }
    public void d(String n, int ms, String msg, boolean ok) { name = n; millis = ms; message = msg; this.ok = ok; }
    public static class Log {
        String name, error; // last adapter and its error (null on success)
        public void c(String n) { a(n, null); }
        public void H(String n) { a(n, null); }
        public void a(String n, String e) { name = n; error = e; }
        public void b(String n, String e) { a(n, e); }
    }
}
