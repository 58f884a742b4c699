/* Stand-in for the Huami OAuth SDK (com.huami.android.oauth, not served): the error codes its
 * authorization reports, each a number and a message. */
package com.huami.android.oauth;

public final class ErrorCode {
    /** The request or the returned token could not be built or read. */
    public static final ErrorCode EC_10002 = new ErrorCode(10002, "invalid authorization request or response");
    /** No client id was given. */
    public static final ErrorCode EC_10009 = new ErrorCode(10009, "client id is empty");
    /** The authorizing app could not be launched. */
    public static final ErrorCode EC_10010 = new ErrorCode(10010, "failed to launch the authorizing app");
    /** The authorizing app is not installed. */
    public static final ErrorCode EC_10014 = new ErrorCode(10014, "the authorizing app is not installed");

    public final int code;
    public final String message;

    private ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorCode{code=" + code + ", message=" + message + "}";
    }
}
