package mediacodec;

import android.os.HandlerThread;

/** Gives a new thread for a codec's callbacks or its input queue. */
public interface ThreadSupplier {
    HandlerThread get();
}
