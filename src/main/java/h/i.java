/*
 * Thin wrappers over AppCompatActivity; Up runs onSupportNavigateUp, then v, then AppCompat's own
 * handling unless a screen overrides v.
 */
package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * AppCompatActivity under the short names the screens call: w sets the toolbar as action bar, m
 * gives the action bar (null when none), and v is the Up navigation that screens override.
 */
public class i extends AppCompatActivity {
    public void w(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public c1.a_2 m() {
        return getSupportActionBar() == null ? null : new c1.a_2(getSupportActionBar());
    }

    /**
     * Calls super directly, because calling onSupportNavigateUp here would come straight back to v
     * and recurse without end.
     */
    public boolean v() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return v();
    }
}
