/*
 * Binds the band buttons and the Wi-Fi icon under the given root by id.
 */
package views

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.ImageView
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

class ControlsBinding(
    @JvmField val root: View,
    @JvmField val fiveGButton: ImageView,
    @JvmField val twoGButton: ImageView,
    @JvmField val wifiIcon: ImageView,
) {
    companion object {
        /**
         * bind has no JvmStatic, so Java reaches it through ControlsBinding.Companion.
         */
        fun bind(view: View) = ControlsBinding(
            view, ViewCompat.requireViewById(view, R.id.fiveGButton), ViewCompat.requireViewById(view, R.id.twoGButton), ViewCompat.requireViewById(view, R.id.wifiIcon)
        )
    }
}
