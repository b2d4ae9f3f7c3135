package cameraimpl;

import java.util.List;

/** One output of a session config: its surface, the surfaces shared with it, its physical camera and group. */
public final class OutputSpec {
    public final DeferredSurface surface;
    public final List<DeferredSurface> sharedSurfaces;
    public final String physicalCameraId;
    public final int surfaceGroupId;

    public OutputSpec(DeferredSurface surface, List<DeferredSurface> sharedSurfaces, String physicalCameraId, int surfaceGroupId) {
        this.surface = surface;
        this.sharedSurfaces = sharedSurfaces;
        this.physicalCameraId = physicalCameraId;
        this.surfaceGroupId = surfaceGroupId;
    }
}
