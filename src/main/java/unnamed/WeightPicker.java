/*
 * Turns kilogram values into wheel labels in the user's current unit and reads labels back into
 * kilograms. Every label comes from getLabel(), so the list, the index lookup and the default row
 * all use the same unit within one call. Parsing takes the first number in a label and converts
 * pounds back.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.utils.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Weights for a WheelPicker in UnitUtil's unit; values are kilograms, 0 (none) shows as "".
 */
public class WeightPicker {

    private static final int MIN_KG = 20;
    private static final int MAX_KG = 150;
    private static final int DEFAULT_KG = 65;
    private static final float KG_PER_LB = 0.45359f;

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private static boolean isImperial() {
        return UnitUtil.getUnit() == UnitUtil.UNIT.IMPERIAL;
    }

    /**
     * "65 kg" rows from 20 to 150 kg, or those whole kilograms in pounds ("143 lbs" rows from 44
     * to 331 lbs), so that a row comes back as chosen once kept in kilograms.
     */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        // 131 rows, from 20 to 150 kg inclusive; row i holds 20 + i kg, so 65 kg is row 45.
        for (int kg = MIN_KG; kg <= MAX_KG; kg++) {
            labels.add(getLabel(kg));
        }
        return labels;
    }

    public List<String> getOptions() {
        return getLabels();
    }

    public List<String> getDisplayItems() {
        return getLabels();
    }

    public String getLabel(float kg) {
        // Zero or a negative weight gives an empty label. Any other weight is rounded to whole
        // kilograms before conversion, so 64.6 shows as the 65 kg row.
        if (kg <= 0) return "";
        return UnitUtil.convertWeight(Math.round(kg)) + " " + UnitUtil.getWeightUnitLabel();
    }

    public String toText(int kg) {
        return getLabel(kg);
    }

    public String toDisplayText(float kg) {
        return getLabel(kg);
    }

    /**
     * The wheel row of a label; the row of 65 kg for a label not in the list, such as "".
     */
    public int getIndexByLabel(String label) {
        List<String> labels = getLabels();
        int index = labels.indexOf(label);
        // A label that isn't found, such as "" or one written in the other unit, falls back to row
        // 45, the 65 kg row; max(0, …) would turn a not-found default into row 0.
        return index >= 0 ? index : Math.max(0, labels.indexOf(getLabel(DEFAULT_KG)));
    }

    public int indexOf(String label) {
        return getIndexByLabel(label);
    }

    /**
     * The kilograms a label shows, rounded; 0 for a label without a weight.
     */
    public int getValueByLabel(String label) {
        if (TextUtils.isEmpty(label)) return 0;
        Matcher number = NUMBER.matcher(label);
        if (!number.find()) return 0;
        int value = Integer.parseInt(number.group());
        // In pounds, only the first run of digits counts; it is converted back and rounded: "143
        // lbs" gives 143 × 0.45359 = 64.86, so 65 kg.
        return isImperial() ? Math.round(value * KG_PER_LB) : value;
    }

    public int parseValue(String label) {
        return getValueByLabel(label);
    }
}
