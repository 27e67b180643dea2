/*
 * Suspend lambda that resets the view model's band to ALL when run. invoke uses create to build a
 * fresh instance bound to the given continuation and runs its body at once. The body rethrows a
 * failed resume value before it touches the band. create ignores its first argument and carries
 * over only the view model.
 */
package wifi.accesspoints;

import model.Band;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessPointViewModel mViewModel;
    public ScanCoroutine(final AccessPointViewModel viewModel, final Continuation completion) {
        super(2, completion);
        this.mViewModel = viewModel;
    }
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((ScanCoroutine)this.create(obj, (Continuation)obj2)).invokeSuspend
                (Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, final Continuation completion) {
        return new ScanCoroutine(this.mViewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object returnValue) {
        ResultKt.throwOnFailure(returnValue);
        mViewModel.band.setValue(Band.ALL);
        return Unit.INSTANCE;
    }
}
