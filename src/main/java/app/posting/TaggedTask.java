package app.posting;

import android.util.Log;

/** Work posted to the main thread, picked by kind: 19 logs the reason an error was thrown. */
public final class TaggedTask implements Runnable {

    private final int kind;
    private final Object target;
    private final Object arg;

    public TaggedTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 19) {
            Log.i("FLTFirebaseCrashlytics", (String) arg);
            return;
        }
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
}
