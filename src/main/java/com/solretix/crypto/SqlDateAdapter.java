package com.solretix.crypto;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** JSON for one of the java.sql date types, as text in the given pattern; null as null. */
public abstract class SqlDateAdapter extends AbstractAdapter {
    private final SimpleDateFormat format;
    private final String typeName;

    protected SqlDateAdapter(String pattern, String typeName) {
        super(0);
        this.format = new SimpleDateFormat(pattern, Locale.US);
        this.typeName = typeName;
    }

    /** The java.sql value for the given epoch milliseconds. */
    protected abstract Date create(long time);

    @Override
    public synchronized Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextValue();
        try {
            return create(format.parse(text).getTime());
        } catch (ParseException e) {
            throw new JsonConversionException("Failed parsing '" + text + "' as " + typeName + "; at path " + in.getPath(true));
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(format.format((Date) value));
    }
}
