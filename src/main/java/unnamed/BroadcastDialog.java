/*
 * Holds at most one AttentionDialog and builds a new one on each show, dismissing the previous one
 * if it is still on screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.ixbetia.eaglesoccer.R;

/**
 * Asks once about the quick game's live broadcast: the message, then Cancel or Continue. Continue runs the listener.
 */
public class BroadcastDialog {

    private AttentionDialog dialog;

    public void show(Activity activity, int messageId, final View.OnClickListener onConfirm) {
        // Showing a dialog for a null or finishing activity would fail, so nothing happens then.
        if (activity == null || activity.isFinishing()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AttentionDialog(activity);
        dialog.setTitle(R.string.s_live);
        dialog.setMessage(messageId);
        dialog.setNegativeText(R.string.str_cancel);
        dialog.setPositiveText(R.string.s_continue);
        dialog.showTwoButtons();
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces the default dismiss, so it closes the dialog itself
                // before calling onConfirm; Cancel keeps the default.
                dialog.dismiss();
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            }
        });
        dialog.show();
    }
}
