package wifi.accesspoints;

import androidx.lifecycle.S_2;

import callbacks.Callback0;

import functions.LambdaBase;

public final class BandStateProvider extends LambdaBase implements Callback0 {
    public final int mode;
    public final AccessPointViewModel mViewModel;
    public BandStateProvider(final AccessPointViewModel viewModel, final int mode) {
        super(0);
        this.mode = mode;
        this.mViewModel = viewModel;
    }
    @Override
    public final Object invoke() {
        // Mode 0 pairs the view model's access points with the 2.4 GHz filter. Every other mode
        // uses the 5 GHz filter.
        switch(this.mode){
            case 0:
                return S_2.i(this.mViewModel.accessPoints, BandFilter.twoGhzFilter);
            default:
                return S_2.i(this.mViewModel.accessPoints, BandFilter.fiveGhzFilter);
        }
    }
}
