package wifi.accesspoints;

import adapters.AccessPointAdapter;
import adapters.AccessPointDiffCallback;
import callbacks.Callback0;
import functions.LambdaBase;

public final class ScanModeFactory extends LambdaBase implements Callback0 {
    /**
     * DEFAULT is a shared instance. Each invoke still builds a new adapter, and none is cached
     * here.
     */
    public static final ScanModeFactory DEFAULT = new ScanModeFactory(0);
    public ScanModeFactory(int i) {
        super(i);
    }

    // Creates the adapter for the access point list.
    @Override
    public final Object invoke() {
        return new AccessPointAdapter(AccessPointDiffCallback.INSTANCE);
    }
}
