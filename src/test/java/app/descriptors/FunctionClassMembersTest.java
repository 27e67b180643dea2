/*
 * Checks which function class kinds get a declared invoke: declared builds the member scope for
 * one class and lists its functions, and the test compares the result for each kind.
 */
package app.descriptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import storage.StorageManager;

public class FunctionClassMembersTest {
    private static List<Object> declared(FunctionClassDescriptor functionClass) {
        return new FunctionClassMembers(new StorageManager(), functionClass).declaredFunctions();
    }

    @Test
    public void onlyTheFirstTwoKindsDeclareInvoke() {
        FunctionClassDescriptor function = new FunctionClassDescriptor(FunctionClassDescriptor.Kind.Function);
        List<Object> plain = declared(function);
        assertEquals(1, plain.size());
        // The invoke must point back at the very class it was built for.
        assertSame(function, ((InvokeDescriptor) plain.get(0)).getContainingClass());
        assertFalse(((InvokeDescriptor) plain.get(0)).isSuspend());

        List<Object> suspending = declared(new FunctionClassDescriptor(FunctionClassDescriptor.Kind.SuspendFunction));
        assertEquals(1, suspending.size());
        assertTrue(((InvokeDescriptor) suspending.get(0)).isSuspend());

        // KFunction and KSuspendFunction get no invoke here, so their lists come back empty rather
        // than null.
        assertTrue(declared(new FunctionClassDescriptor(FunctionClassDescriptor.Kind.KFunction)).isEmpty());
        assertTrue(declared(new FunctionClassDescriptor(FunctionClassDescriptor.Kind.KSuspendFunction)).isEmpty());
    }
}
