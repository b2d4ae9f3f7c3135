/*
 * Stand-in for media3's MimeTypes (androidx.media3:media3-common, not served here): the MIME type
 * helpers the app's code calls.
 */
package androidx.media3.common;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public final class MimeTypes {

    private MimeTypes() {
    }

    /** The type lower-cased, with the legacy aliases audio/mp3, audio/x-flac, audio/x-wav mapped to their standard names; null stays null. */
    public static @Nullable String normalizeMimeType(@Nullable String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-flac":
                return "audio/flac";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
