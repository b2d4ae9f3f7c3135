package pipeline;

/**
 * Scheduled for one focus request (its sequence number): kind 0 ends it as not successful when
 * it times out, kind 1 cancels it (auto-cancel). A task of an older request does nothing.
 */
public class FocusTimeoutTask implements Runnable {

    private final int kind;
    private final long sequence;
    private final FocusMeteringController controller;

    public FocusTimeoutTask(int kind, long sequence, FocusMeteringController controller) {
        this.kind = kind;
        this.sequence = sequence;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (sequence != controller.focusSequence) {
            return;
        }
        if (kind == 0) {
            controller.cameraControl.removeCaptureListener(controller.sessionListener);
            controller.completeFocus(false);
        } else {
            controller.cancelFocus();
        }
    }
}
