package executors;

import java.util.concurrent.Executor;

/**
 * The executor a listener asked its callbacks to run on.
 */
public interface CallbackExecutor extends Executor {
}
