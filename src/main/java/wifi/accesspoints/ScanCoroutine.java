package wifi.accesspoints;

import bands.Band;

import callbacks.Callback2;

import core.VoidValue;

import coroutines.Resumable;

import results.ResultChecks;

import suspending.SuspendBlock;

public final class ScanCoroutine extends SuspendBlock implements Callback2 {
    public final AccessPointViewModel mViewModel;
    public ScanCoroutine(final AccessPointViewModel viewModel, final Resumable completion) {
        super(2, completion);
        this.mViewModel = viewModel;
    }
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Each call builds a fresh coroutine bound to the given completion and runs it at once.
        // The first argument is passed to create, which does not use it.
        return ((ScanCoroutine)this.create((Resumable)obj2, obj)).invokeSuspend
                (VoidValue.INSTANCE);
    }

    @Override
    public final Resumable create(final Resumable completion, Object object) {
        return new ScanCoroutine(this.mViewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object returnValue) {
        // The incoming result is checked before any state changes. The body has no suspension
        // point, so it finishes in this single step.
        ResultChecks.checkResult(returnValue);
        mViewModel.band.j(Band.ALL);
        return VoidValue.INSTANCE;
    }
}
