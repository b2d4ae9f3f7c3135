package app.emojicompat;

import android.content.Context;

/** Loads the emoji font in the background for the app's context. */
public final class FontLoaderTask {

    public final Context context;

    public FontLoaderTask(Context context) {
        this.context = context.getApplicationContext();
    }
}
