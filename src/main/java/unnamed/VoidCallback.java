/*
 * Reports that a task has started, then its completion without a value or its exception.
 */
package unnamed;

public interface VoidCallback {

    void onStart();

    void onComplete();

    void onError(Exception e);
}
