/*
 * Fail-fast null check that returns its argument, so it can be used inline in an assignment.
 */
package unnamed;

/**
 * Argument checks.
 */
public class Checks {

    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
