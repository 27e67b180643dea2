package app.permission;

import internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import activity.FragmentActivity;
import fragment.PermissionDialog;

import compat.PermissionUtil;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final LocationPermissionDialog owner;
    public final int kind;

    public LocationPermissionClickListener(LocationPermissionDialog locationPermissionDialog, int kind) {
        this.owner = locationPermissionDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 leads to settings or a permission request; any other kind only dismisses.
        switch (kind) {
            case 0:
                LocationPermissionDialog locationPermissionDialog = this.owner;
                Intrinsics.checkNotNullParameter("this$0", locationPermissionDialog);
                FragmentActivity activity = locationPermissionDialog.getActivity();
                // Acts only while fine location is not granted; 0 means granted.
                if (activity != null && PermissionUtil.checkPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    // Permanently denied: send the user to the app's settings page
                    if (PermissionUtil.shouldShowRationale(activity)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    } else {
                        // Otherwise requests fine and coarse location together under request code
                        // 1112.
                        PermissionUtil.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1112);
                    }
                }
                // Dismissed in every case, even when permission is already granted or the activity
                // is gone.
                locationPermissionDialog.dismissDialog(false, false);
                return;
            default:
                PermissionDialog permissionDialog = this.owner;
                Intrinsics.checkNotNullParameter("this$0", permissionDialog);
                permissionDialog.dismissDialog(false, false);
                return;
        }
    }
}
