/*
 * Holds the header's views, found by id under the given root. bind throws if any one is missing,
 * so a mismatched layout fails at bind time rather than at first use.
 */
package databinding

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

/** The list's header: the connected network and the screen's buttons. */
class AccessPointHeaderBinding(
    @JvmField val root: View,
    @JvmField val ivFilter: ImageView,
    @JvmField val tvConnectingSsid: TextView,
    @JvmField val tvIP: TextView,
    @JvmField val ivRefresh: ImageView,
    @JvmField val ivInfo: ImageView,
    @JvmField val ivLocation: ImageView,
    @JvmField val ivWifi: ImageView,
) {
    companion object {
        fun bind(view: View) = AccessPointHeaderBinding(
            view, ViewCompat.requireViewById(view, R.id.ivFilter), ViewCompat.requireViewById(view, R.id.tvConnectingSsid),
            ViewCompat.requireViewById(view, R.id.tvIP), ViewCompat.requireViewById(view, R.id.ivRefresh), ViewCompat.requireViewById(view, R.id.ivInfo),
            ViewCompat.requireViewById(view, R.id.ivLocation), ViewCompat.requireViewById(view, R.id.ivWifi)
        )
    }
}
