package app.dispatch2;

/** A camera capture callback registered on a session config's builders (TaggedRunnable kind 4 removes it). */
public class CaptureCallback {
}
