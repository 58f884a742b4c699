/*
 * Builds the rows of a height wheel in the user's unit and converts between centimetre values and
 * those rows. getLabels asks UnitUtil for metric or imperial on every call, so a unit change shows
 * on the next call. getIndexByLabel finds the row for a stored label, and getValueByLabel parses a
 * picked label back to centimetres.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.utils.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Heights for a WheelPicker in UnitUtil's unit; values are centimetres, 0 (none) shows as "".
 */
public class HeightPicker {

    private static final int MIN_CM = 100;
    private static final int MAX_CM = 230;
    private static final int MIN_INCH = 39;
    private static final int MAX_INCH = 91;
    private static final int DEFAULT_CM = 170;

    private static final Pattern FEET_INCHES = Pattern.compile("(\\d+)'(\\d+)");
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private static boolean isImperial() {
        return UnitUtil.getUnit() == UnitUtil.UNIT.IMPERIAL;
    }

    /**
     * "170 cm" rows from 100 to 230 cm, or 5'7" rows from 3'3" to 7'7".
     */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        if (isImperial()) {
            for (int inch = MIN_INCH; inch <= MAX_INCH; inch++) {
                // Whole inches are split into feet and remainder inches: 67 gives 5'7", so 39 to
                // 91 spans 3'3" to 7'7".
                labels.add((inch / 12) + "'" + (inch % 12) + "\"");
            }
        } else {
            for (int cm = MIN_CM; cm <= MAX_CM; cm++) {
                labels.add(getLabel(cm));
            }
        }
        return labels;
    }

    public List<String> getOptions() {
        return getLabels();
    }

    public List<String> getDisplayItems() {
        return getLabels();
    }

    public String getLabel(int cm) {
        // Zero or negative means no height and gives the empty label; trim drops the joining space
        // if either part comes back empty.
        if (cm <= 0) return "";
        return (UnitUtil.formatHeight(cm) + " " + UnitUtil.getHeightUnitLabel()).trim();
    }

    public String toText(int cm) {
        return getLabel(cm);
    }

    public String toDisplayText(int cm) {
        return getLabel(cm);
    }

    /**
     * The wheel row of a label; the row of 170 cm for a label not in the list, such as "".
     */
    public int getIndexByLabel(String label) {
        List<String> labels = getLabels();
        int index = labels.indexOf(label);
        // If getLabel(170) is not a row of the current list either, max turns the -1 into the
        // first row.
        return index >= 0 ? index : Math.max(0, labels.indexOf(getLabel(DEFAULT_CM)));
    }

    public int indexOf(String label) {
        return getIndexByLabel(label);
    }

    /**
     * The centimetres a label shows; 0 for a label without a height.
     */
    public int getValueByLabel(String label) {
        if (TextUtils.isEmpty(label)) return 0;
        Matcher feet = FEET_INCHES.matcher(label);
        // Feet and inches are tried first, because the plain number pattern would read only the
        // feet; 5'7" gives 67 inches, and 67 × 2.54 = 170.18, rounded to 170 cm.
        if (feet.find()) {
            int inches = Integer.parseInt(feet.group(1)) * 12 + Integer.parseInt(feet.group(2));
            return Math.round(inches * 2.54f);
        }
        Matcher number = NUMBER.matcher(label);
        // Otherwise the first run of digits is taken as centimetres, so "170 cm" gives 170 and a
        // label with no digits gives 0.
        return number.find() ? Integer.parseInt(number.group()) : 0;
    }

    public int parseValue(String label) {
        return getValueByLabel(label);
    }
}
