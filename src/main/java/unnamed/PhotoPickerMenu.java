package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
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
 * A bottom menu for a photo: take one with the camera (result 1) or pick one (result 2).
 */
public class PhotoPickerMenu {

    private static final String TAG = PhotoPickerMenu.class.getSimpleName();

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    private Activity activity;
    private Dialog dialog;

    public PhotoPickerMenu(Activity activity) {
        this.activity = activity;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createRow(R.string.s_take_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takePhoto();
            }
        }));
        root.addView(createRow(R.string.s_choose_from_album, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pickFromAlbum();
            }
        }));
        View divider = new View(activity);
        divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_gray_background));
        root.addView(divider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(activity, 8)));
        root.addView(createRow(R.string.str_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createRow(int textId, View.OnClickListener listener) {
        TextView row = new TextView(activity);
        row.setText(textId);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(ContextCompat.getColor(activity, R.color.common_dark_1));
        row.setMinHeight(DimenUtils.dpToPx(activity, 52));
        row.setOnClickListener(listener);
        return row;
    }

    public void show() {
        if (dialog != null && activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Closes the menu and lets go of the activity; the menu cannot be shown again.
     */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
    }

    private void takePhoto() {
        Uri output = PhotoPicker.getInstance().createPendingImageUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_ALBUM);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            AppLogger.logDebug(TAG, "no app for " + intent.getAction());
        }
    }
}
