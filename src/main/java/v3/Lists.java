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
