/*
 * Holds the string "-1", built from the integer -1, as a shared marker constant.
 */
package unnamed;

public interface InvalidValues {
    String INVALID_VALUE = String.valueOf(-1);
}
