package protocol;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the streaming protocol's text is in. */
public final class Charsets {
    public static final Charset charset = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
