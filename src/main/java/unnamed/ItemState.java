/*
 * Holds an enabled flag, a label and a count. All three are set once in the constructor and read
 * back through getters, with no setters.
 */
package unnamed;

public class ItemState {
    private boolean enabled;
    private String label;
    private int count;

    public ItemState(boolean enabled, String label, int count) {
        this.enabled = enabled;
        this.label = label;
        this.count = count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }
}
