/*
 * Toggles the band filter of an access point screen when one of its two band buttons is tapped.
 * Mode 0 handles the 5 GHz button and any other mode handles the 2.4 GHz button, and the two
 * branches mirror each other. A tap first sets the view model band to the button's own band, then
 * switches it to ALL if that band was already on. It then flips the button's flag, clears the
 * other flag and resets the other button's icon, so after any tap at most one band is selected.
 */
package wifi.accesspoints;

import model.Band;

import android.view.View;
import android.widget.ImageView;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R;
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment.AccessPointFragment;

public final class AccessPointClickListener implements View.OnClickListener {

    public final AccessPointFragment mFragment;

    public final ImageView mView;

    /**
     * imageView is the tapped button's own icon; the other button's icon is reached through the
     * fragment binding.
     */
    public AccessPointClickListener(final AccessPointFragment
                                          accessPointFragment, final ImageView
                                          imageView, final int mode) {
        this.mode = mode;
        this.mFragment = accessPointFragment;
        this.mView = imageView;
    }
    // 0: 5 GHz button, otherwise 2.4 GHz button
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final AccessPointFragment accessPointFragment = mFragment;
                final ImageView imageView = mView;
                // Setting the button's own band first and overriding it with ALL only when the
                // flag was already true produces the toggle. With 5 GHz off, a tap leaves FIVE_G
                // and fiveGEnabled true; a second tap ends on ALL with fiveGEnabled false.
                accessPointFragment.getViewModel().setBand(Band.FIVE_G);
                accessPointFragment.binding.controls.twoGButton.setImageResource(R.drawable.ic_2g_unselected);
                if(accessPointFragment.fiveGEnabled) accessPointFragment.getViewModel().setBand(Band.ALL);
                accessPointFragment.fiveGEnabled = !accessPointFragment.fiveGEnabled;
                // Clearing the other flag makes that button's next tap count as a fresh selection,
                // matching the unselected icon set above.
                accessPointFragment.twoGEnabled = false;
                imageView.setImageResource(accessPointFragment.fiveGEnabled ? R.drawable.ic_5g_selected : R.drawable.ic_5g_unselected);
                break;
            default:
                final AccessPointFragment accessPointFragment2 = mFragment;
                final ImageView imageView2 = mView;
                accessPointFragment2.getViewModel().setBand(Band.TWO_G);
                accessPointFragment2.binding.controls.fiveGButton.setImageResource(R.drawable.ic_5g_unselected);
                if(accessPointFragment2.twoGEnabled) accessPointFragment2.getViewModel().setBand(Band
                        .ALL);
                accessPointFragment2.twoGEnabled = !accessPointFragment2.twoGEnabled;
                accessPointFragment2.fiveGEnabled = false;
                // The icon follows the flag after it is flipped, so it shows as selected only
                // while this band's filter is active.
                imageView2.setImageResource(accessPointFragment2.twoGEnabled ? R.drawable.ic_2g_selected : R.drawable.ic_2g_unselected);


        }
    }
}
