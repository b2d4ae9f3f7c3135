package analytics;

/** The measurement flags, each with its default value. */
public final class Flags {
    /** Whether int and long array values are kept in persisted bundles. */
    public static final Flag ARRAY_VALUES = new Flag("measurement.persisted_bundle.array_values", false);

    private Flags() {
    }

    /** One flag: its name and default value. */
    public static final class Flag {
        public final String name;
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
