package app.emojicompat;

import app.emojiinit.InitCallback;

import fonts.FontLoader;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the loader's outcome to the set-up's callback, then shuts the loading executor down. */
public final class LoaderCallback implements FontLoader.Callback {

    private final InitCallback callback;
    private final ThreadPoolExecutor executor;

    public LoaderCallback(InitCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object repo) {
        try {
            callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
