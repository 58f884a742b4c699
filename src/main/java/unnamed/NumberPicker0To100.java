/*
 * Builds the label list for a 0 to 100 wheel, 101 entries in order, new on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers 0 to 100 for a WheelPicker, such as a score; label n reads "n" and sits in row n.
 */
public class NumberPicker0To100 {

    private static final int MAX = 100;

    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        // MAX is inclusive, which gives 101 rows.
        for (int number = 0; number <= MAX; number++) {
            labels.add(String.valueOf(number));
        }
        return labels;
    }
}
