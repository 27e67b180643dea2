/*
 * Binds the header's views: bind keeps the given view as root and finds the title, the two band
 * images and the setting, close and scan icons by id.
 */
package header

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

class HeaderBinding(
    @JvmField val root: View,
    @JvmField val imageViewBandOne: ImageView,
    @JvmField val imageViewBandTwo: ImageView,
    @JvmField val textViewTitle: TextView,
    @JvmField val imageViewSetting: ImageView,
    @JvmField val imageviewClose: ImageView,
    @JvmField val imageViewScan: ImageView,
) {
    companion object {
        /**
         * JvmStatic lets Java call HeaderBinding.bind(view) directly; requireViewById throws at
         * bind time when any of the six ids is absent.
         */
        @JvmStatic
        fun bind(view: View) = HeaderBinding(
            view, ViewCompat.requireViewById(view, R.id.imageViewBandOne), ViewCompat.requireViewById(view, R.id.imageViewBandTwo),
            ViewCompat.requireViewById(view, R.id.textViewTitle), ViewCompat.requireViewById(view, R.id.imageViewSetting),
            ViewCompat.requireViewById(view, R.id.imageviewClose), ViewCompat.requireViewById(view, R.id.imageViewScan)
        )
    }
}
