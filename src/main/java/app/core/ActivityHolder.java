package app.core;

/**
 * Holds the activity a plugin acts on; null while none is attached.
 */
public final class ActivityHolder {
    public final int kind;
    public Object activity;

    public ActivityHolder(int kind, boolean attached) {
        this.kind = kind;
    }
}
