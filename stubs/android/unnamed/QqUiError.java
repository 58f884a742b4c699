/* Stand-in for the Tencent QQ Open SDK's UiError (com.tencent.tauth, not served), under the name
 * the code uses: the code, message and detail of a failed QQ call. */
package unnamed;

public class QqUiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public QqUiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "QqUiError{errorCode=" + errorCode + ", errorMessage=" + errorMessage
                + ", errorDetail=" + errorDetail + "}";
    }
}
