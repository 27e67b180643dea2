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
import app.lifecycle.ParcelWriter;

/**
 * The kind chooses dispatch. Kind 0 is built with an interface descriptor and hands calls to
 * handleTransaction. Kind 1 must also be a BundleReceiver, or the cast below throws
 * ClassCastException, and it accepts only code 1.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public final int kind;

    public BinderStub() {
        this.kind = 1;
    }

    public BinderStub(String str) {
        this.kind = 0;
        attachInterface(this, str);
    }

    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        int i = this.kind;
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        int i3 = this.kind;
        boolean z = true;
        switch (i3) {
            case 0:
                // Codes above 16777215 are left to the base Binder first
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return z;
                    }
                } else {
                    // Throws SecurityException when the caller's interface token does not match,
                    // before any payload is read.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                z = handleTransaction(i, parcel, parcel2);
                return z;
            default:
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return z;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                BundleReceiver bundleReceiver = (BundleReceiver) this;
                if (i == 1) {
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    // Touches ParcelWriter before the parcel is read
                    int version = ParcelWriter.VERSION;
                    // A leading int of 0 encodes a null bundle; any other value is followed by the
                    // bundle itself.
                    Bundle bundle = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
                    int dataAvail = parcel.dataAvail();
                    // Leftover bytes mean the payload does not fit this layout, so the call is
                    // rejected before receive sees it.
                    if (dataAvail > 0) {
                        throw new BadParcelableException("Parcel data not fully consumed, unread size: " + dataAvail);
                    }
                    bundleReceiver.receive(bundle);
                    parcel2.writeNoException();
                } else {
                    // Other codes return false, so the transaction counts as unhandled.
                    z = false;
                }
                return z;
        }
    }
}
