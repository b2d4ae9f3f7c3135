package camerastate;

import pipeline.ZoomStateImpl;

/** An immutable copy of the zoom state at one moment. */
public final class ZoomSnapshot {

    public final float ratio;

    public ZoomSnapshot(float ratio) {
        this.ratio = ratio;
    }

    public static ZoomSnapshot of(ZoomStateImpl state) {
        return new ZoomSnapshot(state.getRatio());
    }
}
