package settings;

import java.util.Map;

/** The default config values being set, as strings by key. */
public final class DefaultsBuilder {

    public Map<String, String> values;
}
