package com.solretix.crypto;

import java.util.Date;

/** JSON for java.sql.Timestamp, as text like "Jan 2, 2024, 3:04:05 PM"; null as null. */
public final class DateFormat extends SqlDateAdapter {
    public DateFormat() {
        super("MMM d, yyyy, h:mm:ss a", "Timestamp");
    }

    @Override
    protected Date create(long time) {
        return new java.sql.Timestamp(time);
    }
}
