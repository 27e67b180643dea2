/*
 * Inflates dialog_location_permission and wires its allow and cancel buttons to two
 * LocationPermissionClickListener instances. Both share this dialog and differ only in their
 * second argument.
 */
package app.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

/** Asks for location: allow requests it or opens the app's settings page, cancel dismisses. */
class LocationPermissionDialog : DialogFragment(R.layout.dialog_location_permission) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A layout without these ids fails with a NullPointerException at the !! as soon as the
        // view is created.
        view.findViewById<View>(R.id.allowButton)!!.setOnClickListener(LocationPermissionClickListener(this, 0))
        view.findViewById<View>(R.id.cancelButton)!!.setOnClickListener(LocationPermissionClickListener(this, 1))
    }
}
