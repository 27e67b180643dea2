/*
 * Tests that the lifecycle dispatcher forwards each activity event to a remote service and merges
 * in any saved state the service sends back. A local Binder plays the service: it decodes each
 * transaction in the order the proxy writes it, records the code, activity, state and time, and
 * can answer a save-state call through the receiver binder it is given. The test drives a
 * Robolectric activity through its whole lifecycle and checks each forwarded call in turn, then
 * checks that nothing extra arrives.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import wrap.WrappedObject;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatcherTest {
    /** A service binder in this process: records each call and answers save-state with {@code answer}. */
    static final class Service extends Binder {
        final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
        volatile Bundle answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws on a token that is not the remote service's, so a wrong
            // descriptor fails the test.
            data.enforceInterface(RemoteService.DESCRIPTOR);
            // The activity arrives as a WrappedObject binder; the cast works only because caller
            // and service share the process.
            Object activity = ((WrappedObject) data.readStrongBinder()).object;
            // Only code 27 carries a bundle, after an int flag: 0 means no bundle, anything else
            // means one follows.
            Bundle state = code == 27 && data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            // Only code 31 carries a receiver binder for the answer.
            IBinder receiver = code == 31 ? data.readStrongBinder() : null;
            // The time is read last, matching the order in which the fields are written.
            long time = data.readLong();
            // With no answer set, the receiver is never called, which the first save check relies
            // on.
            if (receiver != null && answer != null) {
                Parcel out = Parcel.obtain();
                Parcel in = Parcel.obtain();
                try {
                    out.writeInterfaceToken(receiver.getInterfaceDescriptor());
                    ParcelWriter.writeBundle(out, answer);
                    // The answer is sent before the call is recorded, so by the time next sees
                    // code 31 the receiver already has the bundle.
                    receiver.transact(1, out, in, 0);
                } catch (Exception e) {
                    // A failure to send the answer fails the test rather than being lost inside
                    // the binder.
                    throw new AssertionError(e);
                } finally {
                    out.recycle();
                    in.recycle();
                }
            }
            calls.add(new Object[] {code, activity, state, time});
            reply.writeNoException();
            return true;
        }
    }

    private static Object[] next(Service service, int code, Object activity, long after) throws Exception {
        // After five seconds with no call, poll returns null and the next line throws, failing the
        // test.
        Object[] call = service.calls.poll(5, TimeUnit.SECONDS);
        assertEquals(code, call[0]);
        assertSame(activity, call[1]);
        long time = (Long) call[3];
        // The time must fall between the test start and now, so a zero or stale timestamp fails.
        assertTrue(time >= after && time <= System.currentTimeMillis());
        return call;
    }

    @Test
    public void forwardsEachEventAndFillsSavedStateFromTheService() throws Exception {
        Service service = new Service();
        // The dispatcher sends through an event queue and the proxy, so the local Binder sees the
        // same transactions a remote service would.
        LifecycleDispatcher dispatcher = new LifecycleDispatcher(new EventQueue(new RemoteServiceProxy(service)));
        // Registering on the application routes every activity's lifecycle callbacks to the
        // dispatcher.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(dispatcher);
        long start = System.currentTimeMillis();
        Bundle restored = new Bundle();
        restored.putInt("restored", 7);
        // Creating with a saved bundle sends code 27 carrying that bundle.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create(restored);
        Activity activity = controller.get();
        assertEquals(7, ((Bundle) next(service, 27, activity, start)[2]).getInt("restored"));
        // start and then resume send codes 25 and 30, in that order.
        controller.start().resume();
        next(service, 25, activity, start);
        next(service, 30, activity, start);

        // Nothing comes back: the framework's bundle stays as it was
        Bundle outState = new Bundle();
        outState.putString("own", "kept");
        dispatcher.onActivitySaveInstanceState(activity, outState);
        next(service, 31, activity, start);
        assertEquals(1, outState.size());
        // The service answers through the receiver: its bundle is added
        service.answer = new Bundle();
        service.answer.putString("remote", "state");
        // The same outState is saved again, this time with an answer ready.
        dispatcher.onActivitySaveInstanceState(activity, outState);
        next(service, 31, activity, start);
        assertEquals("kept", outState.getString("own"));
        assertEquals("state", outState.getString("remote"));

        // pause, stop and destroy send codes 29, 26 and 28.
        controller.pause().stop().destroy();
        next(service, 29, activity, start);
        next(service, 26, activity, start);
        next(service, 28, activity, start);
        // No further call within 100 ms shows that each event was forwarded exactly once.
        assertNull(service.calls.poll(100, TimeUnit.MILLISECONDS));
    }
}
