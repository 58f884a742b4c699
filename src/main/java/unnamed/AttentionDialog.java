/*
 * Builds a plain white alert dialog entirely in code and offers many alias setters that all lead
 * to a few real ones. The constructor sets the default accent and calls initViews, which creates
 * the title, message and two button views and gives each button a dismiss-only listener. Text
 * setters write straight into those views. Button visibility and colour live in two flags and the
 * accent field, and only refreshButtons pushes them to the views. Style methods change the accent
 * and then refresh, so texts, styles and layout may be set in any order before show().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
 * The app's alert dialog: a title, a message and one or two buttons (negative left), built in code.
 */
public class AttentionDialog extends Dialog {

    private final Context context;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;

    /**
     * Read only by refreshButtons. Every method that changes these flags calls it, which is what
     * puts the change on screen.
     */
    private boolean positiveVisible = true;
    private boolean negativeVisible = true;
    /**
     * Used for the positive button text, for the title once a style is applied, and for the
     * negative text when it stands alone.
     */
    private int accentColor;

    public AttentionDialog(Context context) {
        super(context);
        this.context = context;
        // Set before initViews because initViews ends in refreshButtons, which paints the buttons
        // with this colour.
        accentColor = ContextCompat.getColor(context, R.color.green_blue);
        initViews();
    }

