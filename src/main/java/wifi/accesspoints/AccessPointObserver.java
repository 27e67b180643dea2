/*
 * Single-argument callback whose meaning is fixed by mode at construction and which updates an
 * access point fragment from incoming values. Mode 0 receives the access point list and hands it
 * to the adapter. Mode 1 takes a Boolean for wifiEnabled, mode 2 a drawable resource id for the
 * wifi icon, and any other mode takes wifi details that are only logged. Every call returns
 * Unit.INSTANCE.
 */
package wifi.accesspoints;

import adapters.AccessPointAdapter;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import databinding.AccessPointBinding;

import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment.AccessPointFragment;

import kotlin.jvm.internal.Lambda;

import info.WifiDetails;

import java.util.List;

import views.ControlsBinding;

public final class AccessPointObserver extends Lambda implements Function1 {
    public final int mode;
    public final AccessPointFragment mFragment;

    public AccessPointObserver(final AccessPointFragment fragment, final int mode){
        super(1);
        this.mode = mode;
        this.mFragment = fragment;
    }
    @Override
    public final Object invoke(Object o) {
        // The argument's runtime type must match the mode, or the cast throws ClassCastException.
        // A null in mode 1 or 2 throws NullPointerException on unboxing, and a null in the default
        // branch throws it when the fields are read.
        switch (this.mode) {
            case 0:
                final List accessPoints = (List) o;
                ((AccessPointAdapter) mFragment.adapterDelegate.getValue()).submitList(accessPoints);
                // A long toast is shown on every list update, after the adapter has received the
                // list.
                Toast.makeText(mFragment.requireContext(), "list Submitted", Toast
                        .LENGTH_LONG).show();
                break;
            case 1:
                final Boolean value = (Boolean) o;
                final boolean wifi = (boolean) value;
                mFragment.wifiEnabled = wifi;
                break;
            case 2:
                final Integer integer = (Integer) o;
                final AccessPointBinding accessPointBinding = mFragment.binding;
                ((ImageView) ((ControlsBinding) accessPointBinding.controls).wifiIcon).setImageResource(((int) integer));
                break;

            default:
                final WifiDetails wifiInfo = (WifiDetails) o;
                Log.i("wifiInfo", wifiInfo.ssid+" and "+ wifiInfo.ip);
        }
        return Unit.INSTANCE;
    }
}
