package app.config;

import java.util.concurrent.ExecutorService;

/** The background worker that user data is written on. */
public final class ConfigSource {
    public final ExecutorService worker;

    public ConfigSource(ExecutorService worker) {
        this.worker = worker;
    }
}
