package app.encoder;

/**
 * The data space a codec encodes in: DEFAULT leaves it to the codec; FALLBACK is BT.709 with a
 * limited range, for devices whose codecs mishandle the default.
 */
public enum DataSpace {
    DEFAULT,
    FALLBACK
}
