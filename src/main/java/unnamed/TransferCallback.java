/*
 * Two calls, one for each outcome, and neither carries any detail of the transfer.
 */
package unnamed;

/**
 * Outcome of ApiClient.uploadVideoFile: the video's file is uploaded and the video registered
 * with the server, or not.
 */
public interface TransferCallback {

    void onSuccess();

    void onFail();
}
