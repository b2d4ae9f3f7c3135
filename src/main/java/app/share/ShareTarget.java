package app.share;

/** Where a share goes; only an active target takes shares. */
public interface ShareTarget {
    boolean isActive();
}
