/*
 * Receives the steps of one share attempt, with a failure carried as a ShareError.
 */
package unnamed;

/**
 * The outcome of a share: onStart, then onSuccess with the target's answer, or onError.
 */
public interface ShareCallback {

    void onStart();

    void onSuccess(Object shareEntity);

    void onError(ShareError shareError);
}
