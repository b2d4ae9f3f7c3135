package callbacks;

import camera.SurfaceRequest;

import io.flutter.view.TextureRegistry;

/** A texture surface's life for a camera preview (kind 25): when Flutter cleans the surface up, the request is given up. */
public final class SurfaceLifecycleCallback implements TextureRegistry.SurfaceProducer.Callback {
    private final SurfaceRequest request;
    private final int kind;

    public SurfaceLifecycleCallback(SurfaceRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onSurfaceAvailable() {
    }

    @Override
    public void onSurfaceCleanup() {
        request.invalidate();
    }
}
