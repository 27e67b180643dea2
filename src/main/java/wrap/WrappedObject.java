/*
 * Wraps any object in a binder so that it can travel in a Parcel as a strong binder.
 */
package wrap;

import ipc.BinderStub;

/**
 * A BinderStub of kind 0 that carries a local object through a parcel. Only a receiver in this
 * process can get the object back, by casting the binder it reads.
 */
public final class WrappedObject extends BinderStub {
    public static final String DESCRIPTOR = "wrap.WrappedObject";

    public final Object object;

    public WrappedObject(final Object object) {
        super(DESCRIPTOR);
        this.object = object;
    }
}
