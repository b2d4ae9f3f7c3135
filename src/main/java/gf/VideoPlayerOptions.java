package gf;

/**
 * Options shared by all video players: whether their audio mixes with other apps' audio.
 */
public final class VideoPlayerOptions {
    public boolean mixWithOthers;
}
