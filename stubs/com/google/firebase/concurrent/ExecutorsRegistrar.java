// Stand-in for Firebase's internal class of this name, written from its callers
// (app.firebase.ComponentFactory): three lazily created scheduled executors.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorsRegistrar {
    /** Background work. */
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() -> pool("bg", 2));
    /** Light, short tasks. */
    public static final Lazy<ScheduledExecutorService> b = new Lazy<>(() -> pool("lite", 1));
    /** Blocking I/O. */
    public static final Lazy<ScheduledExecutorService> c = new Lazy<>(() -> pool("blocking", 4));

    private ExecutorsRegistrar() {}

    private static ScheduledExecutorService pool(String name, int threads) {
        AtomicInteger count = new AtomicInteger();
        return Executors.newScheduledThreadPool(threads, task -> {
            Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }
}
