/*
 * Reports that a task has started, then its string result or its exception.
 */
package unnamed;

public interface ResultCallback {

    void onStart();

    void onSuccess(String str);

    void onError(Exception e);
}
