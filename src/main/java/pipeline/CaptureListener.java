package pipeline;

/** Receives the AF state of each capture result with the session update id it belongs to. */
public interface CaptureListener {

    /** Returns true once the listener is done and may be removed. */
    boolean onCaptureResult(int afState, long sessionUpdateId);
}
