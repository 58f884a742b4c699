/*
 * Checks and requests runtime permissions and reports the outcome through a PermissionCallback.
 * Before Android 6.0 there is no runtime dialog, so the camera and microphone are probed by
 * opening the hardware, and for audio the result is confirmed by asking AppOpsManager through
 * PermissionUtils. On 6.0 and later it asks PermissionRequester which permissions are missing and
 * requests only those. It can show a settings dialog for each denial. When the request stream
 * completes, it rechecks the full list and calls either onGranted, or onRejected followed by
 * onDenied.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class PermissionManager {

  /**
   * onGranted means every requested permission is held. onDenied gets one name: an AppOps op
   * string before 6.0, a Manifest permission name from 6.0. onRejected fires only on the 6.0+
   * path, always just before onDenied.
   */
  public interface PermissionCallback {

    void onGranted();

    void onDenied(String permission);

    void onRejected();
  }

  /**
   * Holder idiom: INSTANCE is built when getInstance first loads Holder, and class initialization
   * makes that thread-safe without a lock.
   */
  public static PermissionManager getInstance() {
    return Holder.INSTANCE;
  }

  static final class Holder {
    public static final PermissionManager INSTANCE = new PermissionManager();

    private Holder() {
    }
  }

  /**
   * @param context current activity or fragment
   * @param permissions from Manifest
   * @param callback result call back, nullable
   */
  public void requestPermissions(final Context context,
      final PermissionCallback callback, final String message, final String... permissions) {
    // Collects failures: AppOps op strings on the pre-6.0 path, Manifest permission names on the
    // 6.0+ path.
    List<String> unhandledPermissions = new ArrayList<>();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      // Before 6.0
      String manufacturer = Build.MANUFACTURER;
      boolean needCheck = !("oppo".equalsIgnoreCase(manufacturer) || "huawei"
          .equalsIgnoreCase(manufacturer));
      if (!needCheck) {
        // for Oppo and Huawei, always report granted
        if (callback != null) {
          callback.onGranted();
        }
        return;
      }

      // Only CAMERA and RECORD_AUDIO are probed; any other requested name counts as granted on
      // this path.
      for (String permission : permissions) {
        if (permission.equals(Manifest.permission.CAMERA)) {
          // A null camera could not be opened and counts as denied. A camera that did open is
          // released at once so it stays free for the app.
          Camera camera = PermissionUtils.openCamera();
          if (camera != null) {
            camera.release();
          } else {
            unhandledPermissions.add(AppOpsManager.OPSTR_CAMERA);
          }
        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
          // Records briefly at 44100 Hz mono 16-bit to trigger the microphone access. An
          // IllegalStateException is only logged; the AppOps check that follows decides the
          // result.
          AudioRecord mRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, 44100,
              AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
              AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                  AudioFormat.ENCODING_PCM_16BIT));
          try {
            mRecord.startRecording();
            mRecord.stop();
            mRecord.release();
          } catch (IllegalStateException e) {
            e.printStackTrace();
          }
          if (!PermissionUtils.isPermissionAllowed(context,
              AppOpsManager.OPSTR_RECORD_AUDIO)) {
            unhandledPermissions.add(AppOpsManager.OPSTR_RECORD_AUDIO);
          }
        }
      }
      // handle unhandled permissions
      if (unhandledPermissions.size() == 0) {
        if (callback != null) {
          callback.onGranted();
        }
      } else if (callback != null) {
        callback.onDenied(unhandledPermissions.get(0));
      }
    } else {
      // 6.0 and later
      for (int i = 0; i < permissions.length; i++) {
        // An empty permissions array leaves the list empty and goes straight to onGranted.
        if (!PermissionRequester.getInstance(context).isGranted(permissions[i])) {
          unhandledPermissions.add(permissions[i]);
        }
      }

      if (unhandledPermissions.size() == 0) {
        if (callback != null) {
          callback.onGranted();
        }
      } else {

        String[] target = new String[unhandledPermissions.size()];
        for (int i = 0; i < target.length; i++) {
          target[i] = unhandledPermissions.get(i);
        }
        // requestEach emits one Permission per requested name. onNext reacts to each denial, and
        // onCompleted decides which callback fires.
        PermissionRequester.getInstance(context).requestEach(target).subscribe(
            new Action1<Permission>() {
              @Override
              public void call(Permission permission) {
                // Granted results need no dialog.
                if (permission == null || permission.granted) {
                  return;
                }
                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                } else if (permission.name.equals(Manifest.permission.RECORD_AUDIO)) {
                }

                // With a non-empty message, each denied permission opens its own dialog, so two
                // denials show two dialogs. Its positive button leads to the app settings screen.
                if (!TextUtils.isEmpty(message)) {
                  DialogHelper.showConfirmDialogSwapped(context,
                      context.getString(R.string.str_common_attention), message,
                      context.getString(R.string.str_cancel),
                      context.getString(R.string.s_allow_access),
                      new DialogHelper.DialogCallback() {
                        @Override
                        public void onPositive() {
                          // go to the settings screen
                          PermissionUtils.openAppSettings(context);
                        }

                        @Override
                        public void onNegative() {

                        }
                      });
                }
              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {

              }
            }, new Action0() {
              @Override
              public void call() {
                // Rechecks the original full list, not just the requested subset. onGranted fires
                // only when the loop reaches the last index with everything granted; otherwise
                // denied holds the first name still missing.
                String denied = null;
                for (int i = 0; i < permissions.length; i++) {
                  if (!PermissionRequester.getInstance(context).isGranted(permissions[i])) {
                    denied = permissions[i];
                    break;
                  } else if (i == (permissions.length - 1)) {
                    if (callback != null) {
                      callback.onGranted();
                    }
                    return;
                  }
                }
                // Order matters to callers: onRejected, then onDenied with that first missing
                // name.
                if (callback != null) {
                  callback.onRejected();
                  callback.onDenied(denied);
                }
              }
            });
      }
    }
  }

  /**
   * @param context which has permission request function
   * @param permissions permission array
   */
  public boolean hasPermissions(final Context context, final String... permissions) {
    // Returns false at the first name that is not granted. An empty array skips the loop and
    // returns true.
    for (int i = 0; i < permissions.length; i++) {
      if (!PermissionRequester.getInstance(context).isGranted(permissions[i])) {
        return false;
      } else if (i == (permissions.length - 1)) {
        return true;
      }
    }
    return true;
  }
}
