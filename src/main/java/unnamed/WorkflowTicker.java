/*
 * Reports integer progress during a run, then a finish signal.
 */
package unnamed;

public interface WorkflowTicker {
    void onStatus(int progress);

    void onFinished();
}
