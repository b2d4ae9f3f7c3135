package camerax.util;

import mq.a0_2;

/**
 * Static helpers merged into one class; m parses an HTTP media type.
 */
public final class d_2 {

    private d_2() {
    }

    public static a0_2 m(String mediaType) {
        return a0_2.parse(mediaType);
    }
}