    /**
     * Builds the views once; the constructor already calls it.
     */
    public void initViews() {
        // Guard so a second call neither adds new views nor calls requestWindowFeature after
        // content is set, which Android rejects with an exception.
        if (titleView != null) return;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtils.dpToPx(context, 24);
        // The bottom padding is only 8dp because each button already adds 12dp above and below its
        // text.
        root.setPadding(padding, padding, padding, DimenUtils.dpToPx(context, 8));
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(DimenUtils.dpToPx(context, 280));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.common_dark_1));
        // Hidden until a non-empty title is set, so a dialog with only a message shows no blank
        // line.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(ContextCompat.getColor(context, R.color.common_gray_dark));
        messageView.setPadding(0, DimenUtils.dpToPx(context, 12), 0, DimenUtils.dpToPx(context, 16));
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // END gravity puts both buttons on the right; the negative is added first, so it sits left
        // of the positive.
        buttons.setGravity(Gravity.END);
        negativeButton = createButton();
        positiveButton = createButton();
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (getWindow() != null) {
            // The window's own background is made transparent so only the white root shows,
            // without the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Installs the default listeners, so each button dismisses the dialog until the caller
        // supplies its own.
        setNegativeListener(null);
        setPositiveListener(null);
        refreshButtons();
    }

    private TextView createButton() {
        TextView button = new TextView(context);
        int h = DimenUtils.dpToPx(context, 16);
        int v = DimenUtils.dpToPx(context, 12);
        button.setPadding(h, v, h, v);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setClickable(true);
        button.setFocusable(true);
        return button;
    }

    /**
     * getString throws Resources.NotFoundException for an id that is not a string resource, so
     * every int setter below can throw.
     */
    private String text(int resId) {
        return context.getString(resId);
    }

    //<editor-fold desc="Title and message">
    @Override
    public void setTitle(int titleId) {
        // Overrides Dialog.setTitle so a resource title goes into the custom title view; the
        // window has no title bar.
        setTitleText(text(titleId));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        // Null or "" hides the title; any other text, even a single space, shows it.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMessage(int messageId) {
        setContentText(text(messageId));
    }

    public void setMessageText(String message) {
        setContentText(message);
    }

    public void setContent(int contentId) {
        setContentText(text(contentId));
    }

    /**
     * An int argument picks this overload, while a String or other CharSequence goes to the one
     * below, so setMessageText does not recurse.
     */
    public void setContentText(int contentId) {
        setContentText(text(contentId));
    }

    public void setContentText(CharSequence content) {
        messageView.setText(content);
        // Takes a CharSequence, so styled text keeps its spans; null or empty hides the message
        // view.
        messageView.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
    }
    //</editor-fold>

    //<editor-fold desc="Positive (right, confirm) button">
    public void setPositiveText(int textId) {
        setPositiveButtonText(text(textId));
    }

    public void setPositiveButtonText(int textId) {
        setPositiveButtonText(text(textId));
    }

    public void setPositiveButtonText(String text) {
        // Setting text never changes visibility. A button whose text was never set still shows,
        // empty, unless its flag hides it.
        positiveButton.setText(text);
    }

    public void setConfirmText(int textId) {
        setPositiveButtonText(text(textId));
    }

    public void setRightButtonText(int textId) {
        setPositiveButtonText(text(textId));
    }

    public void setPositiveListener(View.OnClickListener listener) {
        // Goes through wrap, so null restores the dismiss-only behaviour. A real listener replaces
        // it and must call dismiss itself if the dialog should close.
        positiveButton.setOnClickListener(wrap(listener));
    }

    public void setPositiveButtonListener(View.OnClickListener listener) {
        setPositiveListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        setPositiveListener(listener);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        setPositiveListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        setPositiveListener(listener);
    }

    /**
     * Only the positive flag changes, so the negative stays shown and, being alone, takes the
     * accent colour.
     */
    public void hidePositiveButton() {
        positiveVisible = false;
        refreshButtons();
    }

    public void hideConfirmButton() {
        hidePositiveButton();
    }

    /**
     * Restores only the positive button; the negative flag is left as it was.
     */
    public void showConfirmButton() {
        positiveVisible = true;
        refreshButtons();
    }
    //</editor-fold>

    //<editor-fold desc="Negative (left, cancel) button, also the single button">
    public void setNegativeText(int textId) {
        setNegativeButtonText(text(textId));
    }

    public void setNegativeText(String text) {
        setNegativeButtonText(text);
    }

    public void setNegativeButtonText(String text) {
        negativeButton.setText(text);
    }

    public void setCancelText(int textId) {
        setNegativeButtonText(text(textId));
    }

    public void setCancelText(String text) {
        setNegativeButtonText(text);
    }

    public void setCancelTextRes(int textId) {
        setNegativeButtonText(text(textId));
    }

    public void setLeftButtonText(int textId) {
        setNegativeButtonText(text(textId));
    }

    public void setButtonText(int textId) {
        setNegativeButtonText(text(textId));
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(wrap(listener));
    }

    public void setNegativeButtonListener(View.OnClickListener listener) {
        setNegativeListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        setNegativeListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setNegativeListener(listener);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        setNegativeListener(listener);
    }

    public void setButtonListener(View.OnClickListener listener) {
        setNegativeListener(listener);
    }

    public void showNegativeButton() {
        // Goes through showTwoButtons, so it also re-shows a hidden positive button.
        showTwoButtons();
    }

    public void showCancelButton() {
        showTwoButtons();
    }
    //</editor-fold>

    //<editor-fold desc="Button layout">
    /**
     * Only the left button shows.
     */
    public void setSingleButton() {
        // Also forces the negative visible, so this works whichever button was hidden before.
        positiveVisible = false;
        negativeVisible = true;
        refreshButtons();
    }

    public void showSingleButton() {
        setSingleButton();
    }

    public void showTwoButtons() {
        positiveVisible = true;
        negativeVisible = true;
        refreshButtons();
    }

    /**
     * Applies the texts, visibility and style to the buttons. The setters already do, so the
     * other names only call this.
     */
    public void refreshButtons() {
        positiveButton.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        positiveButton.setTextColor(accentColor);
        // The negative is gray beside a positive button but takes the accent when alone. For
        // example, setWarningStyle then setSingleButton leaves one left button in the check_failed
        // colour.
        negativeButton.setTextColor(positiveVisible
                ? ContextCompat.getColor(context, R.color.common_gray_dark) : accentColor);
    }

    /**
     * Like setupButtons and build, this only refreshes. No call is needed before show(), because
     * every state change already refreshes.
     */
    public void initButtons() {
        refreshButtons();
    }

    public void setupButtons() {
        refreshButtons();
    }

    public void build() {
        refreshButtons();
    }
    //</editor-fold>

    //<editor-fold desc="Styles: the accent colour of the title and the main button">
    public void setAttentionStyle() {
        setAccent(R.color.sign_color);
    }

    public void setCautionStyle() {
        setAccent(R.color.target_color);
    }

    public void setConfirmStyle() {
        setAccent(R.color.green_blue);
    }

    public void setWarningStyle() {
        setAccent(R.color.check_failed);
    }

    /**
     * The title keeps common_dark_1 until one of the style methods runs; after that it shares the
     * accent with the positive button.
     */
    private void setAccent(int colorRes) {
        accentColor = ContextCompat.getColor(context, colorRes);
        titleView.setTextColor(accentColor);
        refreshButtons();
    }
    //</editor-fold>

    /**
     * A null listener dismisses the dialog; a listener decides itself whether to dismiss.
     */
    private View.OnClickListener wrap(final View.OnClickListener listener) {
        // A non-null listener is returned unchanged, so after a click the dialog stays open unless
        // that listener dismisses it, as BroadcastDialog's does.
        if (listener != null) return listener;
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }
}
