package headers;

/**
 * Turns a header's value into the ASCII text sent on the wire.
 */
public interface HeaderInfo {
    String toAscii(Object value);
}
