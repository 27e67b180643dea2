/*
 * A dialog inflated from dialog_exit whose two buttons each get an ExitClickListener, told apart
 * by the second argument.
 */
package app.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

/** Asks before leaving: exit closes the app's task stack, cancel dismisses. */
class ExitDialog : DialogFragment(R.layout.dialog_exit) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the layout lacks either button id.
        view.findViewById<View>(R.id.exitButton)!!.setOnClickListener(ExitClickListener(this, 0))
        view.findViewById<View>(R.id.cancelButton)!!.setOnClickListener(ExitClickListener(this, 1))
    }
}
