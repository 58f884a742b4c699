/*
 * Converts between jersey numbers, their labels and wheel rows, which coincide because row n holds
 * the label for n; out-of-range or unreadable input falls back to an empty label or row 0.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The jersey numbers 0 to 99 for a WheelPicker; a number's row is the number itself.
 */
public class NumberPicker0To99 {

    private static final int MAX = 99;

    public List<String> getOptions() {
        List<String> options = new ArrayList<>();
        for (int number = 0; number <= MAX; number++) {
            options.add(String.valueOf(number));
        }
        return options;
    }

    public String toText(int number) {
        // An out-of-range number, such as -1 or 100, gives an empty label.
        return number < 0 || number > MAX ? "" : String.valueOf(number);
    }

    /**
     * The wheel row of a label; row 0 for a label that is not a number from 0 to 99.
     */
    public int indexOf(String label) {
        int number = parseValue(label);
        // For example, "7" gives row 7, while "150" or "-3" parse but fall outside 0 to 99 and
        // give row 0.
        return number < 0 || number > MAX ? 0 : number;
    }

    /**
     * The number a label shows; 0 for a label that is not a number.
     */
    public int parseValue(String label) {
        if (TextUtils.isEmpty(label)) return 0;
        try {
            // Spaces around the digits are trimmed, so " 12 " gives 12.
            return Integer.parseInt(label.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
