/*
 * A two-argument function whose job is fixed by kind. Kind 0 handles a click on a log row: it
 * re-emits the clicked entry's access point name and message as a new LogEntry into the owning
 * LogDialog's logEntries flow, then dismisses the dialog. Any other kind is an accumulator step
 * over coroutine context elements for an owning SafeCollector. It counts elements that match the
 * collector's context and throws when the emitting Job is neither the collector's Job nor reached
 * from it through ScopeCoroutine parents.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlinx.coroutines.internal.ScopeCoroutine;

import log.LogEntry;

public final class LogClickLambda extends Lambda implements Function2 {
    /**
     * Cast on each call to LogDialog for kind 0 and to SafeCollector otherwise, so a mismatched
     * owner fails with ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public LogClickLambda(Object owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (kind) {
            case 0:
                LogEntry logEntry = (LogEntry) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(logEntry, "logClicked");
                String str = logEntry.accessPointName;
                Intrinsics.checkNotNullParameter(str, "accessPointName");
                LogDialog logDialog = (LogDialog) this.owner;
                logDialog.logEntries.tryEmit(new LogEntry(str, logEntry.message));
                logDialog.dismiss();
                return Unit.INSTANCE;
            default:
                // Counts context elements shared with the collector; a Job must descend from the collector's Job
                intValue = ((Number) obj).intValue();
                Element element = (Element) obj2;
                Key key = element.getKey();
                Element element2 = ((SafeCollector) this.owner).collectContext.get(key);
                if (key != Job.Key) {
                    // A non-Job element adds one only when it is the very same instance held in
                    // the collector's context; otherwise Integer.MIN_VALUE replaces the count.
                    return element == element2 ? intValue + 1 : Integer.MIN_VALUE;
                }
                Job job = (Job) element2;
                Job job2 = (Job) element;
                // For example, if the emitting Job is a ScopeCoroutine whose parent is the
                // collector's Job, one step up ends the walk equal and the count rises by one. A
                // differing Job that is not a ScopeCoroutine stops the walk at itself and leads to
                // the exception.
                while (true) {
                    if (job2 == null) {
                        job2 = null;
                        break;
                    }
                    if (job2 == job) {
                        break;
                    }
                    if (!(job2 instanceof ScopeCoroutine)) {
                        break;
                    }
                    job2 = job2.getParent();
                }
                if (job2 != job) {
                    throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                }
                // With no Job in the collector's context, the check passes only when the emitting
                // Job's ScopeCoroutine chain ends with no parent, and the count is left unchanged.
                return job != null ? intValue + 1 : intValue;
        }
    }
}
