package config;

import com.bumptech.glide.f_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** The remote config client: its executor and the default values used until values are fetched. */
public final class ConfigClient {

    public final Executor executor;
    private final Map<String, String> defaults = new HashMap<>();

    public ConfigClient(Executor executor) {
        this.executor = executor;
    }

    /** Replaces the defaults with the container's values. */
    public synchronized void setDefaults(f_2 container) {
        defaults.clear();
        defaults.putAll(container.a);
    }
}
