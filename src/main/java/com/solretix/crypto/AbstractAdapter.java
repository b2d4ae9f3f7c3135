package com.solretix.crypto;

import java.io.IOException;

/**
 * Converts one Java type to and from JSON, value by value, through the streaming reader and
 * writer.
 */
public abstract class AbstractAdapter {

    public AbstractAdapter(int ignored) {
    }

    public abstract Object read(JsonReader in) throws IOException;

    public abstract void write(JsonWriter out, Object value) throws IOException;
}
