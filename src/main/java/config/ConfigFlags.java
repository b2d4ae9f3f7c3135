package config;

import java.util.Collections;
import java.util.List;

/**
 * The measurement flags' registry; reading names loads it before a flag is read. names lists the
 * flags the device's configuration overrides: none here, so every flag keeps its default.
 */
public final class ConfigFlags {
    public static final List<String> names = Collections.emptyList();

    private ConfigFlags() {
    }
}
