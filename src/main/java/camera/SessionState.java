package camera;

import java.util.ArrayList;
import java.util.List;

/** A use case's session being built: the tags and capture callbacks its requests carry. */
public final class SessionState {
    public final Builder builder = new Builder();
    /** The callbacks of the session's single captures. */
    public final List<Object> updateListeners = new ArrayList<>();

    public static final class Builder {
        public TagSet tagBundle = new TagSet(new java.util.HashMap<>());
        public final List<Object> captureCallbacks = new ArrayList<>();

        public void addCaptureCallback(Object callback) {
            captureCallbacks.add(callback);
        }
    }
}
