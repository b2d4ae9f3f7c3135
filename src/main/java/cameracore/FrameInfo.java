package cameracore;

import android.view.Surface;

/** What became of a surface handed to the camera: its result code and the surface. */
public final class FrameInfo {
    public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;
    public static final int RESULT_REQUEST_CANCELLED = 1;
    public static final int RESULT_INVALID_SURFACE = 2;
    public static final int RESULT_SURFACE_ALREADY_PROVIDED = 3;
    public static final int RESULT_WILL_NOT_PROVIDE_SURFACE = 4;

    public final int resultCode;
    public final Surface surface;

    public FrameInfo(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
