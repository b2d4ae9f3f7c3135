package pipeline;

/**
 * Waits for the capture results of the session update that started a focus request and ends the
 * request once AF locks (focused = 4, not focused = 5); without a supported AF mode the first
 * such result ends it as successful.
 */
public class FocusResultListener implements CaptureListener {

    private final FocusMeteringController controller;
    private final boolean afModeSupported;
    private final long sessionUpdateId;

    public FocusResultListener(FocusMeteringController controller, boolean afModeSupported, long sessionUpdateId) {
        this.controller = controller;
        this.afModeSupported = afModeSupported;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public boolean onCaptureResult(int afState, long resultSessionUpdateId) {
        if (resultSessionUpdateId < sessionUpdateId) {
            return false;
        }
        controller.afState = afState;
        if (!afModeSupported || !controller.afInProgress) {
            controller.completeFocus(!afModeSupported || controller.focusSucceeded);
            return true;
        }
        if (afState == 4 || afState == 5) {
            controller.completeFocus(afState == 4);
            return true;
        }
        return false;
    }
}
