/*
 * Binds the toolbar's views: bind keeps the given view as root and finds the title and five icons
 * by id.
 */
package layout

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

class ToolbarBinding(
    @JvmField val root: View,
    @JvmField val ivMenu: ImageView,
    @JvmField val ivRefresh: ImageView,
    @JvmField val tvTitle: TextView,
    @JvmField val ivStart: ImageView,
    @JvmField val ivToggle: ImageView,
    @JvmField val ivSettings: ImageView,
) {
    companion object {
        /**
         * A missing id makes requireViewById throw, so the toolbar layout must hold all six ids.
         */
        @JvmStatic
        fun bind(view: View) = ToolbarBinding(
            view, ViewCompat.requireViewById(view, R.id.ivMenu), ViewCompat.requireViewById(view, R.id.ivRefresh), ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.ivStart), ViewCompat.requireViewById(view, R.id.ivToggle), ViewCompat.requireViewById(view, R.id.ivSettings)
        )
    }
}
