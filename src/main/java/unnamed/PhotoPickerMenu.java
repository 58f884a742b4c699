/*
 * Builds a two-item BottomMenu on creation, and each item starts another app for a result with one
 * of the request codes below, which the activity's result handler must tell apart. The camera item
 * first asks PhotoPicker for a fresh file Uri, so the activity reads the photo through
 * getPendingImageUri afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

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

        dialog = BottomMenu.create(activity, R.string.s_take_photo, new Runnable() {
            @Override
            public void run() {
                takePhoto();
            }
        }, R.string.s_choose_from_album, new Runnable() {
            @Override
            public void run() {
                pickFromAlbum();
            }
        });
    }

    public void show() {
        // Skipped after release and while the activity is finishing.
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
        // The flags let the camera app read and write the FileProvider Uri, which it could not
        // reach otherwise.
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
            // A missing camera or gallery app is only logged; the user sees no message.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            AppLogger.logDebug(TAG, "no app for " + intent.getAction());
        }
    }
}
