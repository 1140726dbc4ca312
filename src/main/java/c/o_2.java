package c;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Draws a screen edge to edge. */
public final class o_2 {
    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
