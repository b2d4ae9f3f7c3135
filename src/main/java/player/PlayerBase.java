/*
 * Serves as a multi-purpose base whose single state field holds whatever the chosen constructor
 * stores: a bounded deque, an identity set, a timeline window, a read-write lock, a string, a
 * component host or codec capabilities. Each helper casts state to the type it expects, so calling
 * one on an instance built by a different constructor throws ClassCastException. Many hooks here
 * only throw, either UnsupportedOperationException or a NullPointerException from throw null,
 * unless a subclass overrides them. moveItem casts this to the player implementation, so it works
 * only on that subclass.
 */
package player;

import android.content.Context;
import android.media.MediaCodecInfo;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import n2.InsetsAnimation;

import q4.ItemShuffleOrder;
import q4.MediaSourceFactory;

import qc.ComponentHost;
import qc.Environment;
import qc.HostService;
import qc.ServiceContext;

import s3.MediaTimeline;
import s3.PlayerApi;
import s3.TimelineWindow;

import z3.PlaybackSnapshot;
import z3.PlayerInternal;
import z3.PlaylistTimeline;

public abstract class PlayerBase implements m8.LoaderFactory, ServiceContext, PlayerApi {
    /**
     * Holds the object picked by the constructor; its real type decides which methods below can
     * run.
     */
    public Object state;

    public PlayerBase() {
    }

    public jb.AnimationBounds adjustPosition(InsetsAnimation animation, jb.AnimationBounds bounds) { throw new UnsupportedOperationException(); }

    public s3.MediaItem createMediaItem() { throw new UnsupportedOperationException(); }

    public MediaSourceFactory createMediaSourceFactory(Context context) { throw new UnsupportedOperationException(); }

    public WindowInsetsCompat applyWindowInsets(WindowInsetsCompat windowInsetsCompat, List list) { throw new UnsupportedOperationException(); }

    @Override
    public Environment getEnvironment() {
        throw null;
    }

    @Override
    public HostService getHostService() {
        throw null;
    }

    @Override
    public yg.Clock getClock() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public ub.Monitor getMonitor() {
        throw null;
    }

    @Override
    public m8.Loader build(m8.MultiLoaderFactory multiFactory) {
        // Casts state to a loader source, so this only works on an instance constructed with one.
        return new m8.CombinedLoader((m8.LoaderSource) this.state, 2);
    }

    public void seekTo(int index, long position, boolean flag) { throw new UnsupportedOperationException(); }

    public PlayerBase(int i10) {
        // Maps the selector to a state: 4 gives a deque, 5 an identity-based set, 9 a timeline
        // window, and every other value a read-write lock.
        if (i10 == 4) {
            // Reading the shared char table makes sure its holder class is initialized.
            char[] chars = c9.SizeValidator.CHARS;
            // Initial capacity 20 matches the limit enqueueItem enforces.
            this.state = new ArrayDeque(20);
        } else if (i10 == 5) {
            // Backing the set with an IdentityHashMap makes membership use == rather than equals,
            // so two equal but distinct objects count as separate members.
            this.state = Collections.newSetFromMap(new IdentityHashMap());
        } else if (i10 == 9) {
            this.state = new TimelineWindow();
        } else {
            this.state = new ReentrantReadWriteLock();
        }
    }

    public PlayerBase(Object obj) {
        this.state = obj;
    }

    public PlayerBase(ComponentHost host) {
        lb.Checks.notNull(host);
        this.state = host;
    }

    public PlayerBase(MediaCodecInfo mediaCodecInfo, String str) throws h1.CodecQueryException {
        try {
            // requireNonNull turns a null capabilities result into an exception, which the catch
            // below wraps together with the mime type.
            this.state = Objects.requireNonNull(mediaCodecInfo.getCapabilitiesForType(str));
        } catch (RuntimeException e10) {
            throw new h1.CodecQueryException(unnamed.ArithmeticHelper.concat("Unable to get CodecCapabilities for mime: ", str), e10);
        }
    }

    /**
     * Only valid on a thread that holds the write lock; otherwise unlock throws
     * IllegalMonitorStateException.
     */
    public void unlockWrite() {
        ((ReentrantReadWriteLock) this.state).writeLock().unlock();
    }

    public void updateSetMembership(Object obj, boolean z10) {
        Set set = (Set) this.state;
        // The size before the change decides transitions: adding to an empty set fires
        // onActivated, and removing the last present member fires onDeactivated; duplicate adds
        // and removals of absent objects fire nothing.
        int size = set.size();
        if (z10) {
            set.add(obj);
            if (size == 0) {
                onActivated();
            }
        } else if (set.remove(obj) && size == 1) {
            onDeactivated();
        }
    }

    public void onActivated() { throw new UnsupportedOperationException(); }

    public void onDeactivated() { throw new UnsupportedOperationException(); }

    /**
     * Moves the single item at i10 to index i11; for example, with five items, i10=1 and i11=3
     * gives the range [1,2) and a target of min(3, 5-1)=3.
     */
    public void moveItem(int i10, int i11) {
        z3.ExoPlayerImpl player = (z3.ExoPlayerImpl) this;
        int i12 = i10 + 1;
        // Moving an item onto its own index does nothing.
        if (i10 != i11) {
            player.t0();
            v3.Conditions.checkArgument(i10 >= 0 && i10 <= i12 && i11 >= 0);
            ArrayList arrayList = player.p;
            int size = arrayList.size();
            int min = Math.min(i12, size);
            // Clamps the target so the moved range still fits, keeping it at most size minus the
            // range length.
            int min2 = Math.min(i11, size - (min - i10));
            // Skips when the start is past the end, the range is empty, or the clamped target
            // equals the start.
            if (i10 < size && i10 != min && i10 != min2) {
                MediaTimeline timeline = player.Q();
                player.F++;
                v3.Lists.moveItems(arrayList, i10, min, min2);
                ItemShuffleOrder currentOrder = player.K;
                currentOrder.getClass();
                player.K = currentOrder;
                // A new playlist timeline is built from the reordered list and the current shuffle
                // order, and the snapshot is recomputed from the old and new timelines.
                PlaylistTimeline playlistTimeline = new PlaylistTimeline(arrayList, player.K);
                PlaybackSnapshot snapshot = player.n2;
                PlaybackSnapshot updated = player.Y(snapshot, playlistTimeline, player.T(timeline, playlistTimeline, player.R(snapshot), player.K(player.n2)));
                ItemShuffleOrder shuffleOrder = player.K;
                PlayerInternal internal = player.l;
                internal.getClass();
                z3.MoveItemsMessage message = new z3.MoveItemsMessage(i10, min, min2, shuffleOrder);
                // Posts the same start, end, target and shuffle order to the internal player's
                // handler, so the internal side receives the move the local list already applied.
                internal.handler.obtainMessage(19, message).send();
                player.r0(updated, 0, false, 5, -9223372036854775807L, -1, false);
            }
        }
    }

    public void enqueueItem(j8.PoolEntry entry) {
        ArrayDeque arrayDeque = (ArrayDeque) this.state;
        // Silently drops entries once 20 are queued, which keeps the pool bounded;
        // ArrayDeque.offer throws on a null entry.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(entry);
        }
    }

    public void onAttached(InsetsAnimation animation) { throw new UnsupportedOperationException(); }

    public void onDetached(InsetsAnimation animation) { throw new UnsupportedOperationException(); }

    public void releaseResources() {
        // Requires state to be a component host; the service is checked for initialization before
        // verifyState is called.
        HostService service = ((ComponentHost) this.state).service;
        ComponentHost.ensureInitialized(service);
        service.verifyState();
    }
}
