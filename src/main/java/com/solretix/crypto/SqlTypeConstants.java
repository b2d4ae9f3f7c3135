package com.solretix.crypto;

/** The shared JSON adapters of java.sql.Date and java.sql.Time. */
public final class SqlTypeConstants {
    public static final DateSerializer dateSerializer = new DateSerializer();
    public static final TimeSerializer timeSerializer = new TimeSerializer();

    private SqlTypeConstants() {
    }
}
