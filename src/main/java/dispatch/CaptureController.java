package dispatch;

/** Takes still pictures one at a time; activeSession is the capture in progress. */
public final class CaptureController {
    public CaptureSession activeSession;
}
