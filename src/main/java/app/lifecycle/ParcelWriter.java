/*
 * Static helpers for the two non-primitive fields in service parcels: binder interfaces and
 * optional bundles.
 */
package app.lifecycle;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes the fields of the parcels sent to the service and to a BundleReceiver. The reading side
 * (BinderStub) expects this same layout.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeInterface(final Parcel parcel, final IInterface value) {
        // A null interface is written as a null binder, which reads back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** A leading int of 0 stands for a null bundle; 1 is followed by the bundle itself. */
    public static void writeBundle(final Parcel parcel, final Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            // The marker lets the reader tell a null bundle from an empty one, and flags 0 writes
            // the bundle as a plain argument.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}
