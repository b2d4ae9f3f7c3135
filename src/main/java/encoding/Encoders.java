package encoding;

import common.GenericBuilder;

/** The encoder that writes report payloads as JSON. */
public final class Encoders {
    public static final GenericBuilder DEFAULT = new GenericBuilder(9);

    private Encoders() {
    }
}
