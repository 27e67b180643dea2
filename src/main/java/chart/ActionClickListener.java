/*
 * Dispatches a click on a fixed kind code, reaching into the fragment's view model, binding and
 * permission dialog, with the host activity serving as intent context and fragment manager source.
 */
package chart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment;
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.setting.UserSetting;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.DialogFragment;

import wifi.accesspoints.AccessPointViewModel;

/**
 * Opens the settings (kind 0), shares a screenshot of the chart (kind 1)
 * or shows the permission dialog (other kinds).
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values other than 0 and 1 all fall to the dialog branch.
     */
    public final int kind;
    public final BarChartFragment fragment;
    public final FragmentActivity activity;

    public ActionClickListener(BarChartFragment fragment, FragmentActivity hostActivity, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                fragment.startActivity(new Intent(activity, UserSetting.class));
                return;
            }
            case 1: {
                AccessPointViewModel viewModel = fragment.getViewModel();
                ConstraintLayout root = (ConstraintLayout) fragment.getBinding().root;
                // The root is cast to ConstraintLayout, and the Uri the view model returns for it
                // becomes the shared stream.
                Uri uri = viewModel.saveScreenshot(activity, root);
                // ACTION_SEND with type image/png lets the system offer any app that accepts a PNG
                // stream.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                fragment.startActivity(intent);
                return;
            }
            default: {
                DialogFragment permissionDialog = fragment.permissionDialog;
                // Shown through the activity's support fragment manager under the tag
                // "permissionDialog".
                permissionDialog.show(activity.getSupportFragmentManager(), "permissionDialog");
                return;
            }
        }
    }
}
