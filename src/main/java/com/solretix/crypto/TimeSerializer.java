package com.solretix.crypto;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** JSON for java.sql.Time, as text like "03:04:05 PM"; null as null. */
public final class TimeSerializer extends AbstractAdapter {
    private final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a", Locale.US);

    public TimeSerializer() {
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
            return new java.sql.Time(format.parse(text).getTime());
        } catch (ParseException e) {
            throw new JsonConversionException("Failed parsing '" + text + "' as SQL Time; at path " + in.getPath(true));
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(format.format((java.sql.Time) value));
    }
}
