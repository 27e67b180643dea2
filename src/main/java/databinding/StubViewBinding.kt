/*
 * Binds the permission stub's layout: bind casts the given root to a ConstraintLayout and finds
 * its three buttons by id.
 */
package databinding

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

/** The "location not allowed" stub that each screen inflates in place of its content. */
class StubViewBinding(
    @JvmField val clParent: ConstraintLayout,
    @JvmField val button: Button,
    @JvmField val buttonAllow: Button,
    @JvmField val grantButton: Button,
) {
    companion object {
        /**
         * requireViewById throws when an id is absent, and the cast throws on another root type,
         * so a changed layout fails here at bind time.
         */
        @JvmStatic
        fun bind(view: View) = StubViewBinding(
            view as ConstraintLayout, ViewCompat.requireViewById(view, R.id.button), ViewCompat.requireViewById(view, R.id.buttonAllow),
            ViewCompat.requireViewById(view, R.id.grantButton)
        )
    }
}
