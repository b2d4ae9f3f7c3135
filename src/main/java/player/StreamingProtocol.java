/*
 * Lists three adaptive streaming protocols, each with a raw int code from 0 to 2 in declaration
 * order, plus cached entries and a companion.
 */
package player;

import zf.EnumSupport;

public enum StreamingProtocol {
    DASH(0),
    HLS(1),
    SS(2);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumSupport.entriesOf(values());
    public static final PlatformVideoEnumCompanion Companion = new PlatformVideoEnumCompanion();
    private final int raw;

    private StreamingProtocol(int raw) {
        this.raw = raw;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getRaw() {
        return this.raw;
    }
}
