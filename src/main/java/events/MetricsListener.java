package events;

import androidx.media3.common.PlaybackException;

/** One playback's running stats: the error not yet reported, frame counts, the last load error's data type. */
public final class MetricsListener {
    public PlaybackException pendingError;
    public long droppedFrames;
    public long playedFrames;
    public int ioErrorType;
}
