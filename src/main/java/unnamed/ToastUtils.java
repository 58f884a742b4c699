/*
 * Shows short messages either as a reused centred Toast or as a Crouton banner inflated from a
 * shared layout. Every Crouton variant funnels into showIconToastWithDuration. It cancels all
 * pending Croutons, sets an optional icon and the text, and shows the banner only when the context
 * is an Activity, returning null otherwise. The centred Toast is created once from the first
 * context and gets a freshly inflated view on every call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbetia.commonui.R;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;

public class ToastUtils {

    public static int defaultDuration = 6000;
    private static Toast centerToast;

    public static void showCenterToast(Context context, String str) {
        // The Toast is kept in a static field and built from the first caller's context; later
        // calls only swap in a new view.
        if (centerToast == null) {
            centerToast = new Toast(context);
            centerToast.setGravity(17, 0, 0);
            centerToast.setDuration(0);
        }
        // Each call inflates a new view with the caller's context and sets the text on it.
        View view = View.inflate(context, R.layout.toast_center_layout, null);
        ((TextView) view.findViewById(R.id.tv_toast_content)).setText(str);
        centerToast.setView(view);
        centerToast.show();
    }

    public static Crouton showFailToast(Context context, int resId) {
        return showIconToast(context, R.drawable.common_toast_fail, context.getString(resId));
    }

    public static Crouton showFailToast(Context context, String str) {
        return showIconToast(context, R.drawable.common_toast_fail, str);
    }

    // no icon: the icon is only set for positive resource ids
    public static Crouton showPlainToast(Context context, int resId) {
        return showIconToast(context, Integer.MIN_VALUE, context.getString(resId));
    }

    public static Crouton showSuccessToast(Context context, int resId) {
        return showIconToast(context, R.drawable.common_toast_success, context.getString(resId));
    }

    public static Crouton showSuccessToast(Context context, String str) {
        return showIconToast(context, R.drawable.common_toast_success, str);
    }

    public static Crouton showIconToast(Context context, int iconRes, String content) {
        // All icon variants use a fixed 2000 ms display time.
        return showIconToastWithDuration(context, iconRes, content, 2000);
    }

    public static Crouton showIconToastWithDuration(Context context, int iconRes, String content, int duration) {
        // Cancelling all Croutons first means only the newest banner is shown.
        Crouton.cancelAllCroutons();
        Crouton floatingToast;
        LinearLayout toastContainer = (LinearLayout) View.inflate(context, R.layout.toast_common_layout, null).findViewById(R.id.ll_toast_container);
        ImageView indicator = (ImageView) toastContainer.findViewById(R.id.iv_toast_indicator);
        TextView contentText = (TextView) toastContainer.findViewById(R.id.tv_toast_content);
        // A non-positive id leaves the indicator with the background from the inflated layout.
        if (iconRes > 0) {
            indicator.setBackgroundResource(iconRes);
        }
        contentText.setText(content);

        // Crouton.make needs an Activity; for any other context nothing is shown.
        if (context instanceof Activity) {

            floatingToast = Crouton.make((Activity) context, toastContainer, null)
                    .setConfiguration(new Configuration.Builder().setInAnimation(R.anim.abc_slide_in_top).setOutAnimation(R.anim.abc_slide_out_top).setDuration(duration).build());
            // Tapping the banner hides it before its duration ends.
            toastContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatingToast.hide();
                }
            });
            floatingToast.show();
            return floatingToast;
        }

        // Callers must handle null, which is returned when the context is not an Activity.
        return null;
    }
}
