package com.solretix.crypto;

import java.util.Date;

/** JSON for java.sql.Time, as text like "03:04:05 PM"; null as null. */
public final class TimeSerializer extends SqlDateAdapter {
    public TimeSerializer() {
        super("hh:mm:ss a", "SQL Time");
    }

    @Override
    protected Date create(long time) {
        return new java.sql.Time(time);
    }
}
