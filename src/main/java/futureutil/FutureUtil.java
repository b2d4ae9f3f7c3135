package futureutil;

import android.os.Handler;
import android.os.Looper;

import completers.CompleterAttacher;
import concurrent.Completer;

import java.util.concurrent.Executor;

import values.ComputedValue;

/** Computed values completed by an attacher's work, and the main thread's executor. */
public final class FutureUtil {

    private FutureUtil() {
    }

    /**
     * The value the attacher's completer completes. An attacher that throws fails the value at
     * once.
     */
    public static ComputedValue futureOf(CompleterAttacher attacher) {
        Completer completer = new Completer();
        ComputedValue value = new ComputedValue();
        completer.future.whenComplete((result, error) -> {
            if (error != null) {
                value.completeExceptionally(error);
            } else {
                value.complete(result);
            }
        });
        try {
            attacher.dispatch(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return value;
    }

    /** Runs each task on the main thread, in order. */
    public static Executor mainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
