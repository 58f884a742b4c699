/*
 * Hides the soft keyboard through the application context's input method service, taking the
 * window token either from a given EditText or from an Activity's decor view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

public class KeyboardUtils {
    public static void hideKeyboard(EditText currentFocusEditText) {
        InputMethodManager imm = (InputMethodManager) ZeppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(currentFocusEditText.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity context){
        // A null activity returns at once without touching the input method manager.
        if(context == null) return;
        InputMethodManager inputManager = (InputMethodManager) ZeppApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(),0);
    }
}
