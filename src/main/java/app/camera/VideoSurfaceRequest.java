package app.camera;

import android.util.Range;

import camera.SurfaceRequest;

/** A surface request of a video use case: with the dynamic range and frame rates it expects. */
public interface VideoSurfaceRequest extends SurfaceRequest {

    app.encoder.DynamicRange getDynamicRange();

    Range<Integer> getExpectedFrameRate();
}
