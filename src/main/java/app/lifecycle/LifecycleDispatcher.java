/*
 * Turns each activity lifecycle callback into a task on one shared EventQueue, so the callbacks do
 * no remote work themselves. Started, resumed, paused, stopped and destroyed become
 * ActivityEventTask types 0 to 4, while creation and state saving use ActivityStateTask. Only
 * state saving waits for a result from its queued task before it returns.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    public final EventQueue queue;

    public LifecycleDispatcher(final EventQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle
            bundle) {
        // For a freshly created activity the framework passes a null bundle, and that null goes
        // into the task unchanged.
        queue.enqueue(new ActivityStateTask(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        queue.enqueue(new ActivityEventTask(this, activity, 4));
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        queue.enqueue(new ActivityEventTask(this, activity, 2));
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        queue.enqueue(new ActivityEventTask(this, activity, 1));
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity,
                                                         final Bundle bundle) {
        final BundleReceiver receiver = new BundleReceiver();
        queue.enqueue(new ActivityStateTask(this, activity, receiver));
        // Reads the bundle from the receiver that the queued task was given. When this yields
        // null, nothing is added to the framework's bundle.
        final Bundle savedState = receiver.getBundle(50L);
        if (savedState != null) {
            // putAll merges the saved keys into the framework's bundle and overwrites any existing
            // key with the same name.
            bundle.putAll(savedState);
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        queue.enqueue(new ActivityEventTask(this, activity, 0));
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        queue.enqueue(new ActivityEventTask(this, activity, 3));
    }
}
