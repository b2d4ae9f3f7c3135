package pipeline;

import camerastate.ScreenFlash;

/** The pre-capture step that applies the screen flash UI. */
public class ScreenFlashTask {

    public final ScreenFlash screenFlash;

    public ScreenFlashTask(ScreenFlash screenFlash) {
        this.screenFlash = screenFlash;
    }
}
