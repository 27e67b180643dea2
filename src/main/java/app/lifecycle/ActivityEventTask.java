/*
 * Queues one activity lifecycle event and, when run, forwards it to a remote service as a parcel
 * transaction. LifecycleDispatcher builds each instance with an event type from 0 to 4. Later,
 * execute reads the service from the dispatcher's queue, writes the wrapped activity and then the
 * inherited timestamp, and sends the parcel with a transaction code picked by that type. The
 * constructor never touches the service, so the service only has to be present on the queue by the
 * time execute runs, not when the task is created.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import common.Checks;
import wrap.WrappedObject;

public final class ActivityEventTask extends LifecycleTask {
    // 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed
    public final int eventType;
    public final LifecycleDispatcher mDispatcher;
    public final Activity mActivity;

    /**
     * dispatcher must not be null, because its queue is read for the super call before any field
     * is set. Each switch branch assigns the same two fields, so the type value only matters
     * later, in execute.
     */
    public ActivityEventTask(final LifecycleDispatcher dispatcher, final Activity
                               activity, final int type) {
        super(dispatcher.queue, true);
        this.eventType = type;
        switch (type) {
            case 1:
                this.mDispatcher = dispatcher;
                this.mActivity = activity;
                break;
            case 2:
                this.mDispatcher = dispatcher;
                this.mActivity = activity;
                break;
            case 3:
                this.mDispatcher = dispatcher;
                this.mActivity = activity;
                break;
            case 4:
                this.mDispatcher = dispatcher;
                this.mActivity = activity;
                break;
            default:
                this.mDispatcher = dispatcher;
                this.mActivity = activity;
        }
    }
    @Override
    public final void execute() throws RemoteException {
        // The event type selects the transaction code: 0 started sends 25, 1 resumed sends 30, 2
        // paused sends 29, 3 stopped sends 26, and 4 destroyed or any other value sends 28. Apart
        // from the code, every branch builds the same parcel.
        switch (this.eventType) {
        case 0:
            {
                final RemoteService service = mDispatcher.queue.service;
                // The queue's service is checked for null before it is cast or used to obtain a
                // parcel.
                Checks.checkNotNull(service);
                final WrappedObject wrapper = new WrappedObject(mActivity);
                final long timestamp = this.timestamp;
                // The service must be a RemoteServiceProxy; any other implementation throws
                // ClassCastException on this cast.
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                // Parcel values are read back in the order they were written, so the wrapped
                // activity must stay ahead of the long timestamp for whoever handles the
                // transaction.
                ParcelWriter.writeInterface(parcel, wrapper);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 25);
                break;
            }
        case 1:
            {
                final RemoteService service = mDispatcher.queue.service;
                Checks.checkNotNull(service);
                final WrappedObject wrapper = new WrappedObject(mActivity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeInterface(parcel, wrapper);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 30);
                break;
            }
        case 2:
            {
                final RemoteService service = mDispatcher.queue.service;
                Checks.checkNotNull(service);
                final WrappedObject wrapper = new WrappedObject(mActivity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeInterface(parcel, wrapper);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 29);
                break;
            }
        case 3:
            {
                final RemoteService service = mDispatcher.queue.service;
                Checks.checkNotNull(service);
                final WrappedObject wrapper = new WrappedObject(mActivity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeInterface(parcel, wrapper);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 26);
                break;
            }
        // Reached for type 4 from onActivityDestroyed and for any value outside 0 to 3; both send
        // code 28.
        default:
            {
                final RemoteService service = mDispatcher.queue.service;
                Checks.checkNotNull(service);
                final WrappedObject wrapper = new WrappedObject(mActivity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelWriter.writeInterface(parcel, wrapper);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 28);
            }
        }
    }
}
