/* Stand-in for the Tencent QQ Open SDK's IUiListener (com.tencent.tauth, not served), under the
 * name the code uses: the outcome of a QQ call. */
package unnamed;

public interface QqListener {
    void onComplete(Object response);

    void onError(QqUiError error);

    void onCancel();
}
