/*
 * Holds one process-wide measurement unit and derives unit labels and converted values from it.
 * The unit starts as IMPERIAL and changes only through setUnit, setUnitByOrdinal or initUnit.
 * Every label and conversion method branches on the current value, so initUnit should run before
 * them.
 */
package com.ixbetia.eaglesoccer.utils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

import unnamed.LocaleUtils;
import unnamed.NumberFormatUtils;
import unnamed.PreferenceStore;

public class UnitUtil {
    public enum UNIT {
        IMPERIAL,
        METRIC,
    }

    private static UNIT unit = UNIT.IMPERIAL;

    public static UNIT getUnit() {
        return unit;
    }

    public static void setUnit(UNIT newUnit) {
        unit = newUnit;
    }

    /**
     * Only IMPERIAL's ordinal maps to IMPERIAL. Any other number, even an out-of-range one such as
     * 7, selects METRIC.
     */
    public static void setUnitByOrdinal(int unitIndex) {
        if (unitIndex == UNIT.IMPERIAL.ordinal()) {
            setUnit(UNIT.IMPERIAL);
        } else {
            setUnit(UNIT.METRIC);
        }
    }

    public static int getSpeedUnitRes() {
        if (unit == UNIT.IMPERIAL) {
            return R.string.s_unit_mph;
        }
        // Metric speed uses metres per second in the Japan region and kilometres per hour
        // elsewhere, matching convertSpeed.
        if (LocaleUtils.isJapanRegion()) {
            return R.string.s_unit_mps;
        }
        return R.string.s_unit_kph;
    }

    public static String getWeightUnitLabel() {
        if (unit == UNIT.IMPERIAL) {
            return ZeppApplication.getAppContext().getString(R.string.s_unit_lbs);
        }

        return ZeppApplication.getAppContext().getString(R.string.s_unit_kg);
    }

    public static int convertWeight(int kgWeight) {
        if (unit == UNIT.IMPERIAL) {
            // Adds 0.5 before truncating, which rounds non-negative results to the nearest pound:
            // 70 kg gives 154.32 + 0.5, so 154.
            return (int) (kgWeight / 0.45359f + 0.5f);
        }
        return kgWeight;
    }

    public static String formatHeight(int height) {
        if (unit == UNIT.IMPERIAL) {
            // Rounds to whole inches the same way, then splits the result into feet and inches:
            // 180 cm gives 71 inches, shown as 5'11".
            int inch = (int) (height / 2.54f + 0.5f);
            return (inch / 12) + "'" + (inch % 12) + "\"";
        }
        return String.valueOf(height);
    }

    public static String getHeightUnitLabel() {
        if (unit == UNIT.IMPERIAL) {
            // Empty because the imperial height string already carries its own foot and inch
            // marks.
            return "";
        }
        return ZeppApplication.getAppContext().getString(R.string.s_unit_cm);
    }

    public static String getSpeedUnitLabel() {
        return ZeppApplication.getAppContext().getString(UnitUtil.getSpeedUnitRes());
    }

    public static String getDistanceUnitLabel() {
        if (unit == UNIT.IMPERIAL) {
            return ZeppApplication.getAppContext().getString(R.string.s_unit_miles);
        }

        return ZeppApplication.getAppContext().getString(R.string.s_unit_km);
    }

    public static String getDistanceUnitSingularLabel() {
        if (unit == UNIT.IMPERIAL) {
            return ZeppApplication.getAppContext().getString(R.string.s_unit_mile);
        }

        return ZeppApplication.getAppContext().getString(R.string.s_unit_km);
    }

    public static float convertSpeed(float kPh) {
        if (unit == UNIT.IMPERIAL) {
            // kmToMiles scales any per-hour value, so it turns km/h into mph here.
            return kmToMiles(kPh);
        } else if (LocaleUtils.isJapanRegion()) {
            return kphToMps(kPh);
        }
        return NumberFormatUtils.roundOneDecimal(kPh);
    }

    public static float convertDistance(float distanceByMeter) {
        if (unit == UNIT.IMPERIAL) {
            return metersToMiles(distanceByMeter);
        } else {
            return metersToKm(distanceByMeter);
        }
    }

    public static float kmToMiles(float kPh) {
        return NumberFormatUtils.roundOneDecimal(kPh * 0.6213712f);
    }

    public static float kphToMps(float kPh) {
        // For example, 36 km/h times 1000 over 3600 gives 10 m/s.
        return NumberFormatUtils.roundOneDecimal(kPh * 1000 / 3600);
    }

    public static float metersToMiles(float meters) {
        return NumberFormatUtils.roundTwoDecimals(meters / 1609.344f);
    }

    public static float metersToKm(float meters) {
        return NumberFormatUtils.roundTwoDecimals(meters / 1000);
    }

    public static void initUnit() {
        // The stored unit is used only when the has-been-set flag is true and a value is present.
        // Otherwise the United States gets IMPERIAL and every other region gets METRIC.
        boolean hasUnitBeenSet = PreferenceStore.getBooleanByResId(R.string.pref_user_unit_has_been_set, false);
        if (hasUnitBeenSet) {
            Long unitIndex = PreferenceStore.getLongByResId(R.string.pref_user_unit);
            if (unitIndex != null) {
                setUnitByOrdinal(unitIndex.intValue());
                return;
            }
        }

        if (LocaleUtils.isUnitedStates()) {
            setUnit(UNIT.IMPERIAL);
        } else {
            setUnit(UNIT.METRIC);
        }
    }

}
