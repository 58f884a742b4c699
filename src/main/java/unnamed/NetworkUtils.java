/*
 * Two network helpers. One reads a server error body shaped as JSON with an integer "code" and a
 * string "error"; the other reports whether any network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Both helpers are static and hold no state.
 */
public class NetworkUtils {

  /**
   * Get error message from HttpException
   *
   * @param httpException http exception from server
   * @return server code error
   */
  public static ServerCodeError parseServerError(HttpException httpException) {
    try {
      // Reading the body consumes it, so the error body cannot be read again afterwards. A missing
      // response or body, malformed JSON or a missing key all end in the catch and give null.
      String body = httpException.response().errorBody().string();

      JSONObject data = new JSONObject(body);
      int code = data.getInt("code");
      String message = data.getString("error");

      return new ServerCodeError(code, message);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Returns true as soon as any network reports CONNECTED. It returns false when there is no
   * connectivity service or no network is connected.
   */
  public static boolean isNetworkConnected() {
    ConnectivityManager cm = (ConnectivityManager) ZeppApplication.getAppContext().getSystemService(
        Context.CONNECTIVITY_SERVICE);
    if (cm == null) return false;

    NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
    for (int i = 0; i < networkInfo.length; i++) {
      if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
        return true;
      }
    }
    return false;
  }
}
