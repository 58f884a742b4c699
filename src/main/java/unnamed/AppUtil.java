/*
 * Static helpers for authorization and package queries. One sends the intent that opens another
 * app's authorization screen. One hashes and parses an app's first signing certificate. The others
 * read the version name, check install state or collect a stream's bytes. The methods share no
 * state, and the package-manager lookups return null or false instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AppUtil {
  public static void launchAuthActivity(
          Activity activity, String targetPackage, int requestCode, String url) {
    AuthLogger.log("targetApp " + targetPackage + " url:" + url);
    // The action is the target package plus a fixed suffix, so only an app declaring that exact
    // action receives it; the url travels as the intent data.
    final Intent intent =
            new Intent(targetPackage + ".huami.intent.action.OAUTH", Uri.parse(url));
    // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the receiving activity instead of
    // stacking a new one; the outcome comes back to the caller's onActivityResult under
    // requestCode.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivityForResult(intent, requestCode);
  }

  public static SignInfo getSignatureInfo(Context context, String su) {
    try {
      // Only the first signer is used; an unknown package or any later failure, including a null
      // from parseCertificate, lands in the catch and returns null.
      Signature sign =
              context.getPackageManager().getPackageInfo(su, PackageManager.GET_SIGNATURES).signatures[0];
      // 计算证书的SHA摘要
      MessageDigest digest = MessageDigest.getInstance("SHA");
      digest.update(sign.toByteArray());
      // Flag 0 is Base64.DEFAULT, which ends the text with a newline that the trim below removes.
      String keyHash = Base64.encodeToString(digest.digest(), 0);
      SignInfo signInfo = parseCertificate(sign.toByteArray());
      signInfo.keyHash = keyHash.trim();
      return signInfo;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns null when the bytes are not a readable X.509 certificate; the public key is kept as
   * its toString text, not as encoded bytes.
   */
  public static SignInfo parseCertificate(byte[] rawCert) {
    SignInfo o = null;
    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      ByteArrayInputStream stream = new ByteArrayInputStream(rawCert);
      X509Certificate c = (X509Certificate) cf.generateCertificate(stream);
      String pubKey = c.getPublicKey().toString();
      String signNumber = c.getSerialNumber().toString();
      o = new SignInfo();
      o.signName = c.getSigAlgName();
      o.pubKey = pubKey;
      o.signNumber = signNumber;
      o.subjectDN = c.getSubjectDN().toString();
    } catch (CertificateException e) {
      e.printStackTrace();
    }
    return o;
  }


  public static String getAppVersionName(Context context) {
    String versionName = null;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
    }
    return versionName;
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return false;
    }
    try {
      // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept, so those count
      // as installed.
      return context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES) != null;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * 从InputStream中读取数据并返回字节数组。
   */
  public static byte[] readStream(InputStream is) throws IOException {
    // Reads one byte per call until -1; the input stream is left open for the caller to close.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int b;
    while ((b = is.read()) != -1) {
      baos.write(b);
    }
    byte[] byteArray = baos.toByteArray();
    baos.close();
    return byteArray;
  }

}
