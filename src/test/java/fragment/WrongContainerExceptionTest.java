/*
 * Checks the two messages of WrongContainerException. Kind 1 reports a container that is not a
 * FragmentContainerView. Any other kind, here 0, 2 and -1, reports the fragment-tag case.
 */
package fragment;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WrongContainerExceptionTest {
    @Test
    public void kindOneNamesTheContainerViewAnyOtherKindTheFragmentTag() {
        Fragment fragment = new Fragment();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals("Attempting to add fragment " + fragment + " to container " + container
                        + " which is not a FragmentContainerView",
                new WrongContainerException(fragment, container, 1).getMessage());
        String tag = "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
        // 0, 2 and -1 lie on both sides of 1, so only exactly 1 picks the first message.
        for (int kind : new int[] {0, 2, -1}) {
            assertEquals(tag, new WrongContainerException(fragment, container, kind).getMessage());
        }
    }
}
