package com.solretix.crypto;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** JSON for java.sql.Timestamp, as date and time text like "Jan 2, 2024, 3:04:05 PM"; null as null. */
public final class DateFormat extends AbstractAdapter {
    private final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy, h:mm:ss a", Locale.US);

    public DateFormat() {
        super(0);
    }

    @Override
    public synchronized Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextValue();
        try {
            return new java.sql.Timestamp(format.parse(text).getTime());
        } catch (ParseException e) {
            throw new JsonConversionException("Failed parsing '" + text + "' as Timestamp; at path " + in.getPath(true));
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(format.format((java.sql.Timestamp) value));
    }
}
