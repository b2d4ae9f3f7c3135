/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package s3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package s3;

/**
 * The items a player plays, in order, each as a window.
 */
public abstract class MediaTimeline {
    public static final long TIME_UNSET = -9223372036854775807L;

    public abstract int getWindowCount();

    /** Fills window with the window at index and returns it. */
    public abstract TimelineWindow getWindow(int index, TimelineWindow window);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** The index of the window playing uid, or -1. */
    public final int getIndexOfUid(Object uid) {
        TimelineWindow window = new TimelineWindow();
        for (int i = 0; i < getWindowCount(); i++) {
            if (java.util.Objects.equals(getWindow(i, window).uid, uid)) {
                return i;
            }
        }
        return -1;
    }
}
