package cameracore;

/** Releases a surface once nothing uses it. */
public interface SurfaceReleaser {
    void release();
}
