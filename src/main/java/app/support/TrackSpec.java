package app.support;

import androidx.media3.common.Format;

/**
 * What a container says about one track; format describes its samples.
 */
public final class TrackSpec {
    public final Format format;

    public TrackSpec(Format format) {
        this.format = format;
    }
}
