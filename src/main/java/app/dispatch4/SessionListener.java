package app.dispatch4;

/** Hears when a capture session has drawn a frame into its outputs. */
public interface SessionListener {
    void onFrame(long timestampNs);
}
