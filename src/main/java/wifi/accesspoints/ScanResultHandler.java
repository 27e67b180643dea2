/*
 * Offers a handle method that takes an Event and returns without reading or acting on it.
 */
package wifi.accesspoints;

import events.Event;

public final class ScanResultHandler {
    public final void handle(final Event event) {
    }
}
