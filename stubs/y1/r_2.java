// Stand-in for ad SDK internal class (callers: ll.java, Il.java).
package y1;

import com.google.android.gms.internal.ads.M7;
import java.util.HashMap;

public class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static class Flags {
        public final HashMap<M7, Object> values = new HashMap<>();
        public Object a(M7 key) { return values.containsKey(key) ? values.get(key) : key.dflt; }
    }
}
