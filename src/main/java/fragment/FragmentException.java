package fragment;

import androidx.fragment.app.Fragment;

/**
 * The base class for all of the fragment exceptions.
 */
public abstract class FragmentException extends RuntimeException {
    /**
     * Set once at construction so handlers can see which fragment the failure concerns.
     */
    public final Fragment fragment;

    /**
     * @param fragment the fragment that caused the exception
     * @param message the exception message
     */
    public FragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
