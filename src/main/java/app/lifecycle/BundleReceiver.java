/*
 * Hands one Bundle from a binder thread to a waiting caller: receive stores it and releases a
 * latch of count one, and getBundle blocks on that latch up to a timeout.
 */
package app.lifecycle;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ipc.BinderStub;

/**
 * Binder (BinderStub kind 1) through which the service sends back one bundle; BinderStub hands
 * the bundle of a code 1 call to receive.
 */
public final class BundleReceiver extends BinderStub {
    public static final String DESCRIPTOR = "app.lifecycle.BundleReceiver";

    private final CountDownLatch received = new CountDownLatch(1);
    /**
     * A second receive replaces the stored bundle; the latch is already at zero, so a waiter gets
     * whichever bundle came last.
     */
    private volatile Bundle bundle;

    public BundleReceiver() {
        super();
        // Kind 1 checks the caller's token against this descriptor
        attachInterface(this, DESCRIPTOR);
    }

    public void receive(final Bundle bundle) {
        this.bundle = bundle;
        received.countDown();
    }

    /** Waits up to timeoutMillis for receive; null when nothing (or a null bundle) came. */
    public Bundle getBundle(final long timeoutMillis) {
        try {
            return received.await(timeoutMillis, TimeUnit.MILLISECONDS) ? bundle : null;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption after
            // getting null.
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
