/*
 * Updates the view model's band filter, the fragment's two selection flags and both button images
 * on each tap, so selecting one band clears the other.
 */
package chart;

import android.view.View;
import android.widget.ImageView;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R;
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment;

import model.Band;

/**
 * Toggles the 5 GHz (kind 0) or 2.4 GHz (other kinds) band filter of the bar chart.
 */
public final class BandToggleListener implements View.OnClickListener {
    public final int kind;
    public final BarChartFragment fragment;
    public final ImageView view;

    public BandToggleListener(BarChartFragment barChartFragment, ImageView imageView, int kind) {
        this.kind = kind;
        this.fragment = barChartFragment;
        this.view = imageView;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            // Starting with both flags false, one tap sets FIVE_G and flips fiveGSelected to true.
            // A second tap sets FIVE_G, then ALL, and flips the flag back to false.
            case 0: {
                fragment.getViewModel().setBandFilter(Band.FIVE_G);
                fragment.getBinding().bandFilter.twoGButton.setImageResource(R.drawable.ic_2g_unselected);
                // The flag is read before it is flipped, so true here means this tap deselects the
                // band.
                if (fragment.fiveGSelected) {
                    fragment.getViewModel().setBandFilter(Band.ALL);
                }
                boolean selected = fragment.fiveGSelected = !fragment.fiveGSelected;
                // Clearing the other flag keeps it in step with the unselected 2.4 GHz image set
                // above.
                fragment.twoGSelected = false;
                view.setImageResource(selected ? R.drawable.ic_5g_selected : R.drawable.ic_5g_unselected);
                return;
            }
            // Mirrors the 5 GHz branch with the bands and images swapped.
            default: {
                fragment.getViewModel().setBandFilter(Band.TWO_G);
                fragment.getBinding().bandFilter.fiveGButton.setImageResource(R.drawable.ic_5g_unselected);
                if (fragment.twoGSelected) {
                    fragment.getViewModel().setBandFilter(Band.ALL);
                }
                boolean selected = fragment.twoGSelected = !fragment.twoGSelected;
                fragment.fiveGSelected = false;
                view.setImageResource(selected ? R.drawable.ic_2g_selected : R.drawable.ic_2g_unselected);
                return;
            }
        }
    }
}
