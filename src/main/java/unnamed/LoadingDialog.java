/*
 * Builds its whole layout in code: a dark vertical panel with a spinner, a message line and a
 * hidden percentage line. Callers show it, set the message or progress while work runs, and then
 * dismiss it. Neither the back key nor a tap outside closes it, so the caller must always dismiss
 * it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional message and percentage, in a dialog the back key does not close.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;
    private final TextView progressView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = DimenUtils.dpToPx(context, 20);
        root.setPadding(padding, padding, padding, padding);
        // The panel is black at about 80% opacity (alpha 0xCC is 204 of 255).
        root.setBackgroundColor(0xCC000000);

        root.addView(new ProgressBar(context));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, DimenUtils.dpToPx(context, 10), 0, 0);
        root.addView(messageView);

        progressView = new TextView(context);
        progressView.setTextColor(Color.WHITE);
        progressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        progressView.setGravity(Gravity.CENTER);
        // The percentage line takes no space until setProgress first shows it.
        progressView.setVisibility(View.GONE);
        root.addView(progressView);

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background means only the dark panel shows, not the default
            // dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Shows the message line with this text.
     */
    public void setMessage(int messageId) {
        messageView.setText(messageId);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * The visibility of the message line: View.VISIBLE, View.INVISIBLE or View.GONE (8, a
     * spinner only).
     */
    public void setMode(int mode) {
        // Any View visibility constant goes straight to the message line; hiding it keeps its
        // text.
        messageView.setVisibility(mode);
    }

    /**
     * Same as setMode.
     */
    public void setLoadingType(int type) {
        setMode(type);
    }

    /**
     * Shows the percentage line, for example "42%".
     */
    public void setProgress(int progress) {
        // The value is not clamped, so 150 shows as "150%".
        progressView.setText(progress + "%");
        progressView.setVisibility(View.VISIBLE);
    }
}
