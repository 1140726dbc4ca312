// Stand-in for Firebase's internal class t3.c_2, written from its callers
// (app.firebase.ComponentFactory creates one lazily and keeps it in k).
package t3;

public class c_2 {
    /** Shared instance, created lazily by callers under the class lock. */
    public static volatile c_2 k;

    private final int mode;

    public c_2(int mode) {
        this.mode = mode;
    }
}
