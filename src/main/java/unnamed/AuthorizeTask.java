/*
 * Prepares and then launches an authorization request. buildAuthUri runs in the background and
 * sends "auth_start". It keeps a non-empty scope unchanged; otherwise it builds an oauth URI from
 * the app's signing key hash and stores it as the scope, adding an RSA-encrypted random key when
 * force authorization is set. launchApp runs on the UI thread. It checks the scope, client id and
 * installed target package, then starts the authorization activity, reporting a distinct error
 * code for each failed check.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.huami.android.oauth.ErrorCode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class AuthorizeTask extends AsyncTask<AuthRequest, Void, AuthRequest> {

    @Override
    protected AuthRequest doInBackground(AuthRequest... params) {
        return buildAuthUri(params);
    }

    @Override
    protected void onPostExecute(AuthRequest authRequest) {
        launchApp(authRequest);
    }

    protected AuthRequest buildAuthUri(AuthRequest... params) {
        if (params == null || params.length <= 0) {
            throw new IllegalArgumentException("params error");
        }
        AuthRequest authorize = params[0];
        Activity activity = authorize.getActivity();

        if (activity == null) {
            return null;
        }
        // Sent before any check, so a start is recorded even when the request later fails.
        AnalyticsTracker.send(activity, "auth_start");

        // 优先使用 scope 字段
        final String scope = authorize.getScope();
        // A non-empty scope is used as is, and the signature lookup is skipped.
        if (!TextUtils.isEmpty(scope)) {
            authorize.setScope(scope);
            return authorize;
        }

        // 从本地读取出签名指纹
        String packageName = activity.getPackageName();
        SignInfo signInfo = AppUtil.getSignatureInfo(activity, packageName);
        // Without signature info or a key hash the request returns with an empty scope, which
        // launchApp turns into EC_10002.
        if (signInfo == null) {
            return authorize;
        }

        // 应用签名公钥hash
        String codeSignature = signInfo.keyHash;

        if (TextUtils.isEmpty(codeSignature)) {
            return authorize;
        }

        try {
            // Base URI. Only the key hash is URL-encoded here; the client id and package name are
            // inserted as they are.
            String requestUri = String.format("oauth://vendor.example/openapi/access_token?client_id=%s&code_signature=%s&package_id=%s&from=sdk&redirect_uri=https://sdk-redirect.example",
                    authorize.getClientId(),
                    URLEncoder.encode(signInfo.keyHash, "UTF-8"),
                    packageName);
            if (authorize.isForceAuthorize()) {
                // A 32-character random key, stored statically through AuthRequest.setSecret after
                // it is encrypted.
                final String key = RandomUtil.generateRandomString(32);

                //// Encrypt
                String opkUrl = PemUrlProvider.getUrl();

                URL url = new URL(opkUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // getResponseCode performs the request; a non-200 status returns before the scope
                // is set, so launch fails with EC_10002.
                if (urlConnection.getResponseCode() != 200) {
                    AuthLogger.logFormat("Pem file download failed", new Object[0]);
                    return authorize;
                }

                InputStream inputStream = urlConnection.getInputStream();
                byte[] bytes = AppUtil.readStream(inputStream);
                String publicKey = new String(bytes);
                // Strips the PEM header and footer so only the key body reaches
                // RsaEncryptor.encrypt.
                String publicKeyPEM = publicKey
                        .replace("-----BEGIN PUBLIC KEY-----\n", "")
                        .replace("-----END PUBLIC KEY-----", "");

                byte[] ret = RsaEncryptor.encrypt(key.getBytes(), publicKeyPEM);
                String encrypted_key = RsaEncryptor.encode(ret);

                AuthRequest.setSecret(key);

                AuthLogger.log("opkUrl:" + opkUrl
                                + "\npublicKeyPEM:" + publicKeyPEM
                                + "\nencrypted_key:" + encrypted_key
                );

                // Replaces the base URI with one that also carries the URL-encoded encrypted key.
                requestUri = String.format("oauth://vendor.example/openapi/access_token?client_id=%s&code_signature=%s&encrypted_key=%s&package_id=%s&from=sdk&redirect_uri=https://sdk-redirect.example",
                        authorize.getClientId(),
                        URLEncoder.encode(signInfo.keyHash, "UTF-8"),
                        URLEncoder.encode(encrypted_key, "UTF-8"),
                        packageName);
            }
            AuthLogger.log("requestUri:" + requestUri);
            authorize.setScope(requestUri);
        } catch (Exception e) {
            // Any exception here, including network or encoding failure, skips setScope at the
            // end, so the scope stays empty and launch reports EC_10002.
            e.printStackTrace();
        }
        return authorize;
    }

    protected void launchApp(AuthRequest authorize) {
        if (authorize == null) {
            return;
        }

        Activity activity = authorize.getActivity();
        if (activity == null) {
            return;
        }

        // The check order decides the reported code: a missing scope wins over a missing client
        // id, which wins over a missing target app.
        if (TextUtils.isEmpty(authorize.getScope())) {
            authorize.notifyError(ErrorCode.EC_10002);
            return;
        }

        if (TextUtils.isEmpty(authorize.getClientId())) {
            authorize.notifyError(ErrorCode.EC_10009);
            return;
        }

        try {
            String targetPackage = authorize.getTargetPackage();
            if (TextUtils.isEmpty(targetPackage)) {
                // Default target package, used when the request names none.
                targetPackage = "com.xiaomi.hm.health";
            }

            if (!AppUtil.isPackageInstalled(activity, targetPackage)) {
                authorize.notifyError(ErrorCode.EC_10014);
                return;
            }
            // Passes request code 10000 and the scope URI; any exception while launching becomes
            // EC_10010.
            AppUtil.launchAuthActivity(activity, targetPackage, 10000, authorize.getScope());
            AuthLogger.log("launch success");
            AnalyticsTracker.send(activity, "start_success");
        } catch (Exception e) {
            authorize.notifyError(ErrorCode.EC_10010);
            AuthLogger.log("launch error");
        }
    }
}
