/*
 * Puts lifecycle tasks in order on one daemon thread named lifecycle-events. Each task reads the
 * shared service through its queue when it runs.
 */
package app.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the lifecycle tasks one at a time on a background thread, in the order they are enqueued,
 * against the service the caller hands in.
 */
public final class EventQueue {
    /**
     * Not checked here; tasks check it when they run, so a null service fails each task instead of
     * construction.
     */
    public final RemoteService service;
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "lifecycle-events");
        // Pending events must not keep the process alive
        thread.setDaemon(true);
        return thread;
    });

    public EventQueue(final RemoteService service) {
        this.service = service;
    }

    public void enqueue(final LifecycleTask task) {
        // Returns at once; the task runs after every task enqueued before it has finished.
        executor.execute(task);
    }
}
