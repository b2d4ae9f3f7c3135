/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package z3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package z3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import q4.ItemShuffleOrder;
import q4.MediaSource;
import q4.MediaSourceFactory;
import s3.MediaTimeline;

/**
 * The media player, a stand-in for a device's decoders: it keeps the playlist, loads each item's
 * media through its source, and plays on a clock (elapsed realtime), so the position advances at
 * the playback speed while it plays, and the item ends at its duration. Every change makes a new
 * PlaybackSnapshot; r0 installs it and tells the listeners what changed. It is used on the looper
 * it was built on.
 */
public final class ExoPlayerImpl extends player.PlayerBase implements PlayerEngine {
    public final Context context;
    private final Looper applicationLooper;
    private final Handler playbackHandler;
    /** Makes the media source of each item. */
    public final MediaSourceFactory r;
    /** The listeners. */
    public final CopyOnWriteArraySet<PlayerListener> m = new CopyOnWriteArraySet<>();
    /** The playlist's sources. */
    public final ArrayList p = new ArrayList();
    /** Changes sent to the loading side and not yet done there. */
    public int F;
    public ItemShuffleOrder K = new ItemShuffleOrder(0);
    /** The current state. */
    public PlaybackSnapshot n2;
    /** The loading side. */
    public final PlayerInternal l;
    public s3.ChangeEvent audioAttributes;
    /** The media metadata of the current item, as its listeners are told it. */
    public androidx.media3.common.MediaMetadata N = androidx.media3.common.MediaMetadata.EMPTY;
    public boolean handleAudioFocus;
    private int repeatMode;
    private float volume = 1f;
    private Surface surface;
    private boolean released;
    private final Runnable endOfItem = this::onEndOfItem;

