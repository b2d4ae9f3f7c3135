package effects;

import camera.FrameRequest;

/** Takes the input surface requests of a processing node. */
public interface SurfaceProcessor {

    void onInputSurface(FrameRequest request);
}
