/*
 * Formats numbers with shared DecimalFormat patterns built on US symbols, so the decimal separator
 * is a dot whatever the device locale. Zero doubles and floats print as '0' instead of '0.0' or
 * '0.00'. The rounding helpers go through BigDecimal with half-up rounding.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtils {
    static DecimalFormatSymbols symbols;
    static DecimalFormat oneDecimalFormat;
    static DecimalFormat integerFormat ;
    static DecimalFormat twoDecimalFormat ;
    static DecimalFormat threeDecimalFormat;
    static DecimalFormat groupedFormat ;

    static {
        // US symbols fix the decimal separator to '.' and the grouping separator to ','.
        symbols = new DecimalFormatSymbols(Locale.US);
        oneDecimalFormat = new DecimalFormat("0.0", symbols);
        integerFormat = new DecimalFormat("0", symbols);
        twoDecimalFormat = new DecimalFormat("0.00", symbols);
        // The pattern has no integer digit, so 0.5 prints as '.500'.
        threeDecimalFormat = new DecimalFormat(".000", symbols);
        // Groups by thousands with no decimals, e.g. 1234567 prints as '1,234,567'.
        groupedFormat = new DecimalFormat("###,###,###,###", symbols);

        // Only integerFormat rounds half up (2.5 gives '3'); the others keep DecimalFormat's
        // default half-even, so 0.25 through '0.0' gives '0.2'.
        integerFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    public static String formatOneDecimal(Object object) {
        if (object instanceof Double) {
            // -0.0 also compares equal to 0.0, so it prints '0' rather than '-0.0'.
            if (((Double) object).doubleValue() == 0.0) {
                return "0";
            }
        } else if (object instanceof Float) {
            if (((Float) object).floatValue() == 0.0f) {
                return "0";
            }
        }

        // Integers and other Numbers bypass the zero check; a non-Number object makes
        // DecimalFormat throw IllegalArgumentException.
        return oneDecimalFormat.format(object);
    }

    public static String formatTwoDecimals(Object object) {
        if (object instanceof Double) {
            if (((Double) object).doubleValue() == 0.0) {
                return "0";
            }
        } else if (object instanceof Float) {
            if (((Float) object).floatValue() == 0.0f) {
                return "0";
            }
        }

        return twoDecimalFormat.format(object);
    }

    public static String formatInteger(Object object) {
        return integerFormat.format(object);
    }

    public static float roundOneDecimal(float value) {
        // 4 is BigDecimal's ROUND_HALF_UP constant; new BigDecimal(float) keeps the exact binary
        // value, so the exactly representable 1.25f rounds to 1.3.
        return new BigDecimal(value).setScale(1, 4).floatValue();
    }

    public static float roundTwoDecimals(float value) {
        return new BigDecimal(value).setScale(2, 4).floatValue();
    }
}
