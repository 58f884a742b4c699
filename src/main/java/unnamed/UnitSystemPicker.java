/*
 * Supplies the unit-system rows of a picker from string resources, read through the application
 * context on every call. NAMES and LABELS are parallel arrays, so index 0 is imperial in both and
 * index 1 is metric.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit systems for a WheelPicker, in UnitUtil.UNIT order: imperial, then metric.
 */
public class UnitSystemPicker {

    private static final int[] NAMES = {R.string.s_imperial_tip, R.string.s_metric_tip};
    private static final int[] LABELS = {R.string.s_imperial, R.string.s_metric};

    public List<String> getUnitNames() {
        List<String> names = new ArrayList<>();
        for (int name : NAMES) {
            names.add(ZeppApplication.getAppContext().getString(name));
        }
        return names;
    }

    /**
     * The short label of a row; the metric one for a row past the end, as UnitUtil treats it.
     */
    public String getUnitLabel(int index) {
        // Any index other than 0, including -1, maps to metric, so LABELS is never read out of
        // range.
        int row = index == 0 ? 0 : 1;
        return ZeppApplication.getAppContext().getString(LABELS[row]);
    }

    /**
     * The row of a unit name; 0 for a name not in the list.
     */
    public int getPosition(String name) {
        // indexOf gives -1 for an unknown name, and max turns that into row 0, imperial.
        return Math.max(0, getUnitNames().indexOf(name));
    }
}
