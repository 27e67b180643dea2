/*
 * No-argument factory that returns a new AccessPointAdapter on each call, all sharing
 * AccessPointDiffCallback.INSTANCE; DEFAULT is a shared instance of the factory.
 */
package wifi.accesspoints;

import adapters.AccessPointAdapter;
import adapters.AccessPointDiffCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanModeFactory extends Lambda implements Function0 {
    public static final ScanModeFactory DEFAULT = new ScanModeFactory(0);
    public ScanModeFactory(int arity) {
        super(arity);
    }

    // Creates the adapter for the access point list.
    @Override
    public final Object invoke() {
        return new AccessPointAdapter(AccessPointDiffCallback.INSTANCE);
    }
}
