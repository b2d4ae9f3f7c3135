package config;

import java.util.ArrayList;
import java.util.List;

/** The measurement flags read so far. */
public final class FlagRegistry {
    public static final List<Object> flags = new ArrayList<>();

    private FlagRegistry() {
    }
}
