/*
 * Uses the same layout as LocationPermissionDialog, but its buttons go to
 * PermissionDialogClickListener, and it carries a second dialog in permissionDialog.
 */
package app.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R

/**
 * Asks for location: allow requests it, or shows [permissionDialog] when the rationale says so;
 * cancel dismisses.
 */
class LocationPermissionFragment : DialogFragment(R.layout.dialog_location_permission) {
    /**
     * Must be assigned before anything reads it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionDialog: DialogFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.allowButton)!!.setOnClickListener(PermissionDialogClickListener(this, 1))
        view.findViewById<View>(R.id.cancelButton)!!.setOnClickListener(PermissionDialogClickListener(this, 0))
    }
}
