/*
 * Builds a LiveData of access points for one band. Mode 0 maps the view model's accessPoints
 * through the 2.4 GHz filter and any other mode through the other filter. Each invoke creates a
 * new mapped LiveData that recomputes when accessPoints changes.
 */
package wifi.accesspoints;

import androidx.lifecycle.Transformations;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BandStateProvider extends Lambda implements Function0 {
    public final int mode;
    public final AccessPointViewModel mViewModel;
    public BandStateProvider(final AccessPointViewModel viewModel, final int mode) {
        super(0);
        this.mode = mode;
        this.mViewModel = viewModel;
    }
    @Override
    public final Object invoke() {
        switch(this.mode){
            case 0:
                return Transformations.map(this.mViewModel.accessPoints, BandFilter.twoGhzFilter);
            default:
                return Transformations.map(this.mViewModel.accessPoints, BandFilter.fiveGhzFilter);
        }
    }
}
