/*
 * Throws a NullPointerException with the message "null reference" when given null; otherwise it
 * returns with no effect.
 */
package common;

/**
 * Argument checks shared by the tasks.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(final Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
