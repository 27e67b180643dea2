package fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Thrown when a {@link Fragment} is added to a {@link ViewGroup} that is not a
 * FragmentContainerView (kind 1), or through a {@code <fragment>} tag (any other kind).
 */
public final class WrongContainerException extends FragmentException {
    public final ViewGroup container;

    /**
     * @param fragment the fragment that caused the exception
     * @param container the container that the fragment was being added to
     * @param kind selects the message
     */
    public WrongContainerException(Fragment fragment, ViewGroup container, int kind) {
        // Only kind 1 produces the FragmentContainerView message; every other value, including 0
        // and negatives, produces the fragment-tag message. Both messages embed the fragment's and
        // container's toString output.
        super(fragment, kind == 1
                ? "Attempting to add fragment " + fragment + " to container " + container
                        + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
