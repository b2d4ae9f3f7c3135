package cameraimpl;

import android.util.ArrayMap;

import camera.TagSet;

/** Tags of a capture that can still be added to. */
public final class MutableTagSet extends TagSet {
    public MutableTagSet(ArrayMap tags) {
        super(tags);
    }

    public static MutableTagSet create() {
        return new MutableTagSet(new ArrayMap<>());
    }

    public void putTag(String key, Object value) {
        tags.put(key, value);
    }
}
