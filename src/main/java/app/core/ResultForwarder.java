package app.core;

import java.util.List;

/** Hands a finished call's values, or the error that ended it, on to its callback. */
public final class ResultForwarder {

    /** Told once: the values, or the error. */
    public interface Callback {
        void onResult(List<?> values);

        void onError(Throwable error);
    }

    public final Callback callback;

    public ResultForwarder(Callback callback) {
        this.callback = callback;
    }
}
