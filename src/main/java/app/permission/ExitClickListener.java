/*
 * Click handler for the exit dialog's buttons, with the action fixed by kind at construction. Kind
 * 0 finishes the host activity together with the activities below it in the task that share its
 * affinity. Any other kind only dismisses the dialog.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

public final class ExitClickListener implements View.OnClickListener {
    public final ExitDialog owner;
    public final int kind;

    public ExitClickListener(ExitDialog exitDialog, int kind) {
        this.owner = exitDialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Fragment activityFragment = this.owner;
                Intrinsics.checkNotNullParameter(activityFragment, "this$0");
                Activity activity = activityFragment.getActivity();
                // A detached dialog has no activity, so kind 0 then does nothing and, unlike the
                // other kind, never dismisses.
                if (activity != null) {
                    activity.finishAffinity();
                    return;
                }
                return;
            default:
                DialogFragment permissionDialog = this.owner;
                Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
                permissionDialog.dismiss();
                return;
        }
    }
}
