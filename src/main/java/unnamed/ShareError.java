/*
 * An immutable code and message handed to ShareCallback.onError; ShareManager.shareToQq uses
 * CANCELLED, -1, when the user cancels.
 */
package unnamed;

/**
 * Why a share failed: a code (the share target's own code, or CANCELLED) and a message.
 */
public class ShareError {

    public static final int CANCELLED = -1;

    public final int code;
    public final String message;

    public ShareError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
