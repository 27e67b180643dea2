package chart;

import android.view.View;
import android.widget.ImageView;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment;

import layouts.IndicatorBinding;

import model.Band;

/**
 * Toggles the 5 GHz (kind 0) or 2.4 GHz (other kinds) band filter of the bar chart.
 */
public final class BandToggleListener implements View.OnClickListener {
    public final int kind;
    public final BarChartFragment fragment;
    public final ImageView view;

    public BandToggleListener(BarChartFragment barChartFragment, ImageView imageView, int i) {
        this.kind = i;
        this.fragment = barChartFragment;
        this.view = imageView;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                // The band's filter is set first. If the band was already selected, the filter is
                // reset to ALL, so a second tap clears it. The other button gets the same image
                // that button shows when unselected.
                fragment.getViewModel().setBandFilter(Band.FIVE_G);
                ((ImageView) ((IndicatorBinding) fragment.getBinding().bandFilter).twoGButton).setImageResource(2131230928);
                if (fragment.fiveGSelected) {
                    fragment.getViewModel().setBandFilter(Band.ALL);
                }
                // Flips this band's flag and clears the other band's flag, so at most one band is
                // selected at a time. The icon follows the new flag.
                boolean selected = fragment.fiveGSelected = !fragment.fiveGSelected;
                fragment.twoGSelected = false;
                view.setImageResource(selected ? 2131230900 : 2131230901);
                return;
            }
            default: {
                fragment.getViewModel().setBandFilter(Band.TWO_G);
                ((ImageView) ((IndicatorBinding) fragment.getBinding().bandFilter).fiveGButton).setImageResource(2131230901);
                if (fragment.twoGSelected) {
                    fragment.getViewModel().setBandFilter(Band.ALL);
                }
                boolean selected = fragment.twoGSelected = !fragment.twoGSelected;
                fragment.fiveGSelected = false;
                view.setImageResource(selected ? 2131230927 : 2131230928);
                return;
            }
        }
    }
}
