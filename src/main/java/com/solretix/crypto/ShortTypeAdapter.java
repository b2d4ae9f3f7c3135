/*
 * Converts JSON numbers to and from Short, mapping JSON null to null in both directions.
 */
package com.solretix.crypto;

import java.io.IOException;


public final class ShortTypeAdapter extends AbstractAdapter {
    public ShortTypeAdapter() {
        super(0);
    }

    public ShortTypeAdapter(int i) {
        super(0);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so that the reader moves past it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        int i;
        try {
            i = jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonConversionException(e);
        }
        // Accepts -32768 to 65535, so 40000 passes and is cast to the short -25536. Anything
        // outside that range fails with the reader's path in the message.
        if (i <= 65535) {
            if (i >= -32768) {
                return Short.valueOf((short) i);
            }
        }
        throw new JsonConversionException(ck_2.p(i, "Lossy conversion from ", " to short; at path ")
                .append(jsonReader.getPath(true)).toString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Any Number subtype is narrowed with shortValue before it is written.
            jsonWriter.value(number.shortValue());
        }
    }
}
