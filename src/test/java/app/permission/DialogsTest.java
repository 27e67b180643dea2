/*
 * Tests the permission, exit and log dialogs by showing each in a Robolectric FragmentActivity and
 * clicking its buttons. show commits the dialog and drains the main looper so its view exists;
 * shownAfterClick clicks, drains again and reports whether the dialog is still added. The shadow
 * activity records permission requests and started activities, which the tests read to see what
 * each click did. Switching the package manager's rationale flag walks the dialogs through the
 * never asked, denied once and denied for good cases.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R;

import java.util.Arrays;
import java.util.List;

import log.LogEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    /**
     * The dialogs ask for fine and coarse location together, in this order.
     */
    private static final String[] LOCATION = {FINE, "android.permission.ACCESS_COARSE_LOCATION"};

    private FragmentActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // setup runs the activity through create, start and resume, so dialogs can be shown on it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private View show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // show only schedules the commit; idling the looper runs it, so requireView does not
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    // Clicks the button and tells whether the dialog is still shown.
    private boolean shownAfterClick(DialogFragment dialog, int button) {
        show(dialog).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded turns false once the dismissal has run, which the second idle ensures.
        return dialog.isAdded();
    }

    @Test
    public void requiredDialogRequestsLocationOrOpensAppDetails() {
        // Cancel only dismisses, so no permission request is recorded.
        assertFalse(shownAfterClick(new LocationPermissionDialog(), R.id.cancelButton));
        assertNull(shadow.getLastRequestedPermission());

        // Never asked: the system prompt.
        assertFalse(shownAfterClick(new LocationPermissionDialog(), R.id.allowButton));
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertArrayEquals(LOCATION, first.requestedPermissions);
        assertEquals(1112, first.requestCode);

        // Denied once (rationale shown): asked again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        assertFalse(shownAfterClick(new LocationPermissionDialog(), R.id.allowButton));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // A new request object proves that a second request was made, not the first one read
        // again.
        assertNotSame(first, request);
        assertArrayEquals(LOCATION, request.requestedPermissions);

        // Denied for good (asked before, no rationale): only the app's details page can grant it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, false);
        assertFalse(shownAfterClick(new LocationPermissionDialog(), R.id.allowButton));
        // The last request is unchanged, so no new prompt was made; the details page opened
        // instead.
        assertSame(request, shadow.getLastRequestedPermission());
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The data is this app's package Uri, so the details page opens on this app.
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), intent.getData());

        // Once granted, allow only dismisses.
        shadow.clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(FINE);
        assertFalse(shownAfterClick(new LocationPermissionDialog(), R.id.allowButton));
        assertSame(request, shadow.getLastRequestedPermission());
        // The started list was cleared above, so null here means this click opened no page.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void permissionFragmentRequestsLocationOrShowsItsDialog() {
        // For cancel and a first allow, the fragment behaves like the dialog.
        assertFalse(shownAfterClick(new LocationPermissionFragment(), R.id.cancelButton));
        assertNull(shadow.getLastRequestedPermission());
        assertFalse(shownAfterClick(new LocationPermissionFragment(), R.id.allowButton));
        assertArrayEquals(LOCATION, shadow.getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        LocationPermissionFragment fragment = new LocationPermissionFragment();
        // permissionDialog is set before showing, so the test can check that exactly this instance
        // is shown.
        fragment.permissionDialog = new ExitDialog();
        // With a rationale due, allow shows permissionDialog under the tag "permission dialog"
        // instead of asking again.
        assertFalse(shownAfterClick(fragment, R.id.allowButton));
        assertSame(fragment.permissionDialog, activity.getSupportFragmentManager().findFragmentByTag("permission dialog"));
    }

    @Test
    public void exitDialogFinishesOnlyOnExit() {
        // Cancel dismisses and leaves the activity running.
        assertFalse(shownAfterClick(new ExitDialog(), R.id.cancelButton));
        assertFalse(activity.isFinishing());
        // Exit finishes the host activity; whether the dialog is still shown is not checked.
        shownAfterClick(new ExitDialog(), R.id.exitButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logDialogEmitsACopyOfTheClickedEntry() {
        List<LogEntry> entries = Arrays.asList(new LogEntry("home", "weak"), new LogEntry("office", "strong"));
        LogDialog dialog = new LogDialog(entries);
        ListView list = show(dialog).findViewById(R.id.logList);
        // performItemClick needs a row view; getView with a null convertView builds one for
        // position 1, the second entry.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The replay cache holds what logEntries emitted.
        List<LogEntry> emitted = dialog.logEntries.getReplayCache();
        // equals holds because LogEntry is a data class, while assertNotSame shows that a new
        // instance was emitted.
        assertEquals(Arrays.asList(entries.get(1)), emitted);
        assertNotSame(entries.get(1), emitted.get(0));
        // The click also dismisses the dialog.
        assertFalse(dialog.isAdded());
    }
}
