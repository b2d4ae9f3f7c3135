/*
 * Stand-in for the media engine (ExoPlayer, under the app build's obfuscated package v3): a
 * plain player that keeps the state, position and listeners the project's code reads; no decoding.
 */
package v3;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public final class Lists {

    private Lists() {
    }

    /** Moves the items [from, to) so that the first of them lands at newFrom. */
    public static <T> void moveItems(List<T> list, int from, int to, int newFrom) {
        ArrayList<T> moved = new ArrayList<>(list.subList(from, to));
        list.subList(from, to).clear();
        list.addAll(newFrom, moved);
    }
}
