package app.share;

/** A reference to a share; it gets its token later, and hears when it does. */
public class ShareRef {

    public ShareToken token;
    public final Runnable onTokenSet;

    public ShareRef(Runnable onTokenSet) {
        this.onTokenSet = onTokenSet;
    }
}
