package cameracore;

/** A value waiting to be completed, and the one in progress; guarded by lock. */
public abstract class PendingHolder {
    public final Object lock = new Object();
    public Object active;
    public Object pending;

    /** Completes the value that was pending. */
    public abstract void complete(Object value);
}
