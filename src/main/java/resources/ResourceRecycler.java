package resources;

import android.os.Handler;
import android.os.Looper;

/**
 * Releases resources on the main thread. A resource released while another is being released, or
 * when the caller asks for it, is released on the next main-thread turn instead, so a recycle
 * never runs inside another.
 */
public final class ResourceRecycler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isRecycling;

    public synchronized void recycle(CachedResource resource, boolean forceNextFrame) {
        if (this.isRecycling || forceNextFrame) {
            this.handler.post(() -> recycle(resource, false));
        } else {
            this.isRecycling = true;
            resource.recycle();
            this.isRecycling = false;
        }
    }
}
