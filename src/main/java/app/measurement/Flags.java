package app.measurement;

/** Measurement flags and their defaults; a flag reads its value from a source, else the default. */
public final class Flags {
    private Flags() {
    }

    /** Gives a flag's value by name, or null when it has none. */
    public interface Source {
        Object value(String name);
    }

    public static final class Flag {
        public final String name;
        private final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Object get(Object source) {
            if (source instanceof Source) {
                Object value = ((Source) source).value(name);
                if (value != null) {
                    return value;
                }
            }
            return defaultValue;
        }
    }

    public static final Flag SGTM_UPLOAD = new Flag("measurement.sgtm.upload", Boolean.FALSE);
    public static final Flag SGTM_UPLOAD_MIN_LATENCY = new Flag("measurement.sgtm.upload.min_latency_millis", 5000L);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag("measurement.trigger_uris.max_age_millis", 2_592_000_000L);
    public static final Flag UPLOAD_DELAY = new Flag("measurement.upload.initial_delay_millis", 15000L);
}
