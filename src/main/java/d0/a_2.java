package d0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction: h replaces a container's fragment, d commits. */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(H_2 fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    public void h(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
    }

    public void d(boolean allowStateLoss) {
        transaction.commit();
    }
}
