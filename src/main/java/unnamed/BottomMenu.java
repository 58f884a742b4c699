/*
 * Builds, but does not show, a full-width dialog pinned to the bottom edge: two action rows, an
 * 8dp gray gap and a cancel row. Each row is a centred TextView whose listener dismisses the
 * dialog; on the two action rows the caller's Runnable runs after that. The caller gets the Dialog
 * back and must call show() itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixbetia.eaglesoccer.R;

/**
 * The menus at the bottom of the screen (PhotoPickerMenu, InvitationMenu): two choices over a
 * cancel row. A tap on a row closes the menu before its action runs.
 */
final class BottomMenu {

    /**
     * Private constructor: the class only holds the static create method.
     */
    private BottomMenu() {
    }

    /**
     * first and second are not null-checked here; a null one throws only when its row is tapped,
     * after the dialog has closed.
     */
    static Dialog create(Context context, int firstText, final Runnable first, int secondText, final Runnable second) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createRow(context, firstText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the menu is already closed when the action opens
                // something else or throws.
                dialog.dismiss();
                first.run();
            }
        }));
        root.addView(createRow(context, secondText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                second.run();
            }
        }));
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.common_gray_background));
        root.addView(divider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(context, 8)));
        root.addView(createRow(context, R.string.str_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background removes the default dialog frame, so only the white rows
            // are drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // setLayout after setContentView makes the window span the full width, with its height
            // following the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView createRow(Context context, int textId, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(textId);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(ContextCompat.getColor(context, R.color.common_dark_1));
        // Rows have no padding, so this 52dp minimum sets each row's touch height.
        row.setMinHeight(DimenUtils.dpToPx(context, 52));
        row.setOnClickListener(listener);
        return row;
    }
}