    public ExoPlayerImpl(Context context, Looper looper, MediaSourceFactory factory) {
        this.context = context;
        this.applicationLooper = looper;
        this.playbackHandler = new Handler(looper);
        this.r = factory;
        this.l = new PlayerInternal(this, looper);
        this.n2 = new PlaybackSnapshot(new PlaylistTimeline(this.p, this.K), 0, 0, now(), STATE_IDLE, false, 1f, null);
    }

    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    /** Fails unless called on the player's looper. */
    public void t0() {
        if (Looper.myLooper() != this.applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The current timeline. */
    public MediaTimeline Q() {
        return this.n2.timeline;
    }

    /** The current item's index in the snapshot. */
    public int R(PlaybackSnapshot snapshot) {
        return snapshot.windowIndex;
    }

    /** The position in the current item of the snapshot, now. */
    public long K(PlaybackSnapshot snapshot) {
        return snapshot.positionAt(now());
    }

    /**
     * Where playback goes on (item index, position) when the timeline changes from oldTimeline to
     * newTimeline: the same item at the same position, wherever it now is; the start when the item
     * is gone.
     */
    public Pair<Integer, Long> T(MediaTimeline oldTimeline, MediaTimeline newTimeline, int windowIndex, long positionMs) {
        if (oldTimeline.isEmpty() || windowIndex >= oldTimeline.getWindowCount()) {
            return Pair.create(0, 0L);
        }
        Object uid = oldTimeline.getWindow(windowIndex, new s3.TimelineWindow()).uid;
        int newIndex = newTimeline.getIndexOfUid(uid);
        return newIndex == -1 ? Pair.create(0, 0L) : Pair.create(newIndex, positionMs);
    }

    /** The snapshot on a new timeline, at the given item and position. */
    public PlaybackSnapshot Y(PlaybackSnapshot snapshot, MediaTimeline timeline, Pair<Integer, Long> position) {
        return snapshot.withTimeline(timeline, position.first, position.second, now());
    }

    /**
     * Installs a new snapshot and tells the listeners of the changed playback state, error and
     * playing; the reasons and positions given are those of the change, for listeners that ask.
     */
    public void r0(PlaybackSnapshot updated, int timelineChangeReason, boolean playWhenReadyChanged, int discontinuityReason, long discontinuityPositionMs, int mediaItemTransitionReason, boolean repeatingCurrentItem) {
        PlaybackSnapshot old = this.n2;
        this.n2 = updated;
        if (old.playbackState != updated.playbackState) {
            for (PlayerListener listener : this.m) {
                listener.onPlaybackStateChanged(updated.playbackState);
            }
        }
        if (updated.error != null && updated.error != old.error) {
            for (PlayerListener listener : this.m) {
                listener.onPlayerError(updated.error);
            }
        }
        if (old.isPlaying() != updated.isPlaying()) {
            for (PlayerListener listener : this.m) {
                listener.onIsPlayingChanged(updated.isPlaying());
            }
        }
        scheduleEndOfItem();
    }

    /** Sets the playlist's sources, playing from startIndex at startPositionMs, or the start. */
    public void h0(List sources, int startIndex, long startPositionMs, boolean resetToDefaultPosition) {
        this.F++;
        this.p.clear();
        this.p.addAll(sources);
        this.K = new ItemShuffleOrder(this.p.size());
        this.l.handler.obtainMessage(PlayerInternal.MSG_SET_SOURCES, new ArrayList(this.p)).send();
        boolean fromStart = resetToDefaultPosition || startIndex == -1;
        int index = fromStart ? 0 : startIndex;
        long position = fromStart || startPositionMs == MediaTimeline.TIME_UNSET ? 0 : startPositionMs;
        PlaybackSnapshot updated = this.n2.withTimeline(new PlaylistTimeline(this.p, this.K), index, position, now());
        if (updated.playbackState != STATE_IDLE) {
            updated = updated.withState(this.p.isEmpty() ? STATE_ENDED : STATE_BUFFERING, null, now());
            this.l.handler.obtainMessage(PlayerInternal.MSG_PREPARE, null).send();
        }
        r0(updated, 0, false, 4, MediaTimeline.TIME_UNSET, -1, false);
    }

    /** Prepares an idle player: it buffers while the loading side prepares the sources. */
    public void b0() {
        t0();
        if (this.n2.playbackState != STATE_IDLE) {
            return;
        }
        r0(this.n2.withState(this.p.isEmpty() ? STATE_ENDED : STATE_BUFFERING, null, now()), 0, false, 5, MediaTimeline.TIME_UNSET, -1, false);
        this.l.handler.obtainMessage(PlayerInternal.MSG_PREPARE, null).send();
    }

    /** Releases the player: it stops, drops its listeners, and is not used after this. */
    public void c0() {
        t0();
        this.released = true;
        this.playbackHandler.removeCallbacks(this.endOfItem);
        this.l.handler.obtainMessage(PlayerInternal.MSG_RELEASE, null).send();
        this.m.clear();
        this.surface = null;
    }

    /** Sets the audio attributes, and whether the player handles audio focus. */
    public void g0(s3.ChangeEvent audioAttributes, boolean handleAudioFocus) {
        t0();
        this.audioAttributes = audioAttributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    /** The loading side prepared every source: the player is ready, the media's durations known. */
    void onSourcesPrepared() {
        if (this.released || this.n2.playbackState != STATE_BUFFERING) {
            return;
        }
        PlaybackSnapshot updated = this.n2.withTimeline(new PlaylistTimeline(this.p, this.K), this.n2.windowIndex, this.n2.positionMs, now());
        r0(updated.withState(STATE_READY, null, now()), 1, false, 5, MediaTimeline.TIME_UNSET, -1, false);
    }

    /** A source could not be prepared: the player stops, idle, with the error. */
    void onSourceError(IOException error) {
        if (this.released) {
            return;
        }
        r0(this.n2.withState(STATE_IDLE, error, now()), 0, false, 5, MediaTimeline.TIME_UNSET, -1, false);
    }

    private void scheduleEndOfItem() {
        this.playbackHandler.removeCallbacks(this.endOfItem);
        long duration = this.n2.durationMs();
        if (this.released || !this.n2.isPlaying() || duration == MediaTimeline.TIME_UNSET) {
            return;
        }
        long remaining = duration - this.n2.positionAt(now());
        this.playbackHandler.postDelayed(this.endOfItem, Math.max(0, (long) Math.ceil(remaining / this.n2.speed)));
    }

    /** The current item ended: the next item plays, or the repeat, or the player ends. */
    private void onEndOfItem() {
        int count = this.n2.timeline.getWindowCount();
        int next = this.n2.windowIndex + 1;
        if (this.repeatMode == 1) {
            next = this.n2.windowIndex;
        } else if (next >= count && this.repeatMode == 2) {
            next = 0;
        }
        if (next < count) {
            r0(this.n2.withPosition(next, 0, now()), 0, false, 0, 0, 0, this.repeatMode == 1);
        } else {
            r0(this.n2.withState(STATE_ENDED, null, now()), 0, false, 5, MediaTimeline.TIME_UNSET, -1, false);
        }
    }

    @Override
    public void seekTo(int index, long positionMs, boolean repeatingCurrentItem) {
        t0();
        v3.Conditions.checkArgument(index >= 0);
        MediaTimeline timeline = this.n2.timeline;
        if (!timeline.isEmpty() && index >= timeline.getWindowCount()) {
            return;
        }
        long duration = timeline.isEmpty() ? MediaTimeline.TIME_UNSET : timeline.getWindow(index, new s3.TimelineWindow()).durationMs;
        long position = Math.max(0, duration == MediaTimeline.TIME_UNSET ? positionMs : Math.min(positionMs, duration));
        PlaybackSnapshot updated = this.n2.withPosition(index, position, now());
        boolean rebuffer = !timeline.isEmpty() && (updated.playbackState == STATE_READY || updated.playbackState == STATE_ENDED);
        if (rebuffer) {
            // The media is loaded again from the new position: the player buffers until it is.
            updated = updated.withState(STATE_BUFFERING, null, now());
        }
        r0(updated, 0, false, 1, position, -1, repeatingCurrentItem);
        if (rebuffer) {
            this.l.handler.obtainMessage(PlayerInternal.MSG_PREPARE, null).send();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(this.n2.windowIndex, positionMs, false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        t0();
        r0(this.n2.withPlayWhenReady(playWhenReady, now()), 0, true, 5, MediaTimeline.TIME_UNSET, -1, false);
    }

    @Override
    public long getCurrentPosition() {
        return this.n2.positionAt(now());
    }

    /** Prepared media is held whole, so it is buffered to its end; else up to the position. */
    @Override
    public long getBufferedPosition() {
        long duration = this.n2.durationMs();
        boolean loaded = this.n2.playbackState == STATE_READY || this.n2.playbackState == STATE_ENDED;
        return loaded && duration != MediaTimeline.TIME_UNSET ? duration : getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return this.n2.durationMs();
    }

    @Override
    public int getPlaybackState() {
        return this.n2.playbackState;
    }

    @Override
    public boolean isPlaying() {
        return this.n2.isPlaying();
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        t0();
        this.repeatMode = repeatMode;
    }

    @Override
    public void setVolume(float volume) {
        t0();
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public float getVolume() {
        return this.volume;
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        t0();
        v3.Conditions.checkArgument(speed > 0);
        r0(this.n2.withSpeed(speed, now()), 0, false, 5, MediaTimeline.TIME_UNSET, -1, false);
    }

    @Override
    public MediaSource getCurrentSource() {
        return this.n2.windowIndex < this.p.size() ? (MediaSource) this.p.get(this.n2.windowIndex) : null;
    }

    @Override
    public void setVideoSurface(Surface surface) {
        t0();
        this.surface = surface;
    }
}
