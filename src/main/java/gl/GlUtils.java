package gl;

import java.util.concurrent.atomic.AtomicBoolean;

/** State checks for GL work: the renderer's init state and the thread the GL calls run on. */
public final class GlUtils {
    private GlUtils() {
    }

    public static void checkInitialized(AtomicBoolean initialized, boolean shouldBeInitialized) {
        if (initialized.get() != shouldBeInitialized) {
            throw new IllegalStateException(shouldBeInitialized ? "OpenGl has not been initialized" : "OpenGl has already been initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
