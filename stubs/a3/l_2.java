// Stand-in for Firebase's internal class a3.l_2, written from its callers
// (app.firebase.ComponentFactory): an Executor that runs tasks on the main looper.
package a3;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class l_2 implements Executor {
    public static final l_2 INSTANCE = new l_2();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private l_2() {}

    @Override
    public void execute(Runnable task) {
        if (!handler.post(task)) {
            throw new java.util.concurrent.RejectedExecutionException("main looper is quitting");
        }
    }
}
