package emoji.font;

import android.content.Context;
import android.util.Log;

import app.emojicompat.FontLoaderTask;
import app.emojiinit.InitCallback;

import metadata.MetadataRepo;

/**
 * The process-wide emoji setup; get() is null until init has run.
 */
public final class EmojiRegistry {
    private static volatile EmojiRegistry instance;
    public final MetadataRepo repository;

    private EmojiRegistry(MetadataRepo repository) {
        this.repository = repository;
    }

    public static EmojiRegistry init(MetadataRepo repository) {
        synchronized (EmojiRegistry.class) {
            if (instance == null) {
                instance = new EmojiRegistry(repository);
            }
            return instance;
        }
    }

    public static EmojiRegistry get() {
        return instance;
    }

    /** Loads the emoji font in the background (the app's start does this); init runs once it has loaded. */
    public static void load(Context context) {
        new FontLoaderTask(context).load(new InitCallback() {
            @Override
            public void onLoaded(Object repo) {
                init((MetadataRepo) repo);
            }

            @Override
            public void onFailed(Throwable error) {
                Log.w("EmojiRegistry", "Emoji font not loaded", error);
            }
        });
    }
}
