/*
 * Handles the two buttons of LocationPermissionFragment, with the action chosen by kind. Kind 0
 * only dismisses. Any other kind, when an activity is attached, shows the fragment's
 * permissionDialog if the system asks for a rationale for fine location. Otherwise it requests
 * fine and coarse location under request code 1112. In both cases the fragment is dismissed
 * afterwards.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final LocationPermissionFragment owner;
    public final int kind;

    public PermissionDialogClickListener(LocationPermissionFragment locationPermissionFragment, int kind) {
        this.owner = locationPermissionFragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DialogFragment permissionDialog = this.owner;
                Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
                permissionDialog.dismiss();
                return;
            default:
                LocationPermissionFragment locationPermissionFragment = this.owner;
                Intrinsics.checkNotNullParameter(locationPermissionFragment, "this$0");
                FragmentActivity activity = locationPermissionFragment.getActivity();
                if (activity != null) {
                    // The rationale check runs only while fine location is not granted, so an
                    // already granted permission still reaches the request branch.
                    boolean shouldShowRationale = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ? ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) : false;
                    if (shouldShowRationale) {
                        DialogFragment permissionDialog2 = locationPermissionFragment.permissionDialog;
                        if (permissionDialog2 != null) {
                            // Shown through the activity's fragment manager under the tag
                            // "permission dialog", so dismissing this fragment just below does not
                            // remove it.
                            permissionDialog2.show(activity.getSupportFragmentManager(), "permission dialog");
                        } else {
                            // Reaching this with permissionDialog never assigned throws instead of
                            // skipping the dialog.
                            Intrinsics.throwUninitializedPropertyAccessException("permissionDialog");
                            throw null;
                        }
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1112);
                    }
                }
                // Runs even when no activity is attached.
                locationPermissionFragment.dismiss();
                return;
        }
    }
}
