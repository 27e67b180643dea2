/*
 * Wraps the service's IBinder. obtainParcel starts a parcel with the interface token, the caller
 * appends its fields, and transact sends the parcel and frees both parcels.
 */
package app.lifecycle;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the service's binder: parcels start with the service's interface token, and each
 * transaction waits for the reply so that a failure on the service side comes back as an exception.
 */
public class RemoteServiceProxy implements RemoteService {
    private final IBinder remote;

    public RemoteServiceProxy(final IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainParcel() {
        final Parcel parcel = Parcel.obtain();
        // Written first, ahead of any field the task adds.
        parcel.writeInterfaceToken(DESCRIPTOR);
        return parcel;
    }

    /** Sends the parcel under the code and recycles it, whatever the outcome. */
    public void transact(final Parcel data, final int code) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Because the data parcel is recycled here even when the call throws, a caller must
            // not touch it after transact.
            data.recycle();
            reply.recycle();
        }
    }
}
