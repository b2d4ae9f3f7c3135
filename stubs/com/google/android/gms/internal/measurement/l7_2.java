/*
 * Stand-in for com.google.android.gms.internal.measurement.l7_2, an obfuscated class of the app's
 * build (no published jar has it): the measurement library's configuration flags, each with its
 * default value; b() gives a flag's current value. Flags are added as callers read them.
 */
package com.google.android.gms.internal.measurement;

public final class l7_2 {

    /** One flag: its name and its current value, the default until overridden. */
    public static final class Flag {
        public final String name;
        private volatile Object value;

        Flag(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public Object b() {
            return value;
        }

        public void set(Object value) {
            this.value = value;
        }
    }

    public static final Flag d = new Flag("measurement.upload.max_bundles", 100L);
    public static final Flag g = new Flag("measurement.upload.url", "https://localhost/a");
    public static final Flag z = new Flag("measurement.upload.interval", 3600000L);
    public static final Flag Q = new Flag("measurement.upload.initial_upload_delay_time", 15000L);
    public static final Flag U = new Flag("measurement.upload.retry_time", 1800000L);
    public static final Flag W = new Flag("measurement.upload.retry_count", 6L);
    public static final Flag a0 = new Flag("measurement.config.url_authority", "localhost");
    public static final Flag p0 = new Flag("measurement.upload.max_queue_time", 2419200000L);
    public static final Flag q0 = new Flag("measurement.upload.max_events_per_bundle", 1000L);

    public static final Flag e = new Flag("measurement.config.e", "");
    public static final Flag u0 = new Flag("measurement.config.u0", "");
    public static final Flag D = new Flag("measurement.config.D", "");
    public static final Flag L = new Flag("measurement.config.L", 0L);
    public static final Flag f = new Flag("measurement.config.f", 0L);
    public static final Flag V = new Flag("measurement.config.V", 0L);
    public static final Flag o = new Flag("measurement.config.o", 0L);
    public static final Flag e0 = new Flag("measurement.config.e0", 0L);
    public static final Flag l = new Flag("measurement.config.l", "");
    public static final Flag n = new Flag("measurement.config.n", "");
    public static final Flag w0 = new Flag("measurement.config.w0", "");
    public static final Flag K = new Flag("measurement.config.K", 0L);
    public static final Flag f0 = new Flag("measurement.config.f0", 0L);
    public static final Flag F = new Flag("measurement.config.F", 0L);
    public static final Flag t = new Flag("measurement.config.t", 0L);
    public static final Flag j0 = new Flag("measurement.config.j0", 0L);

    private l7_2() {
    }
}
