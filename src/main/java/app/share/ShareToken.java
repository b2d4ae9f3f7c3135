package app.share;

import holders.Holder;

/** A share's token: its id, the holder of its target, and the action run when it is set on a ref. */
public class ShareToken {

    private final Object id;
    public final Holder targetHolder;
    public final Runnable startAction;

    public ShareToken(Object id, Holder targetHolder, Runnable startAction) {
        this.id = id;
        this.targetHolder = targetHolder;
        this.startAction = startAction;
    }

    public Object id() {
        return id;
    }
}
