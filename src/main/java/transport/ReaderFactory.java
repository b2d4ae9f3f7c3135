package transport;

import java.util.List;

/** Makes the payload readers of a transport stream, with its flags and the caption formats to expose. */
public final class ReaderFactory {
    public final int flags;
    public final List captionFormats;

    public ReaderFactory(int flags, List captionFormats) {
        this.flags = flags;
        this.captionFormats = captionFormats;
    }
}
