/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

import java.util.ArrayList;
import java.util.List;

import s3.MediaTimeline;
import s3.TimelineWindow;

/**
 * The timeline of a playlist of media sources, taken when it is made: one window per source, with
 * the duration its media had then.
 */
public final class PlaylistTimeline extends MediaTimeline {
    private final List<q4.MediaSource> sources;
    private final long[] durations;
    public final q4.ItemShuffleOrder shuffleOrder;

    public PlaylistTimeline(List sources, q4.ItemShuffleOrder shuffleOrder) {
        this.sources = new ArrayList<q4.MediaSource>(sources);
        this.shuffleOrder = shuffleOrder;
        this.durations = new long[this.sources.size()];
        for (int i = 0; i < this.durations.length; i++) {
            this.durations[i] = this.sources.get(i).durationMs;
        }
    }

    @Override
    public int getWindowCount() {
        return this.sources.size();
    }

    @Override
    public TimelineWindow getWindow(int index, TimelineWindow window) {
        window.uid = this.sources.get(index);
        window.durationMs = this.durations[index];
        return window;
    }
}
