package shared;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;

import java.util.HashSet;

/**
 * A registry of items with an optional controller. For codecs (DelegateHolder kind 8): the
 * platform's loudness controller (API 35+), when one was created, and the set of codecs added to
 * it. The settings channel's holder (kind 1) keeps its queue of sent configurations in items.
 */
public final class CodecRegistry {
    public Object controller;
    public Object items = new HashSet<MediaCodec>();

    /** Stops managing the codec's loudness; nothing happens for a codec that was not added. */
    public void removeCodec(MediaCodec codec) {
        if (((HashSet<?>) items).remove(codec) && controller != null && Build.VERSION.SDK_INT >= 35) {
            ((LoudnessCodecController) controller).removeMediaCodec(codec);
        }
    }
}
