/*
 * Holds two strings, first and second, without checking either value.
 */
package unnamed;

public class ValuePair {
    public String first;
    public String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
