package pipeline;

import camerastate.ScreenFlash;

import java.util.concurrent.ScheduledExecutorService;

/** The pre-capture step that applies the screen flash UI. */
public class ScreenFlashTask {

    public final ScreenFlash screenFlash;

    /** Where the wait for the screen flash UI is timed. */
    public ScheduledExecutorService scheduler;

    public ScreenFlashTask(ScreenFlash screenFlash) {
        this.screenFlash = screenFlash;
    }

    public ScreenFlashTask(ScreenFlash screenFlash, ScheduledExecutorService scheduler) {
        this.screenFlash = screenFlash;
        this.scheduler = scheduler;
    }
}
