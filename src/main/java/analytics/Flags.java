package analytics;

/** The measurement flags, each with its default value. */
public final class Flags {
    /** Whether int and long array values are kept in persisted bundles. */
    public static final Flag ARRAY_VALUES = new Flag("measurement.persisted_bundle.array_values", false);
    public static final Flag SGTM_UPLOAD = new Flag("measurement.sgtm.upload", false);
    public static final Flag SGTM_UPLOAD_MIN_LATENCY = new Flag("measurement.sgtm.upload.min_latency_millis", 5000L);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag("measurement.trigger_uris.max_age_millis", 2_592_000_000L);
    public static final Flag UPLOAD_DELAY = new Flag("measurement.upload.initial_delay_millis", 15000L);

    /** Gives a flag's value by name, or null when it has none. */
    public interface Source {
        Object value(String name);
    }

    private Flags() {
    }

    /** One flag: its name and default value. */
    public static final class Flag {
        public final String name;
        public final boolean defaultValue;
        /** The default of a flag with a number value; null for an on/off flag. */
        public final Long longDefault;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.longDefault = null;
        }

        public Flag(String name, long longDefault) {
            this.name = name;
            this.defaultValue = false;
            this.longDefault = longDefault;
        }

        /** The value from the source (a Source) when it has one, else the default. */
        public Object get(Object source) {
            if (source instanceof Source) {
                Object value = ((Source) source).value(name);
                if (value != null) {
                    return value;
                }
            }
            return longDefault != null ? longDefault : (Object) defaultValue;
        }
    }
}
