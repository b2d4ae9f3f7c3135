package com.solretix.crypto;

import java.util.Date;

/** JSON for java.sql.Date, as text like "Jan 2, 2024"; null as null. */
public final class DateSerializer extends SqlDateAdapter {
    public DateSerializer() {
        super("MMM d, yyyy", "SQL Date");
    }

    @Override
    protected Date create(long time) {
        return new java.sql.Date(time);
    }
}
