/*
 * Wraps an authorization outcome as exactly one of a token or an error, plus the bundle it came
 * from when there was one. parseResult builds it from the returned bundle. An error_code entry, or
 * a code query parameter in the payload URI, gives an error. Otherwise the token fields come from
 * the payload's query parameters, or from decrypted JSON when both an encrypted blob and a secret
 * are present. The getters return null or 0 for the side that was not set.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huami.android.oauth.ErrorCode;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class AuthResult {
  private final Bundle bundle;
  private final AuthToken successResult;
  private final AuthError errorResult;

  private AuthResult(AuthError error) {
    bundle = null;
    successResult = null;
    errorResult = error;
  }

  private AuthResult(Bundle b, AuthError error) {
    bundle = b;
    successResult = null;
    errorResult = error;
  }

  private AuthResult(Bundle b, AuthToken t) {
    bundle = b;
    successResult = t;
    errorResult = null;
  }

  public static AuthResult fromErrorCode(ErrorCode error) {
    return new AuthResult(new AuthError(error.code, error.message));
  }

  /**
   * 访问令牌
   */
  public String getAccessToken() {
    return successResult != null ? successResult.accessToken : null;
  }

  /**
   * accessToken失效时间
   */
  public int getExpiresIn() {
    return successResult != null ? successResult.expiresIn : 0;
  }

  /**
   * 原始的token信息（payload或解密后的内容）
   */
  public String getEncryptedToken() {
    return successResult != null ? successResult.tokenInfo : null;
  }

  /**
   * 刷新accessToken的令牌
   */
  public String getRefreshToken() {
    return successResult != null ? successResult.refreshToken : null;
  }

  /**
   * token类型
   */
  public String getTokenType() {
    return successResult != null ? successResult.tokenType : null;
  }

  public int getErrorCode() {
    // 0 is also returned when the result holds no error, so use hasError to tell the cases apart.
    return errorResult != null ? errorResult.code : 0;
  }

  public String getErrorMessage() {
    return errorResult != null ? errorResult.message : null;
  }

  public boolean hasError() {
    return errorResult != null;
  }

  /**
   * 解析授权返回的Bundle
   *
   * @param result
   * @param secret
   */
  public static AuthResult parseResult(Bundle result, String secret) {
    if (result == null) return null;
    if (result.containsKey("error_code")) {
      int error_code = result.getInt("error_code");
      String error_message = result.getString("error_message");
      return new AuthResult(result, AuthError.create(error_code, error_message));
    } else {
      String payload = result.getString("payload");
      Uri payloadUri = Uri.parse(payload);
      // The logged form drops query and fragment, so the token values carried in the query are not
      // written to the log.
      AuthLogger.log("payload url:" + payloadUri.buildUpon().clearQuery().fragment(null).build());
      String errorCode = payloadUri.getQueryParameter("code");
      String errorMessage = payloadUri.getQueryParameter("message");
      // A non-numeric code throws NumberFormatException out of this method rather than becoming an
      // error result.
      if (!TextUtils.isEmpty(errorCode)) {
        return new AuthResult(result, AuthError.create(Integer.parseInt(errorCode), errorMessage));
      } else {
        // tempValue starts as the whole payload URI and becomes the decrypted JSON text when
        // decryption runs; either way it ends up as the token's raw info.
        String tempValue = payloadUri.toString();
        String accessToken = payloadUri.getQueryParameter("access_token");
        String expiresIn = payloadUri.getQueryParameter("expires_in");
        String refreshToken = payloadUri.getQueryParameter("refresh_token");
        String tokenType = payloadUri.getQueryParameter("token_type");
        String encryptedInfo = payloadUri.getQueryParameter("encrypted_token_info");
        AuthLogger.log("encrypted:" + !TextUtils.isEmpty(encryptedInfo));
        // With an empty secret the encrypted blob is ignored and the plain query values are used
        // as they are.
        if (!TextUtils.isEmpty(encryptedInfo) && !TextUtils.isEmpty(secret)) {
          try {
            //解密
            byte[] decode = AesCipher.decrypt(encryptedInfo.getBytes(), secret);
            tempValue = new String(decode, StandardCharsets.UTF_8);
            //parse token info
            JSONObject o = new JSONObject(tempValue);
            accessToken = o.getString("access_token");
            expiresIn = String.valueOf(o.getInt("expires_in"));
            refreshToken = o.getString("refresh_token");
            tokenType = o.getString("token_type");
          } catch (Exception e) {
            e.printStackTrace();
            // Any decryption or JSON failure, including a missing field, replaces the whole result
            // with EC_10002 and drops the bundle.
            return AuthResult.fromErrorCode(ErrorCode.EC_10002);
          }
        }
        return new AuthResult(
            result,
            AuthToken.create(
                tempValue,
                accessToken,
                TextUtils.isEmpty(expiresIn) ? 0 : Integer.parseInt(expiresIn),
                refreshToken,
                tokenType));
      }
    }
  }

  @Override
  public String toString() {
    return "AuthResults{"
        + "successResult="
        + successResult
        + ", errorResult="
        + errorResult
        + ", bundle="
        + bundle
        + '}';
  }
}
