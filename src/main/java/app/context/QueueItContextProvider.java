package app.context;

import android.content.Context;

/**
 * Holds a context for the one that the kind names (kind 3: the Queue-it waiting room's broadcasts).
 */
public final class QueueItContextProvider {
    public final Context context;
    public final int kind;

    public QueueItContextProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
