/*
 * Builds the numeric rows of an age wheel and maps between stored values, labels and rows,
 * deriving every result from the fixed min and max.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The ages 5 to 99 for a WheelPicker, each shown as itself; 0 (none) shows as "".
 */
public class IntRangePicker {

    private final int min = 5;
    private final int max = 99;
    private final int defaultValue = 20;

    public List<String> getOptions() {
        List<String> options = new ArrayList<>();
        for (int value = min; value <= max; value++) {
            options.add(String.valueOf(value));
        }
        return options;
    }

    public String toText(int value) {
        return value <= 0 ? "" : String.valueOf(value);
    }

    /**
     * The wheel row of a label; the default value's row for a label not in the range.
     */
    public int indexOf(String label) {
        int value = parseValue(label);
        // Out-of-range or unparseable labels fall back to 20; the row is the offset from min, so
        // 20 is row 15 and 99 is row 94.
        if (value < min || value > max) value = defaultValue;
        return value - min;
    }

    /**
     * The number a label shows; 0 for a label that is not a number.
     */
    public int parseValue(String label) {
        if (TextUtils.isEmpty(label)) return 0;
        try {
            // trim lets " 25 " parse as 25; any other text that is not a number gives 0.
            return Integer.parseInt(label.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
