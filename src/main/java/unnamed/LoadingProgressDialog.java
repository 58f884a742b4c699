/*
 * Builds a dark panel in code with a message, a horizontal progress bar and a text label, for work
 * whose progress is known. The bar and the label are set separately: callers pass the amount done
 * to setProgress and their own text to setProgressLabel. Neither the back key nor a tap outside
 * closes it, so its owner must dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a message, a progress bar and a label such as "42%", for long work.
 */
public class LoadingProgressDialog extends Dialog {

    /**
     * The message above the bar; callers set its text and size.
     */
    public final TextView messageView;

    private final ProgressBar progressBar;
    private final TextView progressLabel;

    public LoadingProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DimenUtils.dpToPx(context, 20);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xCC000000);
        // A minimum width of 260dp keeps the bar wide even when the message is short.
        root.setMinimumWidth(DimenUtils.dpToPx(context, 260));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);

        // The horizontal style attribute makes this a bar rather than a spinner; a max of 100
        // makes setProgress take a percentage.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = DimenUtils.dpToPx(context, 12);
        root.addView(progressBar, barParams);

        progressLabel = new TextView(context);
        progressLabel.setTextColor(Color.WHITE);
        progressLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        progressLabel.setGravity(Gravity.CENTER);
        root.addView(progressLabel);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Progress from 0 to 100.
     */
    public void setProgress(int progress) {
        // ProgressBar keeps the value within 0 and its max, so -5 shows empty and 120 shows full.
        progressBar.setProgress(progress);
    }

    public void setProgressLabel(String label) {
        progressLabel.setText(label);
    }
}
