package remoteconfig;

import tasks.Task;
import tasks.Tasks;

import tasks.SuccessContinuation;

/** After the fetched configs were stored as active: clears the fetched ones and answers true. */
public final class ActivateContinuation implements SuccessContinuation {
    private final ConfigActivator activator;

    public ActivateContinuation(ConfigActivator activator) {
        this.activator = activator;
    }

    @Override
    public Task thenOnSuccess(Object activated) {
        activator.fetchedConfigs.put(null);
        return Tasks.forResult(activated != null);
    }
}
