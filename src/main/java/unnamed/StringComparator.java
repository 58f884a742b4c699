/*
 * Orders strings with case-sensitive String.compareTo, so "Z" sorts before "a"; a null argument
 * throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

class StringComparator implements Comparator<String> {
    @Override
    public int compare(String lhs, String rhs) {
        return compareStrings(lhs, rhs);
    }

    public int compareStrings(String lhs, String rhs) {
        return lhs.compareTo(rhs);
    }
}
