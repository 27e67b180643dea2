package app.lifecycle;

import android.os.IInterface;

/**
 * The service that receives the activity events. The caller hands it in; tasks reach it through
 * RemoteServiceProxy.
 */
public interface RemoteService extends IInterface {
    // Interface token at the head of every parcel sent to the service
    String DESCRIPTOR = "app.lifecycle.RemoteService";
}
