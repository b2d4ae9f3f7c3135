package viewsupport;

import java.util.WeakHashMap;

/** Per-view state kept for views without holding them. */
public final class ViewHelper {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewHelper() {
    }
}
