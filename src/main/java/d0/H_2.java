package d0;

import androidx.fragment.app.FragmentManager;

/** A screen's fragment manager. */
public final class H_2 {
    public final FragmentManager manager;

    public H_2(FragmentManager manager) {
        this.manager = manager;
    }
}
