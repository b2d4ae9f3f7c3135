/*
 * Maps Boolean values to and from JSON: write emits "true", "false" or the text "null", and read
 * returns Boolean.valueOf of the next value, or null.
 */
package com.solretix.crypto;

import java.io.IOException;

public final class BooleanTypeAdapter extends AbstractAdapter {
    public BooleanTypeAdapter() {
        super(0);
    }

    public BooleanTypeAdapter(int i10) {
        super(0);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        jsonWriter.value(bool == null ? "null" : bool.toString());
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Peeking first lets a JSON null be consumed with nextNull rather than parsed.
        if (jsonReader.peek() != JsonToken.NULL) {
            return Boolean.valueOf(jsonReader.nextValue());
        }
        jsonReader.nextNull();
        return null;
    }
}
