/*
 * Callback that receives the Exception of a failed operation.
 */
package event;

public interface FailureCallback {
    void onFailure(Exception exc);
}
