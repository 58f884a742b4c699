/*
 * Holds one authorization attempt that the caller configures through the chained setters. start()
 * keeps the activity weakly and hands this object to AuthorizeTask. The activity result is later
 * routed through onActivityResult to AuthResultTask. Outcomes reach the app only through the
 * callback, via notifyError or setResult followed by notifyResult. The decryption secret is
 * static, so every instance shares it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;

public class AuthRequest {
  private WeakReference<Activity> activityRef;
  private Context context;
  private String clientId;
  private boolean forceAuthorize;
  private String scope;
  private String state;
  private String targetPackage = "com.xiaomi.hm.health";
  private AuthCallback<AuthResult> callback;
  private AuthSession authSession;
  /** 解密token用的密钥 */
  private static String sSecret;
  private AuthResult result;

  public AuthRequest(Context context) {
    // Keeps the application context so the request does not hold the activity that created it.
    this.context = context.getApplicationContext();
    this.authSession = new AuthSession();
    Log.i("hmopen", "0.0.5");
  }

  static void setSecret(String secret) {
    sSecret = secret;
  }

  static String getSecret() {
    return sSecret;
  }

  boolean isForceAuthorize() {
    return forceAuthorize;
  }

  public AuthRequest setClientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  Activity getActivity() {
    return activityRef == null ? null : activityRef.get();
  }

  String getClientId() {
    return clientId;
  }

  public AuthRequest setForceAuthorize(boolean forceAuthorize) {
    this.forceAuthorize = forceAuthorize;
    return this;
  }

  public AuthRequest setTargetPackage(String targetPackage) {
    this.targetPackage = targetPackage;
    return this;
  }

  String getTargetPackage() {
    return targetPackage;
  }

  public void start(Activity activity) {
    // The weak reference lets the activity be collected while the task runs, after which
    // getActivity returns null.
    activityRef = new WeakReference<>(activity);
    new AuthorizeTask().execute(new AuthRequest[] {this});
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  String getScope() {
    return scope;
  }

  String getState() {
    return state;
  }

  void notifyError(com.huami.android.oauth.ErrorCode error) {
    if (callback != null) {
      callback.onResult(AuthResult.fromErrorCode(error));
    }
  }

  void setResult(AuthResult r) {
    this.result = r;
  }

  /**
   * Delivers whatever setResult stored last, which is null if it was never called; with no
   * callback the result is dropped.
   */
  void notifyResult() {
    if (callback != null) {
      callback.onResult(result);
    }
  }

  public AuthRequest setCallback(AuthCallback<AuthResult> callback) {
    this.callback = callback;
    return this;
  }

  /**
   * 用于应用自己的activity结果拦截
   * 返回的result可能为null
   */
  public AuthResult parseActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 10000 with result code 1 and non-null data is accepted. The secret is
    // passed only when forceAuthorize is set, so otherwise an encrypted token in the payload is
    // left undecrypted.
    if (requestCode == 10000 && resultCode == 1 && data != null) {
      String secret = isForceAuthorize() ? getSecret() : null;
      return AuthResult.parseResult(data.getBundleExtra("huami_bundle"), secret);
    } else {
      return null;
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d("hmopen", "onActivityResult requestCode=" + requestCode + " ,resultCode=" + resultCode + " ,data=" + data);
    new AuthResultTask(requestCode, resultCode, data).execute(this);
  }
}
