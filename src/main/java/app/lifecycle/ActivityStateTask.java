/*
 * Sends one activity lifecycle event to the remote service as a queued task. The constructor
 * chosen fixes the event: one leaves mReceiver null, the other leaves mBundle null, and execute
 * picks the parcel layout by testing mReceiver. Both take a wall-clock timestamp when built, while
 * execute runs later on the queue's thread.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import common.Checks;
import wrap.WrappedObject;

/**
 * Carries an activity's state to the service: on creation the saved bundle goes with the event
 * (code 27); on save-state the service gets a BundleReceiver to send the state back through (code 31).
 */
public final class ActivityStateTask extends LifecycleTask {
    public final Activity mActivity;
    public final Bundle mBundle;
    // Null for the created event
    public final BundleReceiver mReceiver;

    /**
     * The saved bundle may be null, in which case writeBundle writes only its 0 marker.
     */
    public ActivityStateTask(final LifecycleDispatcher dispatcher, final Bundle bundle,
                             final Activity activity) {
        super(dispatcher.queue, true);
        this.mActivity = activity;
        this.mBundle = bundle;
        this.mReceiver = null;
    }

    public ActivityStateTask(final LifecycleDispatcher dispatcher, final Activity activity,
                             final BundleReceiver receiver) {
        super(dispatcher.queue, true);
        this.mActivity = activity;
        this.mBundle = null;
        this.mReceiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        final RemoteService service = queue.service;
        // A null service throws a NullPointerException, and a service of another type makes the
        // next cast throw a ClassCastException. Neither is a RemoteException, so run does not
        // catch them.
        Checks.checkNotNull(service);
        final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
        final Parcel parcel = proxy.obtainParcel();
        // The wrapped activity first, then the bundle or the receiver, then the timestamp
        ParcelWriter.writeInterface(parcel, new WrappedObject(mActivity));
        // The field order must match what the service reads for each code. transact recycles the
        // parcel, so it is never reused.
        if (mReceiver == null) {
            ParcelWriter.writeBundle(parcel, mBundle);
            parcel.writeLong(timestamp);
            proxy.transact(parcel, 27);
        } else {
            ParcelWriter.writeInterface(parcel, mReceiver);
            parcel.writeLong(timestamp);
            proxy.transact(parcel, 31);
        }
    }
}
