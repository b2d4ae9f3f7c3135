package profiles;

/** The settings a parser reads a stream with: the largest payload it buffers. */
public final class Profile {
    public final int maxPayloadSize;

    public Profile(int maxPayloadSize) {
        this.maxPayloadSize = maxPayloadSize;
    }
}
