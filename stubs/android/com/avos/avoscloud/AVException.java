/* Stand-in for the LeanCloud Android SDK (com.avos.avoscloud, not served): the error type its
 * calls report, carrying a LeanCloud error code. */
package com.avos.avoscloud;

public class AVException extends Exception {
    /** The mobile phone number given is not a valid one. */
    public static final int INVALID_PHONE_NUMBER = 127;
    /** A file could not be saved. */
    public static final int FILE_UPLOAD_FAILURE = 153;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "AVException{code=" + code + ", message=" + getMessage() + "}";
    }
}
