package app.permission;

import internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import fragment.ActivityFragment;
import fragment.PermissionDialog;

public final class ExitClickListener implements View.OnClickListener {
    public final ExitDialog owner;
    public final int kind;

    public ExitClickListener(ExitDialog exitDialog, int kind) {
        this.owner = exitDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes this activity and those beneath it that share its affinity; a detached
        // fragment does nothing. Any other kind only dismisses.
        switch (kind) {
            case 0:
                ActivityFragment activityFragment = this.owner;
                Intrinsics.checkNotNullParameter("this$0", activityFragment);
                Activity activity = activityFragment.getActivity();
                if (activity != null) {
                    activity.finishAffinity();
                    return;
                }
                return;
            default:
                PermissionDialog permissionDialog = this.owner;
                Intrinsics.checkNotNullParameter("this$0", permissionDialog);
                permissionDialog.dismissDialog(false, false);
                return;
        }
    }
}
