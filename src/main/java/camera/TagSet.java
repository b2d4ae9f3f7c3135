package camera;

import android.util.ArrayMap;

import java.util.Map;

/** Tags attached to a capture result, by key. */
public class TagSet {
    public static final TagSet EMPTY = new TagSet(new ArrayMap<>());

    public final Map<String, Object> tags;

    public TagSet(Map<String, Object> tags) {
        this.tags = tags;
    }
}
