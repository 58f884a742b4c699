/*
 * Plain holder of a success flag and a message, false and null until set.
 */
package unnamed;

public class OperationResult {

    private boolean success;

    private String message;

    public OperationResult() {
    }


    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
