/*
 * Handles the location permission dialog's buttons, with the action chosen by kind. Kind 0 either
 * opens the system app-details screen or makes the runtime request for fine and coarse location.
 * It tells a first request from a lasting denial by a flag in the activity's private preferences.
 * Any other kind only dismisses, and kind 0 also dismisses afterwards in every case, even when the
 * permission is already granted or no activity is attached.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final LocationPermissionDialog owner;
    public final int kind;

    public LocationPermissionClickListener(LocationPermissionDialog locationPermissionDialog, int kind) {
        this.owner = locationPermissionDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LocationPermissionDialog locationPermissionDialog = this.owner;
                Intrinsics.checkNotNullParameter(locationPermissionDialog, "this$0");
                FragmentActivity activity = locationPermissionDialog.getActivity();
                // Acts only while fine location is not granted.
                if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Permanently denied (asked before, no rationale): send the user to the app's
                    // settings page
                    SharedPreferences asked = activity.getPreferences(Context.MODE_PRIVATE);
                    // shouldShowRequestPermissionRationale is also false before the first request,
                    // so only the stored flag (keyed by the permission name, default false) lets
                    // false be read as a denial. For example, on the first click rationale and
                    // flag are both false, so the request branch runs and sets the flag.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) && asked.getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI built from this app's own package name opens its details
                        // page, where the permission can be granted by hand.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    } else {
                        // Otherwise (never asked, or denied once) requests fine and coarse location
                        // together under request code 1112.
                        asked.edit().putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true).apply();
                        // The flag is written before the request, so the next click sees it
                        // whatever the user answers; the answer itself is delivered to the
                        // activity's permission callback, not here.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1112);
                    }
                }
                locationPermissionDialog.dismiss();
                return;
            default:
                DialogFragment permissionDialog = this.owner;
                Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
                permissionDialog.dismiss();
                return;
        }
    }
}
