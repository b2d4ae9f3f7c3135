package bridge;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an instance shared with Dart, queued once the instance is collected. */
public class WeakRef<T> extends WeakReference<T> {
    public WeakRef(T referent, ReferenceQueue<? super T> queue) {
        super(referent, queue);
    }
}
