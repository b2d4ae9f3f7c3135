package app.core;

/**
 * Holds one role, chosen by kind, over holder. Kind 27: an input method's committed content
 * (holder is a MultiHolder of the InputContentInfo).
 */
public final class CornerSize {
    public final Object holder;
    public final int kind;

    public CornerSize(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
