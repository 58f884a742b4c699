/*
 * Converts between the stored gender numbers and the localized labels a wheel picker shows.
 * getOptions builds the rows, toText turns a stored value into its label, and indexOf and
 * parseValue turn a picked label back into a row or a value. Every label is read from the app's
 * string resources on each call, so the lists follow the current language.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The genders for a WheelPicker: 1 male, 2 female, as profiles store them; 0 shows as "".
 */
public class GenderPicker {

    public static final int MALE = 1;
    public static final int FEMALE = 2;

    private static String text(int resId) {
        return ZeppApplication.getAppContext().getString(resId);
    }

    public List<String> getOptions() {
        List<String> options = new ArrayList<>();
        options.add(text(R.string.s_gender_male));
        options.add(text(R.string.s_gender_female));
        return options;
    }

    public List<String> getDisplayItems() {
        return getOptions();
    }

    public String toText(int gender) {
        if (gender == MALE) return text(R.string.s_gender_male);
        if (gender == FEMALE) return text(R.string.s_gender_female);
        return "";
    }

    public String toDisplayText(int gender) {
        return toText(gender);
    }

    /**
     * The wheel row of a label; the first row for a label not in the list.
     */
    public int indexOf(String label) {
        // List.indexOf gives -1 for a missing label, and max turns that into row 0, the male row;
        // for example "" lands on row 0.
        return Math.max(0, getOptions().indexOf(label));
    }

    /**
     * The gender a label shows; 0 for a label that is neither.
     */
    public int parseValue(String label) {
        if (text(R.string.s_gender_male).equals(label)) return MALE;
        if (text(R.string.s_gender_female).equals(label)) return FEMALE;
        return 0;
    }
}
