/*
 * Labels a range given by start and end integers. Neither bound is checked when stored.
 */
package unnamed;

public class RangeLabel {
    public int start;
    public int end;
    public String label;

    public RangeLabel(int start, int end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }
}
