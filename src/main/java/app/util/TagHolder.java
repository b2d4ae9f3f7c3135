package app.util;

/** The log tag of the player. */
public final class TagHolder {
    public static final String tag = "ExoPlayerImpl";

    private TagHolder() {
    }
}
