/*
 * Holds an integer index together with a name string, both public and reassignable.
 */
package unnamed;

public class IndexedName {
    public int index;
    public String name;

    public IndexedName(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
