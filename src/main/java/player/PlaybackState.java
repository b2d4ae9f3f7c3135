/*
 * Lists player states, each with a raw int code from 0 to 4 in declaration order, plus cached
 * entries and a companion object.
 */
package player;

import zf.EnumSupport;

public enum PlaybackState {
    IDLE(0),
    BUFFERING(1),
    READY(2),
    ENDED(3),
    UNKNOWN(4);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumSupport.entriesOf(values());
    public static final PlaybackStateCompanion Companion = new PlaybackStateCompanion();
    /**
     * Raw code returned by getRaw; IDLE is 0 and UNKNOWN is 4.
     */
    private final int raw;

    private PlaybackState(int raw) {
        this.raw = raw;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getRaw() {
        return this.raw;
    }
}
