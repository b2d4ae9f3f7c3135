package app.core;

import java.util.Map;

/** What Dart gets back for an initialized app: its name, its options and the plugins' constants. */
public final class InitializedApp {
    public final String name;
    public final CoreOptions options;
    public final Map<String, Object> pluginConstants;

    public InitializedApp(String name, CoreOptions options, Map<String, Object> pluginConstants) {
        this.name = name;
        this.options = options;
        this.pluginConstants = pluginConstants;
    }
}
