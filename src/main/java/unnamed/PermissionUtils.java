/*
 * Static helpers for the permission flow: they map a bit-flag mask to Manifest permission names,
 * open this app's settings page, open a camera to probe access, and ask AppOpsManager whether an
 * op is allowed. The AppOps query uses reflection. invokeMethod finds checkOp from the runtime
 * classes of its arguments, and isOpAllowed treats any failure as allowed.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

  /**
   * Each bit adds names in a fixed order: 1 camera, 4 audio, 0x10 read storage, 0x20 write
   * storage, 8 both location permissions. For example, flags 0x0D (1|4|8) gives CAMERA,
   * RECORD_AUDIO, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION. Other bits are ignored, and 0
   * gives an empty array.
   */
  public static String[] getPermissionsForFlags(int flags) {
    List<String> permissions = new ArrayList<>();

    if ((flags & 1) == 1) {
      permissions.add(Manifest.permission.CAMERA);
    }
    if ((flags & 4) == 4) {
      permissions.add(Manifest.permission.RECORD_AUDIO);
    }
    if ((flags & 0x10) == 16) {
      permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    if ((flags & 0x20) == 32) {
      permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    if ((flags & 8) == 8) {
      permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
      permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    String[] permissionsArray = new String[permissions.size()];
    permissions.toArray(permissionsArray);

    return permissionsArray;
  }

  /**
   * Opens the details screen of this application in the system settings.
   */
  public static void openAppSettings(Context context) {

    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    // The package: URI selects this app's own details page.
    intent.setData(Uri.parse("package:" + context.getPackageName()));
    // Start the settings screen in a new task
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Do not keep the settings screen in the history stack
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    // Keep the settings screen out of the recent apps list
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    context.startActivity(intent);
  }

  /**
   * @return null if no camera could be opened. Opens the first back camera, if none exists,
   * the default camera
   */
  public static Camera openCamera() {
    Camera m = null;
    // Any RuntimeException, such as the camera being in use or access being refused, yields null.
    // The caller owns a returned camera and must release it.
    try {
      Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
      int numberOfCameras = Camera.getNumberOfCameras();
      for (int i = 0; i < numberOfCameras; i++) {
        Camera.getCameraInfo(i, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          return Camera.open(i);
        }
      }
      m = Camera.open();
    } catch (RuntimeException e) {
      m = null;
    }
    return m;
  }

  /**
   * Only the camera and record-audio op strings are checked; any other string returns true.
   */
  public static boolean isPermissionAllowed(Context context, String permission) {
    boolean permissionAllowed = true;
    if (permission.equals(AppOpsManager.OPSTR_CAMERA)) {
      permissionAllowed = isOpAllowed(context, 26, context.getPackageName());
    } else if (permission.equals(AppOpsManager.OPSTR_RECORD_AUDIO)) {
      permissionAllowed = isOpAllowed(context, 27, context.getPackageName());
    }
    return permissionAllowed;
  }

  public static boolean isOpAllowed(
      Context context, int op,  String packageName) {
    AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    try {
      // The arguments are (int op, int uid, String package) for the current process uid. The boxed
      // Integer result is compared with MODE_ALLOWED.
      Integer mode = (Integer) PermissionUtils.invokeMethod(manager, "checkOp", op,
          Process.myUid(), packageName);
      // A null mode would throw on unboxing, and the catch below then returns true.
      return mode == AppOpsManager.MODE_ALLOWED;
    } catch (Exception e) {
      e.printStackTrace();
      // Treat as allowed when the check can't be made
      return true;
    }
  }

  public static Object invokeMethod(Object object, String methodName, Object... params)

      throws Exception {
    // With no params, types stays null, which getMethod treats as an empty parameter list. A null
    // element in params throws NullPointerException on getClass.
    Class[] types = null;
    if (params != null && params.length != 0) {
      types = new Class[params.length];
      for (int i = 0; i < types.length; ++i) {
        types[i] = toPrimitiveType(params[i].getClass());
      }
    }

    // getMethod finds only public methods, inherited ones included, so the match depends on
    // toPrimitiveType producing the exact declared parameter types.
    Method method = object.getClass().getMethod(methodName, types);
    return method.invoke(object, params);
  }

  /**
   * Only Integer becomes int.class so that int-parameter methods like checkOp match; other
   * wrappers such as Long keep their boxed class.
   */
  private static Class toPrimitiveType(Class clazz) {
    if (clazz == Integer.class) {
      return int.class;
    }

    return clazz;
  }

}
