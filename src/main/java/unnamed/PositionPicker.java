/*
 * Maps between position ids, their labels and wheel rows; ids 0 to 4 equal their rows, and STAFF
 * stands apart because the staff row is 5 but its id is Integer.MAX_VALUE. Labels are read from
 * string resources through the application context on every call, and the paired methods such as
 * toText, toDisplayText, getOptions and parseValue only forward to one another.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The soccer positions for a WheelPicker; a position's id is its row (0 none, 1 to 4 as named).
 */
public class PositionPicker {

    /**
     * The id of the staff role, which the last row stands for when the picker has staff.
     */
    public static final int STAFF = Integer.MAX_VALUE;

    private final boolean withStaff;

    public PositionPicker(boolean withStaff) {
        this.withStaff = withStaff;
    }

    /**
     * A blank row for no position, then goalkeeper, defender, midfielder and forward, the ids 1
     * to 4 that PlayerPositionHelper names; then "Staff" when the picker has staff.
     */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("");
        labels.add(text(R.string.s_position_goal_keeper));
        labels.add(text(R.string.str_my_account_soccer_defender));
        labels.add(text(R.string.s_position_midfield));
        labels.add(text(R.string.str_my_account_soccer_forward));
        if (withStaff) {
            labels.add(text(R.string.s_staff));
        }
        return labels;
    }

    public List<String> getOptions() {
        return getLabels();
    }

    public List<String> getDisplayItems() {
        return getLabels();
    }

    /**
     * The label of a position id; "" for an unknown id.
     */
    public String getLabel(int position) {
        List<String> labels = getLabels();
        if (position == STAFF) {
            // A picker without staff still names STAFF, reading the string itself since its list
            // has no such row.
            return withStaff ? labels.get(labels.size() - 1) : text(R.string.s_staff);
        }
        // Ids 0 to 4 read from the list; 5, the staff row's index, is not an id and gives "".
        return position >= 0 && position < 5 ? labels.get(position) : "";
    }

    public String toText(int position) {
        return getLabel(position);
    }

    public String toDisplayText(int position) {
        return getLabel(position);
    }

    /**
     * The wheel row of a label; 0 for a label not in the list.
     */
    public int findIndexByLabel(String label) {
        int index = getLabels().indexOf(label);
        // An empty label matches the blank row, so it gives 0 just as an unknown label does.
        return index < 0 ? 0 : index;
    }

    public int indexOf(String label) {
        return findIndexByLabel(label);
    }

    /**
     * The position id of a label: its index, or STAFF for the staff row.
     */
    public int getValueByLabel(String label) {
        int index = findIndexByLabel(label);
        // Without staff the staff label is not in the list, so it gives 0.
        return withStaff && index == 5 ? STAFF : index;
    }

    public int parseValue(String label) {
        return getValueByLabel(label);
    }

    private static String text(int resId) {
        return ZeppApplication.getAppContext().getString(resId);
    }
}
