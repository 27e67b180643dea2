/*
 * A click on the attached view starts a scan through the bar chart fragment's view model.
 */
package listeners;

import android.view.View;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment;

/**
 * Click listener of the bar chart's header; kind 6 is its scan button, which starts a scan.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final BarChartFragment fragment;
    public final int kind;

    public ViewClickListener(BarChartFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched from the fragment on each click rather than kept, so the
        // listener uses whatever the fragment returns at that moment.
        fragment.getViewModel().startScan();
    }
}
