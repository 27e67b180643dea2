/*
 * Called when a view stub inflates: wraps the inflated view in a StubViewBinding and stores it in
 * the stubBinding field of whichever fragment type the kind names.
 */
package chart;

import android.view.View;
import android.view.ViewStub;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment.AccessPointFragment;
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment;
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.meterview.MeterViewFragment;

import databinding.StubViewBinding;

import androidx.fragment.app.Fragment;

/**
 * Binds the inflated stub view and stores the binding in the owning fragment.
 */
public final class InflateListener implements ViewStub.OnInflateListener {
    /**
     * Must match the owner's class: 0 for BarChartFragment, 1 for AccessPointFragment, and any
     * other value for MeterViewFragment. A mismatch throws ClassCastException at inflation.
     */
    public final int kind;
    public final Fragment owner;

    public InflateListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        // Only the inflated view is bound; the stub argument is not used.
        switch (kind) {
            case 0: {
                BarChartFragment fragment = (BarChartFragment) owner;
                fragment.stubBinding = StubViewBinding.bind(inflated);
                return;
            }
            case 1: {
                AccessPointFragment fragment = (AccessPointFragment) owner;
                fragment.stubBinding = StubViewBinding.bind(inflated);
                return;
            }
            default: {
                MeterViewFragment fragment = (MeterViewFragment) owner;
                fragment.stubBinding = StubViewBinding.bind(inflated);
                return;
            }
        }
    }
}
