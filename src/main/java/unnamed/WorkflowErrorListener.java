/*
 * Reports a result as an address and name, or an exception.
 */
package unnamed;

public interface WorkflowErrorListener {
    void onResult(String address,String name);
    void onError(Exception e);
}
