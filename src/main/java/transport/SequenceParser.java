package transport;

import parsing.ContainerParser;

/** The container parser for sequences of fragments; flags tune how fragments are read. */
public final class SequenceParser implements ContainerParser {
    public final int flags;

    public SequenceParser(int flags) {
        this.flags = flags;
    }
}
