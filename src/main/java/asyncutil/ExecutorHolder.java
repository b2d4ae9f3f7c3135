package asyncutil;

import executor.CallbackExecutor;

/** Shared executors of the Firestore client. */
public final class ExecutorHolder {

    /** Where snapshot listeners are called when no executor is given: the main thread. */
    public static final CallbackExecutor CALLBACK_EXECUTOR = new CallbackExecutor();

    private ExecutorHolder() {
    }
}
