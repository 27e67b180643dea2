/*
 * Tests the fold run over a flow collector's context. Given a count and one context element, the
 * fold returns the count plus one for an element that the collector's context shares, and
 * Integer.MIN_VALUE for one with the same key but another value. For a Job, it accepts only a
 * scope coroutine under the collector's Job and throws on any other.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import org.junit.Test;

public class LogClickLambdaTest {
    @Test
    public void foldCountsSharedElementsAndWantsJobsThatDescendFromTheCollectors() {
        Job collectJob = JobKt.Job(null);
        CoroutineName name = new CoroutineName("collector");
        // The collector's context holds collectJob and name, the elements the fold compares
        // against.
        SafeCollector<Object> collector = new SafeCollector<>((value, continuation) -> Unit.INSTANCE, collectJob.plus(name));
        LogClickLambda fold = new LogClickLambda(collector, 1);

        assertEquals(1, fold.invoke(0, name));
        // This element has the same key as name but a different value, so the fold returns
        // MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, fold.invoke(0, new CoroutineName("emitter")));

        // A scope coroutine started under the collector's Job counts; a plain child Job does not.
        Continuation<Object> noop = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // The scope coroutine is built with collectJob as its context, so its parent is the
        // collector's Job and it counts, giving 1 + 1 = 2.
        assertEquals(2, fold.invoke(1, new ScopeCoroutine<>(collectJob, noop)));
        assertThrows(IllegalStateException.class, () -> fold.invoke(1, JobKt.Job(collectJob)));
    }
}
