/*
 * Base for the queued events. The constructor stamps the time, subclasses do the binder work in
 * execute, and run adapts execute to the executor. Only RemoteException is caught, so any other
 * exception from execute reaches the executor's thread.
 */
package app.lifecycle;

import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

/**
 * One unit of work for the EventQueue. The timestamp is taken when the task is made, that is when
 * the framework raises the callback, not when the queue gets to it.
 */
public abstract class LifecycleTask implements Runnable {
    public final EventQueue queue;
    public final long timestamp;

    /**
     * @param wallClock true for a System.currentTimeMillis timestamp, false for time since boot
     */
    public LifecycleTask(final EventQueue queue, final boolean wallClock) {
        this.queue = queue;
        // Wall-clock time jumps when the device clock is changed, while elapsedRealtime counts
        // steadily from boot, including deep sleep.
        this.timestamp = wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }

    public abstract void execute() throws RemoteException;

    @Override
    public final void run() {
        try {
            execute();
        } catch (RemoteException e) {
            // A failed event is dropped; the queue goes on with the next one
            Log.w("LifecycleTask", "Event not delivered", e);
        }
    }
}
