package com.solretix.crypto;

/** The shared JSON adapter of java.sql.Timestamp. */
public final class DateFormatFactory {
    public static final DateFormat defaultFormat = new DateFormat();

    private DateFormatFactory() {
    }
}
