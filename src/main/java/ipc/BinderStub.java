/*
 * Dispatches incoming Binder transactions by the kind set in the constructor. Kind 0 passes them
 * to handleTransaction, while kind 1 decodes code 1 as a Bundle for the BundleReceiver this object
 * must also be.
 */
package ipc;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.lifecycle.BundleReceiver;

public abstract class BinderStub extends Binder implements IInterface {
    /**
     * 0 when built with an interface descriptor, 1 when built with the no-argument constructor.
     */
    public final int kind;

    public BinderStub() {
        this.kind = 1;
    }

    public BinderStub(String str) {
        this.kind = 0;
        // Registers the descriptor, which getInterfaceDescriptor later returns for the token
        // check.
        attachInterface(this, str);
    }

    /**
     * Hook for kind 0; returning false reports the code as unknown.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean z = true;
        switch (this.kind) {
            case 0:
                // Codes above LAST_CALL_TRANSACTION are left to the base Binder first
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return z;
                    }
                } else {
                    // Throws SecurityException when the caller wrote a different interface token.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                z = handleTransaction(code, data, reply);
                return z;
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return z;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Kind 1 requires a subclass that implements BundleReceiver; otherwise this throws
                // ClassCastException.
                BundleReceiver bundleReceiver = (BundleReceiver) this;
                if (code == 1) {
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    // An int flag comes before the Bundle: 0 means null, and any other value means
                    // a Bundle follows.
                    Bundle bundle = data.readInt() == 0 ? null : creator.createFromParcel(data);
                    int dataAvail = data.dataAvail();
                    // Any bytes left after the Bundle reject the call before receive runs.
                    if (dataAvail > 0) {
                        throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
                    }
                    bundleReceiver.receive(bundle);
                    reply.writeNoException();
                } else {
                    z = false;
                }
                return z;
        }
    }
}
