package transport;

import parsing.ContainerParser;

import profiles.Profile;

import timing.TimestampShift;

/** The container parser for transport streams. */
public final class TransportStreamParser implements ContainerParser {
    public final int mode;
    public final int flags;
    public final Profile profile;
    public final TimestampShift timestampShift;
    public final ReaderFactory readerFactory;

    public TransportStreamParser(int mode, int flags, Profile profile, TimestampShift timestampShift, ReaderFactory readerFactory) {
        this.mode = mode;
        this.flags = flags;
        this.profile = profile;
        this.timestampShift = timestampShift;
        this.readerFactory = readerFactory;
    }
}
