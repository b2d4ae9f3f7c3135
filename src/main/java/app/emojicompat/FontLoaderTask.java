package app.emojicompat;

import android.content.Context;

import app.dispatch.DispatchRunnable;
import app.emojiinit.InitCallback;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Loads the emoji font in the background for the app's context. */
public final class FontLoaderTask {

    public final Context context;

    public FontLoaderTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts the load on a one-thread executor of its own, which the load shuts down when it ends;
     * the callback is told the outcome.
     */
    public void load(InitCallback callback) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),
                runnable -> new Thread(runnable, "EmojiCompatInitializer"));
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new DispatchRunnable(this, callback, executor, 5));
    }
}
