package configdata;

import app.config.ConfigContainer;

import java.util.concurrent.Executor;

import tasks.Task;
import tasks.Tasks;

/** Keeps one config container (fetched, active or default) and hands it out as tasks. */
public final class ConfigStore {
    private final Executor executor;
    private ConfigContainer container;

    public ConfigStore(Executor executor) {
        this.executor = executor;
    }

    /** Stores the container on the executor; the task gives it once stored. */
    public Task put(ConfigContainer value) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                container = value;
            }
            return value;
        });
    }

    public synchronized ConfigContainer current() {
        return container;
    }
}
