// Stand-in for androidx.media3.common.b_2, an obfuscated class of the app's build (the media
// format, built from its builder) that no published jar holds. Fields are added as callers need
// them: n is the sample MIME type, j the bitrate.
package androidx.media3.common;

import media.FormatBuilder;

public final class b_2 {
    public final String n;
    /** The average bitrate, or -1 when unknown. */
    public int j = -1;

    public b_2(FormatBuilder builder) {
        this.n = builder.getSampleMimeType();
    }
}
