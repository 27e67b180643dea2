/*
 * Binds the access point screen's views by id once, so callers reach them as fields instead of
 * repeating lookups. bind throws if any id is missing, and it builds the header and controls
 * bindings from their included roots.
 */
package databinding

import androidx.core.view.ViewCompat
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import com.google.android.gms.ads.AdView
import views.ControlsBinding

/** The access point list screen: banner, permission stub, list, header and band controls. */
class AccessPointBinding(
    @JvmField val root: View,
    @JvmField val adView: AdView,
    @JvmField val viewStub: ViewStub,
    @JvmField val rvWifiAccessPoints: RecyclerView,
    @JvmField val includedLayout: AccessPointHeaderBinding,
    @JvmField val controls: ControlsBinding,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = AccessPointBinding(
            view, ViewCompat.requireViewById(view, R.id.adView), ViewCompat.requireViewById(view, R.id.viewStub),
            ViewCompat.requireViewById(view, R.id.rvWifiAccessPoints), AccessPointHeaderBinding.bind(ViewCompat.requireViewById(view, R.id.includedLayout)),
            ControlsBinding.bind(ViewCompat.requireViewById(view, R.id.controls))
        )
    }
}
